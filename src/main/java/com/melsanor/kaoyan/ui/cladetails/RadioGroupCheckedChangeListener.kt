/*
 * Adapts RadioGroup.OnCheckedChangeListener to a Kotlin lambda, passing the group and the newly
 * checked button id to the stored function on each change.
 */
package com.melsanor.kaoyan.ui.cladetails

import android.widget.RadioGroup

/**
 * RadioGroup选中状态监听，使用Lambda代替繁琐的代码编写
 *
 */
class RadioGroupCheckedChangeListener(val function: (RadioGroup, Int) -> Unit) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // group原样传递，不做空检查
        @Suppress("UNCHECKED_CAST")
        (function as (RadioGroup?, Int) -> Unit)(group, checkedId)
    }
}
