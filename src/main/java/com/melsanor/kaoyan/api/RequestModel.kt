/*
 * Wraps RestApi's question-bank calls for MVP callers. Each method builds the Observable from
 * getApi() and passes it to the inherited deploy, along with the caller's PublishSubject of
 * lifecycle events and its callbacks. KTActivity and TFragment each own one lazily created
 * instance and call its onDestroy before their own.
 */
package com.melsanor.kaoyan.api

import androidx.lifecycle.Lifecycle
import com.melsanor.SuccessCallbacks
import com.melsanor.base.MvpBaseModel
import com.melsanor.comm_core.net.HttpRequest
import com.melsanor.comm_core.net.ModelCallbacks
import com.melsanor.kaoyan.entity.ExamDetailsEntity
import com.melsanor.kaoyan.entity.ExamListData
import com.melsanor.kaoyan.entity.question.PaperListBean
import com.melsanor.kaoyan.entity.question.QuestionLEntetBean
import com.melsanor.kaoyan.entity.question.StudentSubjects
import io.reactivex.subjects.PublishSubject

/**
 * MVP 请求模型, 基于 [RestApi]
 */
class RequestModel : MvpBaseModel<RestApi>() {

    /**
     * Supplies the RestApi service to the base model. The request methods below reach it through
     * getApi(), so every endpoint of every interface RestApi extends is available here.
     */
    override fun initApi(): RestApi {
        return HttpRequest.getService(RestApi::class.java)
    }

    /**
     * 刷题-科目列表
     */
    fun getTKSubjects(
        project_second_id: Int,
        mPublishSubject: PublishSubject<Lifecycle.Event>,
        mMVPModelCallbacks: ModelCallbacks<List<StudentSubjects>>
    ) {
        // Only this method takes ModelCallbacks rather than SuccessCallbacks, so its caller
        // implements a different callback interface from the other methods.
        val observable = getApi().getTKSubjects(project_second_id)
        deploy(observable, mPublishSubject, mMVPModelCallbacks)
    }

    /**
     * 刷题-试卷接口, 每页 10 条
     */
    fun getTKPaperList(
        treeId: Int, //	知识树id
        type: Int,
        page: Int, // 	页数
        mPublishSubject: PublishSubject<Lifecycle.Event>,
        mMVPModelCallbacks: SuccessCallbacks<List<PaperListBean>>
    ) {
        // The page size is fixed at 10 here: page 3 sends page=3 and limit=10 to tiku/paper/list.
        // requestExamListData instead leaves limit to its caller.
        deploy(
            getApi().getPaperList(treeId, type, page, 10),
            mPublishSubject,
            mMVPModelCallbacks
        )
    }

    /**
     * 刷题-进入试题
     */
    fun getEnter(
        type: Int,
        treeId: Int,
        chapterId: Int,
        nodeId: Int,
        paperId: Int,
        isNew: Int,
        mPublishSubject: PublishSubject<Lifecycle.Event>,
        mMVPModelCallbacks: SuccessCallbacks<QuestionLEntetBean>
    ) {
        // The six integers are forwarded in order to getTKPaperEnter. Swapping two of them still
        // compiles but sends values under the wrong field names.
        deploy(
            getApi().getTKPaperEnter(type, treeId, chapterId, nodeId, paperId, isNew),
            mPublishSubject,
            mMVPModelCallbacks
        )
    }

    /**
     * 提交答案
     */
    fun getTKPaperAnswer(
        type: Int,
        submissionId: Int,
        questionId: Int,
        answer: String,
        mPublishSubject: PublishSubject<Lifecycle.Event>,
        mMVPModelCallbacks: SuccessCallbacks<String>
    ) {
        // Unlike every other method here, this one passes a fourth argument, false, to deploy. Its
        // meaning is set by deploy in the base model.
        deploy(
            getApi().getTKPaperAnswer(type, submissionId, questionId, answer),
            mPublishSubject,
            mMVPModelCallbacks,
            false
        )
    }

    //=======================模考列表===================================
    fun requestExamListData(
        knowledge_tree_id: Int,
        type: Int,
        page: Int,
        limit: Int,
        mPublishSubject: PublishSubject<Lifecycle.Event>,
        successCallbacks: SuccessCallbacks<ExamListData>
    ) {
        // All four values, including the caller-chosen limit, go unchanged to tiku/exam/list.
        deploy(
            getApi().requestExamListData(knowledge_tree_id, type, page, limit),
            mPublishSubject,
            successCallbacks
        )
    }

    //=======================详情===================================
    fun requestExamDetailsEntity(
        examId: Int,
        mPublishSubject: PublishSubject<Lifecycle.Event>,
        successCallbacks: SuccessCallbacks<ExamDetailsEntity>
    ) {
        // The single examId is the only field sent to tiku/exam/info.
        deploy(
            getApi().requestExamDetailsEntity(examId),
            mPublishSubject,
            successCallbacks
        )
    }
}
