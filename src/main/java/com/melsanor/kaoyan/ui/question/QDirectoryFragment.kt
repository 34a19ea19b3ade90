/*
 * Shows a subject's chapter rows as a list in which each row can expand into a nested child list,
 * with at most one row open at a time, tracked by openPosition and each bean's openFlag. Data
 * comes from getTKPaperList through getData, which runs on pull-to-refresh, on resume, on loadData
 * and when the fragment becomes visible after QuestionFragment reports a change. Tapping a child
 * item opens either QResultActivity or TKQuestionActivity. For the Q_TYPE_ZJLX type a getEnter
 * request picks the screen first; other types use the child's own done flag. A server error of
 * 40001 logs the user out and shows ExitDialog.
 */
package com.melsanor.kaoyan.ui.question

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melsanor.SuccessCallbacks
import com.melsanor.comm_core.helper.ToastHelper
import com.melsanor.comm_core.net.BaseModel
import com.melsanor.comm_core.utils.CommonUtils
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.base.LazyFragment
import com.melsanor.kaoyan.entity.question.PaperListBean
import com.melsanor.kaoyan.entity.question.QuestionLEntetBean
import com.melsanor.kaoyan.helper.LoginInOutHelper
import com.melsanor.kaoyan.ui.ExitDialog
import com.melsanor.kaoyan.ui.question.QuestionFragment.Companion.subjectId
import com.melsanor.kaoyan.ui.question.TKQuestionActivity.Companion.Q_TYPE_ZJLX
import kotlinx.android.synthetic.main.fragment_directory_layout.*

/**
 *************************************************
 * @按照章节分类列表 模拟考试不需要读取分类
 *************************************************
 */
class QDirectoryFragment : LazyFragment() {

    // Index of the expanded row, or -1 when none is open. It must agree with the openFlag of the
    // current beans, because the click handler closes the row at this index before opening
    // another.
    private var openPosition = -1

    companion object {

        const val TYPE = "TYPE"

        /**
         * Stores the type in arguments under TYPE, where question_type() reads it back, so the
         * type survives fragment re-creation.
         */
        fun getDirectoryFragment(type: Int): QDirectoryFragment {

            val directoryFragment = QDirectoryFragment()
            val bundle = Bundle()
            bundle.putInt(TYPE, type)
            directoryFragment.arguments = bundle

            return directoryFragment
        }

    }

    override fun getCreateViewLayoutId(): Int = R.layout.fragment_directory_layout

    override fun initDataAfterView() {

    }

    override fun initView(inflateView: View?, bundle: Bundle?) {

        // A refresh calls getData(false), which resets page to 1. A load-more calls getData(true),
        // which advances page. Load-more is switched off just below, so only refresh can start
        // from the UI.
        srl_q_director.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getData(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getData(true)
            }
        })
        srl_q_director.setEnableLoadMore(false)

        rv_directory.run {
            layoutManager = LinearLayoutManager(context)
            adapter = object : BaseQuickAdapter<PaperListBean, BaseViewHolder>(R.layout.item_directory_layout) {
                override fun convert(helper: BaseViewHolder, item: PaperListBean) {
                    // Chapter-practice rows show progress, so answer_num 3 and question_num 10
                    // give "3/10题". Other types show the total only, as "共10题".
                    helper.setText(R.id.tv_q_d_title, item.name)
                            .setText(R.id.tv_q_d_count, if (isZJLX) item.answer_num.toString() + '/' + item.question_num.toString() + '题' else "共" + item.question_num.toString() + '题')
                    val mTvErrorQuestionNum = helper.getView<TextView>(R.id.tv_q_error_num)
                    // The error count is written only for the chapter type. Otherwise the view
                    // keeps whatever its layout sets.
                    if (isZJLX) {
                        mTvErrorQuestionNum.text = "错题数：".plus(item.error_num.toString())
                        mTvErrorQuestionNum.setTextColor(Color.parseColor("#ffa0a0a0"))
                    }
                    val mImgOpenOrClose = helper.getView<ImageView>(R.id.mImgOpenOrClose)
                    mImgOpenOrClose.setImageResource(if (item.openFlag) R.drawable.vector_ic_up else R.drawable.vector_ic_down)
                    val mRvChildQuestion = helper.getView<RecyclerView>(R.id.mRvChildQuestion)
                    mRvChildQuestion.visibility = if (item.openFlag) View.VISIBLE else View.GONE
                    // A new layout manager and ChildQuestionAdapter are made on every bind, so a
                    // recycled row never keeps another row's children.
                    mRvChildQuestion.layoutManager = LinearLayoutManager(requireContext())
                    val mChildQuestionAdapter = ChildQuestionAdapter(item)
                    mChildQuestionAdapter.setOnItemClickListener { adapter, _, position ->
                        if (CommonUtils.hasNetWorkConection()) {
                            // The tapped position indexes item.childs. A null childs list or a
                            // null entry does nothing.
                            item.childs?.get(position)?.run {
                                // A null or zero question_num counts as no questions yet, and
                                // shows a waiting toast instead of opening anything.
                                if ((question_num ?: 0) > 0) {
                                    if (question_type() == Q_TYPE_ZJLX) {
                                        // The server answer decides the screen: finished == 1
                                        // opens QResultActivity, anything else opens
                                        // TKQuestionActivity, and Q_ISNEW is always 0 on this
                                        // path.
                                        requestModel.getEnter(question_type(), subjectId, id
                                                ?: 0, id ?: 0, 0, 0, lifecycleSubject, object : SuccessCallbacks<QuestionLEntetBean>() {
                                            override fun onSuccess(t: QuestionLEntetBean) {
                                                startActivity(Intent(activity, if (t.finished == 1) QResultActivity::class.java else TKQuestionActivity::class.java).apply {
                                                    putExtra(TKQuestionActivity.QUESTION_TYPE, question_type())
                                                    putExtra(TKQuestionActivity.SUBJECTID, subjectId)
                                                    putExtra(TKQuestionActivity.CHAPTERID, id)
                                                    putExtra(TKQuestionActivity.Q_ISNEW, 0)
                                                })
                                            }

                                            override fun onException(baseModel: BaseModel<*>?) {
                                                // Error 40001 logs out and asks the user to leave.
                                                // Every other error gets the default handling from
                                                // SuccessCallbacks.
                                                if (baseModel != null && baseModel.err == 40001) {
                                                    LoginInOutHelper.onLoginOut()
                                                    ExitDialog().show(childFragmentManager, "")
                                                } else {
                                                    super.onException(baseModel)
                                                }
                                            }
                                        })
                                    } else {
                                        // Only done == true opens the result screen with Q_ISNEW
                                        // 0. A false or null done opens the question screen with
                                        // Q_ISNEW 1.
                                        startActivity(Intent(activity, if (done == true) QResultActivity::class.java else TKQuestionActivity::class.java).apply {
                                            putExtra(TKQuestionActivity.QUESTION_TYPE, question_type())
                                            putExtra(TKQuestionActivity.SUBJECTID, subjectId)
                                            putExtra(TKQuestionActivity.CHAPTERID, id)
                                            putExtra(TKQuestionActivity.Q_ISNEW, if (done == true) 0 else 1)
                                        })
                                    }
                                } else ToastHelper.show("试题上传中，请耐心等待")
                            }

                        } else ToastUtils.showShort(R.string.str_no_net_prompts)

                    }
                    mRvChildQuestion.adapter = mChildQuestionAdapter
                }
            }.apply {
                // Shown by the adapter when its data is empty, with the "no questions" text set on
                // the inflated view.
                setEmptyView(LayoutInflater.from(activity).inflate(R.layout.state_empty_layout, rv_directory, false).apply {
                    findViewById<TextView>(R.id.tv_content).run {
                        text = "暂无试题"
                    }

                })
                // Example: row 2 is open and row 5 is tapped. Row 2 is cleared and redrawn,
                // openPosition becomes 5, and row 5 opens. Tapping row 5 again closes it and sets
                // openPosition to -1.
                setOnItemClickListener { adapter, _, position ->
                    if (myAdapter.data[position].openFlag) {
                        openPosition = -1
                        myAdapter.data[position].openFlag = false
                    } else {
                        if (openPosition >= 0) {
                            myAdapter.data[openPosition].openFlag = false
                            adapter.notifyItemChanged(openPosition)
                        }
                        openPosition = position
                        myAdapter.data[position].openFlag = true
                    }
                    adapter.notifyItemChanged(position)
                }
            }
        }

    }

    // Loads only while attached to an activity and with a positive subjectId. getData itself only
    // rejects a subjectId of 0.
    override fun loadData() {
        if (activity != null && subjectId > 0) getData()
    }

    var page = 1

    // Fixes the JVM getter name for Java callers. The value depends only on the argument type, so
    // it is the same on every bind.
    @get:JvmName("getIsZJLX")
    val isZJLX: Boolean
        get() = question_type() == Q_TYPE_ZJLX

    // Reloads on becoming visible only when QuestionFragment.isChange() is true, which avoids a
    // request on every tab switch.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (activity != null && isVisibleToUser) {
            if (QuestionFragment.isChange()) getData()
        }
    }

    fun getData(isLoad: Boolean = false) {
        // For any other type or an unset subject no request is made. The indicators are still
        // finished here so a pull-to-refresh does not hang.
        if (question_type() == Q_TYPE_ZJLX && subjectId != 0) {
            // Page 1 means a fresh list. Load-more advances one page, but onSuccess replaces the
            // data rather than appending, so only the latest page is shown.
            if (isLoad) page++ else page = 1
            requestModel.getTKPaperList(subjectId, question_type(), page, lifecycleSubject, object : SuccessCallbacks<List<PaperListBean>>() {
                override fun onSuccess(t: List<PaperListBean>) {
                    hideProgressDialog()
                    t.let {
                        // The server list holds fresh beans with openFlag unset, so the open row
                        // is set again before display. When the list has shrunk past it, e.g.
                        // openPosition 4 with only 3 items, no row stays open.
                        if (openPosition != -1 && it.size > openPosition) {
                            it[openPosition].openFlag = true
                        } else openPosition = -1
                        // Replaces the adapter data wholesale with a mutable copy of the response,
                        // which also clears any earlier open flags.
                        myAdapter.setNewInstance(it.toMutableList())
                        // Scrolls so the restored open row is on screen. The guard matches the one
                        // above, so it only runs when that row was restored.
                        if (openPosition != -1 && it.size > openPosition) {
                            rv_directory.smoothScrollToPosition(openPosition)
                        }
                    }
                    // Ends whichever header or footer animation started this load. The error path
                    // does the same below.
                    srl_q_director.closeHeaderOrFooter()
                }

                override fun onException(baseModel: BaseModel<*>?) {
                    if (baseModel != null && baseModel.err == 40001) {
                        LoginInOutHelper.onLoginOut()
                        ExitDialog().show(childFragmentManager, "")
                    } else {
                        super.onException(baseModel)
                    }
                    srl_q_director.closeHeaderOrFooter()
                }
            })
        } else {
            srl_q_director.finishRefresh()
            srl_q_director.finishLoadMore()
        }

    }

    // Clears only the index, not the flags on current data. The next getData, which brings fresh
    // beans, then shows every row closed.
    fun initOpenPosition() {
        openPosition = -1
    }

    // Casts the RecyclerView's adapter on each access, so it is usable only after initView has
    // installed the adapter.
    val myAdapter: BaseQuickAdapter<PaperListBean, BaseViewHolder>
        get() = rv_directory.adapter as BaseQuickAdapter<PaperListBean, BaseViewHolder>

    // Reloads on every resume while the fragment is the visible page and has an activity.
    override fun onResume() {
        super.onResume()
        if (userVisibleHint && ObjectUtils.isNotEmpty(activity))
            loadData()
    }

    override fun initListener() {


    }

    // Returns 0 when there are no arguments or no TYPE entry.
    fun question_type(): Int = arguments?.getInt(TYPE, 0) ?: 0
}
