/*
 * Hosts the home, study and personal fragments behind a bottom navigation bar. The bar is built
 * from parallel arrays of titles, icons and fragments. When no user is logged in, taps on the
 * study or personal tab are blocked and open LoginActivity instead. Each allowed tap restyles the
 * status bar. The tab to show can come from the _showTabPosition extra, at start or through
 * onNewIntent, or from a MainActivityRefreshEvent posted on EventBus.
 */
package com.melsanor.kaoyan.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.melsanor.comm_core.weight.navigation.CommNavigationBarView
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.base.TActivity
import com.melsanor.kaoyan.base.TFragment
import com.melsanor.kaoyan.event.MainActivityRefreshEvent
import com.melsanor.kaoyan.helper.LoginUserInfoHelper
import com.melsanor.kaoyan.ui.home.HomeFragment
import com.melsanor.kaoyan.ui.login.LoginActivity
import com.melsanor.kaoyan.ui.my.MyFragment
import com.melsanor.kaoyan.ui.study.StudyFragment
import kotlinx.android.synthetic.main.activity_main.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : TActivity() {

    companion object {
        /**
         * Intent extra key holding the tab index to select. A missing key falls back to 0, the
         * home tab.
         */
        const val _showTabPosition = "showTabPosition"
    }

    /**
     * All four arrays must keep the same order and length, because a tab's position indexes each
     * of them. The click handler and refreshEvent use those positions.
     */
    private val fragments = arrayOf<TFragment>(HomeFragment(), StudyFragment(), MyFragment())
    private val tabs = arrayOf("首页", "学习", "我的")
    private val normalIcon = intArrayOf(R.mipmap.ic_home_no_select, R.mipmap.ic_study_no_select, R.mipmap.ic_me_no_select)
    private val selectIcon = intArrayOf(R.mipmap.ic_home_select, R.mipmap.ic_study_select, R.mipmap.ic_me_select)
    /**
     * Time of the last blocked tap, in milliseconds. It starts at 0, so the first blocked tap
     * always opens login.
     */
    private var firstClickTime = 0L

    override fun getCreateViewLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initView(inflateView: View?, savedInstanceState: Bundle?) {
        main_cnb.titleItems(tabs)
            .normalIconItems(normalIcon)
            .selectIconItems(selectIcon)
            .fragmentList(fragments.toList())
            .fragmentManager(supportFragmentManager)
            .onTabClickListener(object : CommNavigationBarView.OnTabClickListener {
                override fun onTabClickEvent(view: View, position: Int): Boolean {
                    // The study and personal tabs require a logged-in user
                    if ((position == tabs.size - 1 || position == 1) && !LoginUserInfoHelper.isLogin() ) {
                        // A blocked tap within 1000 ms of the previous one only updates the time.
                        // For example, taps at t and t+400 ms open one LoginActivity, not two.
                        if (System.currentTimeMillis() - firstClickTime >= 1000) startActivityForResult(
                            Intent(this@MainActivity, LoginActivity::class.java),
                            1
                        )
                        firstClickTime = System.currentTimeMillis()
                        return true
                    }
                    // The personal tab, the last index, draws under a transparent status bar.
                    // Every other tab gets a white bar with dark text.
                    if (position == tabs.size - 1)
                        mImmersionBar!!.fitsSystemWindows(false).transparentStatusBar().autoDarkModeEnable(true).init()
                    else
                        mImmersionBar!!.apply {
                            fitsSystemWindows(true)
                            statusBarColor(R.color.white)
                            statusBarDarkFont(true, 0.2f)
                            autoStatusBarDarkModeEnable(true, 0.3f)
                            autoDarkModeEnable(true, 0.2f)
                            init()
                        }
                    return false
                }
            }).build()
        // getIntExtra never returns null, so the ?. only guards a null intent. Without the extra,
        // tab 0 is selected.
        intent?.getIntExtra(_showTabPosition, 0)?.apply {
            main_cnb.selectTab(this)
        }
    }

    /**
     * POSTING mode runs this on the posting thread. Event types 1 to 3 select tabs 0 to 2, and any
     * other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun refreshEvent(event: MainActivityRefreshEvent) {
        when (event.eventType) {
            1 -> main_cnb.selectTab(0)
            2 -> main_cnb.selectTab(1)
            3 -> main_cnb.selectTab(2)
        }
    }

    override fun initListener() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 1 is the login started from a blocked tab. A successful result closes this
        // activity.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK)
            finish()

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Posts a default refresh event before the new intent's tab is applied. That tab is
        // selected last.
        EventBus.getDefault().post(MainActivityRefreshEvent())
        intent?.getIntExtra(_showTabPosition, 0)?.apply {
            main_cnb.selectTab(this)
        }
        initImmersionBar()
    }

    override fun initDataAfterView() {

    }

}
