/*
 * Shows SecondEntity items in a three-column grid and saves the tapped one as the current SKU in
 * LoginUserInfoHelper. The view model's getSku() loads the list on start and on pull-to-refresh.
 * skuList fills the adapter, and both it and dataLoadFinishEvent stop the refresh animation. The
 * changeSkuHandlerType extra decides what a tap does next. One path goes straight to MainActivity.
 * The other, used when launched for the login flow with no logged-in user, opens LoginActivity for
 * a result and closes once login returns RESULT_OK.
 */
package com.melsanor.kaoyan.ui.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.melsanor.comm_core.base.mvvm.BaseMVVMActivity
import com.melsanor.comm_core.helper.BaseAdapter
import com.melsanor.comm_core.helper.loadImg
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.entity.SecondEntity
import com.melsanor.kaoyan.helper.LoginUserInfoHelper
import com.melsanor.kaoyan.ui.MainActivity
import com.melsanor.kaoyan.ui.home.viewmode.ChangeSkuViewModel
import com.melsanor.kaoyan.ui.login.LoginActivity
import kotlin.properties.Delegates

class ChangeSkuActivity : BaseMVVMActivity<ChangeSkuViewModel>() {

    /**
     * Reading this before initView assigns it throws IllegalStateException from Delegates.notNull.
     * The private setter keeps writes inside this activity.
     */
    var changeSkuHandlerType: Int by Delegates.notNull()
        private set

    companion object {


        /**
         * Intent extra key. Any value other than EnterLoginActivity takes the same path as
         * EnterMainActivity in the click handler.
         */
        const val ChangeSkuHandlerType = "changeSkuHandlerType"
        const val EnterMainActivity = 1
        const val EnterLoginActivity = 2
        /**
         * Request code for LoginActivity, matched in onActivityResult.
         */
        const val RequestCode_Finish = 3
    }

    override fun getCreateViewLayoutId(): Int {
        return R.layout.activity_change_s_k_u
    }

    override fun initListener() {
    }

    override fun initDataAfterView() {
        viewModel.getSku()
    }

    override fun initView(inflateView: View, savedInstanceState: Bundle?) {
        // A missing extra defaults to EnterMainActivity. A plain launch, as from HomeFragment,
        // therefore goes straight to MainActivity after a pick.
        changeSkuHandlerType = intent.getIntExtra(ChangeSkuHandlerType, EnterMainActivity)
        findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).setOnRefreshListener {
            viewModel.getSku()
        }
        findViewById<RecyclerView>(R.id.rv_change_sku).apply {
            layoutManager = GridLayoutManager(this@ChangeSkuActivity, 3)
            val skuAdapter =
                object : BaseAdapter<SecondEntity>(R.layout.item_sku_layout) {

                    @SuppressLint("SetTextI18n")
                    override fun convert(holder: BaseViewHolder, item: SecondEntity) {
                        holder.setText(
                            R.id.tv_sku_name,
                            "${item.project_second_name}"
                        )
                        holder.getView<ImageView>(R.id.iv_sku_icon).loadImg(
                            item.icon_url
                        )
                        // The tick comes from the stored SKU id, not adapter state, so rows only
                        // redraw it when the adapter is notified or reloaded.
                        if (LoginUserInfoHelper.getSkuId() == item.project_second_id) {
                            holder.setImageResource(R.id.iv_sku_state, R.mipmap.ic_sku_select)
                        } else {
                            holder.setImageResource(R.id.iv_sku_state, R.mipmap.ic_sku_no_select)
                        }
                    }
                }
            // Id and name are saved before branching, so every path, including the login detour,
            // sees the new choice.
            skuAdapter.setOnItemClickListener { adapter, view, position ->
                LoginUserInfoHelper.setSkuId(adaper.data[position].project_second_id)
                LoginUserInfoHelper.setSkuName(skuAdapter.data[position].project_second_name)
                if (changeSkuHandlerType == ChangeSkuActivity.EnterLoginActivity) {
                    if (LoginUserInfoHelper.isLogin()) {
                        startActivity(MainActivity::class.java)
                        // RESULT_OK tells a caller that used startActivityForResult that a SKU was
                        // chosen.
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        // This screen stays open under LoginActivity. The refresh below redraws
                        // the ticks to the newly saved SKU.
                        startActivityForResult(Intent(this@ChangeSkuActivity, LoginActivity::class.java), RequestCode_Finish)
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    startActivity(MainActivity::class.java)
                    setResult(Activity.RESULT_OK)
                    finish()
                }

            }
            adapter = skuAdapter
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful login closes this screen. A cancelled login leaves the user here to
        // pick again.
        if (requestCode == RequestCode_Finish && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun initViewModel(): ChangeSkuViewModel? {
        return getModel().get(ChangeSkuViewModel::class.java)
    }

    override fun initLiveData(viewModel: ChangeSkuViewModel) {


        // Each emission replaces the whole list with a mutable copy, so a refresh drops old rows
        // rather than appending.
        viewModel.skuList.observe(this, { data ->
            adaper.setNewInstance(data.toMutableList())
            findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).closeHeaderOrFooter()
        })

        // Ends the refresh animation when a load finishes without a skuList update.
        viewModel.dataLoadFinishEvent.observe(this, {
            findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).closeHeaderOrFooter()
        })

    }

    /**
     * Looks the adapter up from the RecyclerView on every access. The cast holds once initView
     * installs a BaseAdapter<SecondEntity>, but it throws before then.
     */
    val adaper: BaseAdapter<SecondEntity>
        get() = findViewById<RecyclerView>(R.id.rv_change_sku).adapter as BaseAdapter<SecondEntity>


}
