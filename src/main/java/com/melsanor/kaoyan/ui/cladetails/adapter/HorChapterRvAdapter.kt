/*
 * Displays chapter entries in a RecyclerView and tracks which one is playing through each entity's
 * isPlaying flag, which is set to 1 or 0. refresh records the playing index from the new list and
 * redraws everything. refreshPlayingPosition then moves the flag from the tracked row to another
 * and redraws just those two rows. Clicks are forwarded with their position to the optional
 * itemClickListener.
 */
package com.melsanor.kaoyan.ui.cladetails.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melsanor.kaoyan.databinding.ItemHorChapterRv01Binding
import com.melsanor.kaoyan.entity.MultiClaModuleDataEntity

class HorChapterRvAdapter : RecyclerView.Adapter<HorChapterRvAdapter.HorChapterRvViewHolder>() {


    private var playingPosition = -1

    private val data: MutableList<MultiClaModuleDataEntity> = mutableListOf()

    fun refresh(data: List<MultiClaModuleDataEntity>) {

        // The last entry flagged 1 wins; if none is flagged, playingPosition keeps its earlier
        // value.
        data.forEachIndexed { index, multiClaModuleDataEntity ->
            if (multiClaModuleDataEntity.isPlaying == 1) {
                playingPosition = index
            }
        }

        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    fun refreshPlayingPosition(position: Int) {

        // The range check skips clearing when nothing is tracked or the list has shrunk. For
        // example, moving from 2 to 5 resets item 2 and rebinds it, then flags and rebinds item 5.
        if (playingPosition >= 0 && data.size > playingPosition) {
            data[playingPosition].isPlaying = 0
            notifyItemChanged(playingPosition)
        }
        playingPosition = position
        data[playingPosition].isPlaying = 1
        notifyItemChanged(playingPosition)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HorChapterRvViewHolder {
        return HorChapterRvViewHolder(
            ItemHorChapterRv01Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = data.size

    var itemClickListener: ((Int, MultiClaModuleDataEntity) -> Unit)? = null

    override fun onBindViewHolder(holder: HorChapterRvViewHolder, position: Int) {

        holder.binding.data = data[position]
        holder.binding.position = position
        holder.binding.listener = object : HorChapterRvItemClickListener {
            override fun onHorChapterRvItemClickListener(
                position: Int,
                data: MultiClaModuleDataEntity
            ) {
                // With no listener set, the click is dropped.
                itemClickListener?.invoke(position, data)
            }
        }

    }


    class HorChapterRvViewHolder(val binding: ItemHorChapterRv01Binding) :
        RecyclerView.ViewHolder(binding.root)

    interface HorChapterRvItemClickListener {
        fun onHorChapterRvItemClickListener(position: Int, data: MultiClaModuleDataEntity)
    }
}
