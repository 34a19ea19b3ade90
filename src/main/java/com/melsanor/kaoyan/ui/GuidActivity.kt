/*
 * Shows three guide pages in a banner and reveals the start button only on the last page. Reaching
 * that page also clears the first-launch flag in SPHelper. The start button opens
 * ChangeSkuActivity in login-entry mode and closes the guide.
 */
package com.melsanor.kaoyan.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ViewUtils
import com.melsanor.comm_core.base.mvvm.BaseMVVMActivity
import com.melsanor.comm_core.helper.setGone
import com.melsanor.comm_core.helper.setVisible
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.helper.SPHelper
import com.melsanor.kaoyan.ui.home.ChangeSkuActivity
import kotlinx.android.synthetic.main.activity_guid.*

class GuidActivity : BaseMVVMActivity<GuidViewModel>() {

    // These views are inflated when the activity object is constructed. Their list indexes 0 to 2
    // are the page positions that onPageSelected tests.
    var listView: List<View> = listOf(
        ViewUtils.layoutId2View(R.layout.item_splash_1),
        ViewUtils.layoutId2View(R.layout.item_splash_2),
        ViewUtils.layoutId2View(R.layout.item_splash_3)
    )

    override fun getCreateViewLayoutId(): Int {
        return R.layout.activity_guid
    }

    override fun initView(inflateView: View?, savedInstanceState: Bundle?) {
    }

    override fun initDataAfterView() {
        banner_guid.setData(listView)
    }

    override fun initLiveData(viewModel: GuidViewModel) {
    }

    override fun initListener() {
        banner_guid.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Position 2 is the last of the three pages. Reaching it clears the first-launch
                // flag even if the button is never tapped, so SplachActivity.goToNextAct will skip
                // the guide on later launches.
                if (position == 2) {
                    SPHelper.setIsFist(false)
                    tv_bottom_start.setVisible()
                } else {
                    // Moving back to an earlier page hides the button again, so it is visible only
                    // while the last page is selected.
                    tv_bottom_start.setGone()

                }

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        tv_bottom_start.setOnClickListener {
            val intent = Intent(this@GuidActivity, ChangeSkuActivity::class.java)
            // The same type SplachActivity passes when it opens ChangeSkuActivity.
            intent.putExtra(ChangeSkuActivity.ChangeSkuHandlerType, ChangeSkuActivity.EnterLoginActivity)
            // Request code 1 is the value onActivityResult checks.
            startActivityForResult(intent, 1)
            finish()
        }


    }

    override fun initViewModel(): GuidViewModel {
        return getModel().get(GuidViewModel::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply to request 1 closes the activity; any other request code or
        // result is ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK)
            finish()
    }
}
