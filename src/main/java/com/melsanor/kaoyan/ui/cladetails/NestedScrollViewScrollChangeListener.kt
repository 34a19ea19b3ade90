/*
 * Adapts NestedScrollView.OnScrollChangeListener to a Kotlin lambda. On each scroll change it
 * passes the view and its new and old X and Y offsets to the lambda unchanged.
 */
package com.melsanor.kaoyan.ui.cladetails

import androidx.core.widget.NestedScrollView

/**
 * NestedScrollView滚动监听，使用Lambda代替繁琐的代码编写
 *
 */
internal class NestedScrollViewScrollChangeListener(val function: (NestedScrollView, Int, Int, Int, Int) -> Unit) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        function(v, scrollX, scrollY, oldScrollX, oldScrollY)
    }
}
