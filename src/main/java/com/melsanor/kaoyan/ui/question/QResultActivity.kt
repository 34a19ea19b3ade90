/*
 * Shows a quiz result report and lets the user share it or reopen the questions. initView sets up
 * a six-column grid of numbered cells, and initDataAfterView requests the result using the type,
 * subject and chapter ids from the launching intent. On success it fills the header, score and
 * counts, marks each question's answer state, builds an off-screen share view and gives the list
 * to the grid adapter. The title bar's right button renders that share view to a PNG, and the
 * bottom buttons and grid cells reopen TKQuestionActivity through toQuestion with the same intent
 * ids.
 */
package com.melsanor.kaoyan.ui.question

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsanor.SuccessCallbacks
import com.melsanor.comm_core.helper.hasNetWorkConection
import com.melsanor.comm_core.net.BaseModel
import com.melsanor.comm_core.utils.CommonUtils
import com.melsanor.comm_core.utils.DrawableUtils
import com.melsanor.comm_core.utils.GlideUtils
import com.melsanor.comm_core.weight.commtitle.CommTitleView
import com.melsanor.comm_core.weight.commtitle.OnTitleListener
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.base.KTActivity
import com.melsanor.kaoyan.entity.question.QuestionLEntetBean
import com.melsanor.kaoyan.helper.LoginInOutHelper
import com.melsanor.kaoyan.helper.LoginUserInfoHelper
import com.melsanor.kaoyan.ui.ExitDialog
import kotlinx.android.synthetic.main.activity_qresult.*
import java.io.File

class QResultActivity : KTActivity() {
    /**
     * Stays null until onSuccess builds it; before then a share click builds a fresh view from
     * whatever the report text views hold at that moment.
     */
    var mShareView: View? = null

    override fun initListener() {
        ct_title.setOnTitleBarListener(object : OnTitleListener {
            override fun onRightClick(v: View) {
                // The bitmap takes the 375x667 dp size forced by layoutView, because the view is
                // never attached to the window.
                val bitmap = ImageUtils.view2Bitmap(mShareView ?: getShareView())
                val file = File(PathUtils.getExternalAppCachePath(), "qbankshare.png")
                // The media store insert, the scan broadcast and the share dialog happen only when
                // the PNG was written to the app cache.
                if (ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG)) {
                    MediaStore.Images.Media.insertImage(
                        Utils.getApp().contentResolver,
                        bitmap, shareImgPath, null
                    )
                    // Asks the media scanner to index the saved file.
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    intent.data = Uri.fromFile(file)
                    Utils.getApp().sendBroadcast(intent)
                    QResultShareDialog.getInstance().show(supportFragmentManager, null)
                }
            }

            override fun onLeftClick(v: View) {
                onBackPressed()
            }

            override fun onTitleClick(v: View) {
            }

        })
        // Finishes any open TKQuestionActivity, starts a new one with isnew 1 and the default
        // position -1, then closes this report.
        tv_q_result_left.setOnClickListener {
            ActivityUtils.finishActivity(TKQuestionActivity::class.java)
            toQuestion(1)
            finish()
        }
        tv_q_result_right.setOnClickListener {
            // Reopens the questions with isnew 0 at position 0, keeping this report on the back
            // stack.
            toQuestion(0, 0)
        }
        // Below 250 px of scroll the title bar is transparent with no text; past that it becomes
        // opaque and titled.
        nsl_q_qesult.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            /**
             * 改变标题
             * 改变标题栏背景
             */
            if (scrollY <= 250) {
                ct_title.setTitle("")
                ct_title.setBackgroundColor(CommonUtils.getColor(R.color.transparent))
            } else {
                ct_title.setTitle("成绩报告")
                ct_title.setBackgroundColor(CommonUtils.getColor(R.color.cl_FF7224))
            }
        }
    }

    /**
     * Runs only with a network connection, otherwise it shows a toast. It forwards the type,
     * subject and chapter extras, each defaulting to 0, plus isnew and a position that defaults to
     * -1.
     */
    private fun toQuestion(isnew: Int, pos: Int = -1) {
        if (hasNetWorkConection()) {
            val intent = Intent(this@QResultActivity, TKQuestionActivity::class.java)
            intent.putExtra(TKQuestionActivity.QUESTION_TYPE, getIntent()?.getIntExtra(TKQuestionActivity.QUESTION_TYPE, 0))
            intent.putExtra(TKQuestionActivity.SUBJECTID, getIntent()?.getIntExtra(TKQuestionActivity.SUBJECTID, 0))
            intent.putExtra(TKQuestionActivity.CHAPTERID, getIntent()?.getIntExtra(TKQuestionActivity.CHAPTERID, 0))
            intent.putExtra(TKQuestionActivity.Q_ISNEW, isnew)
            intent.putExtra(TKQuestionActivity.Q_RESULE_POS, pos)
            startActivity(intent)
        } else {
            ToastUtils.showShort(getString(R.string.str_no_net_prompts))
        }
    }

    companion object {
        /**
         * Same path as the file written in onRightClick.
         */
        public val shareImgPath = PathUtils.getExternalAppCachePath() + File.separator + "qbankshare.png"
    }

    override fun initDataAfterView() {
        super.initDataAfterView()
        rv_q_result.isFocusable = false
        // Uses the intent's type, subject and chapter ids, each defaulting to 0. The chapter id is
        // given in two argument positions, and two zeros follow. lifecycleSubject ties the request
        // to this activity's lifecycle.
        requestModel.getEnter(getIntent()?.getIntExtra(TKQuestionActivity.QUESTION_TYPE, 0) ?: 0,
                getIntent()?.getIntExtra(TKQuestionActivity.SUBJECTID, 0) ?: 0,
                getIntent()?.getIntExtra(TKQuestionActivity.CHAPTERID, 0) ?: 0,
                getIntent()?.getIntExtra(TKQuestionActivity.CHAPTERID, 0) ?: 0,
                0, 0, lifecycleSubject, object : SuccessCallbacks<QuestionLEntetBean>() {
            override fun onException(model: BaseModel<*>?) {
                // Error 40001 logs the user out and shows ExitDialog; any other error, or a null
                // model, goes to the default handling.
                if (model != null && model.err == 40001) {
                    LoginInOutHelper.onLoginOut()
                    ExitDialog().show(supportFragmentManager, "")
                } else {
                    super.onException(model)
                }
            }

            override fun onSuccess(data: QuestionLEntetBean) {
                GlideUtils.loadCircleImg(iv_q_result_header, data.avatar)
                tv_q_result_name.text = data.name
                // tip must hold at least two entries, or get(1) throws.
                tv_q_result_conclusion.setText(data.tip.get(0))
                tv_q_result_content.setText(data.tip.get(1))
                // Shows accuracy for the type matched by getIsZJLX, otherwise score. The number
                // uses 32 sp when below 100 or above 1000, else 28 sp: 85 gives 32, 150 gives 28.
                // A 16 sp "%" or "分" suffix follows.
                SpanUtils.with(tv_q_result_correct_rate).append((if (getIsZJLX()) data.accuracy else data.score).toString())
                        .setFontSize(if (100 > (if (getIsZJLX()) data.accuracy else data.score)
                            || 1000 < (if (getIsZJLX()) data.accuracy else data.score)) 32 else 28, true)
                        .append(if (getIsZJLX()) "%" else "分")
                        .setFontSize(16, true).create()
                if (getIsZJLX()){
                    tv_q_result_child.text ="正确率 "
                }else{
                    tv_q_result_child.text ="总得分"
                }
                // An answered question gets state 1 and its isCorrect from myAnswer.isCorrect ==
                // 1. An option is checked when its title occurs anywhere in the answer string, so
                // answer "AC" checks options A and C. An unanswered question only gets state 0 and
                // keeps its incoming isCorrect.
                data.questionList.forEach {
                    if (ObjectUtils.isNotEmpty(it.myAnswer?.answer)) {
                        it.state = 1
                        it.isShowRight = true
                        it.isCorrect = it.myAnswer.isCorrect == 1
                        it.options.forEach { t ->
                            t.isCheck = it.myAnswer.answer.contains(t.optionTitle)
                        }
                    } else {
                        it.state = 0
                    }
                }
                // This view shows data.total, while the next view counts the questions marked
                // correct.
                tv_q_error_count.text = data.total.toString()
                tv_q_right_count.text = data.questionList?.count { questionListBean ->
                    questionListBean.isCorrect
                }.toString()
                // Built after the text views are filled, because getShareView copies their current
                // text.
                mShareView = getShareView()
                (rv_q_result.adapter as BaseQuickAdapter<QuestionLEntetBean.QuestionListBean, BaseViewHolder>)?.setNewData(data.questionList)
            }
        })
    }
    fun getIsZJLX():Boolean{
        // The type extra defaults to 0 when missing.
        return (getIntent()?.getIntExtra(TKQuestionActivity.QUESTION_TYPE, 0) ?: 0) == TKQuestionActivity.Q_TYPE_ZJLX;
    }

    override fun initView(inflateView: View?, savedInstanceState: Bundle?) {
        // Six question cells per row.
        rv_q_result.layoutManager = GridLayoutManager(rv_q_result.context, 6)
        var mQuestionAdapter = object : BaseQuickAdapter<QuestionLEntetBean.QuestionListBean, BaseViewHolder>(R.layout.item_questioncard_layout, null) {
            override fun convert(baseViewHolder: BaseViewHolder, item: QuestionLEntetBean.QuestionListBean) {
                // Cells are numbered from 1 by adapter position.
                baseViewHolder.setText(R.id.tv_item_q_num, (baseViewHolder.adapterPosition + 1).toString())
                // Unanswered cells use the same colors as wrong answers; only correct answers get
                // the other color set.
                if (item.state == 0) {
                    DrawableUtils.setTvRoundLineBg(baseViewHolder.getView<TextView>(R.id.tv_item_q_num),
                            R.color.cl_FFF2F2, R.color.cl_DCF6E9, R.color.cl_FB6965, R.color.cl_FB6965)
                } else {
                    if (item.isCorrect) {
                        DrawableUtils.setTvRoundLineBg(baseViewHolder.getView<TextView>(R.id.tv_item_q_num),
                                R.color.cl_ECFFF5, R.color.cl_DCF6E9, R.color.cl_1FCD70, R.color.cl_1FCD70)
                    } else {
                        DrawableUtils.setTvRoundLineBg(baseViewHolder.getView<TextView>(R.id.tv_item_q_num),
                                R.color.cl_FFF2F2, R.color.cl_DCF6E9, R.color.cl_FB6965, R.color.cl_FB6965)
                    }
                }
            }
        }
        mQuestionAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                // Opens the questions with isnew 0 at the tapped cell's index.
                toQuestion(0, i)
            }

        })
        rv_q_result.adapter = mQuestionAdapter
    }

    /**
     * Leaving the report also closes any open TKQuestionActivity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        ActivityUtils.finishActivity(TKQuestionActivity::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume so the transparent status bar is restored. This throws if
        // mImmersionBar is null.
        mImmersionBar!!.fitsSystemWindows(false)
                .transparentStatusBar().init()
    }

    override fun getCreateViewLayoutId(): Int = R.layout.activity_qresult

    /**
     * Inflated with no parent and filled from the user profile and the report's current text
     * views. It is then sized by layoutView so it can be drawn to a bitmap without ever being
     * shown.
     */
    fun getShareView(): View {
        val view = inflater.inflate(R.layout.qbank_share_layout, null);
        GlideUtils.loadCircleImg(view.findViewById(R.id.iv_qbank_share), LoginUserInfoHelper.getUserInfo().user.head);
        view.findViewById<TextView>(R.id.tv_qbank_share_name).text = LoginUserInfoHelper.getUserInfo().user.nickname;
        view.findViewById<TextView>(R.id.tv_qbank_share_content).text = tv_q_result_conclusion.text;
        view.findViewById<TextView>(R.id.tv_qbank_share_wrong_num).text = tv_q_error_count.text;
        view.findViewById<TextView>(R.id.tv_qbank_share_answer_num).text = tv_q_right_count.text;
        view.findViewById<TextView>(R.id.tv_qbank_share_result).text = tv_q_result_correct_rate.text;
        view.findViewById<TextView>(R.id.tv_qbank_share_subcontent).text = tv_q_result_content.text;
        layoutView(view, CommonUtils.dip2px(375f), CommonUtils.dip2px(667f));
        return view;
    }

    private fun layoutView(v: View, width: Int, height: Int) {
        // Indicate that we want to disregard the measured dimensions and use these instead.
        v.layout(0, 0, width, height);
        // Actually measure it.
        val measuredWidth = View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY);
        val measuredHeight = View.MeasureSpec.makeMeasureSpec(height,
                View.MeasureSpec.EXACTLY);
        // EXACTLY specs make the view measure to the given size, whatever its layout asks for.
        v.measure(measuredWidth, measuredHeight);
        // Lays the view out again at its measured size so its children are positioned before it is
        // drawn.
        v.layout(0, 0, v.measuredWidth, v.measuredHeight);
    }
}
