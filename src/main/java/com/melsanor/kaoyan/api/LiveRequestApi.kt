/*
 * A Retrofit service for live and replay lessons. Both calls return cold RxJava Observables, so a
 * request is sent only when one is subscribed.
 */
package com.melsanor.kaoyan.api

import com.melsanor.comm_core.net.BaseModel
import com.melsanor.kaoyan.entity.live.CourseEnterBean
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Here current_time and is_live are sent as strings, unlike the Long and Int fields used by the
 * course play-position report.
 */
interface LiveRequestApi {

    /**
     * 进入直播/回放课程
     */
    @FormUrlEncoded
    @POST("index.php?r=live/enter")
    fun enterCourse(@Field("student_id") student_id: Int,
                    @Field("course_round_resource_id") course_round_resource_id: Int): Observable<BaseModel<CourseEnterBean>>

    /**
     * 上报直播学习记录 (秒)
     */
    @FormUrlEncoded
    @POST("index.php?r=live/log")
    fun upLoadLog(@Field("student_id") student_id: Int,
                  @Field("course_round_resource_id") course_round_resource_id: Int,
                  @Field("current_time") current_time: String,
                  @Field("is_live") is_live: String,
                  @Field("type") type: Int,
                  @Field("is_leave") is_leave: Int): Observable<BaseModel<Any>>
}
