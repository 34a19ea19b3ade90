/*
 * Hosts the practice screen: it inflates activity_question and puts a QuestionFragment into
 * mPageContent, adding no listeners or data of its own.
 */
package com.melsanor.kaoyan.ui.question

import android.os.Bundle
import android.view.View

import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.base.TActivity

/**
 * Desc： 练习界面
 */
class QuestionActivity : TActivity() {
  override fun getCreateViewLayoutId(): Int {
    return R.layout.activity_question
  }

  override fun initListener() {

  }

  override fun initView(inflateView: View, savedInstanceState: Bundle?) {
    // commitNow attaches the fragment before initView returns, and replace removes any fragment
    // already in the container.
    supportFragmentManager.beginTransaction().replace(R.id.mPageContent, QuestionFragment()).commitNow()
  }


  override fun initDataAfterView() {
  }


}
