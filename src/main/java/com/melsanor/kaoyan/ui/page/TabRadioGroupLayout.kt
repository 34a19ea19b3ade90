/*
 * A RadioGroup that builds one tab button per module entry and shows the checked tab at 18sp bold
 * and the rest at 14sp plain. setData inflates the buttons and uses each link_page_id as the view
 * id. setOnCheckedChangeListener installs a listener that restyles every child on each change. It
 * forwards the checked id to the callback only while isUserAction is true. updateSelectedId clears
 * that flag around check(), so selecting a tab in code restyles it without firing the callback.
 */
package com.melsanor.kaoyan.ui.page

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RadioButton
import android.widget.RadioGroup
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.entity.PageDetailsModuleDataEntity

//定制好tab的样式,方便复用
class TabRadioGroupLayout : RadioGroup {

    /**
     * False only during updateSelectedId, and the checked-change listener reads it synchronously.
     */
    private var isUserAction = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes)

    fun setData(data: List<PageDetailsModuleDataEntity>, defaultPageId: Int?) {
        removeAllViews()
        data.forEach {
            val radioButton = LayoutInflater.from(context).inflate(R.layout.item_home_page_tab_rb_01, this, false) as RadioButton
            // Entries without link_page_id all get id 0.
            radioButton.id  = it.link_page_id ?: 0
            radioButton.text = it.title
            // A null defaultPageId matches entries whose link_page_id is null.
            if (defaultPageId == it.link_page_id) {
                radioButton.isChecked = true
                radioButton.textSize = 18f
                radioButton.typeface = Typeface.DEFAULT_BOLD
            }
            addView(radioButton)
        }
    }

    fun updateSelectedId(selectedId: Int) {
        isUserAction = false
        // RadioGroup.check calls the listener before returning, so the flag is still false inside
        // it.
        check(selectedId)
        isUserAction = true
    }

    /**
     * Passing null still installs the listener, so tab restyling works without a callback.
     */
    fun setOnCheckedChangeListener(tabSelectedEvent: ((Int) -> Unit)? = null) {
        super.setOnCheckedChangeListener(object : OnCheckedChangeListener {
            override fun onCheckedChanged(radioGroup: RadioGroup, buttonId: Int) {
                val childCount = this@TabRadioGroupLayout.childCount
                val checkId = this@TabRadioGroupLayout.checkedRadioButtonId
                var i = 0

                // getChildAt returns null when the index equals childCount, and the null check
                // skips that final pass.
                while (i <= childCount) {
                    val child = this@TabRadioGroupLayout.getChildAt(i)
                    if (child != null) {
                        val radioButton = child as RadioButton
                        if (checkId == radioButton.id) {
                            radioButton.textSize = 18f
                            radioButton.typeface = Typeface.DEFAULT_BOLD
                            if (tabSelectedEvent != null && isUserAction) {
                                tabSelectedEvent.invoke(radioButton.id)
                            }
                        } else {
                            radioButton.textSize = 14f
                            radioButton.typeface = Typeface.DEFAULT
                        }
                    }
                    i++
                }

            }
        })
    }

}
