// Stand-in for the maker's live-room SDK (com.melsanor.melsanor_live_sdk, a host that can't be had):
// the draggable small-window container. setLayout moves its top-left corner to (x, y).
package com.melsanor.melsanor_live_sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class DragRelativeLayout extends RelativeLayout {

    public DragRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayout(float x, float y) {
        setX(x);
        setY(y);
    }
}
