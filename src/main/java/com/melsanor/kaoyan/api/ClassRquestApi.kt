/*
 * A Retrofit service for course pages. The two suspend calls return the server's BaseModel wrapper
 * directly, while the play-position report returns an RxJava Observable that sends nothing until
 * it is subscribed.
 */
package com.melsanor.kaoyan.api

import com.melsanor.comm_core.net.BaseModel
import com.melsanor.kaoyan.entity.ClaDetailsEntity
import com.melsanor.kaoyan.entity.StudyListEntity
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ClassRquestApi {

    /**
     * 课程详情
     */
    @FormUrlEncoded
    @POST("index.php?r=product/info")
    suspend fun requestClaPageInfo(@Field("app_id") app_id: String,
                                   @Field("product_id") product_id: String): BaseModel<ClaDetailsEntity>

    /**
     * 学习列表
     */
    @POST("index.php?r=study/list")
    suspend fun requestStudyListInfo(): BaseModel<StudyListEntity>

    /**
     * 上报点播播放位置 (秒)
     */
    @FormUrlEncoded
    @POST("index.php?r=course/play-log")
    fun submitPlayPosition(@Field("student_id") student_id: Int,
                           @Field("course_round_resource_id") course_round_resource_id: Int,
                           @Field("current_time") current_time: Long,
                           @Field("is_live") is_live: Int,
                           @Field("is_leave") is_leave: Int,
                           @Field("rate") rate: Int): Observable<BaseModel<Any>>
}
