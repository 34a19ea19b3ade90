/*
 * Shows a course's handout materials in a list and controls whether each one can be opened as a
 * PDF. The fragment shares ClaDetailsViewModel with its host activity and observes that model's
 * materials list. It passes each list to the adapter and switches an empty-state page on or off. A
 * tap sends a logged-out user to login, opens the PDF when the shared apply status is 1, and
 * otherwise shows a toast asking the user to enroll first.
 */
package com.melsanor.kaoyan.ui.cladetails.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.base.TFragment
import com.melsanor.kaoyan.databinding.FragmentCourseWordBinding
import com.melsanor.kaoyan.entity.MaterialsEntity
import com.melsanor.kaoyan.helper.LoginUserInfoHelper
import com.melsanor.kaoyan.ui.cladetails.ClaDetailsViewModel
import com.melsanor.kaoyan.ui.cladetails.adapter.CourseWordAdapter
import com.melsanor.kaoyan.ui.login.LoginActivity
import com.melsanor.kaoyan.ui.login.openLoginAct
import com.melsanor.kaoyan.ui.pdf.openPdfAct
import com.melsanor.kaoyan.utils.NoDataPage

/**
 * 课程详情-讲义
 */
class CourseWordFragment : TFragment() {
    private lateinit var viewModel : ClaDetailsViewModel
    private lateinit var mAdapter: CourseWordAdapter
    companion object {
        @JvmStatic
        fun newInstance() =
            CourseWordFragment().apply {
                // The arguments bundle is left empty, and this fragment never reads anything back
                // from it.
                arguments = Bundle().apply {
                }
            }
    }

    override fun initView(inflateView: View?, savedInstanceState: Bundle?) {

    }

    override fun getCreateViewLayoutId(): Int = R.layout.fragment_course_word

    override fun initListener() {

    }

    override fun initDataAfterView() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The click lambda reads viewModel only when a row is tapped, so it works even though
        // viewModel is assigned further down in this method.
        mAdapter = CourseWordAdapter{
            if (!LoginUserInfoHelper.isLogin()){
                openLoginAct(requireActivity() ,LoginActivity.LoginType_3,1)
            }else{
                // Any status value other than 1 leads to the enroll-first toast instead of the
                // PDF.
                if (viewModel.claApplyStatusObservable.get() == 1 ){
                    // A null url becomes an empty string, and a null file name becomes a default
                    // preview title.
                    openPdfAct(requireActivity(),it.url?: "",it.file_name?: "文件预览")
                }else{
                    ToastUtils.showShort("请先报名")
                }
            }
        }
        val binding = FragmentCourseWordBinding.inflate(inflater, container, false)
        // Scoping to requireActivity returns the same ViewModel instance the host activity gets,
        // so this fragment sees data the activity loads.
        viewModel = ViewModelProvider(requireActivity()).get(ClaDetailsViewModel::class.java)
        // Tying the observer to viewLifecycleOwner stops updates once the fragment's view is
        // destroyed. A null list is still passed to the adapter as is.
        viewModel.materialsEntityEvent.observe(viewLifecycleOwner, object : Observer<MutableList<MaterialsEntity>>{
            override fun onChanged(t: MutableList<MaterialsEntity>?) {
                mAdapter.setNewInstance(t)
                // A null or empty list shows no-data page type 7 with a hint message; otherwise a
                // default NoDataPageEntity is passed instead.
                if (t.isNullOrEmpty()){
                    NoDataPage.showNoDataPage(binding.mIncludeNoDataPage.mLayoutNoData,NoDataPage.NoDataPageEntity(7,"暂无讲义，快去听课做笔记～"))
                }else{
                    NoDataPage.showNoDataPage(binding.mIncludeNoDataPage.mLayoutNoData,NoDataPage.NoDataPageEntity())
                }
            }
        })
        binding.mRvWordList.layoutManager = LinearLayoutManager(requireActivity())
        binding.mRvWordList.adapter = mAdapter
        return binding.root
    }
}
