/*
 * Runs a question-answering session in which questions load from the server and show as a
 * horizontally paged list, one page per question, each with a nested list of options.
 * initDataAfterView fetches the set, fills questionAdapter, restores the saved position and
 * replays saved answers through showRight. Tapping an option updates the shared question data,
 * sends the selection through submitQ and, in chapter mode, reveals the result and either moves on
 * or adds the explanation footer. The scroll listener and scrollToP keep currentIndex in sync with
 * the visible page, and onPageChange redraws the counter, progress bar and finish button for it.
 * isCKJX switches the screen into a review mode, entered when a Q_RESULE_POS index arrives.
 */
package com.melsanor.kaoyan.ui.question

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.a.h.ngv.NGV
import com.a.h.ngv.model.Page
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsanor.SuccessCallbacks
import com.melsanor.comm_core.helper.hasNetWorkConection
import com.melsanor.comm_core.helper.loge
import com.melsanor.comm_core.helper.setGone
import com.melsanor.comm_core.helper.setVisible
import com.melsanor.comm_core.net.BaseModel
import com.melsanor.comm_core.utils.CommonUtils
import com.melsanor.comm_core.utils.rx.rxjava.RxJavaUtils
import com.melsanor.comm_core.weight.RecycleViewItemLine
import com.melsanor.comm_core.weight.commtitle.OnTitleLeftListener
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.base.KTActivity
import com.melsanor.kaoyan.dialog.TwoBtTitleDialog
import com.melsanor.kaoyan.entity.question.QuestionLEntetBean
import com.melsanor.kaoyan.helper.LoginInOutHelper
import com.melsanor.kaoyan.ui.ExitDialog
import com.melsanor.weight.question.CheckableConstraintLayout
import com.melsanor.weight.question.MyMathView
import com.melsanor.weight.question.NoRecyclerView
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_tk_question.*

class TKQuestionActivity : KTActivity() {
    // The Q_TYPE strings are compared with QuestionListBean.questionType. Q_TYPE_ZJLX, Q_TYPE_ZTLX
    // and Q_TYPE_KQMN are compared with the int QUESTION_TYPE extra, which picks the title, the
    // mode and the exit dialog text.
    companion object {
        val QUESTION_TYPE = "QUESTIONTYPE"
        val SUBJECTID = "SUBJECTID"
        val CHAPTERID = "CHAPTERID"
        val Q_TYPE_DANXUAN = "SINGLE_CHOICE"
        val Q_TYPE_DUOXUAN = "MULTI_CHOICE"
        val Q_TYPE_PANDUAN = "JUDGE_CHOICE"
        val Q_TYPE_TIANKONG = "ORDER_FILL_BLANK"

        /**
         * Only this value makes isZJLX true, which shows the view-answer button, reveals single
         * and judge answers right after a tap, and picks the exit text that says progress is kept.
         */
        val Q_TYPE_ZJLX = 3//章节练习
        val Q_TYPE_ZTLX = 1//真题练习
        val Q_TYPE_KQMN = 2//考前模拟
        /**
         * Extra that holds the question index to open in review mode; getFromResult reads it with
         * -1 meaning absent.
         */
        val Q_RESULE_POS = "Q_RESULE_POS"
        val Q_ISNEW = "Q_ISNEW"
    }

    override fun getCreateViewLayoutId() = R.layout.activity_tk_question
    // Index of the question page on screen. The scroll listener, scrollToP and the tap handlers
    // write it, while myAnswer, rightAnswer, childAdapter, addFooter and submitQ all read the
    // question at this index, so it must be set before they are called.
    var currentIndex = 0
    // Reads the intent on every access; a missing extra gives 0, which is never Q_TYPE_ZJLX.
    @get:JvmName("getIsZJLX")
    val isZJLX get() = (intent?.getIntExtra(QUESTION_TYPE, 0) ?: 0) == Q_TYPE_ZJLX
    // Looked up on every access; the cast holds because initView installs an adapter of this type.
    val questionAdapter get() = findViewById<NoRecyclerView>(R.id.rv_question).adapter as BaseQuickAdapter<QuestionLEntetBean.QuestionListBean, BaseViewHolder>
    // The inner options adapter of the page at currentIndex, reached through that page's view, so
    // the page must be bound when this is read.
    val childAdapter get() = (questionAdapter.getViewByPosition(currentIndex, R.id.rv_question_item) as RecyclerView).adapter as BaseQuickAdapter<QuestionLEntetBean.QuestionListBean.AnswersBean, BaseViewHolder>
    // Review mode flag: every question shows its answers, the finish button stays hidden, and back
    // leaves without a confirmation dialog.
    var isCKJX = false
    val myAnswer
        get() = run {
            var ans = ""
            questionAdapter.data[currentIndex]?.options?.forEachIndexed { index, element ->
                if (element.isCheck) {
                    ans += XUtils.getOptions(index)
                }
            }
            ans
        }
    val rightAnswer
        get() = run {
            // Kotlin's toString on a nullable value turns a null correctAnswer into the text
            // "null".
            questionAdapter.data[currentIndex]?.correctAnswer.toString()
        }

    override fun initListener() {
        // Works once per question: after isShowRight is true, taps do nothing.
        tv_view_answer.setOnClickListener {
            if (!questionAdapter.data[currentIndex].isShowRight) {
                if (hasNetWorkConection()) {
                    // The question is marked answered and revealed before addFooter runs, because
                    // addFooter returns without change unless isShowRight is true.
                    questionAdapter.data[currentIndex].isShowRight = true
                    questionAdapter.data[currentIndex].state = 1
                    submitQ()
                    addFooter()
                    // A correct answer jumps straight to the next page. The pre-increment moves
                    // currentIndex even on the last question, where scrollToP then clamps it back.
                    if (isZJLX && questionAdapter.data[currentIndex].isCorrect) {
                        scrollToP(++currentIndex)
                    }
                } else {
                    ToastUtils.showShort(getString(R.string.str_no_net_prompts))
                }
            }
        }

        ct_title.setOnTitleBarListener(object : OnTitleLeftListener() {
            override fun onLeftClick(v: View) {
                showBackDialog()
            }

            // Opens the question card over the full question list; its right button goes to the
            // result screen, an item tap jumps to that question, and its left button does nothing
            // here.
            override fun onRightClick(v: View) {
                super.onRightClick(v)
                TKQuestionCardDialog(
                    this@TKQuestionActivity,
                    intent.getIntExtra(QUESTION_TYPE, 0),
                    "继续答题",
                    if (isZJLX) "查看成绩" else "确认交卷",
                    isCKJX,
                    questionAdapter.data,
                    object : onQuestionCardClick {
                        override fun onRightClick() {
                            toResult()
                        }

                        override fun onItemClick(pos: Int) {
                            scrollToP(pos)
                        }

                        override fun onLeftClick() {
                        }
                    }).show()
            }
        })
        tv_finish_up_job.setOnClickListener {
            toResult()
        }

    }

    // Passes the mode, subject and chapter extras on to the result screen; this activity stays
    // open. Without a network only a toast appears.
    private fun toResult() {
        if (hasNetWorkConection()) {
            startActivity(Intent(this, QResultActivity::class.java).apply {
                putExtra(QUESTION_TYPE, intent.getIntExtra(QUESTION_TYPE, 0))
                putExtra(SUBJECTID, intent.getIntExtra(SUBJECTID, 0))
                putExtra(CHAPTERID, intent.getIntExtra(CHAPTERID, 0))
            })
        } else {
            ToastUtils.showShort(getString(R.string.str_no_net_prompts))
        }
    }

    override fun initView(inflateView: View, savedInstanceState: Bundle?) {
        NGV.with(this@TKQuestionActivity).setL("Question").setShowC(1).addPage(Page.newInstance().setLayoutRes(R.layout.question_g_layout)).show()
        // Missing or unknown modes get an empty title.
        ct_title.setTitle(
            when (intent?.getIntExtra(QUESTION_TYPE, 0)) {
                Q_TYPE_ZTLX -> {
                    "真题练习"
                }
                Q_TYPE_KQMN -> {
                    "考前模拟"
                }
                Q_TYPE_ZJLX -> {
                    "章节练习"
                }
                else -> {
                    ""
                }
            }
        )
        // The view-answer button exists only in chapter mode.
        if (isZJLX) tv_view_answer.setVisible() else tv_view_answer.setGone()
        rv_question.apply {
            isFocusable = false
            // A horizontal list with PagerSnapHelper, so each swipe settles on exactly one
            // question page.
            layoutManager = LinearLayoutManager(rv_question.context).apply {
                orientation = RecyclerView.HORIZONTAL
            }
            PagerSnapHelper().attachToRecyclerView(this)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The midpoint of the first and last visible positions becomes currentIndex,
                    // e.g. pages 3 and 4 visible mid-swipe give (3+4)/2 = 3, and after snapping to
                    // 4 it gives 4. onPageChange runs on every state change, even when the index
                    // did not move.
                    val first: Int = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    val last: Int = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    if (currentIndex != (first + last) / 2) {
                        currentIndex = (first + last) / 2
                    }
                    onPageChange()
                }
            })
        }
        // With isState false only question.isCorrect is updated. With true the option view is also
        // painted right, right-but-unselected or wrong.
        fun setAnswerState(optionView: CheckableConstraintLayout, question: QuestionLEntetBean.QuestionListBean, option: QuestionLEntetBean.QuestionListBean.AnswersBean, isState: Boolean = false) {
            // Single choice: checking the right option sets isCorrect from its checked flag, and a
            // checked wrong option sets false. A wrong option that is not checked changes nothing,
            // so tapping right option A after wrong option B was unchecked leaves isCorrect true.
            if (question.questionType == Q_TYPE_DANXUAN) {
                if (option.isRight == 1) {
                    question.isCorrect = option.isCheck
                    if (isState)
                        if (option.isCheck) optionView.setRightState() else optionView.setRightNoSelectState()
                } else if (option.isCheck) {
                    if (isState)
                        optionView.setErrorState()
                    question.isCorrect = false
                }
            } else {
                // Example: if correctAnswer reads as getOptions(0)+getOptions(2) and options 0 and
                // 2 are checked, the final line gives true. Checking option 1 as well makes the
                // joined text differ, which gives false.
                if (option.isRight == 1) {
                    if (option.isCheck) {
                        question.isCorrect = true
                        if (isState) optionView.setRightState()
                    } else {
                        question.isCorrect = false
                        if (isState) optionView.setRightNoSelectState()
                    }
                } else if (option.isCheck) {
                    if (isState)
                        optionView.setErrorState()
                    question.isCorrect = false
                }
                // For non-single-choice questions this overrides the per-option results above. The
                // question counts as correct only when its checked options, joined in option
                // order, equal its correctAnswer as text.
                question.isCorrect = question.correctAnswer.toString() == question.options.indices.filter { i -> question.options[i].isCheck }.joinToString("") { i -> XUtils.getOptions(i) }
            }
        }
        // Each bind builds a new options adapter and a header with the question title for that
        // page.
        rv_question.adapter = object : BaseQuickAdapter<QuestionLEntetBean.QuestionListBean, BaseViewHolder>(R.layout.item_question_content) {

            override fun convert(helper: BaseViewHolder, item: QuestionLEntetBean.QuestionListBean) {
                helper.getView<RecyclerView>(R.id.rv_question_item).apply {
                    val _this = this
                    isFocusable = false
                    layoutManager = LinearLayoutManager(_this.context)
                    // The guard stops a recycled page from collecting another divider every time
                    // it is rebound.
                    if (itemDecorationCount == 0) addItemDecoration(RecycleViewItemLine(_this.context, 1, 15, R.color.white))
                    // The adapter uses item.options as its data, so toggling isCheck here changes
                    // the same objects that myAnswer, submitQ and showRight read.
                    val adapter = object : BaseQuickAdapter<QuestionLEntetBean.QuestionListBean.AnswersBean, BaseViewHolder>(R.layout.item_question_type_options, item.options) {
                        override fun convert(helper: BaseViewHolder, option: QuestionLEntetBean.QuestionListBean.AnswersBean) {
                            // The option text is "title. content" with HTML tags removed by
                            // HtmlUtil.delHTMLTag.
                            helper.getView<MyMathView>(R.id.mv_options_item).text = HtmlUtil.delHTMLTag("${option.optionTitle}. ${option.optionContent}")
                            helper.getView<CheckableConstraintLayout>(R.id.ccl_options_item).apply {
                                isChecked = option.isCheck
                                // Revealed questions get each option painted by setAnswerState
                                // with isState true, which also recomputes item.isCorrect during
                                // the bind.
                                if (item.isShowRight) {
                                    setAnswerState(this, item, option, true)
                                }
                            }
                        }
                    }
                    adapter.onAttachedToRecyclerView(_this)
                    val header = View.inflate(adapter.context, R.layout.header_question_title, null)
                    header.findViewById<MyMathView>(R.id.mv_question_title).text = item.title

                    adapter.addHeaderView(header)
                    adapter.apply {
                        setOnItemClickListener { _, view, i ->
                            if (!hasNetWorkConection()) {
                                ToastUtils.showShort(getString(R.string.str_no_net_prompts))
                                return@setOnItemClickListener
                            }
                            // Taps are ignored once the explanation footer exists or the question
                            // is revealed, so answers lock after a reveal.
                            if (adapter.footerLayoutCount <= 0 && !item.isShowRight) {
                                data[i].isCheck = !data[i].isCheck
                                val it = view as CheckableConstraintLayout
                                setAnswerState(it, item, data[i])
                                it.isChecked = data[i].isCheck
                                if (data[i].isCheck) {
                                    // state 1 means at least one option is checked; unchecking
                                    // leaves 1 while another stays checked and drops to 0 when
                                    // none do.
                                    questionAdapter.data[currentIndex].state = 1
                                } else {
                                    questionAdapter.data[currentIndex].state = if (data.filter { it.isCheck }.count() > 0) 1 else 0
                                }
                                // Every toggle, even one that leaves nothing checked, sends the
                                // current selection right away.
                                submitQ()
                                // Chapter mode reveals single and judge questions after one tap: a
                                // right answer goes to the next page, a wrong one shows the
                                // explanation footer. Multi-choice waits for the view-answer
                                // button.
                                if (isZJLX) {
                                    if (item.questionType == Q_TYPE_DANXUAN || item.questionType == Q_TYPE_PANDUAN) {
                                        item.isShowRight = true
                                        if (item.isCorrect) {
                                            scrollToP(++currentIndex)
                                        } else {
                                            addFooter()
                                        }
                                        // On the last question the options list is rebound here,
                                        // so they are painted with their revealed states.
                                        if (currentIndex == questionAdapter.data.size - 1) {
                                            adapter.notifyDataSetChanged()
                                        }
                                    }
                                } else {
                                    // Other modes keep only the tapped option checked on single
                                    // and judge questions, then move on without revealing
                                    // anything.
                                    if (item.questionType == Q_TYPE_DANXUAN || item.questionType == Q_TYPE_PANDUAN) {
                                        adapter.data.forEachIndexed { index, option ->
                                            if (index != i) {
                                                option.isCheck = false
                                            }
                                        }
                                        adapter.notifyDataSetChanged()
                                        scrollToP(++currentIndex)
                                    }
                                }
                            }
                        }
                    }
                    this.adapter = adapter
                }
            }
        }
    }

    // Adds the explanation footer for the current question only when it is revealed. The
    // footer-count check keeps a second footer off the page, and the footer shows the analysis,
    // rightAnswer and myAnswer.
    private fun addFooter() {
        if (questionAdapter.data[currentIndex].isShowRight) {
            childAdapter.apply {
                if (footerLayoutCount == 0) {
                    val footer = View.inflate(this@TKQuestionActivity, R.layout.footer_question_parsing, null)
                    footer.findViewById<MyMathView>(R.id.mv_question_parsing).text = questionAdapter.data[currentIndex].analysis

                    footer.findViewById<TextView>(R.id.tv_right_answer).text = "正确答案 $rightAnswer"
                    footer.findViewById<TextView>(R.id.tv_my_answer).text = "我的答案 $myAnswer"
                    addFooterView(footer)
                    notifyDataSetChanged()
                }
            }
        }
    }

    // Builds the counter as the 1-based index at 20sp, then "/max" plus the type label at 16sp.
    // The label is blank for types other than single, multi and judge.
    private fun onPageChange() {
        SpanUtils.with(findViewById<TextView>(R.id.tv_question_no))
            .append(
                this.currentIndex.plus(1).toString()
            )
            .setForegroundColor(CommonUtils.getColor(R.color.cl_FF7224))
            .setFontSize(20, true).append("/${findViewById<ProgressBar>(R.id.pb_question).max} ${
            when {
                questionAdapter.data[this.currentIndex].questionType == Q_TYPE_DANXUAN -> "单选题"
                questionAdapter.data[this.currentIndex].questionType == Q_TYPE_DUOXUAN -> "多选题"
                questionAdapter.data[this.currentIndex].questionType == Q_TYPE_PANDUAN -> "判断题"
                else -> ""
            }}")
            .setForegroundColor(CommonUtils.getColor(R.color.cl_BBBBBB))
            .setFontSize(16, true)
            .create()
        // The progress bar uses the same 1-based position as the counter.
        findViewById<ProgressBar>(R.id.pb_question).progress = this.currentIndex.plus(1)
        // The finish button appears only on the last page, only when that page is not the first,
        // and never in chapter or review mode. e.g. with max 10 in a non-chapter mode, index 9
        // gives 9+1 == 10, so it shows.
        if (currentIndex > 0) {
            if (currentIndex + 1 == findViewById<ProgressBar>(R.id.pb_question).max) {
                if (isZJLX || isCKJX) {
                    findViewById<TextView>(R.id.tv_finish_up_job).setGone()
                } else {
                    findViewById<TextView>(R.id.tv_finish_up_job).setVisible()
                }
            } else {
                findViewById<TextView>(R.id.tv_finish_up_job).setGone()
            }
        } else {
            findViewById<TextView>(R.id.tv_finish_up_job).setGone()
        }

        // The bottom bar shows only while at least one of its buttons is visible.
        findViewById<View>(R.id.v_quetion_bottom).visibility = if (tv_finish_up_job.isVisible || tv_view_answer.isVisible) View.VISIBLE else View.GONE
        // In chapter mode, an answered question is revealed as soon as its page comes up.
        if (questionAdapter.data[currentIndex].state == 1 && isZJLX) {
            questionAdapter.data[currentIndex].isShowRight = true
        }
        // addFooter runs from the RxJavaUtils.delay callback rather than inline; it still does
        // nothing unless the question is revealed.
        RxJavaUtils.delay(0.5.toLong(), Consumer<Long> {
            addFooter()
        })

    }

    // Set from the load response and sent with every answer by submitQ; it stays 0 until loading
    // succeeds.
    var submissionId = 0
    override fun initDataAfterView() {
        super.initDataAfterView()
        // Missing extras are sent as 0.
        requestModel.getEnter(intent?.getIntExtra(QUESTION_TYPE, 0) ?: 0, intent?.getIntExtra(SUBJECTID, 0)
            ?: 0, intent?.getIntExtra(CHAPTERID, 0) ?: 0, intent?.getIntExtra(CHAPTERID, 0) ?: 0, 0, intent?.getIntExtra(Q_ISNEW, 0)
            ?: 0, lifecycleSubject, object : SuccessCallbacks<QuestionLEntetBean>() {
            override fun onException(model: BaseModel<*>?) {
                // Error code 40001 logs the user out and shows ExitDialog; any other error gets
                // the default handling.
                if (model != null && model.err == 40001) {
                    LoginInOutHelper.onLoginOut()
                    ExitDialog().show(supportFragmentManager, "")
                } else {
                    super.onException(model)
                }
            }

            override fun onSuccess(data: QuestionLEntetBean) {
                submissionId = data.submissionId
                // The progress max must be set before onPageChange, which uses it both as the
                // total and for the last-page test.
                findViewById<ProgressBar>(R.id.pb_question).max = data.questionList.size
                questionAdapter.setNewData(data.questionList)
                this@TKQuestionActivity.onPageChange()
                // A review index from Q_RESULE_POS takes priority. Otherwise the server's 1-based
                // current resumes the session, e.g. current 5 opens index 4, and current 1 or less
                // stays on the first page.
                if (data.current > 1 || getFromResult(intent) > -1) {
                    scrollToP(if (getFromResult(intent) > -1) {
                        isCKJX = true
                        fromResult()
                        getFromResult(intent)
                    } else data.current - 1)
                }
                // Copies saved answers into the question objects just handed to the adapter.
                showRight()
            }
        })
    }

    // An index past the end, e.g. after incrementing on the last question, does not scroll. It
    // clamps currentIndex to the last question and shows that question's footer.
    private fun scrollToP(pos: Int) {
        if (pos < questionAdapter.data.size) {
            this@TKQuestionActivity.findViewById<NoRecyclerView>(R.id.rv_question).scrollToPosition(pos)
            currentIndex = pos
            onPageChange()
        } else {
            currentIndex = questionAdapter.data.size - 1
            addFooter()
        }
    }

    override fun onBackPressed() {
        showBackDialog()
    }

    // When the activity is reused with a review index, it switches to review mode, reveals every
    // question and jumps to that index.
    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        if (getFromResult(newIntent) > -1) {
            isCKJX = true
            fromResult()
            questionAdapter.data.forEach { it.isShowRight = true }
            scrollToP(getFromResult(newIntent))
        }
    }

    fun fromResult() {
        tv_view_answer.setGone()
        ct_title.setTitle("答案解析")
    }

    // Each question with a saved answer is marked answered and revealed, and takes its correctness
    // from myAnswer.isCorrect == 1. Every option whose optionTitle appears in the saved text gets
    // checked, e.g. answer "AC" checks the options titled "A" and "C".
    fun showRight() {//显示答案
        questionAdapter.data.forEach { q ->
            if (isCKJX) q.isShowRight = true
            if (ObjectUtils.isNotEmpty(q?.myAnswer?.answer)) {
                q.state = 1
                q.isShowRight = true
                q.isCorrect = q.myAnswer.isCorrect == 1
                q.options.forEach { op ->
                    op.isCheck = q.myAnswer.answer.contains(op.optionTitle)
                }
            } else {
                q.state = 0
            }
        }
    }

    // Gives -1 when the intent did not come from the result screen.
    fun getFromResult(mInten: Intent) = mInten.getIntExtra(Q_RESULE_POS, -1)//跳解析页的下标

    // The answer sent is the checked optionTitle values joined with no separator: ["A", "C"]
    // prints as "[A, C]", and removing brackets, commas and spaces leaves "AC". The same text is
    // logged first.
    fun submitQ() {
        loge("AAA", questionAdapter.data[currentIndex].options.filter(QuestionLEntetBean.QuestionListBean.AnswersBean::isCheck)?.map { it.optionTitle }.toString()
            .replace("[", "").replace("]", "").replace(",", "").replace(" ", ""))
        requestModel.getTKPaperAnswer(intent.getIntExtra(QUESTION_TYPE, 0), submissionId, questionAdapter.data[currentIndex].questionMainId,
                questionAdapter.data[currentIndex].options.filter(QuestionLEntetBean.QuestionListBean.AnswersBean::isCheck)?.map { it.optionTitle }.toString()
                    .replace("[", "").replace("]", "").replace(",", "").replace(" ", ""), lifecycleSubject, object : SuccessCallbacks<String>() {
                override fun onException(model: BaseModel<*>?) {
                    if (model != null && model.err == 40001) {
                        LoginInOutHelper.onLoginOut()
                        ExitDialog().show(supportFragmentManager, "")
                    } else {
                        super.onException(model)
                    }
                }

                override fun onSuccess(data: String) {
                }
            })
    }
    // Review mode leaves at once. Otherwise a dialog asks first, with text that depends on the
    // mode, and only its right button exits.
    fun showBackDialog() {
        if (isCKJX) {
            super.onBackPressed()
        } else {
            TwoBtTitleDialog.getInstance(
                    "是否退出",
                    "取消",
                    "退出",
                    if (intent.getIntExtra(QUESTION_TYPE, 0) == Q_TYPE_ZJLX) "您的答题记录将会被保存，下次可继续答题。" else "系统将清除答题记录，下一次将从第一题开始。"
            ).apply {
                setOnRightClick {
                    super.onBackPressed()
                }
                show(supportFragmentManager, null)
            }
        }
    }

}
