/*
 * Declares the question-bank HTTP endpoints as a Retrofit interface. Each method is a form-encoded
 * POST to an index.php route, and its arguments are sent as form fields named by their @Field
 * strings. Each returns an RxJava Observable of a BaseModel envelope around the typed payload.
 * RestApi inherits these methods, and RequestModel calls them through the RestApi service that
 * HttpRequest builds, then hands each Observable to deploy.
 */
package com.melsanor.kaoyan.api

import com.melsanor.comm_core.net.BaseModel
import com.melsanor.kaoyan.entity.ExamDetailsEntity
import com.melsanor.kaoyan.entity.ExamListData
import com.melsanor.kaoyan.entity.question.PaperListBean
import com.melsanor.kaoyan.entity.question.QuestionLEntetBean
import com.melsanor.kaoyan.entity.question.StudentSubjects
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface QuestionApi {

    /**
     * 刷题-科目列表
     */
    @FormUrlEncoded
    @POST("index.php?r=tiku/subject/subjects")
    fun getTKSubjects(@Field("project_second_id") project_second_id: Int): Observable<BaseModel<List<StudentSubjects>>>

    /**
     * 刷题-试卷列表
     */
    @FormUrlEncoded
    @POST("index.php?r=tiku/paper/list")
    fun getPaperList(@Field("knowledge_tree_id") knowledge_tree_id: Int,
                     @Field("type") type: Int,
                     @Field("page") page: Int,
                     @Field("limit") limit: Int): Observable<BaseModel<List<PaperListBean>>>

    /**
     * 刷题-进入试题
     */
    @FormUrlEncoded
    @POST("index.php?r=tiku/paper/enter")
    fun getTKPaperEnter(@Field("type") type: Int,
                        @Field("knowledge_tree_id") treeId: Int,
                        @Field("chapterId") chapterId: Int,
                        @Field("nodeId") nodeId: Int,
                        @Field("paperId") paperId: Int,
                        @Field("isNew") isNew: Int): Observable<BaseModel<QuestionLEntetBean>>

    /**
     * 提交答案
     */
    @FormUrlEncoded
    @POST("index.php?r=tiku/paper/answer")
    fun getTKPaperAnswer(@Field("type") type: Int,
                         @Field("submissionId") submissionId: Int,
                         @Field("questionId") questionId: Int,
                         @Field("answer") answer: String): Observable<BaseModel<String>>

    /**
     * 真题和模考列表
     */
    @FormUrlEncoded
    @POST("index.php?r=tiku/exam/list")
    fun requestExamListData(@Field("knowledge_tree_id") knowledge_tree_id: Int,
                            @Field("type") type: Int,
                            @Field("page") page: Int,
                            @Field("limit") limit: Int): Observable<BaseModel<ExamListData>>

    /**
     * 真题和模考详情
     */
    @FormUrlEncoded
    @POST("index.php?r=tiku/exam/info")
    fun requestExamDetailsEntity(@Field("examId") examId: Int): Observable<BaseModel<ExamDetailsEntity>>
}
