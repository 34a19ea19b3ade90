/*
 * A ScrollView that stores, in nowY, the integer Y of each ACTION_DOWN it sees. The interception
 * result always comes from ScrollView's own onInterceptTouchEvent, and UP and MOVE events pass
 * through unchanged.
 */
package com.melsanor.kaoyan.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class WrapScrollView : ScrollView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var nowY:Int?=0
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {

       var y= ev?.y?.toInt()
      val  action= ev?.action

        if (action==MotionEvent.ACTION_UP){
        }else if (action==MotionEvent.ACTION_DOWN){
            nowY=y
            super.onInterceptTouchEvent(ev)
        }else if (action==MotionEvent.ACTION_MOVE){
        }
        return super.onInterceptTouchEvent(ev)
    }
}
