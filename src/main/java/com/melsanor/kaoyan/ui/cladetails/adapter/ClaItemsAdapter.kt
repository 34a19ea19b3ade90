/*
 * Shows parent sections, each with a nested list of module items, and keeps one child item marked
 * as playing. refresh swaps in a new list through a DiffUtil diff and opens the first section.
 * refreshPlayStatus moves the isPlaying flag from the remembered parent and child indices to new
 * ones and redraws the affected rows. Each view holder owns one child adapter, which is re-pointed
 * at every bind.
 */
package com.melsanor.kaoyan.ui.cladetails.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsanor.kaoyan.databinding.ItemClaItemsParent01Binding
import com.melsanor.kaoyan.entity.MultiClaDetailsRelatedEntity
import com.melsanor.kaoyan.entity.MultiClaModuleDataEntity
import com.melsanor.kaoyan.ui.cladetails.ClaDetailsViewModel
import com.melsanor.kaoyan.utils.DiffCallBack

class ClaItemsAdapter(val viewModel: ClaDetailsViewModel, val parentItemClickListener: ((Long) -> Unit)? = null, val childItemClickListener: ((Int, Int, MultiClaModuleDataEntity) -> Unit)? = null, var openLearnWordListener: ((MultiClaModuleDataEntity) -> Unit)? = null, var openExercisesListener: ((MultiClaModuleDataEntity) -> Unit)? = null) : RecyclerView.Adapter<ClaItemsAdapter.ClaItemsViewHoler>() {

    /**
     * 正在播放的位置
     */
    private var parentPosition = 0
    /**
     * Paired with parentPosition; both start at 0, so the first refreshPlayStatus treats item 0 of
     * section 0 as the previous one.
     */
    private var childPosition = 0

    val data = mutableListOf<MultiClaDetailsRelatedEntity>()

    /**
     * 刷新数据
     */
    fun refresh(data: List<MultiClaDetailsRelatedEntity>) {
        if (data.isNotEmpty()) {
            // The flag is set on the incoming list before diffing, so the first section shows open
            // after every refresh.
            data[0].openOrCloseChildViewFlag = true
        }
        // calculateDiff runs synchronously, so it compares against the old contents before they
        // are cleared below.
        val diffResult = DiffUtil.calculateDiff(DiffCallBack(this.data, data))
        this.data.clear()
        this.data.addAll(data)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * 根据数据刷新播放状态
     */
    fun refreshPlayStatus(data: MultiClaModuleDataEntity) {
        // 只有加载完数据后才去刷新状态
        if (this.data.isNotEmpty()) {
            for (i in this.data.indices) {
                // Sections with a null resource list are skipped; the first child equal to data by
                // == wins and ends the search, and no match leaves the state unchanged.
                val resource = this.data[i]?.resource ?: continue
                for (j in resource.indices) {
                    if (data == resource[j]) {
                        refreshPlayStatus(i, j, data)
                        return
                    }
                }
            }
        }
    }

    /**
     * 根据位置刷新播放状态
     */
    fun refreshPlayStatus(parentPosition: Int, childPosition: Int, data: MultiClaModuleDataEntity) {
        // Example: with remembered (0,2), a call with (0,3) sets child 3 to 1 and child 2 to 0,
        // then redraws row 0; a call with (1,0) clears (0,2), sets (1,0) and redraws rows 0 and 1.
        if (this.parentPosition == parentPosition) {
            this.data[parentPosition].resource?.get(childPosition)?.isPlaying = 1
            // Skipping the reset for the same child keeps a repeated call from clearing the flag
            // it just set.
            if (this.childPosition != childPosition) {
                this.data[this.parentPosition].resource?.get(this.childPosition)?.isPlaying = 0
            }
            notifyItemChanged(this.parentPosition)
        } else {
            // 只有加载完数据后才去刷新状态
            if (this.data.isNotEmpty()) {
                // 首先对原始状态的view进行状态恢复
                if (this.data[this.parentPosition].resource?.isNotEmpty() == true) {
                    this.data[this.parentPosition].resource?.get(this.childPosition)?.isPlaying = 0
                    notifyItemChanged(this.parentPosition)
                }
                // 对将要flush view状态
                if (this.data[parentPosition].resource?.isNotEmpty() == true) {
                    this.data[parentPosition].resource?.get(childPosition)?.isPlaying = 1
                    notifyItemChanged(parentPosition)
                }
            }
        }
        // 记录当前播放位置
        this.parentPosition = parentPosition
        // The new pair becomes the previous one for the next call and for clearPlayStatus.
        this.childPosition = childPosition
    }

    /**
     * 重置播放状态
     */
    fun clearPlayStatus() {
        // Only the flag is reset; the remembered indices stay, so a later refreshPlayStatus still
        // compares against them.
        data[parentPosition].resource?.get(childPosition)?.isPlaying = 0
        notifyItemChanged(parentPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ClaItemsViewHoler(viewModel, ItemClaItemsParent01Binding.inflate(LayoutInflater.from(parent.context), parent, false), childItemClickListener, openLearnWordListener, openExercisesListener)

    override fun onBindViewHolder(holder: ClaItemsViewHoler, position: Int) {
        holder.dataBinding.data = data[position]
        holder.dataBinding.position = position
        holder.dataBinding.mChildRv.tag = position
        (holder.dataBinding.mChildRv.adapter as ClaItemsChildAdapter).also {
            // Holders are recycled, so the child adapter's parentPosition is updated on each bind;
            // a null resource list binds as empty.
            it.parentPosition = position
        }.refresh(data[position].resource ?: mutableListOf())
        holder.dataBinding.listener = object : ClaItemsItemClickListener {
            override fun onClaItemsItemClickListener(data: MultiClaDetailsRelatedEntity, position: Int) {
                // The parent listener gets the position as a Long, then the row toggles from its
                // bound item's current flag.
                parentItemClickListener?.invoke(position.toLong())
                openOrCloseCourseList(position, !data.openOrCloseChildViewFlag)
            }
        }
    }

    /**
     * 打开/关闭课程列表
     */
    fun openOrCloseCourseList(position: Int, openOrCloseFlag: Boolean) {
        // 通过记录状态，解决rv因为复用而出现的当前没有打开但是却显示打开的bug
        data[position].openOrCloseChildViewFlag = openOrCloseFlag
        notifyItemChanged(position)
    }

    /**
     * 条目点击事件，使用接口回调的方法
     */
    interface ClaItemsItemClickListener {
        fun onClaItemsItemClickListener(data: MultiClaDetailsRelatedEntity, position: Int)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class ClaItemsViewHoler(val viewModel: ClaDetailsViewModel, val dataBinding: ItemClaItemsParent01Binding, childItemClickListener: ((Int, Int, MultiClaModuleDataEntity) -> Unit)? = null, var openLearnWordListener: ((MultiClaModuleDataEntity) -> Unit)? = null, var openExercisesListener: ((MultiClaModuleDataEntity) -> Unit)? = null) : RecyclerView.ViewHolder(dataBinding.root) {
        /**
         * Runs once per holder; the child adapter and its click bridge serve every item this
         * holder later binds.
         */
        init {
            val childAdapter = ClaItemsChildAdapter(viewModel)
            with(dataBinding.mChildRv) {
                layoutManager = LinearLayoutManager(rootView.context)
                setItemViewCacheSize(20)
                adapter = childAdapter.also {
                    it.itemClickListener = (object : ClaItemsChildAdapter.ClaItemsChildItemClickListener {
                        override fun onClaItemsChildItemClickListener(c: Int, data: MultiClaModuleDataEntity) {
                            // Reads parentPosition at click time, so it reports the parent that
                            // was last bound, not the one at creation.
                            childItemClickListener?.invoke(childAdapter.parentPosition, c, data)
                        }

                        override fun openLearnWord(data: MultiClaModuleDataEntity) {
                            this@ClaItemsViewHoler.openLearnWordListener?.invoke(data)
                        }

                        override fun openExercises(data: MultiClaModuleDataEntity) {
                            this@ClaItemsViewHoler.openExercisesListener?.invoke(data)
                        }
                    })
                }
            }
        }

    }
}
