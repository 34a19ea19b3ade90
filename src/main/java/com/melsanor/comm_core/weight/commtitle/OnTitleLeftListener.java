/*
 * A base class that lets callers of setOnTitleBarListener override only the left-icon click.
 */
package com.melsanor.comm_core.weight.commtitle;

import android.view.View;

/**
 * 只处理左侧点击的 OnTitleListener, 其它点击默认不处理
 */
public abstract class OnTitleLeftListener implements OnTitleListener {

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
    }
}
