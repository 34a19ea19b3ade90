/*
 * A selectable answer option whose look comes from backgrounds built in code. setChecked swaps
 * between a rounded, bordered shape and the background the layout had when it was built. It also
 * refreshes the drawable state, so child views styled on state_checked follow along. The three
 * result methods only replace the background and leave checked unchanged, so a later setChecked
 * brings back the normal or checked look.
 */
package com.melsanor.weight.question;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 可选中的选项: 选中时为橙色边框; setRightState / setRightNoSelectState / setErrorState 显示答题结果
 * (对且选中, 对但未选, 选错), setChecked 时回到普通状态.
 */
public class CheckableConstraintLayout extends ConstraintLayout implements Checkable {

    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private boolean checked;
    /**
     * Captured once in the constructor from the layout or theme. An unchecked option returns to
     * this background.
     */
    private final Drawable normalBackground;

    public CheckableConstraintLayout(Context context) {
        this(context, null);
    }

    public CheckableConstraintLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        normalBackground = getBackground();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        setBackground(checked ? shape("#FFFFF7F2", "#FFFF7224") : normalBackground);
        refreshDrawableState();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so that state_checked can be merged in without overflowing
        // the array.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE_SET);
        }
        return state;
    }

    /**
     * 正确且已选
     */
    public void setRightState() {
        setBackground(shape("#FFECFFF5", "#FF1FCD70"));
    }

    /**
     * 正确但未选
     */
    public void setRightNoSelectState() {
        setBackground(shape("#FFFFFFFF", "#FF1FCD70"));
    }

    /**
     * 选错
     */
    public void setErrorState() {
        setBackground(shape("#FFFFF2F2", "#FFFB6965"));
    }

    private GradientDrawable shape(String solid, String stroke) {
        // Corners are 4dp and the stroke is 1dp. On a density-3 screen that is a 12px radius and a
        // 3px border. The int cast truncates, so a density of 1.5 gives a 1px stroke.
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(4 * density);
        drawable.setColor(Color.parseColor(solid));
        drawable.setStroke((int) density, Color.parseColor(stroke));
        return drawable;
    }
}
