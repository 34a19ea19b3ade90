package com.melsanor.kaoyan.utils

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares two lists item by item with equals, so data-class items that hold the same values count
 * as the same item with the same contents. An object found in both lists may have been changed in
 * place since it was bound, so its row is bound again.
 */
class DiffCallBack<T>(private val oldList: List<T>, private val newList: List<T>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] !== newList[newItemPosition] && oldList[oldItemPosition] == newList[newItemPosition]
}
