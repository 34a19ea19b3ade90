/*
 * Shows one configurable page as a list of module rows whose data comes from PageViewModel. The
 * arguments bundle built by newInstance carries the page id, app id and home flag into both the
 * view model and PageAdapter. A tab picked in a list row or in the pinned tab bar sets the view
 * model's pageId and calls autoRefresh. Its refresh listener then calls requestPageData, and the
 * homeDataList observer either fills the adapter and the host's title or shows the no-data layout.
 */
package com.melsanor.kaoyan.ui.page

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.melsanor.comm_core.base.mvvm.BaseMVVMFragment
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.entity.PageDetailsModuleDataEntity
import com.melsanor.kaoyan.event.HomeFragmentSkuChangeEvent
import com.melsanor.kaoyan.helper.DevelopHelper
import com.melsanor.kaoyan.helper.LoginInOutHelper
import com.melsanor.kaoyan.helper.LoginUserInfoHelper
import com.melsanor.kaoyan.ui.ExitDialog
import com.melsanor.kaoyan.utils.NoDataPage
import java.util.logging.Logger
import kotlinx.android.synthetic.main.fragment_page.*
import org.greenrobot.eventbus.EventBus

class PageFragment : BaseMVVMFragment<PageViewModel>() {
    companion object {
        const val PROJECT_SECOND_ID = "project_second_id"
        const val PAGE_ID = "page_id"
        const val APP_ID = "app_id"
        const val IsHome = "is_home"
        @JvmStatic
        fun newInstance(project_second_id: String? = LoginUserInfoHelper.getSkuId().toString(),page_id:String? = null,app_id:String = DevelopHelper.APPID.toString(),isHome:Boolean = true): PageFragment {
            val fragment = PageFragment()
            Logger.getAnonymousLogger().info("PageFragment --> project_second_id = $project_second_id | page_id = $page_id | app_id = $app_id")
            val bundle = Bundle()
            bundle.putString(PROJECT_SECOND_ID,project_second_id)
            bundle.putString(PAGE_ID,page_id)
            bundle.putString(APP_ID,app_id)
            bundle.putBoolean(IsHome,isHome)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mLayoutNoData : ViewGroup
    private lateinit var pageAdapter : PageAdapter

    private var mTvTitle : TextView? = null

    /**
     * The title view is looked up in the host activity's layout, so it stays null when the host
     * has no tv_title and later title updates are skipped.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is Activity) {
            mTvTitle = context.findViewById(R.id.tv_title)
        }
    }
    /**
     * autoRefresh runs the refresh listener set in initView, which reloads the data through
     * requestPageData.
     */
    fun refreshData(){
        mSmartRefreshLayout.autoRefresh()
    }
    override fun initView(inflateView: View?, savedInstanceState: Bundle?) {
        // The `!!` throws if the inflated view is null or the layout has no mLayoutNoData.
        mLayoutNoData = inflateView?.findViewById<ViewGroup>(R.id.mLayoutNoData)!!
        pageAdapter = PageAdapter()
        arguments?.let { param ->
            pageAdapter.defaultPageId = param.getString(PAGE_ID)?.toInt()
            pageAdapter.isVpOrIcon = param.getBoolean(IsHome,true)
        }
        // The id is kept as a String in the view model for the request and as an Int in the
        // adapter, and then a reload is started.
        pageAdapter.tabSelectedEvent = {
            viewModel.pageId = it.toString()
            pageAdapter.defaultPageId = it
            mSmartRefreshLayout.autoRefresh()
        }
        pageAdapter.newTabLayoutEvent = (object : PageAdapter.PageAdapterNewTabListener{
            override fun addNewTabLayout(
                data: List<PageDetailsModuleDataEntity>,
                defaultPageId: Int?,
                position:Int
            ) {
                // The position argument is ignored, and the pinned bar gets the same tab data and
                // default id as the in-list tab row.
                mParentTabContent.setData(data,defaultPageId)
            }

        })

        rv_home.apply {
            layoutManager = LinearLayoutManager(activity)
            scrollToPosition(0)
            adapter = pageAdapter
            // tabPosition holds the adapter position of the last row tagged "tab" that was seen as
            // first visible. For example, with the tab row at 2, the bar shows while the first
            // visible position is 2 or more and hides at 1. A value of 0 means none seen, so a tab
            // row at position 0 never shows the bar.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                var tabPosition: Int = 0
                override fun onScrolled(recycler: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recycler, dx, dy)
                    val mLayoutManager = recycler.layoutManager as LinearLayoutManager
                    val position = mLayoutManager.findFirstVisibleItemPosition()
                    val firstLayout = mLayoutManager.findViewByPosition(position)
                    if (firstLayout != null && firstLayout.tag != null && "tab" == firstLayout.tag.toString()) {
                        tabPosition = position
                    }
                    mParentTab.visibility =
                        if (position >= tabPosition && tabPosition != 0) View.VISIBLE else View.GONE
                }
            })
        }
        // The pinned bar follows the same path as a tab picked inside the list.
        mParentTabContent.setOnCheckedChangeListener { id ->
            viewModel.pageId = id.toString()
            pageAdapter.defaultPageId = id
            mSmartRefreshLayout.autoRefresh()
        }

        viewModel.homeDataList.observe(viewLifecycleOwner, Observer {
            if (it != null && !it.modules.isNullOrEmpty()) {
                NoDataPage.showNoDataPage(
                    mLayoutNoData,
                    NoDataPage.NoDataPageEntity(-1)
                )
                pageAdapter.refresh(it.modules)
                mSmartRefreshLayout.closeHeaderOrFooter()
                it.page?.let { pageDetailsInfoEntity ->
                    mTvTitle?.let { tvTitle ->
                        tvTitle.text = pageDetailsInfoEntity.name
                    }
                }
                // Subscribers of HomeFragmentSkuChangeEvent receive the page's project_second_num
                // when the response has one.
                it.project_second_num?.let { second ->
                    EventBus.getDefault().post(HomeFragmentSkuChangeEvent(second))
                }

            } else {
                NoDataPage.showNoDataPage(
                    mLayoutNoData,
                    NoDataPage.NoDataPageEntity(4)
                )
            }
        })
        mSmartRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // Both pull-to-refresh and autoRefresh lead here.
                viewModel.requestPageData()
            }
        })
        // The first load starts as soon as the view is set up, without showing the refresh header.
        viewModel.requestPageData()
    }

    override fun initListener() {

    }

    override fun initViewModel(): PageViewModel {
        val viewModelResult = ViewModelProvider(this).get(PageViewModel::class.java)
        arguments?.let { param ->
            viewModelResult.app_id = param.getString(APP_ID).toString()
            viewModelResult.pageId = param.getString(PAGE_ID)
        }

        // These observers use the fragment's own lifecycle, so they stay registered across view
        // recreation.
        viewModelResult.loadErrorPageShowEvent.observe(this, Observer {
            // 异常页面显示回调
            NoDataPage.showNoDataPage(mLayoutNoData, it)
            mSmartRefreshLayout.closeHeaderOrFooter()
        })
        viewModelResult.dataLoadFinishEvent.observe(this, Observer {
            mSmartRefreshLayout.closeHeaderOrFooter()
        })
        // On an invalid token the user is logged out first, then ExitDialog is shown in the child
        // fragment manager with an empty tag.
        viewModelResult.invalidTokenEvent.observe(this, Observer {
            LoginInOutHelper.onLoginOut()
            ExitDialog().show(this.childFragmentManager,"")
        })
        return viewModelResult
    }

    override fun initLivedata(viewModel: PageViewModel) {

    }
    override fun initDataAfterView() {

    }

    override fun getCreateViewLayoutId(): Int {
        return R.layout.fragment_page
    }

}
