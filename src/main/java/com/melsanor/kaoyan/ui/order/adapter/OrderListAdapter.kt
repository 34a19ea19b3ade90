/*
 * Binds a list of orders into RecyclerView rows, each using the ItemOrderList01Binding layout.
 * refresh replaces the whole list and rebinds every row. For each row, the order state picks the
 * status label, its colour and the action button. Unpaid orders show a pay button that hands the
 * order to goToPayListener. Paid orders show a button that opens the class details page. Invalid
 * states hide the button.
 */
package com.melsanor.kaoyan.ui.order.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.api.OrderStatus
import com.melsanor.kaoyan.databinding.ItemOrderList01Binding
import com.melsanor.kaoyan.entity.OrderInfoEntity
import com.melsanor.kaoyan.ui.cladetails.openClaDetailsAct

/**
 * goToPayListener receives the row's order when the pay button of an unpaid order is tapped.
 */
class OrderListAdapter(var goToPayListener: (data: OrderInfoEntity) -> Unit) :
    RecyclerView.Adapter<OrderListAdapter.OrderListViewHolder>() {

    /**
     * Backing list read by onBindViewHolder and getItemCount; refresh clears and refills it in
     * place.
     */
    val data = mutableListOf<OrderInfoEntity>()

    fun refresh(data: List<OrderInfoEntity>) {
        this.data.clear()
        this.data.addAll(data)

        // Every visible row is rebound; no per-item change tracking is done.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderListViewHolder {
        return OrderListViewHolder(
            ItemOrderList01Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: OrderListViewHolder, position: Int) {
        holder.binding.data = data[position]

        // A null state is treated as NEW, while a state string matching no OrderStatus name makes
        // valueOf throw IllegalArgumentException.
        when (OrderStatus.valueOf(data[position].state ?: "NEW")) {
            OrderStatus.NEW -> {
                // 待付款
                holder.binding.mTvPayStatus.text = "待付款"
                holder.binding.mTvPayStatus.setTextColor(Color.parseColor("#FFE44747"))
                holder.binding.mTvOrderToNext.text = "付款"
                holder.binding.mTvOrderToNext.setTextColor(Color.parseColor("#FFE44747"))
                // Text, colour, background, listener and visibility are all set in this branch
                // because a recycled holder keeps whatever a previous order's branch left on it.
                holder.binding.mTvOrderToNext.background = holder.binding.root.context.resources.getDrawable(R.drawable.drawable_bg_item_order_list_02,null)
                holder.binding.mTvOrderToNext.setOnClickListener {
                    goToPayListener(data[position])
                }
                holder.binding.mTvOrderToNext.visibility = View.VISIBLE
                holder.binding.MTvCostNum.text = "需付款"
            }
            OrderStatus.DEAL -> {
                // 已付款
                holder.binding.mTvPayStatus.text = "已付款"
                holder.binding.mTvPayStatus.setTextColor(Color.parseColor("#FF333333"))
                holder.binding.mTvOrderToNext.text = "进入课程"
                holder.binding.mTvOrderToNext.setTextColor(Color.parseColor("#FF407BFF"))
                holder.binding.mTvOrderToNext.setOnClickListener {
                    // A null product_id opens the details page with id 0.
                    openClaDetailsAct(
                        holder.binding.mTvOrderToNext.context,
                        data[position].product_id?.toInt() ?: 0,
                        data[position].type
                    )
                }

                holder.binding.mTvOrderToNext.background = holder.binding.root.context.resources.getDrawable(R.drawable.drawable_bg_item_order_list_01,null)
                holder.binding.mTvOrderToNext.visibility = View.VISIBLE
                holder.binding.MTvCostNum.text = "实付款"
            }
            OrderStatus.PRODCHANGED,
            OrderStatus.REFUND,
            OrderStatus.TO_AUDIT,
            OrderStatus.NORESPONSE,
            OrderStatus.CANCEL -> {
                // 订单失效
                holder.binding.mTvPayStatus.text = "订单失效"
                holder.binding.mTvPayStatus.setTextColor(Color.parseColor("#FF333333"))
                // Only the button is hidden here; its text and listener from an earlier bind stay
                // on the recycled view but cannot be tapped while gone.
                holder.binding.mTvOrderToNext.visibility = View.GONE
                // Invalid orders show the amount-due label, the same one unpaid orders use, rather
                // than the amount-paid label.
                holder.binding.MTvCostNum.text = "需付款"
            }
            else -> {
            }
        }
    }

    override fun getItemCount(): Int = data.size


    /**
     * Holds the inflated item binding so onBindViewHolder reaches every row view directly.
     */
    class OrderListViewHolder(val binding: ItemOrderList01Binding) :
        RecyclerView.ViewHolder(binding.root)


}
