/*
 * A list whose height is capped so it can never take more than half the display.
 */
package com.melsanor.weight.question;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 最高为屏幕高度一半的列表, 内容更多时在其中滚动
 */
public class MaxRecyclerView extends RecyclerView {

    public MaxRecyclerView(Context context) {
        super(context);
    }

    public MaxRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // On a 1920px-tall display the cap is 960px. The parent's height spec is discarded, so
        // even a fixed or match_parent height is capped, while AT_MOST still lets short content
        // wrap.
        int maxHeight = getResources().getDisplayMetrics().heightPixels / 2;
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
