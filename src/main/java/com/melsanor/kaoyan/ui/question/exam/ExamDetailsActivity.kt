/*
 * Shows the details of one exam, passed in as a parcelable intent extra, and reloads them from the
 * server on every resume. openExamAct starts the screen, initView reads the exam and wires the
 * buttons, and loadData stores the response in the shared data field and sets which buttons show
 * and what they say. The answer-analysis button and enterExam both open WebViewActivity with a URL
 * built from the exam base URL, user id, token, exam id and a pageType of view or enter. loadData
 * reads exam, so initView must set it before the first onResume.
 */
package com.melsanor.kaoyan.ui.question.exam

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.melsanor.SuccessCallbacks
import com.melsanor.comm_core.helper.setGone
import com.melsanor.comm_core.helper.setVisible
import com.melsanor.comm_core.utils.CommonUtils
import com.melsanor.comm_core.weight.commtitle.CommTitleView
import com.melsanor.comm_core.weight.commtitle.OnTitleListener
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.api.RequestModel
import com.melsanor.kaoyan.base.TActivity
import com.melsanor.kaoyan.dialog.TwoButtonDialog
import com.melsanor.kaoyan.entity.Exam
import com.melsanor.kaoyan.entity.ExamDetailsEntity
import com.melsanor.kaoyan.helper.DevelopHelper
import com.melsanor.kaoyan.helper.LoginUserInfoHelper
import com.melsanor.kaoyan.ui.webview.WebViewActivity
import kotlinx.android.synthetic.main.activity_exam_details.*

class ExamDetailsActivity : TActivity() {

    // Because it reloads on each resume, coming back from the web exam page refreshes the score
    // block and the button labels.
    override fun onResume() {
        super.onResume()
        loadData()
    }

    override fun getCreateViewLayoutId(): Int = R.layout.activity_exam_details

    companion object {

        /**
         * Intent extra key under which openExamAct passes the Exam and initView reads it back.
         */
        const val Data = "data"

        fun openExamAct(context: Context, exam: Exam) {
            // Without a network connection the screen is never started and only a short toast is
            // shown.
            if (!CommonUtils.hasNetWorkConection()) {
                ToastUtils.showShort(R.string.str_no_net_prompts)
                return
            }
            context.startActivity(Intent(context, ExamDetailsActivity::class.java).apply {
                putExtra(Data, exam)
            })
        }
    }

    // Filled by loadData; it stays null until the first successful response, so until then the
    // answer-analysis click does nothing and no title extra is sent.
    private var data: ExamDetailsEntity? = null
    private lateinit var exam: Exam

    override fun initView(inflateView: View?, savedInstanceState: Bundle?) {
        // The cast throws if the extra is missing or is not an Exam, so the screen must be opened
        // through openExamAct or an intent with the same extra.
        exam = intent.getParcelableExtra<Parcelable>(Data) as Exam

        val commTitleView: CommTitleView = findViewById(R.id.commtitle)
        commTitleView.setOnTitleBarListener(object : OnTitleListener {
            override fun onLeftClick(v: View?) {
                finish()
            }

            override fun onRightClick(v: View?) {
            }

            override fun onTitleClick(v: View?) {
            }
        })

        setOnClick(mTvOpenAnswer) {
            data?.run {
                // A null hasJoined counts as 0, so the analysis page opens only after the server
                // reports at least one attempt; otherwise a long toast is shown.
                if ((hasJoined ?: 0) <= 0) {
                    ToastUtils.showLong("请完成试题后查看解析")
                } else {
                    startActivity(Intent(this@ExamDetailsActivity, WebViewActivity::class.java).apply {
                        // The view URL takes examId from the loaded details, while enterExam takes
                        // it from the intent's Exam; stuId is always sent empty.
                        putExtra(
                            "url",
                            "${DevelopHelper.getExamBaseUrl()}stuId=&userId=${LoginUserInfoHelper.getUserInfo().user.user_id}&token=${LoginUserInfoHelper.getUserInfo().token}&examId=${examId}&pageType=view&type=shangan"
                        )
                        data?.run {
                            putExtra("title", examName)
                        }
                    })
                }
            }
        }

        setOnClick(mTvEnterExam1) {
            // Re-entering overwrites the previous answers, so ask first
            if ("再次答题" == mTvEnterExam1.text.toString()) {
                TwoButtonDialog.getInstance(
                    "确定",
                    "取消",
                    "重新进入答题将覆盖本次答案，是否重新考试？"
                ).run {
                    // Only the left button of the dialog is wired to enterExam.
                    setOnLeftClick {
                        enterExam()
                    }
                    show(supportFragmentManager, null)
                }
            } else {
                enterExam()
            }
        }
        // Same confirmation flow as mTvEnterExam1; loadData decides which of the two buttons is
        // visible.
        setOnClick(mTvEnterExam2) {
            if ("再次答题" == mTvEnterExam2.text.toString()) {
                TwoButtonDialog.getInstance(
                    "确定",
                    "取消",
                    "重新进入答题将覆盖本次答案，是否重新考试？"
                ).run {
                    setOnLeftClick {
                        enterExam()
                    }
                    show(supportFragmentManager, null)
                }
            } else {
                enterExam()
            }
        }
    }

    // Opens the answering page with pageType=enter; the title extra is added only if data has
    // already loaded.
    fun enterExam() {
        startActivity(Intent(this, WebViewActivity::class.java).apply {
            putExtra(
                "url",
                "${DevelopHelper.getExamBaseUrl()}stuId=&userId=${LoginUserInfoHelper.getUserInfo().user.user_id}&token=${LoginUserInfoHelper.getUserInfo().token}&examId=${exam.examId}&pageType=enter&type=shangan"
            )
            this@ExamDetailsActivity.data?.run {
                putExtra("title", examName)
            }
        })
    }

    override fun initDataAfterView() {

    }

    override fun initListener() {
    }

    @SuppressLint("SetTextI18n")
    private fun loadData() {
        // When examId is null no request is made and the views keep their layout defaults.
        exam.examId?.let {
            RequestModel().requestExamDetailsEntity(it, lifecycleSubject,
                object : SuccessCallbacks<ExamDetailsEntity>() {
                    override fun onSuccess(dataGson: ExamDetailsEntity?) {
                        dataGson?.let {
                            data = it
                            mTvTitle.text = "考试名称：" + it.examName
                            mTvDuration.text = it.duration
                            // Joins the notice lines with newlines and no trailing one, so ["a",
                            // "b"] becomes "a\nb"; a null list gives empty text.
                            mTvNotes.text = StringBuilder().run {
                                it.notice?.let { list ->
                                    for (i in list.indices) {
                                        append(list[i])
                                        if (i != list.size - 1) append("\n")
                                    }
                                }
                                toString()
                            }
                            mTvTotalScore1.text = it.totalScore
                            // Hidden when examScore is missing or reports itself empty.
                            mGroupExamHistory.visibility =
                                if (it.examScore?.isEmpty() != false)
                                    View.GONE
                                else
                                    View.VISIBLE
                            // Only when results exist and the user has joined do the analysis
                            // button and mTvEnterExam1 show; in every other case only
                            // mTvEnterExam2 is visible.
                            if (it.isResult == 1 && it.hasJoined == 1) {
                                mTvOpenAnswer.setVisible()
                                mTvEnterExam1.setVisible()
                                mTvEnterExam2.setGone()
                            } else {
                                mTvOpenAnswer.setGone()
                                mTvEnterExam1.setGone()
                                mTvEnterExam2.setVisible()
                            }
                            // Any hasJoined other than 1, null included, keeps the plain enter
                            // label. When it is 1, the caller gets RESULT_OK and both buttons get
                            // the retake label, which the click handlers in initView compare
                            // against to show the overwrite dialog.
                            if (it.hasJoined != 1) {
                                mTvEnterExam1.text = "进入答题"
                                mTvEnterExam2.text = "进入答题"
                            } else {
                                setResult(Activity.RESULT_OK)
                                mTvEnterExam1.text = "再次答题"
                                mTvEnterExam2.text = "再次答题"
                            }
                            // These fields come from examScore, whose block is hidden above when
                            // examScore is missing or empty.
                            mTvAnswerDate.text = it.examScore?.dateTime
                            mTvAnswerTime.text = it.examScore?.useTime
                            mTvTotalScore.text = it.examScore?.totalScore
                            mTvAnswerScore.text = it.examScore?.getScore
                            mTvAnswerNum.text = "${it.examScore?.finishNum}/${it.examScore?.totalNum}"
                            mTvRightNum.text = "" + it.examScore?.rightNum
                            mTvErrorNum.text = "" + it.examScore?.wrongNum
                            mTvRightPercent.text = it.examScore?.accuracy

                        }
                    }
                })
        }

    }


}
