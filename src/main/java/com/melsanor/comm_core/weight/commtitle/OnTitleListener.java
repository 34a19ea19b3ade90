package com.melsanor.comm_core.weight.commtitle;

import android.view.View;

/**
 * CommTitleView 的点击: 左侧图标, 标题, 右侧
 */
public interface OnTitleListener {

    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
