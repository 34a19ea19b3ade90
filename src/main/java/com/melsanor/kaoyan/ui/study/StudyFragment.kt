/*
 * Shows the user's study list with pull-to-refresh, driven by StudyViewModel's LiveData events.
 * Observers are attached in onAttach, before onCreateView creates the binding and adapter they
 * use, so they rely on the first request going out only from onResume or a refresh gesture. Each
 * result refreshes the adapter and closes the refresh header, an error shows the no-data page, and
 * an invalid token logs out and shows ExitDialog. An EventBus event with type 0 or 5 starts an
 * automatic refresh.
 */
package com.melsanor.kaoyan.ui.study

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.base.TFragment
import com.melsanor.kaoyan.databinding.FragmentStudyLayoutBinding
import com.melsanor.kaoyan.entity.StudyListEntityItem
import com.melsanor.kaoyan.event.MainActivityRefreshEvent
import com.melsanor.kaoyan.helper.LoginInOutHelper
import com.melsanor.kaoyan.ui.ExitDialog
import com.melsanor.kaoyan.ui.cladetails.openClaDetailsAct
import com.melsanor.kaoyan.utils.NoDataPage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StudyFragment : TFragment() {
    private lateinit var binding: FragmentStudyLayoutBinding
    private lateinit var adapter: StudyListAdapter

    private lateinit var viewModel: StudyViewModel
    override fun getCreateViewLayoutId(): Int {
        return R.layout.fragment_study_layout
    }

    override fun initView(inflateView: View, savedInstanceState: Bundle?) {

    }

    override fun initDataAfterView() {

    }

    override fun initListener() {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(this).get(StudyViewModel::class.java)
        // The list, finish and error events each close the refresh header, so whichever one ends a
        // request stops the spinner.
        viewModel.studyListEvent.observe(this) {
            adapter.refresh(it)
            binding.mSmartRefreshLayout.closeHeaderOrFooter()
        }
        viewModel.netLoadFinishEvent.observe(this) {
            binding.mSmartRefreshLayout.closeHeaderOrFooter()
        }
        viewModel.loadErrorPageShowEvent.observe(this) {
            NoDataPage.showNoDataPage(
                binding.mIncludeNoPage.mLayoutNoData,
                it
            )
            view!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).closeHeaderOrFooter()
        }

        //token失效
        viewModel.invalidTokenEvent.observe(this) {
            LoginInOutHelper.onLoginOut()
            // Logging out comes first, then ExitDialog is shown through the child fragment
            // manager.
            ExitDialog().show(childFragmentManager, "")
        }
    }

    override fun onResume() {
        super.onResume()
        // Requesting on every resume reloads the list each time the screen comes back into view.
        viewModel.requestStudyList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStudyLayoutBinding.inflate(inflater, container, false)
        binding.viewModel = binding.viewModel
        binding.mRvStudy.layoutManager = LinearLayoutManager(activity)
        adapter = StudyListAdapter()
        adapter.itemClickListener = object :
            StudyListAdapter.StudyListViewItemClickListener {
            override fun onStudyListViewItemClickListener(data: StudyListEntityItem) {
                // Opens the details screen for the tapped item's product_id and type.
                openClaDetailsAct(requireContext(), data.product_id, data.type)
            }
        }
        binding.mRvStudy.adapter = adapter
        binding.mSmartRefreshLayout.setOnRefreshListener { viewModel.requestStudyList() }
        binding.mTvGoToLearn.setOnClick {
            // This fragment's refresh subscriber does not react to type 1, so the tap only reaches
            // other subscribers.
            EventBus.getDefault().post(MainActivityRefreshEvent(1))
        }
        binding.viewModel = viewModel
        return binding.root
    }

    /**
     * POSTING runs this on the thread that posted the event, and types other than 0 and 5 are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun refresh(data: MainActivityRefreshEvent) {
        when (data.eventType) {
            0, 5 -> {
                // autoRefresh plays the header animation and fires the refresh listener set in
                // onCreateView, which calls requestStudyList.
                binding.mSmartRefreshLayout.autoRefresh()

            }
        }
    }

}
