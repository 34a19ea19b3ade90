/*
 * Renders a scrolling home page where each row is one module, described by a
 * PageDetailsDataEntity. The module's type picks the row layout, and its data list fills that row.
 * refresh replaces the whole list and getItemViewType reads module.type. onCreateViewHolder then
 * inflates the matching binding, and onBindViewHolder fills it, mostly by building a fresh
 * BaseAdapter over the module's items inside a nested RecyclerView. Clicks on banners, items and
 * "more" links go through setOnClick to JumpToPage or openClaListAct. Only the tab row calls out
 * of the adapter, through newTabLayoutEvent and the Tab tag, so newTabLayoutEvent must be set
 * before that row binds and tabSelectedEvent before its holder is created.
 */
package com.melsanor.kaoyan.ui.page

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.bgabanner.BGABanner
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsanor.comm_core.helper.BaseAdapter
import com.melsanor.comm_core.utils.GlideUtils
import com.melsanor.comm_core.utils.rx.RxBindingUtils
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.databinding.ItemHomePage01Binding
import com.melsanor.kaoyan.databinding.ItemHomePage02Binding
import com.melsanor.kaoyan.databinding.ItemHomePage03Binding
import com.melsanor.kaoyan.databinding.ItemHomePage04Binding
import com.melsanor.kaoyan.databinding.ItemHomePage05Binding
import com.melsanor.kaoyan.databinding.ItemHomePage06Binding
import com.melsanor.kaoyan.databinding.ItemHomePage07Binding
import com.melsanor.kaoyan.entity.PageDetailsDataEntity
import com.melsanor.kaoyan.entity.PageDetailsModuleDataEntity
import com.melsanor.kaoyan.ui.clalist.openClaListAct
import com.melsanor.kaoyan.utils.JumpToPage
import com.melsanor.kaoyan.utils.NumFormat
import java.util.logging.Logger

/**
 * 首页
 */
class PageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called on every bind of a type-5 row; it is lateinit, so binding such a row before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var newTabLayoutEvent: PageAdapterNewTabListener
    /**
     * Page id handed unchanged to both the tab row's radio group and newTabLayoutEvent on each
     * bind; null is passed through as is.
     */
    var defaultPageId: Int? = null
    /**
     * Read only when a type-5 holder is created, where it becomes the radio group's checked-change
     * listener; assigning it later does not reach holders that already exist.
     */
    var tabSelectedEvent: ((Int) -> Unit)? = null
    /**
     * Backing list for all rows; refresh clears and refills it, and any caller that edits it
     * directly must notify the adapter itself.
     */
    val data: MutableList<PageDetailsDataEntity> = mutableListOf()

    /**
     * When false, the banner row gets 8 pixels of top and bottom padding on bind; when true, bind
     * leaves the padding alone.
     */
    var isVpOrIcon: Boolean = true

    /**
     * Lets the host react when the tab row is bound, for example to build a matching tab layout
     * outside the list.
     */
    interface PageAdapterNewTabListener {
        /**
         * Receives the tab module's items, defaultPageId and that row's adapter position each time
         * the row is bound, so it can be called again for the same position as the row is recycled
         * and rebound.
         */
        fun addNewTabLayout(
            data: List<PageDetailsModuleDataEntity>,
            defaultPageId: Int?,
            position: Int
        )
    }

    companion object {
        /**
         * Tag put on the root view of a bound tab row; rows of types 1 to 4 reset their tag to
         * null, so code scanning the list can find the tab row by this value.
         */
        const val Tab = "tab"
    }

    /**
     * Copies the given list into data rather than keeping the reference, then redraws every row;
     * an empty list leaves zero rows.
     */
    fun refresh(data: List<PageDetailsDataEntity>) {
        this.data.clear()
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Every click handler in this adapter goes through here, so whatever RxBindingUtils adds to
     * clicks applies to all of them alike; the callback gets the value that utility emits.
     */
    fun setOnClick(view: View, function: (it: Any) -> Unit) {
        RxBindingUtils.setViewClicks(view) { function(it) }
    }

    /**
     * Maps the view type from getItemViewType to a binding. Types 1, 2, 3, 5, 6 and 7 have their
     * own layouts, and any other value, including 4 and the 0 fallback, falls to the else branch
     * and gets layout 04.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val dataBinding = ItemHomePage01Binding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                HomeViewHolder1(dataBinding)
            }
            2 -> {
                val dataBinding = ItemHomePage02Binding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                HomeViewHolder2(dataBinding)
            }
            3 -> {
                val dataBinding = ItemHomePage03Binding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                HomeViewHolder3(dataBinding)
            }
            5 -> {
                val dataBinding = ItemHomePage05Binding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // Only this holder takes a callback, and it is captured here at creation rather
                // than at bind time.
                HomeViewHolder5(dataBinding, tabSelectedEvent)
            }
            6 -> {
                val dataBinding = ItemHomePage06Binding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                HomeViewHolder6(dataBinding)
            }
            7 -> {
                val dataBinding = ItemHomePage07Binding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                HomeViewHolder7(dataBinding)
            }
            else -> {
                // Example: a module of type 9, or a row with no module, gets HomeViewHolder4 and
                // is bound as a two-column product grid.
                val dataBinding = ItemHomePage04Binding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                HomeViewHolder4(dataBinding)
            }
        }
    }

    /**
     * Returns module.type for the row, or 0 when the module or its type is null; the isNotEmpty
     * check also yields 0 for an empty list.
     */
    override fun getItemViewType(position: Int): Int {
        if (data.isNotEmpty()) {
            return data[position]?.module?.type ?: 0
        }
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class, not the view type number, chooses the branch below, so each branch
        // must stay in step with onCreateViewHolder.
        val pageData = data[position]
        if (holder is HomeViewHolder1) {
            // Reset on these rows so that only the tab row carries the Tab marker.
            holder.dataBinding.root.tag = null
            val banner = holder.dataBinding.bannerHome
            // Padding is only added here, never reset, when isVpOrIcon is false.
            if (!isVpOrIcon) {
                banner.setPadding(0, 8, 0, 8)
            }
            // With more than one image, each loads through loadCircleImg with 4; a single image
            // loads through plain loadImg. The check reads the pageData captured by this bind.
            banner.setAdapter(BGABanner.Adapter<ImageView, String> { banner, itemView, feedImageUrl, position ->
                if (pageData.data.size > 1) {
                    GlideUtils.loadCircleImg(itemView, feedImageUrl, 4)
                } else {
                    GlideUtils.loadImg(itemView, feedImageUrl)
                }
            })
            // Keeps image URLs in the same order as pageData.data, so a banner position maps
            // straight back to its entity in the click delegate below; null URLs stay in the list.
            val li = mutableListOf<String?>().apply {
                pageData.data?.forEach { entity ->
                    add(entity.img_url)
                }
            }
            banner.setData(li, null)
            // The title falls back to 字段缺失 when missing, and product_id is null when
            // link_page_params is absent.
            banner.setDelegate { banner, itemView, model, position ->
                pageData.data?.get(position)?.apply {
                    JumpToPage.jumpToPage(
                        banner.context,
                        this.title ?: "字段缺失",
                        link_page_type,
                        link_page_id,
                        null,
                        link_type,
                        link_url, link_page_params?.product_id
                    )
                }
            }

            // Auto-play runs only with two or more images; a single image stays still.
            banner.setAutoPlayAble(li.size > 1)
        } else if (holder is HomeViewHolder2) {
            holder.dataBinding.root.tag = null
            holder.dataBinding.apply {
                val linkPageId = pageData.module?.link_page_id
                // The more link shows only for a positive link_page_id; null, 0 or a negative id
                // hides it.
                tvModel2More.visibility = if (linkPageId != null && linkPageId > 0) View.VISIBLE else View.GONE
                setOnClick(tvModel2More) {
                    pageData.module?.apply {
                        JumpToPage.jumpToPage(holder.dataBinding.root.context,
                            this.name ?: "字段缺失",
                            link_page_type,
                            link_page_id,
                            null,
                            link_type,
                            link_url)
                    }
                }
                // A new four-column GridLayoutManager and a new adapter are made on every bind,
                // replacing whatever the previous module left in this holder.
                rvModel2?.apply {
                    layoutManager = GridLayoutManager(rvModel2.context, 4)
                    adapter =
                        object : BaseAdapter<PageDetailsModuleDataEntity>(R.layout.item_home_model2_layout) {
                            override fun convert(
                                holder: BaseViewHolder,
                                item: PageDetailsModuleDataEntity,
                            ) {
                                holder.setText(R.id.tv_model2_name, item.title)
                                GlideUtils.loadImg(holder.getView(R.id.iv_model2_icon),
                                    item.img_url)
                                // Each icon jumps with its own title, link type and URL, and the
                                // title falls back to 字段缺失 when missing.
                                setOnClick(holder.itemView) {
                                    JumpToPage.jumpToPage(holder.itemView.context,
                                        item.title ?: "字段缺失",
                                        item.link_page_type,
                                        item.link_page_id,
                                        null,
                                        item.link_type,
                                        item.link_url)
                                }
                            }
                        }
                    (adapter as BaseAdapter<PageDetailsModuleDataEntity>).setNewInstance(pageData.data)
                };
            }
        } else if (holder is HomeViewHolder3) {
            holder.dataBinding.root.tag = null
            Logger.getAnonymousLogger().info("onBindViewHolder + $position -> HomeViewHolder3")
            holder.dataBinding.apply {
                tvModel4Title.text = pageData.module?.name
                val linkPageId = pageData.module?.link_page_id
                // Visibility changes only when link_page_id is non-null: a positive id shows the
                // link, zero or below hides it.
                if (linkPageId != null) {
                    tvModel4More.visibility = if (linkPageId > 0) View.VISIBLE else View.GONE
                }
                setOnClick(tvModel4More) {
                    pageData.module?.apply {
                        JumpToPage.jumpToPage(tvModel4More.context,
                            this.name ?: "字段缺失",
                            link_page_type,
                            link_page_id)
                    }
                }
                // This list's layout manager is set once in HomeViewHolder3's init; bind only
                // replaces the adapter.
                rvModel4.adapter =
                    object : BaseAdapter<PageDetailsModuleDataEntity>(R.layout.item_home_model_new_layout) {
                        override fun convert(
                            holder: BaseViewHolder,
                            item: PageDetailsModuleDataEntity,
                        ) {
                            holder.apply {
                                setText(R.id.tv_new_name, item.product_name)
                                // A sale price that parses to 0.0 shows 免费; otherwise the raw
                                // string follows ¥. For example, "0.00" gives 免费 and "39.9" gives
                                // ¥39.9.
                                getView<TextView>(R.id.mTvPrice).text =
                                    if (NumFormat.strToDouble(item.sale_price) == 0.0) {
                                        "免费"
                                    } else "¥${item.sale_price}"
                                val mTvOriginalCost = getView<TextView>(R.id.mTvOriginalCost)
                                mTvOriginalCost.text = "¥${item.orgi_price}"
                                // The original price is drawn crossed out.
                                mTvOriginalCost.paint.run {
                                    flags = flags or Paint.STRIKE_THRU_TEXT_FLAG
                                }
                                // Hidden when the original price parses to 0.0, so no
                                // struck-through ¥0 appears.
                                mTvOriginalCost.visibility =
                                    if (NumFormat.strToDouble(item.orgi_price) == 0.0) View.GONE else View.VISIBLE
                                GlideUtils.loadCircleImg(getView(R.id.iv_new_icon), item.img_url, 6)
                                // buyer_num is formatted by NumFormat.numFormat and followed by
                                // 人学习.
                                setText(R.id.tv_new_num,
                                    "${NumFormat.numFormat(item.buyer_num)}人学习")
                                // Unlike the banner and icon rows, product items pass the item's
                                // type and no link type or URL, with product_id read from
                                // link_page_params.
                                setOnClick(itemView) {
                                    JumpToPage.jumpToPage(itemView.context,
                                        item.product_name,
                                        item.link_page_type,
                                        item.link_page_id,
                                        item.type,
                                        null,
                                        null,
                                        item.link_page_params?.product_id)
                                }
                            }
                        }
                    }.apply {
                        setNewInstance(pageData.data)
                    }
            }
        } else if (holder is HomeViewHolder4) {
            holder.dataBinding.root.tag = null
            Logger.getAnonymousLogger().info("onBindViewHolder + $position -> HomeViewHolder4")

            // Also serves as the row for every unrecognized module type; see onCreateViewHolder.
            holder.dataBinding?.run {
                tvModel5Title.text = pageData.module?.name
                val linkPageId = pageData.module?.link_page_id
                if (linkPageId != null) {
                    tvModel5More.visibility = if (linkPageId > 0) View.VISIBLE else View.GONE
                }
                // The more link opens the class list with link_page_id and app_id turned into
                // strings, instead of going through JumpToPage.
                setOnClick(tvModel5More) {
                    pageData.module?.apply {
                        openClaListAct(holder.dataBinding.root.context,
                            null,
                            this.link_page_id.toString(),
                            this.app_id.toString())
                    }
                }
                // Replaces the two-column grid set in HomeViewHolder4's init with a new one of the
                // same shape on every bind.
                rvModel5.layoutManager = GridLayoutManager(rvModel5.context, 2)
                rvModel5.adapter =
                    object : BaseAdapter<PageDetailsModuleDataEntity>(R.layout.item_home_model5_layout) {
                        override fun convert(
                            holder: BaseViewHolder,
                            item: PageDetailsModuleDataEntity,
                        ) {
                            holder.run {
                                getView<TextView>(R.id.mTvPrice).text =
                                    if (NumFormat.strToDouble(item.sale_price) == 0.0) {
                                        "免费"
                                    } else "¥${item.sale_price}"
                                setText(R.id.tv_model5_num,
                                    "${NumFormat.numFormat(item.buyer_num)}人学习")
                                setText(R.id.tv_model5_name, item.product_name)
                                GlideUtils.loadCircleImg(getView(R.id.iv_model5_icon),
                                    item.img_url,
                                    3)
                                setOnClick(itemView) {
                                    // Here product_id comes from the item itself, not from
                                    // link_page_params as in the type-3 list.
                                    JumpToPage.jumpToPage(itemView.context,
                                        item.product_name,
                                        item.link_page_type,
                                        item.link_page_id,
                                        item.type,
                                        null,
                                        null,
                                        item.product_id)
                                }
                            }
                        }
                    }.apply {
                        setNewInstance(pageData.data)
                    }
            }
        } else if (holder is HomeViewHolder5) {
            // The radio group gets the module's items and defaultPageId; its checked-change
            // listener was attached when the holder was created.
            holder.dataBinding.mRgHomePage05.setData(pageData.data, defaultPageId)
            // Runs on every bind with this row's position, so the host is told again each time the
            // row is rebound.
            newTabLayoutEvent.addNewTabLayout(pageData.data, defaultPageId, position)
            // Set after the listener call, marking this root as the tab row.
            holder.dataBinding.root.tag = Tab
        } else if (holder is HomeViewHolder6) {
            val mTvTitle = holder.dataBinding.MTvTitle
            mTvTitle.text = pageData.module?.name
            val mTvOpenMore = holder.dataBinding.mTvOpenMore
            // A null module or link_page_id counts as 0, so the more link is hidden unless the id
            // is positive.
            mTvOpenMore.visibility = if ((pageData.module?.link_page_id ?: 0) > 0) View.VISIBLE else View.GONE
            setOnClick(mTvOpenMore) {
                pageData.module?.apply {
                    JumpToPage.jumpToPage(holder.itemView.context,
                        this.name ?: "字段缺失",
                        link_page_type,
                        link_page_id)
                }
            }
            val mRvItemHomePage06 = holder.dataBinding.mRvItemHomePage06
            // Replaces the horizontal layout manager made in HomeViewHolder6's init with an
            // equivalent new one on each bind.
            mRvItemHomePage06.layoutManager = LinearLayoutManager(mRvItemHomePage06.context).apply {
                orientation = RecyclerView.HORIZONTAL
            }
            mRvItemHomePage06.adapter =
                object : BaseAdapter<PageDetailsModuleDataEntity>(R.layout.item_home_page_06_rv) {
                    override fun convert(
                        itemHolder: BaseViewHolder,
                        item: PageDetailsModuleDataEntity,
                    ) {
                        val layoutParams = itemHolder.itemView.layoutParams
                        // Each card is 80 percent of the screen width; for example, a 1080-pixel
                        // screen gives 864-pixel cards.
                        layoutParams.width =
                            (holder.itemView.resources.displayMetrics.widthPixels * 0.8).toInt()
                        itemHolder.itemView.layoutParams = layoutParams
                        itemHolder.setText(R.id.mTvLiveTime, item.live_time)
                        // A free course gets the ic_cla_live_free image placed before its title
                        // through SpanUtils, and a null title becomes empty text there; a paid
                        // course gets plain text.
                        if (NumFormat.strToDouble(item.sale_price) == 0.0) {
                            SpanUtils.with(itemHolder.getView(R.id.tvCourseTitle))
                                .appendImage(R.mipmap.ic_cla_live_free).append(item.title ?: "")
                                .create()
                        } else itemHolder.setText(R.id.tvCourseTitle, item.title)
                        itemHolder.setText(R.id.mTvSubTitle, item.subtitle)

                        GlideUtils.loadCircleImg(itemHolder.getView(R.id.mCircleImg), item.img_url)
                        setOnClick(itemHolder.itemView) {
                            JumpToPage.jumpToPage(holder.itemView.context,
                                item.product_name,
                                item.link_page_type,
                                item.link_page_id,
                                item.type,
                                null,
                                null,
                                item.product_id)
                        }
                    }
                }.apply {
                    setNewInstance(pageData.data)
                }
        } else if (holder is HomeViewHolder7) {
            // The icon list is only built when the module has items; else a recycled row drops
            // the previous module's list.
            if (pageData.data.isNotEmpty()) {
                // A new vertical LinearLayoutManager and a new adapter are made on each bind when
                // the module has items.
                val mRvImgIcon = holder.dataBinding.mRvImgIcon
                mRvImgIcon?.run {
                    layoutManager = LinearLayoutManager(holder.itemView.context)
                    adapter =
                        object : BaseAdapter<PageDetailsModuleDataEntity>(R.layout.item_home_page_07_rv) {
                            override fun convert(
                                holder: BaseViewHolder,
                                item: PageDetailsModuleDataEntity,
                            ) {
                                // Icons load straight through Glide rather than GlideUtils, with
                                // no transform applied.
                                Glide.with(holder.itemView.context)
                                    .load(item.img_url).into(holder.getView<ImageView>(R.id.mImgIcon))
                                setOnClick(holder.itemView) {
                                    JumpToPage.jumpToPage(holder.itemView.context,
                                        item.title ?: "字段缺失",
                                        item.link_page_type,
                                        item.link_page_id,
                                        null,
                                        item.link_type,
                                        item.link_url,
                                        item.link_page_params?.product_id)
                                }
                            }
                        }.also {
                            it.setNewInstance(pageData.data)
                        }
                }
            } else holder.dataBinding.mRvImgIcon?.adapter = null
        }
    }

    /**
     * One row per entry in data, so each module occupies exactly one row.
     */
    override fun getItemCount(): Int {
        return data.size
    }


    /**
     * Holder for the banner row; all of its setup happens in onBindViewHolder.
     */
    class HomeViewHolder1(val dataBinding: ItemHomePage01Binding) :
        RecyclerView.ViewHolder(dataBinding.root)

    class HomeViewHolder2(val dataBinding: ItemHomePage02Binding) :
        RecyclerView.ViewHolder(dataBinding.root)

    class HomeViewHolder3(val dataBinding: ItemHomePage03Binding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        /**
         * Gives the product list a vertical LinearLayoutManager once per holder; onBindViewHolder
         * relies on it because it sets only the adapter.
         */
        init {
            dataBinding.rvModel4?.layoutManager = LinearLayoutManager(dataBinding.rvModel4.context)

        }
    }

    class HomeViewHolder4(val dataBinding: ItemHomePage04Binding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        init {
            // Sets a two-column grid at creation; binding then sets another of the same shape.
            dataBinding.rvModel5?.layoutManager = GridLayoutManager(dataBinding.rvModel5.context, 2)
        }
    }

    class HomeViewHolder5(
        val dataBinding: ItemHomePage05Binding,
        tabSelectedEvent: ((Int) -> Unit)? = null,
    ) : RecyclerView.ViewHolder(dataBinding.root) {
        init {
            // Attaches the callback given at creation, so every checked change in this holder's
            // radio group reaches it; a null callback is passed on as null.
            dataBinding.mRgHomePage05.setOnCheckedChangeListener(tabSelectedEvent)
        }
    }

    class HomeViewHolder6(
        val dataBinding: ItemHomePage06Binding,
    ) : RecyclerView.ViewHolder(dataBinding.root) {
        init {
            // The product cards scroll horizontally in normal, non-reversed order.
            dataBinding.mRvItemHomePage06?.run {
                layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            }
        }
    }

    /**
     * Holder for the icon-list row; onBindViewHolder builds its list or drops the adapter.
     */
    class HomeViewHolder7(
        val dataBinding: ItemHomePage07Binding,
    ) : RecyclerView.ViewHolder(dataBinding.root)

}
