/*
 * Holds the state of a course details screen and fills it from the server. loadClaData requests
 * the page by productId, then spreads the answer over observable fields and LiveData events:
 * course info, bought status, materials, the catalog, the chapter list, free audition items and
 * the title. Errors go to dataLoadErrorEvent or to a toast, depending on whether data was already
 * shown. submitOrder buys the course and then reloads the page, and submitPlayLog reports the
 * playback position on a 30-second timer until onCleared disposes it. productId must be set before
 * either request, and playingVideoData is best set after a load, since its setter reads the type
 * and bought status.
 */
package com.melsanor.kaoyan.ui.cladetails

import android.util.Log
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonIOException
import com.orhanobut.logger.Logger
import com.melsanor.comm_core.net.BaseModel
import com.melsanor.comm_core.utils.CommonUtils
import com.melsanor.kaoyan.BuildConfig
import com.melsanor.kaoyan.api.OrderStatus
import com.melsanor.kaoyan.base.DViewModel
import com.melsanor.kaoyan.entity.ClaDetailsEntity
import com.melsanor.kaoyan.entity.ClaDetailsProductEntity
import com.melsanor.kaoyan.entity.ClaProductInfoEntity
import com.melsanor.kaoyan.entity.MaterialsEntity
import com.melsanor.kaoyan.entity.MultiClaDetailsRelatedEntity
import com.melsanor.kaoyan.entity.MultiClaModuleDataEntity
import com.melsanor.kaoyan.entity.OrderSubmitResult
import com.melsanor.kaoyan.entity.ShareEntity
import com.melsanor.kaoyan.utils.NoDataPage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONException
import java.util.concurrent.TimeUnit

class ClaDetailsViewModel : DViewModel() {

    /**
     * Owns every play-log timer started by submitPlayLog; onCleared clears it so the ticks stop
     * with the view model.
     */
    private var mCompositeDisposable= CompositeDisposable()

    /**
     * True once the screen has been entered before; it is read from SharedPreferences in init and
     * set by updateFirstEnterPageStatus.
     */
    private val isNotFirstEnterPage = ObservableBoolean()

    /**
     * Product type from the last load, -1 until a load returns a type. Type 1 with a bought status
     * of 1 keeps the title as 播放课程.
     */
    val claDetailsTypeObservable = ObservableInt(-1)

    var shareEntity: ShareEntity? = null
    /**
     * Id of the audition item to mark as playing in the chapter and audition lists; -1 matches no
     * item, and it is reset to -1 whenever the course turns out bought.
     */
    var auditionClaId = -1
    /**
     * Must be assigned before loadClaData or submitOrder, or reading it throws; submitOrder also
     * needs it to parse as an Int.
     */
    lateinit var productId : String
    val claDetailsInfoObservable = ObservableField<ClaProductInfoEntity>()
    val videoTitleObservable = ObservableField<String>()
    /**
     * 课程信息
     */
    val calDetailsInfoEvent = MutableLiveData<ClaProductInfoEntity>()
    /**
     * 网络请求完成 错误 成功
     */
    val netRequestFinishEvent = MutableLiveData<Any>()

    val claIsHasAuditionObservableBoolean = ObservableBoolean(false)

    val claDetailsIntroObservable = MutableLiveData<String>()
    val claDetailsIconObservable = MutableLiveData<String>()
    /**
     * 释放JzPlayer事件
     */
    val releaseJzPlayerEvent = MutableLiveData<Unit>()
    val onlyClaItemsDataEvent = MutableLiveData<List<MultiClaDetailsRelatedEntity>>()
    /**
     * 只有课程的情况下，目录数据
     */
    var onlyClaItemsData : List<MultiClaDetailsRelatedEntity> = emptyList()
        set(value) {
            // Each assignment is mirrored into onlyClaItemsDataEvent, so observers always see the
            // latest catalog.
            field = value
            onlyClaItemsDataEvent.value = value
        }

    val auditionClaListObservable = ObservableArrayList<MultiClaModuleDataEntity>()
    val multiClaProductDataEvent = MutableLiveData<List<ClaDetailsProductEntity>>()

    /**
     * Bought status: -1 until loaded, then 1 once bought, either from the page data or from a DEAL
     * order.
     */
    val claApplyStatusObservable = ObservableInt(-1)
    val claApplyStatusChangeEvent = MutableLiveData<Int>(0)
    /**
     * 资料数据
     */
    val materialsEntityEvent = MutableLiveData<MutableList<MaterialsEntity>>()
    /**
     * 更新视频封面图数据
     */
    val videoCoverPathEvent = MutableLiveData<String>()
    /**
     * 横章节数据
     */
    val playerHorChapterDataEvent = MutableLiveData<List<MultiClaModuleDataEntity>>()
    /**
     * 当前播放视频的数据
     */
    val playingVideoDataEvent = MutableLiveData<MultiClaModuleDataEntity>()
    val playingVideoDataObservable = ObservableField<MultiClaModuleDataEntity>()
     var playingVideoData :MultiClaModuleDataEntity? = null
        set(value) {
            // Pushes the item to both the observable and the event, then recomputes the title:
            // type 1 with status 1 gives 播放课程, otherwise the product name, which is null before
            // the first load.
            field = value
            playingVideoDataObservable.set(value)
            playingVideoDataEvent.value = value
            val secondTitleName =
                    if (claDetailsTypeObservable.get() == 1 && claApplyStatusObservable.get() == 1) {
                        "播放课程"
                    } else {
                        claDetailsInfoObservable.get()?.product_name
                    }
            secondTitleNameObservable.set(secondTitleName)
        }

    val secondTitleNameObservable  = ObservableField<String>("播放课程")

    /**
     * 横章节列表点击事件
     */
    val horChapterRvClickEvent = MutableLiveData<MultiClaModuleDataEntity>()

    /**
     * 更新订单 购买课程 事件
     */
    val orderSubmitResultEvent = MutableLiveData<OrderSubmitResult>()
     /**
      * Baseline for the play-log timer; 0 means none yet, so the first tick only records a time.
      */
     private var currentPosition: Long = 0
     /**
      * Filled from the page data; while it is 0, no play position is submitted.
      */
     var student_id: Int = 0
    /**
     * 更新 数据完全加载失败事件
     */
    val dataLoadErrorEvent = MutableLiveData<NoDataPage.NoDataPageEntity>()





     /**
      * Each call starts another timer, so two calls submit twice as often. currentTime is read on
      * every tick, while isLive, isLeave and rate are passed unchanged to submitPlayPosition.
      */
     fun submitPlayLog(
         currentTime: () -> Long,
         isLive: Int = 0,
         isLeave: Int = 0,
         rate: Int = 1) {
        mCompositeDisposable.add(Observable.interval(0, 30, TimeUnit.SECONDS)
                .flatMap {
                    // Nothing is checked without a playing item that has a resource id. A position
                    // is sent only with a student, a baseline and at least 30 units since the
                    // baseline. For example, with baseline 100, a current time of 130 submits,
                    // while 120 moves the baseline to 120. The baseline is not moved after a
                    // submission.
                    playingVideoData?.course_round_resource_id?.let {
                        if (student_id > 0 && currentPosition != 0L
                                && currentTime.invoke() - currentPosition >= 30) {
                            // A failed submission is dropped, so the ticks go on.
                            return@flatMap initApi().submitPlayPosition(
                                    student_id, it, currentTime.invoke(), isLive, isLeave, rate)
                                    .onErrorResumeNext(Observable.empty())
                        }
                        currentPosition = currentTime()
                    }

                    // Ticks that submit nothing emit a BaseModel with err 1, so the log below
                    // still runs on every tick.
                    return@flatMap Observable.create<BaseModel<Any>> {
                        val baseModel = BaseModel<Any>()
                        baseModel.err=1
                        baseModel.msg= "未提交数据"
                        it.onNext(baseModel)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ baseModel ->
                    Log.i("ClaDetailsViewModel", "successful studentId = ${student_id} courseId = ${playingVideoData?.course_round_resource_id} time = ${currentTime.invoke()} | result = ${baseModel.err}")
                }, {
                }, {
                    Log.e("ClaDetailsViewModel", "fail studentId = ${student_id} courseRoundResourceId = ${playingVideoData?.course_round_resource_id} currentTime = ${currentTime.invoke()}")
                }))
    }

    /**
     * Without a network, shows the no-network page (entity 2) if nothing has loaded yet, or only a
     * toast over existing content, and signals finish either way.
     */
    fun loadClaData() {
        if (!CommonUtils.hasNetWorkConection()) {
            if (claDetailsInfoObservable.get() == null) {
                dataLoadErrorEvent.value = NoDataPage.NoDataPageEntity(2)
            } else {
                ToastUtils.showLong("网络不给力，请检查你的网络设置")
            }
            netRequestFinishEvent.postValue(0)
            return
        }
        apiDSL<BaseModel<ClaDetailsEntity>> {
            onRequest { api.requestClaPageInfo(BuildConfig.AppId, productId) }
            onResponse {
                // err 40001 raises invalidTokenEvent. err 1 shows the error page with the server
                // message even over loaded content. Other codes show the page only when nothing
                // was loaded, else a toast.
                if (it.err != 0) {
                    if (it.err == 40001) {
                        invalidTokenEvent.value = null
                    }else if (it.err == 1) {
                        dataLoadErrorEvent.value = NoDataPage.NoDataPageEntity(
                                3,it.msg)
                    } else {
                        if (claDetailsInfoObservable.get() == null) {
                            dataLoadErrorEvent.value =
                                    NoDataPage.NoDataPageEntity(3)
                        } else {
                            ToastUtils.showLong(it.msg)
                        }
                    }
                    netRequestFinishEvent.postValue(0)
                } else {
                    it.getData()?.run {
                        // A default NoDataPageEntity clears any earlier error page.
                        dataLoadErrorEvent.value = NoDataPage.NoDataPageEntity()
                        this@ClaDetailsViewModel.student_id = this.student_id
                        this.product.type?.apply {
                            claDetailsTypeObservable.set(this)
                        }
                        shareEntity = this.share
                        claApplyStatusObservable.set(this.is_bought)
                        // For a bought course the audition highlight is dropped and observers hear
                        // the status change; any other status fires no change event.
                        if (this.is_bought == 1) {
                            auditionClaId = -1
                            claApplyStatusChangeEvent.value = this.is_bought
                        }
                        this@ClaDetailsViewModel.claDetailsInfoObservable.set(this.product)
                        calDetailsInfoEvent.value = this.product
                        netRequestFinishEvent.postValue(0)
                        claDetailsIntroObservable.value = product.intro
                        materialsEntityEvent.value = this.materials?.toMutableList()
                        claIsHasAuditionObservableBoolean.set(is_free == 1)
                        val relatedEntity = this.related
                        relatedEntity?.apply {
                            this.module?.apply {
                                // Stamps each resource with is_bought before the catalog is
                                // published, so the catalog and the two lists built below share
                                // the same marked objects.
                                forEach {moduleEntity->
                                    moduleEntity?.resource?.forEach {
                                        it.is_bought=is_bought
                                    }
                                }
                               //目录数据
                                onlyClaItemsData =this.filterNotNull()
                            }
                            // Null products are dropped; this list is published whenever related
                            // is present, even if module is null.
                            multiClaProductDataEvent.value = this.product.filterNotNull()
                            //主课程的数据处理
                            this.module?.run {
                                //横章节list
                                val horChapterList: MutableList<MultiClaModuleDataEntity> = ArrayList()
                                // The horizontal chapter list keeps every resource except
                                // source_type 2, in module order, and the one whose id equals
                                // auditionClaId gets isPlaying 1. Flags already set to 1 are not
                                // cleared here.
                                forEach {
                                    it?.resource?.filter {entity->
                                        entity.source_type != 2
                                    }?.forEach {moduleDataEntity->
                                        moduleDataEntity.run{
                                            if (id != null && id ==auditionClaId ){
                                                isPlaying = 1
                                            }
                                        }
                                        horChapterList.add(moduleDataEntity)
                                    }
                                }
                                //试听课的数据处理
                                auditionClaListObservable.clear()
                                // Free resources (is_free 1) refill the cleared audition list.
                                // They are the same objects as in the chapter list, so isPlaying
                                // set on one shows in the other.
                                forEach {
                                   it?.resource?.filter {entity->
                                        entity.is_free==1
                                   }?.forEach {moduleDataEntity->
                                       moduleDataEntity.run {
                                           if (id != null && id ==auditionClaId){
                                               isPlaying = 1
                                           }
                                       }
                                       auditionClaListObservable.add(moduleDataEntity)
                                   }
                                }

                                playerHorChapterDataEvent.value = horChapterList
                            }
                        }
                        this.product?.run {
                            videoCoverPathEvent.value = img_url
                        }
                        // Bought type 1 courses keep "播放课程", as in playingVideoData's setter.
                        secondTitleNameObservable.set(if (product.type == 1 && is_bought == 1) "播放课程" else product.product_name)
                    }
                }
            }
            onError {
                // This check changes nothing; every failure takes the same path: error page
                // (entity 3) if nothing is shown, else a toast, then finish.
                if (it is JsonIOException || it is JSONException || it is IllegalStateException) {
                    // parse failures are handled like any other error below
                }
                if (claDetailsInfoObservable.get() == null) {
                    dataLoadErrorEvent.value = NoDataPage.NoDataPageEntity(3)
                } else {
                    ToastUtils.showLong("数据加载失败")
                }
                netRequestFinishEvent.postValue(0)
                true
            }
        }
    }


    //课程
    fun submitOrder() {
        // On success, a DEAL order marks the course bought at once. The result is then filled with
        // the current type, numeric product id and name, sent to orderSubmitResultEvent, and the
        // page is reloaded to pick up the server state. err 40001 raises invalidTokenEvent, and
        // other errors only show a toast.
        apiDSL<BaseModel<OrderSubmitResult>> {
            onRequest { api.submitOrder(productId.toInt()) }
            onResponse {
                if (it.err == 0) {
                    it.getData()?.apply {
                        if (orderStatus == OrderStatus.DEAL.name) {
                            auditionClaId = -1
                            claApplyStatusObservable.set(1)
                            claApplyStatusChangeEvent.value=(1)
                        }
                        claType = claDetailsTypeObservable.get()
                        productId = this@ClaDetailsViewModel.productId.toInt()
                        productName = claDetailsInfoObservable.get()?.product_name
                        orderSubmitResultEvent.value = this
                        loadClaData()
                    }
                } else {
                    if (it.err == 40001) invalidTokenEvent.value=null
                    else ToastUtils.showLong(it.msg)
                }
            }
            // Request failures are only logged here.
            onError {
                Logger.i("submitOrder error $it")
                false
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the play-log timers; clear, unlike dispose, leaves the container usable.
        mCompositeDisposable.clear()
    }

    fun updateFirstEnterPageStatus() {
        // Storing true under this key lets later instances start with isNotFirstEnterPage already
        // set.
        SPUtils.getInstance().put(FIRST_ENTER_CLA_DETAILS, true)
        isNotFirstEnterPage.set(true)
    }

    init {
        // SPUtils returns false for a missing key, so a first visit starts with
        // isNotFirstEnterPage false.
        isNotFirstEnterPage.set(SPUtils.getInstance().getBoolean(
                FIRST_ENTER_CLA_DETAILS))
    }

    companion object {
        const val FIRST_ENTER_CLA_DETAILS = "ClaDetailsActivityIsFirstEnter"
    }
}
