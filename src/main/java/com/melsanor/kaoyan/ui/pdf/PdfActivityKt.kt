/*
 * Starts PdfActivity with the PDF URL and a title, which defaults to a preview label, passed as
 * intent extras.
 */
package com.melsanor.kaoyan.ui.pdf

import android.content.Context
import android.content.Intent

/**
 * 打开pdf页面
 * pdfUrl            pdf的地址
 *
 */
fun openPdfAct(
    context: Context,
    pdfUrl: String,
    title: String = "文件预览"
) {
    val intent = Intent(context, PdfActivity::class.java)
    intent.putExtra(PdfActivity.PdfUrl, pdfUrl)
    intent.putExtra(PdfActivity.Title, title)
    context.startActivity(intent)
}
