/*
 * Binds a list of study items to rows, swapping in new lists through a DiffUtil diff and passing
 * taps to itemClickListener through each row's binding. Each row's cover is loaded with Glide into
 * a custom target. The image view is tagged with its url, so a load that finishes after the row is
 * rebound to another item is dropped.
 */
package com.melsanor.kaoyan.ui.study

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.melsanor.comm_core.utils.CommonUtils
import com.melsanor.kaoyan.databinding.ItemStudyList01Binding
import com.melsanor.kaoyan.entity.StudyListEntityItem
import com.melsanor.kaoyan.utils.DiffCallBack

class StudyListAdapter : RecyclerView.Adapter<StudyListAdapter.StudyListViewHolder>() {

    val data = mutableListOf<StudyListEntityItem>()
    var itemClickListener: StudyListViewItemClickListener? = null

    /**
     * The diff is computed against the old contents before they are replaced and dispatched only
     * afterwards, so the notifications match the new list. Passing this adapter's own data list
     * would clear it before copying and leave it empty.
     */
    fun refresh(data: List<StudyListEntityItem>) {
        val result = DiffUtil.calculateDiff(DiffCallBack(this.data, data))
        this.data.clear()
        this.data.addAll(data)
        result.dispatchUpdatesTo(this)

    }

    class StudyListViewHolder(val binding: ItemStudyList01Binding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudyListViewHolder {
        return StudyListViewHolder(
            ItemStudyList01Binding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: StudyListViewHolder, position: Int) {
        holder.binding.data = data[position]
        // Keyed by the view's own id, this tag records which url the row now shows, for the check
        // in onResourceReady.
        holder.binding.mImg.setTag(holder.binding.mImg.id, data[position].img_url)
        holder.binding.lisener = itemClickListener
        // Crops to fill the view, then rounds the corners by 3dp converted to pixels.
        val options: RequestOptions =
            RequestOptions().transform(
                CenterCrop(),
                RoundedCorners(CommonUtils.dip2px(3f))
            )

        val imgUrl = data[position].img_url
        Glide.with(holder.binding.mImg).load(imgUrl).apply(options)
            .into(object :
                CustomViewTarget<ImageView, Drawable>(holder.binding.mImg) {
                // Nothing is set on failure, so the view keeps whatever drawable it showed before.
                override fun onLoadFailed(errorDrawable: Drawable?) {

                }

                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {

                    // Only show the image if the view is still bound to the same url
                    if (view.getTag(view.id).toString() == imgUrl) {
                        // For example, if a row bound to url A is rebound to url B before A loads,
                        // the tag reads B and A's drawable is discarded.
                        this.view.setImageDrawable(resource)
                    }

                }

                // The cleared bitmap goes back to Glide's pool, so the view lets go of it.
                override fun onResourceCleared(placeholder: Drawable?) {
                    view.setImageDrawable(placeholder)
                }
            })
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * StudyFragment implements this to open the details screen.
     */
    interface StudyListViewItemClickListener {
        fun onStudyListViewItemClickListener(data: StudyListEntityItem)
    }
}
