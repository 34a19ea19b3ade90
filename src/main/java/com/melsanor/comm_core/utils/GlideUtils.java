/*
 * Glide loading helpers for plain, circle-cropped and rounded-corner images; Glide.with(imageView)
 * ties each request to the lifecycle of the view's page.
 */
package com.melsanor.comm_core.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {

    public static void loadImg(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * 圆形图片
     */
    public static void loadCircleImg(ImageView imageView, String url) {
        Glide.with(imageView).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * 圆角图片
     *
     * @param radius 圆角, 单位 dp
     */
    public static void loadCircleImg(ImageView imageView, String url, int radius) {
        // CenterCrop first fills the view's size, then RoundedCorners rounds that cropped bitmap,
        // with the radius converted from dp by dip2px.
        Glide.with(imageView).load(url)
                .transform(new CenterCrop(), new RoundedCorners(CommonUtils.dip2px(radius)))
                .into(imageView);
    }
}
