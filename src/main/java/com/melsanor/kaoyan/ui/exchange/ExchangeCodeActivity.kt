/*
 * Drives a screen for redeeming an exchange code and listing past redemptions. The input watcher
 * enables the submit button only for a 10-character, non-blank entry, and tapping it passes the
 * text to the view model's exchange call. The view model reports back through three observed
 * events: history for the adapter, a no-data page, and the exchange result. Results with err 0,
 * 5102 or 5103 open ExchangeResultDialog, whose callback posts home-page refresh events and then
 * closes this activity. Codes 1, 5100 and 5101 show an inline note instead.
 */
package com.melsanor.kaoyan.ui.exchange

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.melsanor.comm_core.base.mvvm.BaseMVVMActivity
import com.melsanor.comm_core.helper.setGone
import com.melsanor.comm_core.helper.setVisible
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.event.MainActivityRefreshEvent
import com.melsanor.kaoyan.helper.LoginUserInfoHelper
import com.melsanor.kaoyan.utils.NoDataPage

import kotlinx.android.synthetic.main.activity_exchange_code.*

import org.greenrobot.eventbus.EventBus

class ExchangeCodeActivity : BaseMVVMActivity<ExchangeCodeViewModel>(){

    /**
     * Assigned in initView, but the history observer set up in initViewModel reads it, so history
     * must not be delivered before initView has run.
     */
    private lateinit var mAdapter: ExchangeCodeAdapter

    override fun initView(inflateView: View, savedInstanceState: Bundle?) {
        mEtInput.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                s?.toString()?.let {
                    // For example, "abc" (length 3) disables the button, while ten spaces also
                    // disable it because the text is blank.
                    mTvGoToExChange.isEnabled = !it.isNullOrBlank() && it.length == 10
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        mAdapter = ExchangeCodeAdapter()
        mRvExangeHistory.layoutManager = LinearLayoutManager(this)
        mRvExangeHistory.adapter = mAdapter
        mImageBack.setOnClick {finish()  }
        // Loads history as soon as the screen opens; the list reaches the adapter through
        // exchangeHistoryEvent.
        getViewModel().requestExchangeHistory()
    }


    override fun initListener() {
        mTvGoToExChange.setOnClick {
            // The raw text is sent as typed, with no trimming; the watcher has already limited it
            // to exactly 10 non-blank characters.
            getViewModel().exchange(mEtInput.text.toString())
        }
    }

    override fun initDataAfterView() {

    }

    override fun initViewModel(): ExchangeCodeViewModel  = ViewModelProvider(this).get(ExchangeCodeViewModel::class.java).apply {
        //兑换历史信息
        exchangeHistoryEvent.observe(this@ExchangeCodeActivity, Observer {
            mAdapter.refresh(it)
            // The count is read after refresh, so an empty list hides the RecyclerView and shows
            // mLayoutNoData in its place.
            if (mAdapter.itemCount <= 0) {
                mRvExangeHistory.setGone()
                mLayoutNoData.setVisible()
            } else {
                mRvExangeHistory.setVisible()
                mLayoutNoData.setGone()
            }
        })

        //显示无数据页面
        noDataPageShowEvent.observe(this@ExchangeCodeActivity, Observer {
            // Hands the emitted value straight to NoDataPage, which renders it into the same
            // mLayoutNoData container that the history observer toggles.
            NoDataPage.showNoDataPage(mLayoutNoData, it)
        })
        
        exchangeResultEvent.observe(this@ExchangeCodeActivity,Observer {
            // Null results are ignored, so none of the branches below run.
            if (it == null) return@Observer
            // Codes not matched below, such as 2, fall through with no visible change.
            when(it.err){
                0 -> {
                    // The lambda runs later, when the dialog invokes it. On err 0 it asserts data
                    // is non-null and copies any project ids and names into LoginUserInfoHelper.
                    ExchangeResultDialog({
                        if (it.err == 0) {
                            var  result = it.data!!

                            result.project_second_id?.let {
                                LoginUserInfoHelper.setSkuId(it)
                            }

                            result.project_second_name?.let {
                                LoginUserInfoHelper.setSkuName(it)
                            }
                        }
                        //通知首页刷新
                        EventBus.getDefault().post(MainActivityRefreshEvent(2))
                        // Both refresh events (2, then 0) are posted before finish(), so the home
                        // screen is told to update even though this screen closes.
                        EventBus.getDefault().post(MainActivityRefreshEvent(0))
                        finish()
                    },it.err,it.msg).show(supportFragmentManager,"")
                    // After the dialog opens, the note is hidden, history is reloaded only on
                    // success, and setText(null) empties the field, which makes the watcher
                    // disable the button again.
                    _mTvNotes.setGone()
                    if (it.err == 0)
                    getViewModel().requestExchangeHistory()
                    mEtInput.setText(null)
                }
                5101 -> {
                    // Shows the note without setting its text, so it keeps whatever text it
                    // already has.
                    _mTvNotes.setVisible()
                }

                1, 5100 -> {
                    _mTvNotes.setVisible()
                    // Codes 1 and 5100 replace the note text with the server message.
                    _mTvNotes.text = it.msg
                }
                5102, 5103 -> {
                    ExchangeResultDialog({
                        // In this branch err is 5102 or 5103, so this block is skipped and the
                        // callback only posts refresh events and finishes.
                        if (it.err == 0) {
                            var  result = it.data!!

                            result.project_second_id?.let {
                                LoginUserInfoHelper.setSkuId(it)
                            }

                            result.project_second_name?.let {
                                LoginUserInfoHelper.setSkuName(it)
                            }
                        }
                        //通知首页刷新
                        EventBus.getDefault().post(MainActivityRefreshEvent(2))
                        EventBus.getDefault().post(MainActivityRefreshEvent(0))
                        finish()
                    },it.err,it.msg).show(supportFragmentManager,"")
                    _mTvNotes.setGone()
                    // History is not reloaded for 5102 or 5103, but the input is still cleared.
                    if (it.err == 0)
                    getViewModel().requestExchangeHistory()
                    mEtInput.setText(null)
                }
            }
        })
    }

    override fun initLiveData(viewModel: ExchangeCodeViewModel) {
    }

    override fun getCreateViewLayoutId(): Int {
        return R.layout.activity_exchange_code
    }
}
