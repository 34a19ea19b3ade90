/*
 * Shows a class's chapter items in a RecyclerView and decides what a tap on an item does.
 * onCreateView binds a ViewModel scoped to the host activity and routes its item-list and
 * play-status events into the adapter. initView builds that adapter with four callbacks: scroll,
 * play, course material and exercise. The play callback runs ordered gates (login, enrollment,
 * network, then checks by source type) and stops at the first one that fails, with a toast or the
 * login screen.
 */
package com.melsanor.kaoyan.ui.cladetails.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.orhanobut.logger.Logger
import com.melsanor.comm_core.utils.CommonUtils
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.base.TFragment
import com.melsanor.kaoyan.databinding.FragmentClaItemsBinding
import com.melsanor.kaoyan.entity.MultiClaModuleDataEntity
import com.melsanor.kaoyan.helper.LoginUserInfoHelper
import com.melsanor.kaoyan.ui.cladetails.ClaDetailsViewModel
import com.melsanor.kaoyan.ui.cladetails.adapter.ClaItemsAdapter
import com.melsanor.kaoyan.ui.login.LoginActivity
import com.melsanor.kaoyan.ui.login.openLoginAct
import com.melsanor.kaoyan.ui.pdf.openPdfAct
import com.melsanor.kaoyan.utils.NumFormat
import kotlinx.android.synthetic.main.fragment_cla_items.*

class ClaItemsFragment : TFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = ClaItemsFragment()
    }

    // Assigned in initView, not in onCreateView; the observers registered in onCreateView read it
    // when they fire, so an event arriving before initView would hit an uninitialized property.
    private lateinit var mAdapter: ClaItemsAdapter
    private lateinit var viewModel: ClaDetailsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentClaItemsBinding.inflate(inflater, container, false)
        // Scoped to requireActivity(), so this is the same instance the activity's other fragments
        // get, not one private to this fragment.
        viewModel = ViewModelProvider(requireActivity())[ClaDetailsViewModel::class.java]
        viewModel.onlyClaItemsDataEvent.observe(viewLifecycleOwner) { mAdapter.refresh(it) }
        viewModel.horChapterRvClickEvent.observe(viewLifecycleOwner) { mAdapter.refreshPlayStatus(it) }
        binding.viewModel = viewModel
        return binding.root
    }

    override fun getCreateViewLayoutId(): Int = R.layout.fragment_cla_items

    override fun initListener() {

    }

    override fun initView(inflateView: View, savedInstanceState: Bundle?) {
        mAdapter = ClaItemsAdapter(viewModel, { scrollItemId ->
            mExpandableListView.scrollToPosition(scrollItemId.toInt())
        }, { action: Int, groupPosition: Int, item: MultiClaModuleDataEntity ->
            // 是否登录
            if (!LoginUserInfoHelper.isLogin()) {
                openLoginAct(requireActivity(), LoginActivity.LoginType_3, 1)
                return@ClaItemsAdapter
            }
            // Without enrollment status 1, only items with is_free == 1 get past this gate; for
            // example, status 0 with is_free 0 stops here with a toast.
            if (viewModel.claApplyStatusObservable.get() != 1 && item.is_free != 1) {
                ToastUtils.showShort("请先报名")
                return@ClaItemsAdapter
            }
            // A free item played without enrollment is recorded as the audition class, with 0 used
            // when its id is null.
            if (viewModel.claApplyStatusObservable.get() != 1 && item.is_free == 1) {
                viewModel.auditionClaId = item.id ?: 0
            }
            // 检查网络
            if (!CommonUtils.hasNetWorkConection()) {
                ToastUtils.showShort(R.string.str_no_net_prompts)
                return@ClaItemsAdapter
            }
            // Items whose source_type is not 2 play from url_playback; the list published below
            // flattens every group's resources with the same source_type filter, so the player's
            // chapter list matches this path.
            if (item.source_type != 2) {
                if (item.url_playback.isNullOrBlank()) {
                    ToastUtils.showLong("视频资源正在努力上传中")
                    return@ClaItemsAdapter
                }
                viewModel.playingVideoData = item
                mAdapter.refreshPlayStatus(action, groupPosition, item)
                viewModel.playerHorChapterDataEvent.value = mAdapter.data.filterNotNull()
                    .mapNotNull { it.resource }
                    .flatten()
                    .filter { it.source_type != 2 }
                return@ClaItemsAdapter
            }
            // The remaining checks apply only to source_type 2 items, and playingVideoData is set
            // only if none of them returns.
            if (item.course_status == 0 && item.course_type == 2) {
                ToastUtils.showLong("课程未开始")
                return@ClaItemsAdapter
            }
            if (item.course_status == 2 && NumFormat.strToDouble(
                    item.duration.toString()
                ) <= 0
            ) {
                ToastUtils.showShort("回放生成中，请耐心等待")
                return@ClaItemsAdapter
            }
            if (item.is_start == 0 && item.course_type == 1) {
                ToastUtils.showLong("课程未开始")
                return@ClaItemsAdapter
            }
            viewModel.playingVideoData = item
        }, {
            // 是否登录
            if (!LoginUserInfoHelper.isLogin()) {
                openLoginAct(requireActivity(), LoginActivity.LoginType_3, 1)
                return@ClaItemsAdapter
            }
            if (viewModel.claApplyStatusObservable.get() != 1) {
                ToastUtils.showShort("请先报名")
                return@ClaItemsAdapter
            }
            // Material taps need login and enrollment, with no exception for free items, and the
            // PDF opens only when both the URL and the name are non-null; otherwise nothing
            // happens.
            if (it.material_url != null && it.course_name != null) {
                openPdfAct(requireContext(), it.material_url!!, it.course_name!!)
            }
        }, {
            // Exercise taps do nothing without enrollment and only log a message otherwise.
            if (viewModel.claApplyStatusObservable.get() != 1) {
                return@ClaItemsAdapter
            }
            Logger.i("初版暂不支持练习题")
        })
        // Keeps up to 20 scrolled-off item views for reuse without rebinding.
        mExpandableListView.setItemViewCacheSize(20)
        mExpandableListView.adapter = mAdapter
        mExpandableListView.layoutManager = LinearLayoutManager(activity)
    }

    override fun initDataAfterView() {

    }
}
