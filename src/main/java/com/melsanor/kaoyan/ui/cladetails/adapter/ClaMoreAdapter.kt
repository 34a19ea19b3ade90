/*
 * Shows product entries in a RecyclerView, each bound through data binding with a rounded image
 * and a struck-through original price. refresh diffs the held list against a new one, swaps the
 * contents, then dispatches only the changed rows. Each view holder installs one click listener
 * when it is created, and that listener opens the details screen for the clicked product's id and
 * type.
 */
package com.melsanor.kaoyan.ui.cladetails.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.melsanor.comm_core.utils.GlideUtils
import com.melsanor.kaoyan.databinding.ItemClaDetailsProduct01Binding
import com.melsanor.kaoyan.entity.ClaDetailsProductEntity
import com.melsanor.kaoyan.ui.cladetails.openClaDetailsAct
import com.melsanor.kaoyan.utils.DiffCallBack

class ClaMoreAdapter : RecyclerView.Adapter<ClaMoreAdapter.ClaMoreViewHolder>() {

    val data: MutableList<ClaDetailsProductEntity> = mutableListOf()

    fun refresh(data: List<ClaDetailsProductEntity>) {
        // The diff runs before the list is cleared because the callback is given the live list, so
        // it must still see the old rows.
        val result = DiffUtil.calculateDiff(DiffCallBack(this.data, data))
        this.data.clear()
        this.data.addAll(data)
        result.dispatchUpdatesTo(this)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClaMoreViewHolder {
        return ClaMoreViewHolder(
            ItemClaDetailsProduct01Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = data.size


    override fun onBindViewHolder(holder: ClaMoreViewHolder, position: Int) {

        holder.dataBinding.data = data[position]

        GlideUtils.loadCircleImg(holder.dataBinding.mImg, data[position].img_url, 3)

        // OR-ing the flag leaves it unchanged on rebinding, so recycled rows keep a single
        // strikethrough.
        holder.dataBinding.mTvOriginalCost.paint.flags = holder.dataBinding.mTvOriginalCost.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

    }


    class ClaMoreViewHolder(val dataBinding: ItemClaDetailsProduct01Binding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        init {


            dataBinding.listener = object : ClaMoreItemClickListener {
                override fun onClaMoreItemClickListener(data: ClaDetailsProductEntity) {

                    openClaDetailsAct(itemView.context, data.product_id, data.type)

                }
            }

        }


    }

    interface ClaMoreItemClickListener {
        fun onClaMoreItemClickListener(data: ClaDetailsProductEntity)


    }
}
