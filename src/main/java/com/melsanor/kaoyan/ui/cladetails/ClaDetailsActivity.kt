/*
 * Shows one class's details: a Jzvd video player above three tab bars that switch the fragments in
 * mLayoutClaDetails. Events from ClaDetailsViewModel drive the screen. calDetailsInfoEvent builds
 * the tabs through reload(), and playingVideoDataEvent and horChapterRvClickEvent lead into
 * startPlay/startJzPlay. The primary tab group, its in-player copy (1) and its sticky copy (2)
 * share onCheckedChanged, which keeps them checked alike. onScrollChange uses the measured title
 * height to show or hide the title bar and to move the play content along with the outer
 * NestedScrollView.
 */
package com.melsanor.kaoyan.ui.cladetails

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RadioGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import com.melsanor.comm_core.base.mvvm.BaseMVVMActivity
import com.melsanor.comm_core.helper.setGone
import com.melsanor.comm_core.helper.setVisible
import com.melsanor.comm_core.utils.GlideUtils
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.api.Constant
import com.melsanor.kaoyan.databinding.ActivityClaDetailsBinding
import com.melsanor.kaoyan.entity.MultiClaModuleDataEntity
import com.melsanor.kaoyan.entity.VideoInfoEntity
import com.melsanor.kaoyan.helper.LoginInOutHelper
import com.melsanor.kaoyan.helper.LoginUserInfoHelper
import com.melsanor.kaoyan.ui.ExitDialog
import com.melsanor.kaoyan.ui.cladetails.adapter.HorChapterRvAdapter
import com.melsanor.kaoyan.ui.cladetails.fragment.ClaDescriptFragment
import com.melsanor.kaoyan.ui.cladetails.fragment.ClaItemsFragment
import com.melsanor.kaoyan.ui.cladetails.fragment.ClaMoreFragment
import com.melsanor.kaoyan.ui.cladetails.fragment.CourseWordFragment
import com.melsanor.kaoyan.ui.live.VideoPlayActivity
import com.melsanor.kaoyan.ui.login.LoginActivity
import com.melsanor.kaoyan.ui.login.openLoginAct
import com.melsanor.kaoyan.ui.share.ShareDialog
import com.melsanor.kaoyan.utils.ChildNestScrollView
import com.melsanor.kaoyan.utils.FragmentChangeUtils
import com.melsanor.kaoyan.utils.NetSpeedUtils
import com.melsanor.kaoyan.utils.NoDataPage
import com.melsanor.kaoyan.utils.OrderHandler
import kotlinx.android.synthetic.main.activity_cla_details.*
import kotlin.properties.Delegates

/**
 * The activity itself listens for checked changes on all three radio groups and for scrolling on
 * mNestedScrollView.
 */
class ClaDetailsActivity : BaseMVVMActivity<ClaDetailsViewModel>(), RadioGroup.OnCheckedChangeListener, NestedScrollView.OnScrollChangeListener {

    companion object {
        const val TAG = "ClaDetailsActivity"
        /**
         * Intent key read in initViewModel; openClaDetailsAct writes its extras under the same
         * literal strings.
         */
        const val ClaProductId = "ClaProductId"
        const val ClaDetailsType = "ClaDetailsType"
    }

    private lateinit var binding: ActivityClaDetailsBinding
    private lateinit var fragmentChangeUtils: FragmentChangeUtils
    /**
     * When true, the next onResume skips resuming the player once and resets the flag to false.
     */
    var isBackFromMelsanorLiveFlag = false

    override fun onPause() {
        super.onPause()
        JzvdStd.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        // Class data is reloaded on every resume unless the apply status is already 1, which is
        // the same value that elsewhere unlocks every chapter.
        if (viewModel.claApplyStatusObservable.get() != 1)
            viewModel.loadClaData()
        if (!isBackFromMelsanorLiveFlag)
            JzvdStd.goOnPlayOnResume()
        else
            isBackFromMelsanorLiveFlag = false
    }

    /**
     * The passed view is ignored: the layout is inflated through DataBindingUtil so that binding,
     * used by most methods below, is set here.
     */
    override fun setContentView(view: View?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cla_details)
        binding.viewModel = viewModel

        // Runs once: it stores the measured title height for onScrollChange, removes itself, and
        // then hides the title until scrolling shows it.
        binding.mLayoutTitle.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                layoutTitleHeight = binding.mLayoutTitle.height //拿到度量完成后的高度
                binding.mLayoutTitle.viewTreeObserver.removeOnGlobalLayoutListener(this)
                binding.mLayoutTitle.setGone()
            }
        })

        // This listener is never removed, so it runs on every layout. It keeps the fragment
        // container at least as tall as the scroll view minus the title, which lets short tab
        // content still fill the area below the title; it lays out again only when that height changes.
        binding.mNestedScrollView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // For example, a scroll view 1800 px tall with a 150 px title gives a minimum
                // container height of 1650.
                val minimumHeight = binding.mNestedScrollView.height - binding.mLayoutTitle.height
                if (binding.mLayoutClaDetails.minimumHeight != minimumHeight) binding.mLayoutClaDetails.minimumHeight = minimumHeight
            }
        })
    }

    /**
     * Delegates.notNull throws if this is read before the first title layout callback assigns it.
     */
    var layoutTitleHeight: Int by Delegates.notNull()

    /**
     * Maps the stored "videoPlayDefinition" preference (sd when unset) to the matching URL;
     * valueOf throws IllegalArgumentException if the stored text is no enum name.
     */
    private fun selectedVideoDefinition(entity: VideoInfoEntity): String {

        val definition = SPUtils.getInstance().getString("videoPlayDefinition", Constant.VideoDefinition.sd.name)

        return when (Constant.VideoDefinition.valueOf(definition)) {
            Constant.VideoDefinition.original -> {
                entity.original
            }
            Constant.VideoDefinition.hd -> {
                entity.hd
            }
            Constant.VideoDefinition.sd -> {
                entity.sd
            }
            Constant.VideoDefinition.smooth -> {
                entity.smooth
            }
        }.let {

            // Fall back to the first non-empty definition when the preferred one is missing
            if (it.isEmpty()) {
                // The fallback order is fixed and ignores the preference. For example, a preferred
                // smooth that is empty while original is set yields original. If all four are
                // empty, the empty preferred URL is returned.
                if (entity.original.isNotEmpty())
                    return entity.original
                if (entity.hd.isNotEmpty())
                    return entity.hd
                if (entity.sd.isNotEmpty())
                    return entity.sd
                if (entity.smooth.isNotEmpty())
                    return entity.smooth
            }

            it
        }
    }

    /**
     * Called each time calDetailsInfoEvent fires. Slot 1 is ClaItemsFragment when the details type
     * is 1 and ClaMoreFragment otherwise, and the start tab is items when the apply status is 1,
     * else description.
     */
    private fun reload() {

        // The trailing numbers are the order in which the fragments are added to fragmentChangeUtils.
        fragmentChangeUtils.addFragment(ClaDescriptFragment.newInstance()) // 0
        fragmentChangeUtils.addFragment(if (viewModel.claDetailsTypeObservable.get() == 1) ClaItemsFragment.newInstance() else ClaMoreFragment.newInstance()) // 1
        fragmentChangeUtils.addFragment(CourseWordFragment.newInstance()) // 2

        // check() runs before this group's listener is attached, so on the first call nothing
        // switches the fragment; showFragment below does it explicitly with the same rule.
        mRgClaDetailsTab?.let { mRgClaDetailsTab ->
            mRgClaDetailsTab.check(if (viewModel.claApplyStatusObservable.get() == 1) R.id.mRbItems else R.id.mRbDescript)
            fragmentChangeUtils.showFragment(if (viewModel.claApplyStatusObservable.get() == 1)
                if (viewModel.claDetailsTypeObservable.get() == 1)
                    ClaItemsFragment::class.java
                else ClaMoreFragment::class.java
            else
                ClaDescriptFragment::class.java)

            mRgClaDetailsTab.setOnCheckedChangeListener(this@ClaDetailsActivity)
        }

        // The other two groups are checked to match before they get the shared listener.
        mRgClaDetailsTab1.let {
            it.check(if (viewModel.claApplyStatusObservable.get() == 1) R.id.mRbItems1 else R.id.mRbDescript1)
            it.setOnCheckedChangeListener(this@ClaDetailsActivity)
        }

        mRgClaDetailsTab2.let {
            it.check(if (viewModel.claApplyStatusObservable.get() == 1) R.id.mRbItems2 else R.id.mRbDescript2)
            it.setOnCheckedChangeListener(this@ClaDetailsActivity)
        }
    }

    override fun initView(inflateView: View?, savedInstanceState: Bundle?) {
        // Must be built before reload() runs, because fragmentChangeUtils is lateinit and reload
        // adds fragments to mLayoutClaDetails.
        fragmentChangeUtils = FragmentChangeUtils().apply {
            fragmentManager = supportFragmentManager
            contentLayoutId = R.id.mLayoutClaDetails
        }

        mImgBack.setOnClickListener { finish() }
        mImgBack1.setOnClickListener { finish() }
        binding.mSmartRefreshLayout.setOnRefreshListener { viewModel.loadClaData() }

        binding.mJzPlayer.apply {

            // These are static Jzvd settings, so they apply to every player in the process: no
            // saved progress, the wifi tip marked as already shown, and landscape fullscreen over
            // a portrait normal orientation.
            JzvdStd.SAVE_PROGRESS = false
            JzvdStd.WIFI_TIP_DIALOG_SHOWED = true
            Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

            // The first-enter flag persists in SPUtils until mImgIKnow is clicked, which clears
            // both the stored value and the player's copy.
            setIsFirstEnter(SPUtils.getInstance().getBoolean("ClaDetailsActivityIsFirstEnter", true))

            // The speed-meter subscription goes into mCompositeDisposable, which bounds its
            // lifetime; each reading is shown as "<n>kb/s" on the loading label.
            mCompositeDisposable.add(NetSpeedUtils(this@ClaDetailsActivity) {
                loadingProgressBar.text = "${it}kb/s"
            }.start())

            mLayoutJzPlayerChapters.setOnClick { mLayoutJzPlayerChapters.setGone() }

            mImgIKnow.setOnClickListener {
                SPUtils.getInstance().put("ClaDetailsActivityIsFirstEnter", false)
                this.setIsFirstEnter(false)
                mLayoutNotes.setGone()
            }

            mRvJzPlayerChapters?.apply {
                layoutManager = LinearLayoutManager(this@ClaDetailsActivity)
                adapter = HorChapterRvAdapter().apply {
                    // A chapter plays only if the user has applied (status 1) or the chapter is
                    // free. A blank URL gives a toast. A non-applicant records the chapter id (or
                    // -1) as auditionClaId. The click then reaches startJzPlay with clickChapter =
                    // true through horChapterRvClickEvent.
                    itemClickListener = { position, data ->
                        if (viewModel.claApplyStatusObservable.get() == 1 || data.is_free == 1) {
                            if (data.url_playback.isNullOrBlank())
                                ToastUtils.showLong("视频资源正在努力上传中")
                            else {
                                if (viewModel.claApplyStatusObservable.get() != 1)
                                    viewModel.auditionClaId = data.id ?: -1
                                refreshPlayingPosition(position)
                                mLayoutJzPlayerChapters.setGone()
                                viewModel.horChapterRvClickEvent.value = data
                            }
                        } else
                            ToastUtils.showShort("请先报名")
                    }
                }
            }

            // The lambda reports the playing position in whole seconds, so 95400 ms becomes 95.
            viewModel.submitPlayLog({ binding.mJzPlayer.getCurrentPositionWhenPlaying() / 1000 })

            // Both callbacks undo the play content's own scroll and move the outer view up by the
            // same amount. For example, a scrollY of 300 leads to scrollTo(0,0) and then
            // scrollBy(0,-300), which brings the player to the top before the sticky tab bar is
            // shown.
            setJzvdActionEventListener(object : Jzvd.JzvdActionEventListener {
                override fun play() {
                    val scrollHeight: Int = mLayoutPlayContent.scrollY

                    mLayoutPlayContent.scrollTo(0, 0) //调回滚动在顶部
                    mNestedScrollView.scrollBy(0, -scrollHeight)

                    mRgClaDetailsTab2.setVisible()
                }

                override fun fullScreen() {
                    val scrollHeight: Int = mLayoutPlayContent.scrollY

                    mLayoutPlayContent.scrollTo(0, 0) //调回滚动在顶部
                    mNestedScrollView.scrollBy(0, -scrollHeight)

                    mRgClaDetailsTab2.setVisible()
                }
            })
        }

        // Logged-in users submit an order, whose result comes back through orderSubmitResultEvent.
        // Others open login with request code 1, which onActivityResult handles.
        mTvApply.setOnClick {
            if (LoginUserInfoHelper.isLogin())
                viewModel.submitOrder()
            else
                openLoginAct(this, LoginActivity.LoginType_3, 1)
        }

        // Each call to initShareClickListener builds its own listener object, with identical
        // behavior for both share icons.
        mImgClaShared.apply { setOnClick(initShareClickListener()) }
        mImgClaShared1.apply { setOnClick(initShareClickListener()) }

        // The scroll-state listener only logs; layout decisions happen in onScrollChange.
        mNestedScrollView.run {
            setOnScrollChangeListener(this@ClaDetailsActivity)
            setNestScrollViewScrollStateListener(object : ChildNestScrollView.ChildNestScrollViewScrollStateListener {
                override fun onChildNestScrollViewScrollStateListener(mState: Int) {
                    Log.i(TAG, "NestedScrollView scroll state is $mState")
                }
            })

        }

        // Does nothing until playingVideoData is set. A source_type of 2 opens VideoPlayActivity
        // with resource id 0 when missing. Any other type scrolls the player back to the top,
        // hides the title and resumes playback.
        mTvSecondTitle.setOnClick {
            viewModel.playingVideoData?.let {
                if (it.source_type?.equals(2) == true) {
                    VideoPlayActivity.startVideoPlayActivityLocked(this,
                            it.course_round_resource_id ?: 0, viewModel.student_id)
                } else {
                    val scrollHeight: Int = mLayoutPlayContent.scrollY
                    mLayoutPlayContent.scrollTo(0, 0) //调回滚动在顶部
                    mNestedScrollView.scrollBy(0, -scrollHeight)
                    mLayoutTitle.setGone()
                    mRgClaDetailsTab2.setVisible()

                    Jzvd.goOnPlayOnResume()
                }
            }
        }
    }

    /**
     * 分享
     */
    private fun initShareClickListener() = object : (Any) -> Unit {
        override fun invoke(p1: Any) {
            viewModel.shareEntity?.let {
                ShareDialog(this@ClaDetailsActivity, it.title, it.url, imgUrl = it.img,
                        url = it.url).show(supportFragmentManager, "")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // After a successful login started from the apply button, a fresh instance is opened for
        // the same product and this one finishes.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            openClaDetailsAct(this, viewModel.productId.toInt())
            finish()
        }

        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            viewModel.loadClaData()
        }
    }

    override fun initViewModel(): ClaDetailsViewModel {
        return ViewModelProvider(this).get(ClaDetailsViewModel::class.java).apply {

            // A missing extra yields the string "-1".
            productId = intent.getIntExtra(ClaProductId, -1).toString()

            netRequestFinishEvent.observe(this@ClaDetailsActivity, Observer {
                binding.mSmartRefreshLayout.closeHeaderOrFooter()
            })

            // Checking mRbItems fires onCheckedChanged, which shows the items fragment and syncs
            // the other bars. Status 1 also releases all players.
            claApplyStatusChangeEvent.observe(this@ClaDetailsActivity, Observer {
                binding.mRbItems.isChecked = true
                if (it == 1)
                    Jzvd.releaseAllVideos()
            })

            videoCoverPathEvent.observe(this@ClaDetailsActivity, Observer {

                // One cover URL feeds the player poster and both header icons.
                GlideUtils.loadImg(mJzPlayer.posterImageView, it)
                GlideUtils.loadImg(mImgIcon, it)
                GlideUtils.loadImg(mImgIcon1, it)
            })

            playerHorChapterDataEvent.observe(this@ClaDetailsActivity, Observer {
                Logger.i("${it.size} | $it")
                (binding.mJzPlayer.mRvJzPlayerChapters.adapter as HorChapterRvAdapter).refresh(it)
            })

            playingVideoDataEvent.observe(this@ClaDetailsActivity, Observer {
                startPlay(it)
            })

            horChapterRvClickEvent.observe(this@ClaDetailsActivity, Observer {
                startJzPlay(it, true)
            })

            dataLoadErrorEvent.observe(this@ClaDetailsActivity, Observer {
                it.let { NoDataPage.showNoDataPage(binding.mIncludeNoDataPage.mLayoutNoData, it) }
            })

            calDetailsInfoEvent.observe(this@ClaDetailsActivity, Observer {

                // Pull-to-refresh is turned off once details arrive, so later reloads come from
                // onResume or onActivityResult only.
                binding.mSmartRefreshLayout.setEnableRefresh(false)

                reload()
            })

            orderSubmitResultEvent.observe(this@ClaDetailsActivity, Observer {
                OrderHandler.orderHandlerToNext(this@ClaDetailsActivity, it)
            })

            // A rejected token logs the user out and shows ExitDialog.
            invalidTokenEvent.observe(this@ClaDetailsActivity, Observer {
                LoginInOutHelper.onLoginOut()
                ExitDialog().show(this@ClaDetailsActivity.supportFragmentManager, "")
            })

            releaseJzPlayerEvent.observe(this@ClaDetailsActivity, Observer {
            })
        }
    }

    private fun startPlay(it: MultiClaModuleDataEntity) {
        // equals(2) on a nullable Int is true only for a non-null 2, so a null source_type plays
        // inline.
        if (it.source_type?.equals(2) == true) {
            VideoPlayActivity.startVideoPlayActivityLocked(this, it.course_round_resource_id ?: 0, viewModel.student_id)
        } else
            startJzPlay(it)
    }

    /**
     * The title is set even when no URL follows. url_playback holds a JSON list of
     * VideoInfoEntity, and only its first element is used.
     */
    private fun startJzPlay(it: MultiClaModuleDataEntity, clickChapter: Boolean = false) {

        viewModel.videoTitleObservable.set(it.course_name)

        if (it?.url_playback == null) return
        val type = object : TypeToken<List<VideoInfoEntity>>() {}.type

        val info = Gson().fromJson<List<VideoInfoEntity>>(it.url_playback, type)

        // Gson can return null for empty JSON, which this check also covers.
        if (info.isNullOrEmpty()) {
            ToastUtils.showLong("未获取到播放地址，请后台予以核对！")

            return
        }

        val entity = info[0]
        entity?.let { videoInfo ->

            if (mLayoutPlayContent.visibility == View.GONE) {
                mLayoutPlayContent.setVisible()
            }

            // A chapter click always sets up the player again. Otherwise, a URL equal to the
            // current one resumes instead of restarting.
            if (clickChapter) {
                mJzPlayer.setUp(selectedVideoDefinition(videoInfo), it.course_name, 1)
            } else {
                if (mJzPlayer?.jzDataSource?.currentUrl?.toString() == selectedVideoDefinition(videoInfo)) {
                    Jzvd.goOnPlayOnResume()
                } else {
                    mJzPlayer.setUp(selectedVideoDefinition(videoInfo), it.course_name)
                }

                mLayoutPlayContent.scrollTo(0, 0) //调回滚动在顶部

                // Scrolls the outer view up by the player height so the player comes back into
                // view.
                val scrollHeight: Int = mJzPlayer.height
                mNestedScrollView.scrollBy(0, -scrollHeight)
            }

            // Playback starts only for applicants or free items; others get the prepared player
            // without autoplay.
            if (viewModel.claApplyStatusObservable.get() == 1 || it.is_free == 1) {
                if (mLayoutTitle.visibility == View.VISIBLE)
                    mLayoutTitle.setGone()

                mRgClaDetailsTab2.setVisible()
                // NestedScrollView clamps scrollTo into its range, so the negative target lands at
                // the top.
                mNestedScrollView.scrollTo(0, -mJzPlayer.height)
                mJzPlayer.startVideo()
            }
        }
    }

    /**
     * Any unknown id falls back to ClaMoreFragment.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        group?.run {
            when (checkedId) {
                R.id.mRbItems, R.id.mRbItems1, R.id.mRbItems2 ->
                    if (viewModel.claDetailsTypeObservable.get() == 1) ClaItemsFragment::class.java else ClaMoreFragment::class.java
                R.id.mRbDescript, R.id.mRbDescript1, R.id.mRbDescript2 -> ClaDescriptFragment::class.java
                R.id.mRbWord, R.id.mRbWord1, R.id.mRbWord2 -> CourseWordFragment::class.java
                else -> ClaMoreFragment::class.java
            }.let {
                fragmentChangeUtils.showFragment(it)
            }

            // Keep the three tab bars in sync
            when (checkedId) {
                // Setting isChecked on another group's button fires this method again for that
                // group. For example, picking mRbWord1 checks mRbWord, whose pass checks mRbWord2,
                // while already-checked buttons do not fire again, so the chain stops once all
                // three agree.
                R.id.mRbItems -> {
                    mRbItems1.isChecked = true
                    mRbItems2.isChecked = true
                }
                R.id.mRbItems1 -> {
                    mRbItems.isChecked = true
                    mRbItems2.isChecked = true
                }
                R.id.mRbItems2 -> {
                    mRbItems.isChecked = true
                    mRbItems1.isChecked = true
                }

                R.id.mRbDescript -> {
                    mRbDescript1.isChecked = true
                    mRbDescript2.isChecked = true
                }
                R.id.mRbDescript1 -> {
                    mRbDescript.isChecked = true
                    mRbDescript2.isChecked = true
                }
                R.id.mRbDescript2 -> {
                    mRbDescript.isChecked = true
                    mRbDescript1.isChecked = true
                }

                R.id.mRbWord -> {
                    mRbWord1.isChecked = true
                    mRbWord2.isChecked = true
                }
                R.id.mRbWord1 -> {
                    mRbWord.isChecked = true
                    mRbWord2.isChecked = true
                }
                R.id.mRbWord2 -> {
                    mRbWord.isChecked = true
                    mRbWord1.isChecked = true
                }
            }
        }
    }

    override fun onDestroy() {
        // Players are released before the base teardown runs.
        Jzvd.releaseAllVideos()
        super.onDestroy()
    }

    /**
     * Back is consumed when JzvdStd.backPress reports it handled the press, for example leaving
     * fullscreen.
     */
    override fun onBackPressed() = if (JzvdStd.backPress()) Unit else super.onBackPressed()

    /**
     * There are two modes. While the play content is visible and the player state is not 6, only
     * the sticky tab bar toggles. Otherwise the title bar toggles at a threshold, and the play
     * content scrolls along with the outer view.
     */
    override fun onScrollChange(nestedScrollView: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {

        val mRgClaDetailsTabY = mRgClaDetailsTab.y /*RadioGroup 距离顶部距离*/
        // Positive when content moves up, negative when it moves down.
        var oldDeltaY = scrollY - oldScrollY /*上一次距离与这一次距离的差值*/

        Log.i(TAG, "$scrollY $oldDeltaY ${mLayoutPlayContent.scrollY} ${mLayoutPlayContent.height}")

        if (mLayoutPlayContent.visibility == View.VISIBLE && mJzPlayer.state != 6) {
            // The sticky bar shows once scrolled at all, provided the primary tab group has been
            // positioned.
            binding.mRgClaDetailsTab2.visibility = if (scrollY > 0 && mRgClaDetailsTabY != 0f) View.VISIBLE else View.GONE
        } else {
            // For example, a tab top of 900, a title of 150 and a tab height of 120 give a
            // threshold of 870.
            val maxScrollY = mRgClaDetailsTab.top - layoutTitleHeight + mRgClaDetailsTab.height//振幅为 radioGroup 距离顶部的距离 - titleLayout高度 + mRgClaDetailsTab高度

            //标题栏显示隐藏
            if (mRgClaDetailsTab2.visibility == View.VISIBLE) {
                // With the sticky bar shown, the play content's own offset plus this step is
                // compared instead of the outer scrollY.
                if (mLayoutPlayContent.scrollY + oldDeltaY >= maxScrollY && mRgClaDetailsTab2.y != 0f) {
                    if (mLayoutTitle.visibility == View.GONE)
                        mLayoutTitle.setVisible()
                }
                if (mLayoutPlayContent.scrollY + oldDeltaY < maxScrollY && mRgClaDetailsTab2.y != 0f) {
                    if (mLayoutTitle.visibility == View.VISIBLE)
                        mLayoutTitle.setGone()
                }

            } else {
                if (scrollY >= maxScrollY && mRgClaDetailsTabY != 0f) {
                    if (mLayoutTitle.visibility == View.GONE)
                        mLayoutTitle.setVisible()
                }
                if (scrollY < maxScrollY && mRgClaDetailsTabY != 0f) {
                    if (mLayoutTitle.visibility == View.VISIBLE)
                        mLayoutTitle.setGone()
                }
            }

            //mLayoutPlayContent 跟随 mNestedScrollView 滚动逻辑判定
            if (mLayoutPlayContent.visibility == View.VISIBLE) {
                // The play content follows each delta but never goes above 0. For example, a
                // scrollY of 20 with a delta of -50 gives -30, so it snaps to 0.
                if (mLayoutPlayContent.scrollY + oldDeltaY < 0) mLayoutPlayContent.scrollTo(0, 0) else mLayoutPlayContent.scrollBy(0, oldDeltaY)
            }
        }
    }

    /**
     * Matches the layout that setContentView inflates through data binding.
     */
    override fun getCreateViewLayoutId(): Int = R.layout.activity_cla_details

    override fun initDataAfterView() {}

    override fun initListener() {}

    override fun initLiveData(viewModel: ClaDetailsViewModel) {}
}

/**
 * The details type defaults to 1, which reload and onCheckedChanged treat as the items variant.
 */
fun openClaDetailsAct(context: Context, productId: Int?, claDetailsType: Int? = 1) {
    val intent = Intent(context, ClaDetailsActivity::class.java).apply {
        putExtra("ClaProductId", productId)
        putExtra("ClaDetailsType", claDetailsType)
    }
    context.startActivity(intent)
}
