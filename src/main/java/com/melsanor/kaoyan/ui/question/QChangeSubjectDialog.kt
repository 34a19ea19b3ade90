/*
 * Shows a full-width dialog anchored at the bottom that lists subjects and reports the one the
 * user taps. getInstance must run first: it stores the list and callback in shared companion
 * state, then builds and sizes the dialog. When the activity is created, the dialog fills its list
 * from that state. A tap passes the item at that position to the callback and closes the dialog.
 */
package com.melsanor.kaoyan.ui.question

import android.os.Bundle
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsanor.comm_core.helper.BaseAdapter
import com.melsanor.comm_core.helper.BaseDialogHelper
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.entity.question.StudentSubjects
import com.melsanor.weight.question.MaxRecyclerView

/**
 * 切换科目的时候弹窗
 */
class QChangeSubjectDialog : BaseDialogHelper() {

    /**
     * Subjects and callback are held in the companion, so every instance shares them; a dialog
     * that the system restores in a new process, where getInstance never ran, closes at once.
     */
    companion object {
        private lateinit var data: List<StudentSubjects>
        lateinit var changeListener: (StudentSubjects) -> Unit
        /**
         * This is true only after getInstance has assigned data, and that same call assigns
         * changeListener.
         */
        private val isSet get() = ::data.isInitialized

        fun getInstance(
            data1: List<StudentSubjects>,
            changeListener1: (StudentSubjects) -> Unit
        ): QChangeSubjectDialog {
            this.data = data1
            this.changeListener = changeListener1
            val dialog = QChangeSubjectDialog()
            dialog.setWidth(1f)
            dialog.setGravity(Gravity.BOTTOM)
            return dialog
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_q_change_layout
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This guard keeps the lateinit data from being read unassigned below, which would throw.
        if (!isSet) return dismiss()
        val rvChange = view!!.findViewById<MaxRecyclerView>(R.id.rv_q_change)
        rvChange.layoutManager = LinearLayoutManager(rvChange.context)
        // The adapter gets a new mutable list built from data.
        val changeAdapter = object :
            BaseAdapter<StudentSubjects>(R.layout.item_q_change_s_layout, data.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: StudentSubjects) {
                holder.setText(R.id.tv_q_change_title, item.subject_name)
            }
        }
        // The item is looked up by the tapped position in the adapter's own list, then the dialog
        // is dismissed after the callback returns.
        changeAdapter.setOnItemClickListener { _, _, position ->
            //回调
            changeListener?.invoke(changeAdapter.data.get(position))
            dismiss()
        }
        rvChange.adapter = changeAdapter
    }

}
