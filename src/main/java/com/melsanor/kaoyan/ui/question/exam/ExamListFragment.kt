/*
 * Pages exam lists for the current subject, and for a type read from the arguments, into an
 * ExamListAdapter, then opens a detail screen for a tapped exam. The page field drives loadData.
 * Pull-to-refresh resets page to 1, so the results replace the list; load-more raises page, so the
 * results are appended. The tapped row's position is kept so that a successful return from the
 * detail screen marks only that row as attended. initView must run before loadData, because it
 * sets type and creates the adapter that the callback fills.
 */
package com.melsanor.kaoyan.ui.question.exam

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melsanor.SuccessCallbacks
import com.melsanor.comm_core.helper.setGone
import com.melsanor.comm_core.helper.setVisible
import com.melsanor.comm_core.utils.CommonUtils
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.api.RequestModel
import com.melsanor.kaoyan.base.TFragment
import com.melsanor.kaoyan.entity.Exam
import com.melsanor.kaoyan.entity.ExamListData
import com.melsanor.kaoyan.ui.question.QuestionFragment

import kotlinx.android.synthetic.main.fragment_exam_list.*

import kotlin.properties.Delegates

class ExamListFragment : TFragment() {

    /**
     * The notNull delegate throws if this is read before initView assigns it.
     */
    private var type by Delegates.notNull<Int>()
    /**
     * -1 means no row has been tapped yet, and onActivityResult refuses to mark anything in that
     * state.
     */
    private var checkPosition: Int = -1
    private var page: Int = 1
    private val pageSize: Int = 10
    private var mAdapter: ExamListAdapter? = null

    override fun initView(inflateView: View, savedInstanceState: Bundle?) {
        mRvExamList.layoutManager = LinearLayoutManager(requireActivity())
        // Both a missing arguments bundle and a missing key fall back to type 1.
        type = arguments?.getInt(Type, 1) ?: 1
        mAdapter = ExamListAdapter { position: Int, exam: Exam ->
            if (!CommonUtils.hasNetWorkConection()) {
                ToastUtils.showShort(R.string.str_no_net_prompts)
                return@ExamListAdapter
            }
            checkPosition = position
            // Request code 0 is the value onActivityResult checks to recognise this launch.
            startActivityForResult(Intent(context, ExamDetailsActivity::class.java).apply {
                putExtra("data", exam)
            }, 0)
        }

        mRvExamList.adapter = mAdapter
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                loadData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // page is raised before the request is sent, so onSuccess sees a page above 1 and
                // appends. For example, the second load-more requests page 3.
                page += 1
                loadData()
            }

        })
        loadData()
    }

    fun loadData() {
        RequestModel().requestExamListData(QuestionFragment.subjectId, type, page, pageSize,
            lifecycleSubject, object : SuccessCallbacks<ExamListData>() {

                override fun onSuccess(data: ExamListData?) {
                    // Only page 1 replaces the list. Any later page is appended to the rows
                    // already shown.
                    if (page == 1) {
                        mAdapter?.refresh(data?.examList)
                    } else {
                        mAdapter?.loadMore(data?.examList)
                    }
                    // The empty view depends on the adapter's whole list after the update. An
                    // empty later page therefore does not hide rows that are already loaded.
                    if (mAdapter != null && mAdapter?.data != null && mAdapter?.data?.isEmpty() == true) {
                        mTvNoData.setVisible()
                    } else {
                        mTvNoData.setGone()
                    }

                    // Only hasMore equal to 0 turns load-more off. Any other value, or a null
                    // response, leaves it on.
                    if (data?.hasMore == 0) {
                        mSmartRefreshLayout.setEnableLoadMore(false)
                    } else {
                        mSmartRefreshLayout.setEnableLoadMore(true)
                    }
                    // Stops whichever refresh or load-more animation started this request.
                    mSmartRefreshLayout.closeHeaderOrFooter()
                }
            })
    }

    override fun getCreateViewLayoutId(): Int = R.layout.fragment_exam_list

    override fun initListener() {
    }

    override fun initDataAfterView() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 0 matches the detail launch. Only RESULT_OK marks the exam attended, and
        // only that row is rebound; a fragment made again since the tap has no row to mark.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && checkPosition >= 0) {
            mAdapter?.data?.get(checkPosition)?.isAttend = 1
            mAdapter?.notifyItemChanged(checkPosition)
        }
    }


    companion object {
        const val Type = "Type"
        /**
         * Stores type under the Type key, which initView reads back, defaulting to 1.
         */
        fun newInstance(type: Int = 1): ExamListFragment {
            val examListFragment = ExamListFragment()
            Bundle().apply {
                putInt(ExamListFragment.Type, type)
                examListFragment.arguments = this
            }
            return examListFragment
        }
    }

}
