/*
 * Shows a list of exams in a RecyclerView, one row per Exam with its name and an attendance label
 * and color chosen from isAttend. The backing list is replaced by refresh or extended by loadMore,
 * and each change redraws the whole list. Rows are bound by position from that list, and a tap
 * passes the row position and its Exam to the optional itemClickListener.
 */
package com.melsanor.kaoyan.ui.question.exam

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.entity.Exam

class ExamListAdapter(
    var itemClickListener: ((Int, Exam) -> Unit)? = null
) : RecyclerView.Adapter<ExamListAdapter.ExamListViewHolder>() {

    /**
     * The only list the rows read from. It is public so the fragment can change one entry's
     * isAttend and rebind just that row.
     */
    val data = arrayListOf<Exam>()

    /**
     * A null list still empties the adapter and notifies, so the screen clears instead of keeping
     * stale rows.
     */
    fun refresh(data: List<Exam>?) {
        this@ExamListAdapter.data.clear()
        if (data != null) {
            this@ExamListAdapter.data.addAll(data)
        }
        notifyDataSetChanged()
    }

    /**
     * A null list leaves the rows and the screen unchanged. New items go after the existing ones
     * with no duplicate check.
     */
    fun loadMore(data: List<Exam>?) {
        if (data != null) {
            this@ExamListAdapter.data.addAll(data)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExamListViewHolder {

        val rootView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_exam_list_01, parent, false)
        return ExamListViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: ExamListViewHolder, position: Int) {
        data[position].apply {
            holder.mTvExamName.text = this.examName
            // Only isAttend 1 gets the first label; 0 and any other value share the second one.
            holder.mJoinStatus.text = when (isAttend) {
                1 -> {
                    "已完成"
                }
                0 -> {
                    "未测试"
                }
                else -> {
                    "未测试"
                }
            }

            // Follows the same split as the label: 1 gets its own color, and every other value
            // gets the gray.
            holder.mJoinStatus.setTextColor(Color.parseColor(when (isAttend) {
                1 -> {
                    "#FF407BFF"
                }
                0 -> {
                    "#FFA0A0A0"
                }
                else -> {
                    "#FFA0A0A0"
                }
            }))

            // The listener is read when the row is tapped, so one assigned after binding still
            // fires. The position passed is the one captured at bind time.
            holder.itemView.setOnClickListener {
                itemClickListener?.let { itemClick -> itemClick(position, this@apply) }
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class ExamListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mTvExamName = itemView.findViewById<TextView>(R.id.mTvExamName)
        val mJoinStatus = itemView.findViewById<TextView>(R.id.mJoinStatus)
    }

}
