/*
 * Adapter for the exchange-history RecyclerView. refresh replaces the whole backing list and
 * redraws it, and each row shows one entry's code plus its labelled use time, bound by position.
 */
package com.melsanor.kaoyan.ui.exchange

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.entity.ExchangeHistoryListEntity

class ExchangeCodeAdapter : RecyclerView.Adapter<ExchangeCodeAdapter.ExchangeCodeViewHodler>() {

    /**
     * Filled only through refresh, which copies the items in, so later edits to the caller's list
     * are not shown until refresh is called again.
     */
    val data: MutableList<ExchangeHistoryListEntity> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExchangeCodeViewHodler {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_exchange_code_01, parent, false)
        return ExchangeCodeViewHodler(inflate)
    }

    fun refresh(data: List<ExchangeHistoryListEntity>){
        this.data.clear()
        this.data.addAll(data)
        // Redraws every row, because the whole list has been replaced rather than changed item by
        // item.
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: ExchangeCodeViewHodler, position: Int) {
        holder.mTvExchangeCode.text = data[position].code
        // Puts a fixed date label in front of use_time.
        holder.mTvExchangeDate.text = "兑换日期：" + data[position].use_time
    }

    override fun getItemCount(): Int = data.size


    class ExchangeCodeViewHodler(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder and then reused across binds.
         */
        val mTvExchangeCode: TextView = itemView.findViewById(R.id.mTvExchangeCode)
        val mTvExchangeDate: TextView = itemView.findViewById(R.id.mTvExchangeDate)

    }
}
