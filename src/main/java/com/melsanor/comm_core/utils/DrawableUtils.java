package com.melsanor.comm_core.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;

/**
 * 代码生成的圆角背景 (颜色参数都是颜色资源 id)
 */
public class DrawableUtils {

    /**
     * 文字控件的默认圆角 (dp), 足够大时为胶囊或圆形
     */
    private static final int TV_RADIUS = 100;

    /**
     * 带边框的圆角背景
     *
     * @param solid   背景色
     * @param pressed 按下时的背景色
     * @param stroke  边框色
     * @param text    文字颜色
     */
    public static void setTvRoundLineBg(TextView tv, @ColorRes int solid, @ColorRes int pressed, @ColorRes int stroke, @ColorRes int text) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, shape(TV_RADIUS, CommonUtils.getColor(pressed), CommonUtils.getColor(stroke)));
        drawable.addState(new int[]{}, shape(TV_RADIUS, CommonUtils.getColor(solid), CommonUtils.getColor(stroke)));
        tv.setBackground(drawable);
        tv.setTextColor(CommonUtils.getColor(text));
    }

    /**
     * 透明背景的圆角边框
     *
     * @param pressed 按下时的背景色
     * @param stroke  边框色
     * @param text    文字颜色
     */
    public static void setRoundLineBg(TextView tv, @ColorRes int pressed, @ColorRes int stroke, @ColorRes int text) {
        setTvRoundLineBg(tv, android.R.color.transparent, pressed, stroke, text);
    }

    /**
     * 透明背景的圆角边框
     *
     * @param radius 圆角 (dp)
     * @param stroke 边框色
     */
    public static void setRoundLineBg(View view, int radius, @ColorRes int stroke) {
        view.setBackground(shape(radius, Color.TRANSPARENT, CommonUtils.getColor(stroke)));
    }

    /**
     * 无边框的圆角背景
     *
     * @param radius 圆角 (dp)
     * @param solid  背景色
     * @param text   文字颜色
     */
    public static void setRoundBg(TextView tv, int radius, @ColorRes int solid, @ColorRes int text) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(CommonUtils.dip2px(radius));
        drawable.setColor(CommonUtils.getColor(solid));
        tv.setBackground(drawable);
        tv.setTextColor(CommonUtils.getColor(text));
    }

    private static GradientDrawable shape(int radius, int solidColor, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(CommonUtils.dip2px(radius));
        drawable.setColor(solidColor);
        drawable.setStroke(CommonUtils.dip2px(1), strokeColor);
        return drawable;
    }
}
