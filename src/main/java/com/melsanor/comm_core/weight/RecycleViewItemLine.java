/*
 * An item decoration that reserves a strip after each list child and paints it in one color, which
 * draws separator lines in a linear RecyclerView. getItemOffsets makes the room, and onDraw fills
 * that same room below or to the right of each visible child. Both methods use the same
 * orientation and size, so the painted strip matches the gap.
 */
package com.melsanor.comm_core.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线
 */
public class RecycleViewItemLine extends RecyclerView.ItemDecoration {

    /**
     * Only LinearLayoutManager.VERTICAL is checked for; any other value is treated as horizontal.
     */
    private final int orientation;
    private final int size;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @param orientation LinearLayoutManager.VERTICAL (1) 或 HORIZONTAL (0)
     * @param size        分割线宽度 (px)
     * @param color       分割线颜色
     */
    public RecycleViewItemLine(Context context, int orientation, int size, @ColorRes int color) {
        this.orientation = orientation;
        this.size = size;
        paint.setColor(ContextCompat.getColor(context, color));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Every item gets the strip, including the last one; for example, size 2 adds 2 px
            // under each row of a vertical list.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are visited, so only visible rows get lines on each frame. onDraw
        // runs before the children are drawn, so a line sits beneath any item that overlaps it.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The line starts after the child's bottom margin, which is where the extra space
                // from getItemOffsets begins. For example, bottom 100 with margin 8 and size 2
                // paints y 108 to 110, across the parent's width inside its padding.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size, paint);
            } else {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
