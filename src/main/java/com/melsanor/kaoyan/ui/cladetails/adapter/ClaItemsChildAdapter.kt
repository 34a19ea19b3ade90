/*
 * Renders the lessons of one course section. For each lesson it picks status icons and time text
 * from the source and course types, course_status, duration and the view model's
 * claApplyStatusObservable. refresh marks the lesson matching viewModel.auditionClaId as playing.
 * It then diffs the old and new lists with DiffCallBack, so only changed rows are notified. Row
 * clicks go to itemClickListener, which is read at each bind, so set it before rows are bound.
 */
package com.melsanor.kaoyan.ui.cladetails.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.melsanor.comm_core.helper.setGone
import com.melsanor.comm_core.helper.setVisible
import com.melsanor.comm_core.utils.rx.RxBindingUtils
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.databinding.ItemClaItemsChild01Binding
import com.melsanor.kaoyan.entity.MultiClaModuleDataEntity
import com.melsanor.kaoyan.ui.cladetails.ClaDetailsViewModel
import com.melsanor.kaoyan.utils.DataFormatUtils
import com.melsanor.kaoyan.utils.DiffCallBack
import com.melsanor.kaoyan.utils.NumFormat

/**
 * 单个课程Child Adapter
 */
class ClaItemsChildAdapter(val viewModel: ClaDetailsViewModel) : RecyclerView.Adapter<ClaItemsChildAdapter.ClaItemsChildViewHolder>() {
    val data = mutableListOf<MultiClaModuleDataEntity>()
    var itemClickListener: ClaItemsChildItemClickListener? = null
    var parentPosition = 0

    override fun getItemCount(): Int = data.size

    fun refresh(data: MutableList<MultiClaModuleDataEntity>) {
        data.let {
            // -1 means no audition lesson is set. Otherwise only the first lesson whose id
            // converts to that value is marked, and the other lessons keep the flags they arrived
            // with.
            if (viewModel.auditionClaId != -1) {
                for (myData in it) {
                    if (myData.id != null && myData.id!!.toInt() == viewModel.auditionClaId) {
                        myData.isPlaying = 1
                        break
                    }
                }
            }
            // calculateDiff runs synchronously, so it compares the old contents before this.data
            // is cleared and refilled. dispatchUpdatesTo comes after the swap so the notified
            // positions match the new list.
            val diffResult = DiffUtil.calculateDiff(DiffCallBack(this.data, it))
            this.data.clear()
            this.data.addAll(it)
            diffResult.dispatchUpdatesTo(this)
        }
    }

    override fun onBindViewHolder(holder: ClaItemsChildViewHolder, position: Int) {
        holder.dataBinding.data = data[position]
        holder.dataBinding.position = position
        // The whole listener goes to the layout binding, while code in this class only calls
        // onClaItemsChildItemClickListener.
        holder.dataBinding.listener = itemClickListener
        // The click reports the holder's adapter position at click time, which a DiffUtil update
        // may have moved since this bind.
        RxBindingUtils.setViewClicks(holder.dataBinding.root) {
            itemClickListener?.onClaItemsChildItemClickListener(holder.adapterPosition, data[holder.adapterPosition])
        }

        // source_type 2 is handled as live. Any other value is handled as on-demand, which shows
        // the duration and the play icon when isPlaying is 1.
        when (data[position].source_type) {
            2 -> {
                // 直播
                when (data[position].course_type) {
                    // For course_type 1, is_start 0 shows the start-end range, the unstarted badge
                    // and the gray icon. Otherwise it shows the duration and hides the badge.
                    1 -> {
                        if (data[position].is_start == 0) {
                            holder.dataBinding.mImgLiveStatus.setImageResource(R.mipmap.ic_live_status_unstart)
                            holder.dataBinding.mImgLiveStatus.setVisible()
                            holder.dataBinding.mTvPlayStatus.text = "${DataFormatUtils.dataToFormat1(data[position].start_time, true)}-${DataFormatUtils.dataToFormat1(data[position].end_time, false)}"
                        } else {
                            holder.dataBinding.mTvPlayStatus.text = DataFormatUtils.dataToDuration(data[position].duration)
                            holder.dataBinding.mImgLiveStatus.setGone()
                        }
                        holder.dataBinding.mImgPlayStatus.setImageResource(if (data[position].is_start == 0) R.drawable.vector_ic_cla_items_child_video_gray else R.drawable.vector_ic_cla_items_child_video)
                    }
                    else -> {
                        // Status 1 and 0 get live icons. Any other status gets the video icon,
                        // gray when duration parses to 0 or less.
                        holder.dataBinding.mImgPlayStatus.setImageResource(when (data[position].course_status) {
                            1 -> R.mipmap.ic_course_live
                            0 -> R.mipmap.ic_course_live_unstart
                            else -> if (NumFormat.strToDouble(data[position].duration.toString()) <= 0) R.drawable.vector_ic_cla_items_child_video_gray else R.drawable.vector_ic_cla_items_child_video
                        })
                        // A status outside 0..2 passes resource 0, which clears the badge image.
                        holder.dataBinding.mImgLiveStatus.setImageResource(when (data[position].course_status) {
                            0 -> R.mipmap.ic_live_status_unstart
                            1 -> R.mipmap.ic_live_status
                            2 -> R.mipmap.ic_live_status_video_prepare
                            else -> 0
                        })
                        // The range and badge show for status 0 or 1, and for status 2 while
                        // duration is not positive; duration 0 with status 2 shows the range with
                        // the preparing badge. Otherwise the duration shows and the badge hides.
                        if (data[position].course_status == 0 || data[position].course_status == 1 || (data[position].course_status == 2 && NumFormat.strToDouble(data[position].duration.toString()) <= 0)) {
                            holder.dataBinding.mTvPlayStatus.text = "${DataFormatUtils.dataToFormat1(data[position].start_time, true)}-${DataFormatUtils.dataToFormat1(data[position].end_time, false)}"
                            holder.dataBinding.mImgLiveStatus.setVisible()
                        } else {
                            holder.dataBinding.mTvPlayStatus.text = DataFormatUtils.dataToDuration(data[position].duration)
                            holder.dataBinding.mImgLiveStatus.setGone()
                        }
                    }
                }
            }
            else -> {
                // 点播
                holder.dataBinding.mImgLiveStatus.setGone()
                holder.dataBinding.mTvPlayStatus.text = DataFormatUtils.dataToDuration(data[position].duration)
                holder.dataBinding.mImgPlayStatus.setImageResource(if (data[position].isPlaying == 1) R.drawable.vector_ic_cla_items_child_play else R.drawable.vector_ic_cla_items_child_video)
            }
        }

        // Runs last, so a free lesson gets the audition icon over any icon chosen above whenever
        // claApplyStatusObservable is not 1.
        if (data[position].is_free == 1 && viewModel.claApplyStatusObservable.get() != 1) {
            holder.dataBinding.mImgPlayStatus.setImageResource(R.mipmap.ic_audition_1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClaItemsChildViewHolder {
        val dataBinding = ItemClaItemsChild01Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ClaItemsChildViewHolder(dataBinding)
    }

    class ClaItemsChildViewHolder(val dataBinding: ItemClaItemsChild01Binding) : RecyclerView.ViewHolder(dataBinding.root)

    interface ClaItemsChildItemClickListener {
        fun onClaItemsChildItemClickListener(childPosition: Int, data: MultiClaModuleDataEntity)
        fun openExercises(data: MultiClaModuleDataEntity)
        fun openLearnWord(data: MultiClaModuleDataEntity)
    }
}
