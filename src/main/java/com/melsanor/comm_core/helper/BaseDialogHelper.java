/*
 * DialogFragment base whose window options live in plain fields set by the setters and are pushed
 * onto the dialog window each time onStart runs. Defaults: the dialog keeps its own width, is
 * centered, has no dim, and both the back key and an outside touch cancel it.
 */
package com.melsanor.comm_core.helper;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * 弹窗基类: 加载 getLayoutId 布局; 宽度 (屏幕宽度的比例, 0 保持弹窗默认宽度), 位置, 背景变暗和取消方式
 * 可以在显示之前或 onActivityCreated 中设置, 在 onStart 中应用到弹窗窗口.
 */
public abstract class BaseDialogHelper extends DialogFragment {

    /**
     * Fraction of screen width; 0 or any negative value leaves the window width as it is.
     */
    private float width = 0f;
    private int gravity = Gravity.CENTER;
    private boolean dimEnabled = false;
    private boolean canceledBack = true;
    private boolean canceledOnTouchOutside = true;

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // A fragment with showsDialog false has no dialog, so there is nothing to style.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (width > 0) {
            // E.g. width 0.6f on a 1080 px wide screen gives 648 px.
            lp.width = (int) (getResources().getDisplayMetrics().widthPixels * width);
        }
        lp.gravity = gravity;
        if (dimEnabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            // Clearing the flag removes the dim that dialogs get by default, so false really turns
            // it off.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // Returning true consumes the back key, both down and up, when canceledBack is false;
        // otherwise false lets the dialog cancel as usual.
        dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && !canceledBack);
    }

    public float getWidth() {
        return width;
    }

    /**
     * @param width 屏幕宽度的比例, 如 0.6f, 1f
     */
    public void setWidth(float width) {
        this.width = width;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setDimEnabled(boolean dimEnabled) {
        this.dimEnabled = dimEnabled;
    }

    /**
     * @param canceledBack 返回键是否关闭弹窗
     */
    public void setCanceledBack(boolean canceledBack) {
        this.canceledBack = canceledBack;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }
}
