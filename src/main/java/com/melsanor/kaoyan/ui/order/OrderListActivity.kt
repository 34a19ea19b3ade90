/*
 * Displays the user's orders in a pull-to-refresh list driven by OrderListViewModel.
 * setContentView builds the binding, wires row pay taps and the refresh and load-more gestures to
 * the view model, and starts the first refresh. initViewModel observes the view model's events to
 * fill the list, start repayment, toggle the empty page and handle an invalid token. An EventBus
 * handler marks one order as handled in place, without reloading.
 */
package com.melsanor.kaoyan.ui.order

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melsanor.comm_core.base.mvvm.BaseMVVMActivity
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.api.OrderStatus
import com.melsanor.kaoyan.databinding.ActivityOrderListBinding
import com.melsanor.kaoyan.event.OrderListUpdateEvent
import com.melsanor.kaoyan.helper.LoginInOutHelper
import com.melsanor.kaoyan.ui.ExitDialog
import com.melsanor.kaoyan.ui.order.adapter.OrderListAdapter
import com.melsanor.kaoyan.ui.order.viewmodel.OrderListViewModel
import com.melsanor.kaoyan.utils.NoDataPage
import com.melsanor.kaoyan.utils.OrderHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderListActivity :
    BaseMVVMActivity<OrderListViewModel>() {

    /**
     * Assigned only at the end of setContentView. Every observer in initViewModel dereferences it,
     * so no event may reach them before then.
     */
    private lateinit var binding: ActivityOrderListBinding

    /**
     * Kept as a field so updateOrderStatus can reach the adapter without going through the
     * binding.
     */
    private var mAdapter: OrderListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar?.apply {
            fitsSystemWindows(true)
            statusBarColor(R.color.cl_d1ffffff)
            init()
        }
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.decorView.systemUiVisibility = 9216
    }

    override fun initLiveData(viewModel: OrderListViewModel) {
    }

    override fun getCreateViewLayoutId(): Int {
        return R.layout.activity_order_list
    }

    override fun initListener() {

    }

    override fun initView(inflateView: View?, savedInstanceState: Bundle?) {
    }

    override fun setContentView(inflateView: View?) {
        // Inflates the layout through DataBindingUtil, which also sets it as the activity's
        // content.
        val binding: ActivityOrderListBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_list)
        binding.mImageBack.setOnClick {
            finish()
        }
        binding.mRvOrderList.apply {
            mAdapter = OrderListAdapter({
                viewModel.goToPay(it)
            })
            layoutManager = LinearLayoutManager(this@OrderListActivity)
            adapter = mAdapter
        }

        binding.mSmartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.loadMore()
            }
        })
        viewModel.refresh()
        this.binding = binding
    }

    override fun initDataAfterView() {

    }

    override fun initViewModel(): OrderListViewModel {
        return getModel().get(OrderListViewModel::class.java).apply {

            dataLoadFinishEvent.observe(this@OrderListActivity,
                Observer {
                    binding.mRvOrderList.apply {
                        val adapter = adapter as OrderListAdapter
                        // Every load result, from refresh or load-more, goes through
                        // adapter.refresh. Then the active header or footer is closed so its
                        // spinner stops.
                        adapter.refresh(it)
                    }.also {
                        binding.mSmartRefreshLayout.closeHeaderOrFooter()
                    }

                })

            repayEvent.observe(this@OrderListActivity,
                Observer {
                    OrderHandler.orderHandlerToNext(
                        this@OrderListActivity,
                        it,
                        1
                    )
                })

            noDataPageShowEvent.observe(this@OrderListActivity,
                Observer {
                    // The emitted value decides how the empty-data page in the included layout is
                    // shown.
                    NoDataPage.showNoDataPage(binding.mIncludeNoPage.mLayoutNoData, it)
                })

            invalidTokenEvent.observe(this@OrderListActivity,
                Observer {
                    // Clears the login state first, then shows ExitDialog under an empty tag.
                    LoginInOutHelper.onLoginOut()
                    ExitDialog().show(supportFragmentManager, "")
                })
        }
    }

    /**
     * 更新订单状态为已处理
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun updateOrderStatus(data: OrderListUpdateEvent) {
        // Rows match when the row id string equals orderId.toString(), so both ids must use the
        // same text form. With no adapter or no data, nothing changes.
        mAdapter?.apply {
            val list = this.data
            list?.forEachIndexed { index, orderListRespVO ->
                if (orderListRespVO.id == data.orderId.toString()){
                    list[index].state = OrderStatus.DEAL.name
                    mAdapter?.notifyItemChanged(index)
                    // This return leaves the whole function, so only the first matching row is
                    // updated and redrawn, even if ids repeat.
                    return
                }
            }

        }
    }
}
