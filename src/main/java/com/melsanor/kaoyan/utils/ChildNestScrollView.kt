/*
 * A NestedScrollView that tells an optional listener when nested scrolling starts and stops,
 * passing ViewPager2's DRAGGING and IDLE state constants as the values. The listener hears of each
 * change before the superclass handles it; with no listener set the view scrolls as a plain
 * NestedScrollView.
 */
package com.melsanor.kaoyan.utils

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import androidx.viewpager2.widget.ViewPager2

class ChildNestScrollView :NestedScrollView {

    interface ChildNestScrollViewScrollStateListener {
        fun onChildNestScrollViewScrollStateListener(mState:Int)
    }

    private var childNestScrollViewScrollStateListener:ChildNestScrollViewScrollStateListener? = null

    fun setNestScrollViewScrollStateListener(childNestScrollViewScrollStateListener:ChildNestScrollViewScrollStateListener){
        this.childNestScrollViewScrollStateListener = childNestScrollViewScrollStateListener
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Reports DRAGGING on every start call whatever the axes or type, so repeated starts each
     * report it again.
     */
    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        childNestScrollViewScrollStateListener?.onChildNestScrollViewScrollStateListener(ViewPager2.SCROLL_STATE_DRAGGING)
        return super.startNestedScroll(axes, type)
    }

    override fun stopNestedScroll(type: Int) {
        childNestScrollViewScrollStateListener?.onChildNestScrollViewScrollStateListener(ViewPager2.SCROLL_STATE_IDLE)
        super.stopNestedScroll(type)
    }
}
