/*
 * Builds the home tab: a PageFragment embedded as a child in mPageContent, under a header TextView
 * showing the current SKU name from LoginUserInfoHelper. Tapping the name starts ChangeSkuActivity
 * with request code 1 through the host activity, so the result arrives there, not here. Two
 * EventBus subscriptions keep the header in step. MainActivityRefreshEvent reloads the name and
 * the page. HomeFragmentSkuChangeEvent turns the picker on or off by SKU count.
 */
package com.melsanor.kaoyan.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.orhanobut.logger.Logger
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.base.TFragment
import com.melsanor.kaoyan.event.HomeFragmentSkuChangeEvent
import com.melsanor.kaoyan.event.MainActivityRefreshEvent
import com.melsanor.kaoyan.helper.LoginUserInfoHelper
import com.melsanor.kaoyan.ui.page.PageFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : TFragment() {


    /**
     * Created once per fragment instance, so refresh() calls refreshData on the same child that
     * initView attaches.
     */
    private val pageFragment = PageFragment.newInstance()

    override fun getCreateViewLayoutId(): Int = R.layout.fragment_home_layout

    override fun initView(inflateView: View, savedInstanceState: Bundle?) {
        childFragmentManager.beginTransaction()
            .replace(R.id.mPageContent, pageFragment)
            .commit()
        // Shows the stored name at creation; later changes arrive only through refresh().
        inflateView.findViewById<TextView>(R.id.tv_home_sku_name)?.text =
            LoginUserInfoHelper.getSkuName()
        // Starting through requireActivity() sends the code 1 result to the activity's
        // onActivityResult rather than this fragment's.
        inflateView.findViewById<TextView>(R.id.tv_home_sku_name).apply {
            setOnClickListener {
                requireActivity().startActivityForResult(
                    Intent(
                        requireActivity(),
                        ChangeSkuActivity::class.java
                    ), 1
                )
            }
        }
    }

    override fun initDataAfterView() {
    }

    override fun initListener() {
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    fun refresh(data: MainActivityRefreshEvent) {
        Logger.i(">>>> refresh = ${data.eventType}")
        // Only event types 0 and 4 reload the name and page; other types are ignored.
        // requireView() below throws if the fragment's view no longer exists.
        if (data.eventType == 0 ||
            data.eventType == 4
        ) {
            requireView().findViewById<TextView>(R.id.tv_home_sku_name)?.text =
                LoginUserInfoHelper.getSkuName()
            pageFragment.refreshData()
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun refreshSkuStatus(data: HomeFragmentSkuChangeEvent) {
        // With more than one SKU, the header opens the picker and iv_home_sku is shown. With one
        // or zero, the listener is removed and the icon hidden. For example, skuNum 1 leaves the
        // name not clickable.
        if (data.skuNum > 1) {
            requireView().findViewById<TextView>(R.id.tv_home_sku_name).apply {
                setOnClickListener {
                    requireActivity().startActivityForResult(
                        Intent(requireActivity(), ChangeSkuActivity::class.java),
                        1
                    )
                }
            }
            requireView().findViewById<ImageView>(R.id.iv_home_sku).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.tv_home_sku_name).apply {
                setOnClickListener(null)
            }
            requireView().findViewById<ImageView>(R.id.iv_home_sku).visibility = View.GONE
        }
    }


}
