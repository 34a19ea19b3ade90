/*
 * Drives the capture flow for one activity: the start methods launch the camera, after asking for
 * the camera permission, or the content picker, and the activity's result and permission callbacks
 * are fed back through attachToActivityForResult and onRequestPermissionsResult. Each camera or
 * album result that reaches attachToActivityForResult ends in exactly one listener call,
 * successful with a new cache file or failed with an error code.
 */
package com.melsanor.comm_core.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 拍照或从相册选图: 结果写入应用缓存目录的文件, 通过 takePictureCallBackListener 回调.
 * 调用方需在 onActivityResult / onRequestPermissionsResult 中转发给 attachToActivityForResult / onRequestPermissionsResult.
 */
public class TakePictureUtils {

    /**
     * Request codes that the result and permission callbacks match against; other codes are
     * ignored.
     */
    public static final int REQUEST_CAMERA = 0x3101;
    public static final int REQUEST_ALBUM = 0x3102;
    public static final int REQUEST_PERMISSION_CAMERA = 0x3103;

    /**
     * failed 的错误码: 权限被拒绝
     */
    public static final int ERROR_PERMISSION_DENIED = 1;
    /**
     * failed 的错误码: 取消或没有取到图片
     */
    public static final int ERROR_NO_PICTURE = 2;

    private final Activity activity;
    private final takePictureCallBackListener listener;

    public TakePictureUtils(Activity activity, takePictureCallBackListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * 拍照
     */
    public void startTakeWayByCarema() {
        // Without the grant this asks for it and returns; onRequestPermissionsResult calls this
        // method again once it is granted.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION_CAMERA);
            return;
        }
        // With no EXTRA_OUTPUT, the camera app returns only a small thumbnail bitmap in the "data"
        // extra, which is what attachToActivityForResult saves.
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    /**
     * 从相册选择
     */
    public void startTakeWayByAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    public void attachToActivityForResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_ALBUM) {
            return;
        }
        // Covers cancel and a missing intent for both sources; failed always gets an empty list
        // for ERROR_NO_PICTURE.
        if (resultCode != Activity.RESULT_OK || data == null) {
            listener.failed(ERROR_NO_PICTURE, new ArrayList<>());
            return;
        }
        // A millisecond timestamp gives each result its own file in the cache directory.
        File outFile = new File(activity.getCacheDir(), "take_picture_" + System.currentTimeMillis() + ".jpg");
        try {
            if (requestCode == REQUEST_CAMERA) {
                Bundle extras = data.getExtras();
                Bitmap bitmap = extras == null ? null : (Bitmap) extras.get("data");
                if (bitmap == null) {
                    listener.failed(ERROR_NO_PICTURE, new ArrayList<>());
                    return;
                }
                try (OutputStream out = new FileOutputStream(outFile)) {
                    // Quality 100 re-encodes the thumbnail at maximum JPEG quality; the stream
                    // closes through try-with-resources.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
            } else {
                Uri uri = data.getData();
                // openInputStream throws FileNotFoundException, an IOException, for an unreadable
                // uri, which the catch turns into failed.
                InputStream in = uri == null ? null : activity.getContentResolver().openInputStream(uri);
                if (in == null || !FileIOUtils.writeFileFromIS(outFile, in)) {
                    listener.failed(ERROR_NO_PICTURE, new ArrayList<>());
                    return;
                }
            }
        } catch (IOException e) {
            listener.failed(ERROR_NO_PICTURE, new ArrayList<>());
            return;
        }
        // isTailor is false here, as this class has no cropping step.
        listener.successful(false, outFile, Uri.fromFile(outFile));
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_PERMISSION_CAMERA) {
            return;
        }
        List<String> denied = new ArrayList<>();
        // Bounded by both arrays so unequal lengths cannot overrun.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // E.g. [CAMERA] with [DENIED] reports [CAMERA]; an empty grantResults, as when the request
        // is interrupted, leaves denied empty, so every requested permission is reported instead.
        if (denied.isEmpty() && grantResults.length > 0) {
            startTakeWayByCarema();
        } else {
            if (denied.isEmpty()) {
                Collections.addAll(denied, permissions);
            }
            listener.failed(ERROR_PERMISSION_DENIED, denied);
        }
    }

    public interface takePictureCallBackListener {

        /**
         * @param isTailor 是否裁剪过
         * @param outFile  图片文件
         * @param filePath 图片文件的 Uri
         */
        void successful(boolean isTailor, File outFile, Uri filePath);

        void failed(int errorCode, List<String> deniedPermissions);
    }
}
