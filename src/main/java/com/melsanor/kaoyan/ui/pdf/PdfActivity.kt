/*
 * Displays a downloaded PDF with a page counter, back button and share dialog, taking its URL and
 * title from intent extras. initViewModel copies the URL into the lateinit pdfUrl and subscribes
 * to the view model's two events, so it must run before onCreate calls loadPdf. A success event
 * streams the response body into mPdfView, and a failure event shows a snackbar whose action
 * retries the load.
 */
package com.melsanor.kaoyan.ui.pdf

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.melsanor.comm_core.base.mvvm.BaseMVVMActivity
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.ui.share.ShareDialog
import kotlinx.android.synthetic.main.activity_pdf.*
import java.util.logging.Logger

class PdfActivity : BaseMVVMActivity<PdfViewModel>() {
    companion object {
        const val PdfUrl = "pdfUrl"  //pdf文件url
        const val Title = "title"    //pdf文件标题
    }

    override fun getCreateViewLayoutId(): Int {
        return R.layout.activity_pdf
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar?.let {
            it.statusBarColor(R.color.cl_f2f1f6)
            it.init()
        }

        //get title
        val title = intent.getStringExtra(Title)
        // A missing or blank title leaves the layout's own text in mTvTitle.
        if (title.isNullOrBlank().not()) {
            mTvTitle.text = title
        }

        viewModel.loadPdf()
    }

    override fun initView(inflateView: View, savedInstanceState: Bundle?) {
    }

    override fun initListener() {
        //返回
        mImageBack.setOnClick { finish() }

        //分享
        mTvOpenSharedDialog.setOnClick {
            // The string template makes a missing title extra appear as the text "null" in the
            // dialog.
            ShareDialog(
                mContext = this@PdfActivity,
                title = "${intent.getStringExtra(Title)}",
                url = intent.getStringExtra(PdfUrl)
            ).show(supportFragmentManager, "")
        }
    }

    override fun initDataAfterView() {
    }

    override fun initLiveData(viewModel: PdfViewModel) {
    }


    override fun initViewModel(): PdfViewModel {
        val viewModel = ViewModelProvider(this).get(PdfViewModel::class.java)

        //url
        viewModel.pdfUrl = intent.getStringExtra(PdfUrl)

        //pdf 加载 -> body
        viewModel.pdfLoadEvent.observe(this, {
            // A null body is skipped; inside apply, byteStream() is called on the ResponseBody.
            it?.apply {
                //pdfView
                mPdfView?.let { view ->
                    view.fromStream(byteStream()) //body -> stream
                        .enableSwipe(true) //是否允许翻页，默认是允许翻页
                        .swipeHorizontal(false) //设置pdf文档是否水平翻页，默认是上下两页之间切换的
                        .onLoad { Logger.getAnonymousLogger().info("PdfActivity -> pdf load finish") } //pdf加载成功
                        .onPageChange { page, pageCount ->
                            mTvPage.text = "${page + 1}/$pageCount"
                            // Pages arrive zero-based, so page 0 of 10 shows in mTvPage as "1/10".
                            Logger.getAnonymousLogger()
                                .info("PdfActivity -> load $page / $pageCount 页")
                        }  //pdf翻页
                        .enableAntialiasing(true) //设置是否显示抗锯齿，默认是显示抗锯齿，这能让图片更加清晰

                        .load()
                }
            }
        })

        //pdf 加载 -> 失败
        viewModel.loadFinishEvent.observe(this, {
            // The snackbar is indefinite, so it stays until the user retries; retrying calls
            // loadPdf, which fires one of these two events again.
            Snackbar.make(mTvTitle, "加载失败", Snackbar.LENGTH_INDEFINITE)
                .setAction("重新加载") { this@PdfActivity.viewModel.loadPdf() }
                .show()
        })

        return viewModel
    }

}
