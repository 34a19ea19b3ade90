/*
 * Shows audition lessons in a RecyclerView and tracks the one playing through playingPosition,
 * mirrored in each entity's isPlaying flag. refresh replaces the list and takes the playing index
 * from the incoming data. refreshPlayingPosition moves the flag and redraws only the old and new
 * rows. Clicks pass the entity and its position to itemClickListener.
 */
package com.melsanor.kaoyan.ui.cladetails.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melsanor.comm_core.utils.rx.RxBindingUtils
import com.melsanor.kaoyan.databinding.ItemClaItemsAudition01Binding
import com.melsanor.kaoyan.entity.MultiClaModuleDataEntity

/**
 * 课程详情试听课程Adapter
 */
class ClaItemsAuditionAdapter(val itemClickListener: (MultiClaModuleDataEntity, Int) -> Unit, val data: MutableList<MultiClaModuleDataEntity> = mutableListOf(), var playingPosition: Int = -1) : RecyclerView.Adapter<ClaItemsAuditionAdapter.ClaItemsAuditionViewHolder>() {

    override fun getItemCount(): Int = data.size

    fun refresh(data: MutableList<MultiClaModuleDataEntity>) {
        // If several entities have isPlaying == 1, the last one wins. If none does,
        // playingPosition keeps its previous value.
        data.forEachIndexed { index, multiClaModuleDataEntity ->
            if (multiClaModuleDataEntity.isPlaying == 1) {
                playingPosition = index
            }
        }
        this.data.clear()
        this.data.addAll(data)
        this.notifyDataSetChanged()
    }

    /**
     * 刷新正在播放的position
     */
    fun refreshPlayingPosition(position: Int) {
        // Skips clearing when nothing was playing (-1) or the list has shrunk below the old index,
        // e.g. playingPosition 5 with 3 items.
        if (playingPosition >= 0 && data.size > playingPosition) {
            data[playingPosition].isPlaying = 0
            notifyItemChanged(playingPosition)
        }
        playingPosition = position
        // position is not range-checked, so it must be a valid index into data.
        data[position].isPlaying = 1
        notifyItemChanged(playingPosition)
    }

    override fun onBindViewHolder(holder: ClaItemsAuditionViewHolder, position: Int) {
        holder.dataBinding.data = data[position]
        RxBindingUtils.setViewClicks(holder.itemView) {
            // position is the value captured at bind time, not the holder's current position.
            itemClickListener(data[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClaItemsAuditionViewHolder {
        val dataBinding = ItemClaItemsAudition01Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ClaItemsAuditionViewHolder(dataBinding)
    }

    class ClaItemsAuditionViewHolder(val dataBinding: ItemClaItemsAudition01Binding) : RecyclerView.ViewHolder(dataBinding.root)
}
