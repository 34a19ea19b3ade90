/*
 * Course list screen: a back button, a title from the launching intent, and a PageFragment that
 * renders the list. initView reads the project_second_id, page_id and app_id extras, builds the
 * fragment from them and puts it into mPageContent. A ClaListRefreshEvent posted on EventBus
 * reaches refreshData, which forwards it to the fragment.
 */
package com.melsanor.kaoyan.ui.clalist

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.base.TActivity
import com.melsanor.kaoyan.event.ClaListRefreshEvent
import com.melsanor.kaoyan.ui.page.PageFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 课程列表页
 */
class ClaListActivity : TActivity() {
    companion object{
        const val CLA_LIST_TITLE = "cla_list_title"
    }

    private lateinit var pageFragment: PageFragment

    override fun initView(inflateView: View?, savedInstanceState: Bundle?) {
        val backImg = this.findViewById<ImageView>(R.id.mImageBack)
        backImg.setOnClick {
            this.finish()
        }
        val titleTv = this.findViewById<TextView>(R.id.mTvTitle)
        titleTv.text = intent.getStringExtra(CLA_LIST_TITLE)
        // Any extra that is missing from the intent reaches newInstance as null.
        pageFragment = PageFragment.newInstance(intent.getStringExtra("project_second_id"),intent.getStringExtra("page_id"),intent.getStringExtra("app_id"),false)
        // commitAllowingStateLoss lets the replace run even after the activity's state has been
        // saved, at the risk of the change being lost on restore.
        supportFragmentManager.beginTransaction().replace(
            R.id.mPageContent,pageFragment).commitAllowingStateLoss()
    }

    override fun getCreateViewLayoutId() = R.layout.activity_cla_list

    override fun initListener() {
    }

    override fun initDataAfterView() {

    }

    /**
     * 监听刷新事件
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun refreshData(event: ClaListRefreshEvent){
        // Runs on whichever thread posted the event. pageFragment must already be set by initView,
        // or this access throws.
        pageFragment.refreshData()
    }

}
