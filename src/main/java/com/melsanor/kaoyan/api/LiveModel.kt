package com.melsanor.kaoyan.api

import androidx.lifecycle.Lifecycle
import com.melsanor.SuccessCallbacks
import com.melsanor.base.MvpBaseModel
import com.melsanor.comm_core.net.HttpRequest
import com.melsanor.kaoyan.entity.live.CourseEnterBean
import io.reactivex.subjects.PublishSubject

/**
 * MVP 请求模型, 直播/回放课程
 */
class LiveModel : MvpBaseModel<RestApi>() {

    override fun initApi(): RestApi {
        return HttpRequest.getService(RestApi::class.java)
    }

    /**
     * 进入课程
     */
    fun onEnterCourse(
        studentId: Int,
        courseRoundResourceId: Int,
        mPublishSubject: PublishSubject<Lifecycle.Event>,
        successCallbacks: SuccessCallbacks<CourseEnterBean>
    ) {
        deploy(getApi().enterCourse(studentId, courseRoundResourceId), mPublishSubject, successCallbacks)
    }

    /**
     * 上报学习记录. isLeave is the caller's fixed default (0); leave is the flag of this upload, 1
     * when the page closes, and is the one sent as is_leave.
     */
    fun onUpLoadLog(
        studentId: Int,
        courseRoundResourceId: Int,
        currentTime: String,
        isLive: String,
        type: Int,
        isLeave: Int,
        mPublishSubject: PublishSubject<Lifecycle.Event>,
        successCallbacks: SuccessCallbacks<Any>,
        leave: Int
    ) {
        deploy(
            getApi().upLoadLog(studentId, courseRoundResourceId, currentTime, isLive, type, leave),
            mPublishSubject,
            successCallbacks
        )
    }
}
