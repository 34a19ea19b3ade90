/*
 * A title bar that inflates its own three-part layout, fills it from XML attributes when it is
 * constructed, and then lets code change the title and the left icon. A single listener receives
 * the clicks from all three parts.
 */
package com.melsanor.comm_core.weight.commtitle;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsanor.kaoyan.R;

/**
 * 标题栏: 左侧图标 (默认返回图标), 居中标题, 右侧文字或图标.
 * 布局属性: comm_title, comm_leftIcon, comm_rightTitle, comm_rightIcon.
 */
public class CommTitleView extends FrameLayout {

    private final ImageView leftView;
    private final TextView titleView;
    private final TextView rightView;

    public CommTitleView(Context context) {
        this(context, null);
    }

    public CommTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.comm_title_view, this, true);
        leftView = findViewById(R.id.comm_title_left);
        titleView = findViewById(R.id.comm_title_center);
        rightView = findViewById(R.id.comm_title_right);

        // The attributes are read through a TypedArray, which must be recycled once every value
        // has been taken. That is done before the right view's visibility is decided.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CommTitleView);
        titleView.setText(array.getString(R.styleable.CommTitleView_comm_title));
        // The left icon is replaced only when the attribute is present; otherwise the layout's own
        // image and visibility stay as they are.
        if (array.hasValue(R.styleable.CommTitleView_comm_leftIcon)) {
            setLeftIcon(array.getDrawable(R.styleable.CommTitleView_comm_leftIcon));
        }
        rightView.setText(array.getString(R.styleable.CommTitleView_comm_rightTitle));
        // The right icon goes into the left compound-drawable slot. When the attribute is missing,
        // null is passed and that slot is cleared.
        rightView.setCompoundDrawablesWithIntrinsicBounds(array.getDrawable(R.styleable.CommTitleView_comm_rightIcon), null, null, null);
        array.recycle();
        // The right view is shown only when it has text or that drawable; with neither attribute
        // set, it is GONE.
        rightView.setVisibility(rightView.getText().length() > 0 || rightView.getCompoundDrawables()[0] != null ? VISIBLE : GONE);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public TextView getTitleView() {
        return titleView;
    }

    /**
     * @param drawable 左侧图标, null 时隐藏
     */
    public void setLeftIcon(Drawable drawable) {
        leftView.setImageDrawable(drawable);
        leftView.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    public void setOnTitleBarListener(OnTitleListener listener) {
        // The method references bind the listener at this point, so a null listener throws here.
        // Each call replaces all three click handlers at once.
        leftView.setOnClickListener(listener::onLeftClick);
        titleView.setOnClickListener(listener::onTitleClick);
        rightView.setOnClickListener(listener::onRightClick);
    }
}
