/*
 * Fetches an image with Glide as a bitmap, writes it out as a JPEG file and makes it visible to
 * the gallery. loadImageToAlbum drives the flow and calls writeFileToLocal for the file write.
 * From API 29 the file goes into the app's external pictures folder and is then passed to
 * UriUtils.saveImgToMediaStore. Below API 29 it goes into the public Pictures folder and is
 * registered with MediaScannerConnection. The saved path is passed to onComplete, and a failed
 * load calls onError with code 0 and an empty message.
 */
package com.melsanor.kaoyan.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.orhanobut.logger.Logger
import java.io.File
import java.io.FileOutputStream

object FileUtils {

    fun loadImageToAlbum(
        context: Context,
        path: String,
        onComplete: ((path: String) -> Unit)? = { ToastUtils.showLong("图片已保存至$it") },
        onError: ((code: Int, message: String?) -> Unit)? = { code, msg ->
            ToastUtils.showShort("保存失败，请重试")
        }
    ) {
        // asBitmap makes Glide decode the image to a Bitmap, so onResourceReady receives the
        // decoded image rather than a Drawable.
        Glide.with(context).asBitmap().load(path).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val savePath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    //Android 10 以上保存到本应用沙盒去处理保存
                    val saveFile = writeFileToLocal(context, resource)
                    val savePath = saveFile.absolutePath
                    UriUtils.saveImgToMediaStore(context, savePath)
                    savePath
                } else {
                    //Android 9 直接保存到公用区域
                    val saveFile = writeFileToLocal(
                        context,
                        resource,
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    )
                    val savePath = saveFile.absolutePath
                    // 把指定文件添加到媒体库
                    MediaScannerConnection.scanFile(
                        context,
                        arrayOf(savePath),
                        arrayOf("image/jpeg"),
                        null
                    )
                    savePath
                }
                // Both callbacks are nullable; passing null for one skips its default toast.
                onComplete?.invoke(savePath)
            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                onError?.invoke(0, "")
            }

        })
    }

    /**
     * 将 Bitmap 图片保存为 File 对象
     */
    fun writeFileToLocal(
        context: Context,
        bitmap: Bitmap,
        rootFile: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    ): File {
        Logger.i("saveToAlbum -> $rootFile")
        // Images go into an "image" subfolder of rootFile, which is created along with any missing
        // parent folders on first use.
        val file = File("${rootFile?.absolutePath}/image/")
        if (!file.exists()) {
            file.mkdirs()
        }
        // The file name comes from the current time in milliseconds, giving image_<millis>.jpg.
        val imageFile = File(file, "image_" + System.currentTimeMillis() + ".jpg")
        val fos = FileOutputStream(imageFile)
        // Quality 100 is the highest JPEG setting. The stream is flushed and closed before the
        // File is returned, so callers get the complete content.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        fos.flush()
        fos.close()

        return imageFile
    }
}
