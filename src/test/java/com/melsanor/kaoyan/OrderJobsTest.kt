/*
 * Drives the app's ordering flows end to end under Robolectric, checked against the backend that
 * AppTest provides: opening a course, enrolling, paying through the cashier web page, the success
 * page and the order list. EventLog is registered on the default EventBus before each test and
 * unregistered after it, so a test can check which refresh and order-update events a flow posted.
 * JobTest builds every activity through start and keeps its controller, so close can tear all of
 * them down. next turns the last intent the app started into a real activity, and that is how a
 * test follows the app from screen to screen. Tests log in first where the flow needs a user,
 * click views, and use waitFor to wait for the asynchronous loads.
 */
package com.melsanor.kaoyan

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.gson.Gson
import com.melsanor.kaoyan.entity.LoginUserInfo
import com.melsanor.kaoyan.entity.OrderInfoEntity
import com.melsanor.kaoyan.entity.OrderSubmitResult
import com.melsanor.kaoyan.entity.PaymentInfo
import com.melsanor.kaoyan.event.MainActivityRefreshEvent
import com.melsanor.kaoyan.event.OrderListUpdateEvent
import com.melsanor.kaoyan.helper.LoginUserInfoHelper
import com.melsanor.kaoyan.ui.cladetails.ClaDetailsActivity
import com.melsanor.kaoyan.ui.cladetails.openClaDetailsAct
import com.melsanor.kaoyan.ui.login.LoginActivity
import com.melsanor.kaoyan.ui.order.OpenWxDialog
import com.melsanor.kaoyan.ui.order.OrderListActivity
import com.melsanor.kaoyan.ui.order.PaySuccessfulActivity
import com.melsanor.kaoyan.ui.order.adapter.OrderListAdapter
import com.melsanor.kaoyan.ui.webview.WebViewActivity
import com.melsanor.kaoyan.utils.OrderHandler
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Records the app's EventBus events a job posts. */
class EventLog {
    /**
     * Each entry is a short label, "refresh <eventType>" or "order <orderId>", appended in the
     * order the events arrive, so tests can check both that an event came and the sequence of
     * events.
     */
    val events = mutableListOf<String>()

    /**
     * EventBus finds subscriber methods by this annotation and dispatches by parameter type, so
     * both handlers can share the name on and differ only in the event class.
     */
    @Subscribe
    fun on(e: MainActivityRefreshEvent) {
        events += "refresh ${e.eventType}"
    }

    @Subscribe
    fun on(e: OrderListUpdateEvent) {
        events += "order ${e.orderId}"
    }
}

/** Shared by the job tests: the app's screens as a user meets them, against the backend stand-in. */
abstract class JobTest : AppTest() {
    /**
     * Each test instance gets its own log, registered in listen and unregistered in close, so a
     * test sees only events posted while it runs.
     */
    val events = EventLog()
    /**
     * Every activity built by start, in build order; close tears them down from this list and
     * comeBack looks up an activity's controller here.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    /**
     * A phone is used by touch: rows and tabs take no focus. Without it, a row the list replaces keeps
     * the focus, and the list lays itself out from that removed row: no rows, no height.
     */
    @Before
    fun listen() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        EventBus.getDefault().register(events)
    }

    @After
    open fun close() {
        EventBus.getDefault().unregister(events)
        // Teardown runs newest first; runCatching lets the loop go on when a lifecycle step throws
        // (for example, for an activity the test already finished), so the remaining activities
        // are still destroyed.
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    /**
     * A null intent lets Robolectric use its default intent; setup takes the activity through
     * create, start and resume and makes it visible, so the returned activity is on screen.
     */
    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get()

    /** The user leaves the screen and comes back to it. */
    fun comeBack(act: Activity) {
        // Matches by identity; first throws NoSuchElementException if act was not built through
        // start.
        controllers.first { it.get() === act }.pause().resume()
    }

    /** The activity the app started last, built from the app's own intent (what was started before is dropped). */
    fun <T : Activity> next(type: Class<T>): T {
        // nextStartedActivity takes the newest queued intent, and clearing the queue afterwards
        // keeps older starts from being picked up by a later next or nextStartedActivity check.
        val intent = shadowOf(app).nextStartedActivity
        shadowOf(app).clearNextStartedActivities()
        // Fails on a class-name mismatch, or on null when nothing was started, before any activity
        // is built.
        assertEquals(type.name, intent?.component?.className)
        return start(type, intent)
    }

    /** Course details as the app opens them: openClaDetailsAct from the screen before. */
    fun details(productId: Int, type: Int = 1, loaded: Boolean = true): ClaDetailsActivity {
        // A bare Activity acts as the caller, so the intent is exactly the one openClaDetailsAct
        // builds; next then turns it into the real details screen.
        openClaDetailsAct(start(Activity::class.java), productId, type)
        // With loaded true, the call returns only after the view model holds the course info, so a
        // click on the apply button acts on loaded data.
        return next(ClaDetailsActivity::class.java).also { act ->
            if (loaded) waitFor { act.viewModel.claDetailsInfoObservable.get() != null }
        }
    }

    /** Logs in as AppTest does, with exam project 1 (MBA) chosen. */
    override fun logIn(mobile: String): LoginUserInfo =
        super.logIn(mobile).also { LoginUserInfoHelper.setSkuId(1) }

    /**
     * Walks the view tree depth first and collects the text of visible TextViews in child order;
     * visibility is checked only on the TextView itself, so a visible TextView inside a hidden
     * group is still listed.
     */
    fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else if (view is TextView && view.visibility == View.VISIBLE) listOf(view.text.toString()) else emptyList()

    /**
     * Gives one list of texts per attached child, so only rows the RecyclerView has actually laid
     * out appear; rows that are off screen or not yet bound are missing.
     */
    fun rows(list: RecyclerView): List<List<String>> = (0 until list.childCount).map { texts(list.getChildAt(it)) }
}

@RunWith(RobolectricTestRunner::class)
class OrderJobsTest : JobTest() {

    private val ClaDetailsActivity.applyButton: View get() = findViewById(R.id.mTvApply)

    /** The cashier page of a paid course: the WebViewActivity the app opened (its intent carries the order id). */
    private fun cashierOf(productId: Int): WebViewActivity {
        val act = details(productId)
        act.applyButton.performClick()
        // Clicking apply creates the order asynchronously, and the cashier is started for result
        // only when the response arrives, so the test waits for it before next takes the intent.
        waitFor { shadowOf(act).peekNextStartedActivityForResult() != null }
        return next(WebViewActivity::class.java)
    }

    private fun webView(act: Activity): WebView = act.findViewById(R.id.comm_web_view)

    /**
     * This is the bridge object the app registered on the WebView under the name android; calling
     * its method here does what the page's script does when it calls window.android.
     */
    private fun payJs(act: WebViewActivity) = shadowOf(webView(act)).getJavascriptInterface("android") as WebViewActivity.AndroidJs

    /** The cashier page's own call to the app once the order is paid (the page's script, played by the test). */
    private fun pageReturn(act: WebViewActivity): String {
        // Fetches the page the WebView last loaded and cuts out the argument of the page's
        // H5ToNativePayReturn call. That argument is a JSON string literal, so Gson unquotes it
        // into the raw string the page passes: a page containing
        // H5ToNativePayReturn("{\"a\":1}");</script> yields {"a":1}.
        val page = get(shadowOf(webView(act)).lastLoadedUrl)
        val call = page.substringAfter("window.android.H5ToNativePayReturn(").substringBefore(");</script>")
        return Gson().fromJson(call, String::class.java)
    }

    @Test
    fun enrolInPaidCourseLogsInThenOpensCashier() {
        // The user is not logged in yet, so applying for paid course 104 starts the login screen
        // for result with login type 3 instead of creating an order.
        val act = details(104)
        act.applyButton.performClick()
        val login = shadowOf(act).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component?.className)
        assertEquals(3, login.intent.getIntExtra(LoginActivity.LoginType, 0))

        val user = logIn("13900001101")
        // Sending RESULT_OK back makes the details screen finish and reopen itself for the same
        // product; the test follows the reopened screen with next.
        shadowOf(act).receiveResult(login.intent, Activity.RESULT_OK, null)
        assertTrue(act.isFinishing)
        val again = next(ClaDetailsActivity::class.java)
        assertEquals(104, again.intent.getIntExtra(ClaDetailsActivity.ClaProductId, 0))
        waitFor { again.viewModel.claDetailsInfoObservable.get() != null }

        again.applyButton.performClick()
        waitFor { shadowOf(again).peekNextStartedActivityForResult() != null }
        val cashier = shadowOf(again).nextStartedActivityForResult
        assertEquals(0, cashier.requestCode)
        val orderId = cashier.intent.getIntExtra("orderId", 0)
        // The cashier URL is the backend's cashier page followed by app id, version, the new
        // user's token and id, and the order id from the intent extra, in that order.
        assertEquals("${backend.baseUrl()}/pay/cashier.html?app_id=1000000&version=114&token=${user.token}" +
                "&user_id=${user.user.user_id}&order_id=$orderId", cashier.intent.getStringExtra("url"))
        assertEquals("确认订单", cashier.intent.getStringExtra("title"))
        // Flag 0 marks a cashier opened from course details; the order list opens it with flag 1
        // (see payUnpaidOrderAgainFromTheList).
        assertEquals(0, cashier.intent.getIntExtra("flag", -1))
        // The apply button stays visible because the order has only been created, not paid.
        assertEquals(View.VISIBLE, again.applyButton.visibility)
    }

    @Test
    fun enrolInFreeCourseShowsItBoughtAtOnce() {
        logIn("13900001102")
        val act = details(201)
        act.applyButton.performClick()
        // Free course 201 needs no payment: the app shows the success toast, posts a refresh event
        // of type 0, and starts no other screen.
        waitFor { toast() == "课程报名成功，开始学习吧~" }
        assertEquals(1, act.viewModel.claApplyStatusObservable.get())
        assertTrue("refresh 0" in events.events)
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(View.GONE, act.applyButton.visibility)
        waitFor { act.viewModel.onlyClaItemsData[0].resource!![0].is_bought == 1 } // the course reloaded
        act.row("资产与负债")
    }

    @Test
    fun orderHandlerActsByStatus() {
        logIn("13900001103")
        val act = start(Activity::class.java)
        // These results differ only in status, QR code and contact id; all are order 7 for product
        // 102, with a payment URL the assertions recognise by its prefix.
        fun result(status: String, qrcode: String? = null, wechat: String? = null) = OrderSubmitResult(
                orderId = 7, orderStatus = status, paymentInfo = PaymentInfo("http://pay.test/c"),
                qrcode = qrcode, wechat = wechat, productId = 102, claType = 1)

        // A NEW order opens the payment page for result. The app id, version and token are
        // appended to the payment URL after '?', and the third argument (1 here) is passed on as
        // the flag.
        OrderHandler.orderHandlerToNext(act, result("NEW"), 1)
        val pay = shadowOf(act).nextStartedActivityForResult
        assertEquals(WebViewActivity::class.java.name, pay.intent.component?.className)
        assertTrue(pay.intent.getStringExtra("url")!!.startsWith("http://pay.test/c?app_id=1000000&version=114&token="))
        assertEquals(1, pay.intent.getIntExtra("flag", 0))
        shadowOf(app).clearNextStartedActivities()
        OrderHandler.orderHandlerToNext(app, result("NEW")) // from a context that is no activity
        // Started from the application context, the intent must carry FLAG_ACTIVITY_NEW_TASK,
        // which Android requires for starting an activity from outside an activity.
        assertTrue(shadowOf(app).nextStartedActivity.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // A DEAL result with neither a QR code nor a contact id only shows the success toast; with
        // either one, the success page opens instead and no toast is shown.
        OrderHandler.orderHandlerToNext(act, result("DEAL"))
        assertEquals("课程报名成功，开始学习吧~", toast())
        assertNull(shadowOf(app).nextStartedActivity)

        ShadowToast.reset()
        OrderHandler.orderHandlerToNext(act, result("DEAL", wechat = "wx_1"))
        val success = shadowOf(app).nextStartedActivity
        assertEquals(PaySuccessfulActivity::class.java.name, success.component?.className)
        assertEquals("wx_1", success.getParcelableExtra<OrderSubmitResult>("data")!!.wechat)
        OrderHandler.orderHandlerToNext(act, result("DEAL", qrcode = "http://img.test/q.png"))
        assertEquals(PaySuccessfulActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // Each of the three DEAL results posted one refresh event of type 0, whichever branch it
        // took.
        assertEquals(listOf("refresh 0", "refresh 0", "refresh 0"), events.events)
        assertNull(toast())

        // CANCEL starts nothing, and a status the handler does not handle (PAID) makes it throw
        // IllegalArgumentException.
        OrderHandler.orderHandlerToNext(act, result("CANCEL"))
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(runCatching { OrderHandler.orderHandlerToNext(act, result("PAID")) }.exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun paymentReturnOpensSuccessPage() {
        logIn("13900001104")
        val web = cashierOf(102)
        val orderId = web.intent.getIntExtra("orderId", 0)
        // The backend must record the order as paid before the page's return call is replayed; the
        // success page's data (product 102, its contact id and QR note) is checked against that
        // order.
        backend.markOrderPaid(orderId)

        payJs(web).H5ToNativePayReturn(pageReturn(web))
        // A successful return posts an order-update event for this order id, finishes the cashier
        // and opens the success page with flag 0.
        assertTrue("order $orderId" in events.events)
        assertTrue(web.isFinishing)
        val success = shadowOf(app).nextStartedActivity
        assertEquals(PaySuccessfulActivity::class.java.name, success.component?.className)
        assertEquals(0, success.getIntExtra("flag", -1))
        val data = success.getParcelableExtra<OrderSubmitResult>("data")!!
        assertEquals(102, data.productId)
        assertEquals("mba_logic_02", data.wechat)
        assertEquals("报名后添加班主任微信", data.qrcode_desc)
    }

    @Test
    fun failedPaymentReturnLeavesOrderUnpaid() {
        logIn("13900001105")
        val web = cashierOf(103)
        // The page reports an error (err 1) in its params object; the app then keeps the cashier
        // open, starts nothing and posts no order update.
        payJs(web).H5ToNativePayReturn("{\"params\":{\"err\":1,\"msg\":\"支付失败\"}}")
        assertFalse(web.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(events.events.none { it.startsWith("order") })
    }

    @Test
    fun successPageHelpsJoinTheClassGroup() {
        logIn("13900001106")
        val act = details(101)
        act.applyButton.performClick()
        // Applying for course 101 opens the success page directly, with no cashier in between, so
        // the test waits for any started activity.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val page = next(PaySuccessfulActivity::class.java)
        fun shown(id: Int) = page.findViewById<View>(id).visibility == View.VISIBLE
        assertTrue(shown(R.id.mImgQrCode))
        assertEquals("mba_math_01", page.findViewById<TextView>(R.id.mTvWx).text.toString())
        assertEquals("扫码加入学习群", page.findViewById<TextView>(R.id.mTvNotes).text.toString())

        page.findViewById<View>(R.id.mImgCopyWx).performClick()
        // Copying the contact id shows a dialog fragment; idling the main looper lets the
        // transaction that adds it run before the dialog is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("mba_math_01", clip.getItemAt(0).text.toString())
        assertEquals("微信号已复制，进入微信添加", toast())
        val dialog = page.supportFragmentManager.fragments.filterIsInstance<OpenWxDialog>().single()
        dialog.requireView().findViewById<View>(R.id.mTvOpenWx).performClick()
        // While activities resolve, the dialog's open button starts an activity in the messaging
        // app's package.
        assertEquals("com.tencent.mm", shadowOf(app).nextStartedActivity.component?.packageName)
        shadowOf(app).checkActivities(true) // a phone without the messaging app
        page.findViewById<View>(R.id.mImgCopyWx).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // single() holds only if the first dialog is gone by now, so this finds the dialog shown
        // by the second copy.
        page.supportFragmentManager.fragments.filterIsInstance<OpenWxDialog>().single().requireView().findViewById<View>(R.id.mTvOpenWx).performClick()
        assertEquals("未安装微信", toast())
        // Restored so the later steps resolve activities as before.
        shadowOf(app).checkActivities(false)

        // Saving the QR image needs storage permissions; granting them here lets the long press go
        // straight to saving.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        page.findViewById<View>(R.id.mImgQrCode).performLongClick()
        waitFor { toast()?.startsWith("图片已保存至") == true }

        page.findViewById<View>(R.id.mTvEnterClaDetails).performClick()
        // The page was reached from course details, so entering the course only finishes it and
        // starts nothing; when it is reached from the order list, the same button starts the
        // details screen (see payUnpaidOrderAgainFromTheList).
        assertTrue(page.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun successPageHidesBlankParts() {
        val intent = Intent(app, PaySuccessfulActivity::class.java)
                .putExtra("data", OrderSubmitResult(wechat = " ", productId = 104, claType = 1))
        val page = start(PaySuccessfulActivity::class.java, intent)
        for (id in intArrayOf(R.id.mImgQrCode, R.id.mTvWx, R.id.mImgCopyWx, R.id.mTvNotes)) {
            assertEquals(View.GONE, page.findViewById<View>(id).visibility)
        }
    }

    @Test
    fun orderListShowsOrdersAndPagesOn() {
        val user = logIn("13900001107")
        // Two orders are created through the API before the list opens: one for paid course 104,
        // which stays unpaid, and one for free course 201, which is paid at once.
        api("order/submit", "product_id=104", user.token)
        api("order/submit", "product_id=201", user.token)
        val act = start(OrderListActivity::class.java)
        val list = act.findViewById<RecyclerView>(R.id.mRvOrderList)
        waitFor { list.childCount == 2 }
        // The later order comes first, so the free course's row comes before the unpaid one.
        val (free, unpaid) = rows(list)
        // The check "付款" !in free compares whole strings, not substrings, so it holds when no text
        // in the row is exactly the pay button's label.
        assertTrue("已付款" in free && "实付款" in free && "付款" !in free && "进入课程" in free)
        assertTrue("待付款" in unpaid && "付款" in unpaid && "MBA写作冲刺" in unpaid)
        // The row button of a paid order opens its course details.
        list.getChildAt(0).findViewById<View>(R.id.mTvOrderToNext).performClick()
        assertEquals(201, shadowOf(app).nextStartedActivity.getIntExtra(ClaDetailsActivity.ClaProductId, 0))

        var loads = 0
        // The count starts from the load that has already finished, which LiveData delivers to a
        // new observer at once; that is why the first pull waits for 2.
        act.viewModel.dataLoadFinishEvent.observeForever { loads++ }
        val pull = list.parent as SmartRefreshLayout
        fun pullUp(loaded: Int) {
            assertTrue(pull.autoLoadMore()) // the user pulls the list up
            waitFor { loads == loaded }
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)) // the footer closes
        }
        pullUp(2)
        // The second page brings no new rows, and the view model's page counter is now 2.
        assertEquals(2, act.viewModel.page)
        assertEquals(listOf(free, unpaid), rows(list))

        // a page that fails is asked for again by the next pull
        val port = backend.port()
        backend.stop()
        try {
            // The finally block restarts the backend on the same port even if the failing pull
            // times out, so the next pull and the later tests can still reach it.
            pullUp(3)
        } finally {
            backend.start(port)
        }
        pullUp(4)
        // After the retry the counter is 3, not 4, because the failed pull did not advance it.
        assertEquals(3, act.viewModel.page)
    }

    @Test
    fun orderListWithoutOrdersSaysSo() {
        logIn("13900001108")
        val act = start(OrderListActivity::class.java)
        val empty = act.findViewById<TextView>(R.id.mTvNoDataPage)
        // A user with no orders gets the empty-page text once the first load ends.
        waitFor { empty.isShown }
        assertEquals("暂无订单", empty.text.toString())
    }

    @Test
    fun orderStateLabels() {
        val act = start(Activity::class.java)
        // A bare RecyclerView fed straight through the adapter, with no activity layout, checks
        // only the label each status maps to.
        val list = RecyclerView(act).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(act) }
        act.setContentView(list)
        val adapter = OrderListAdapter {}
        list.adapter = adapter
        val states = listOf("NEW", "DEAL", "PRODCHANGED", "REFUND", "TO_AUDIT", "NORESPONSE", "CANCEL")
        adapter.refresh(states.map { OrderInfoEntity("2024-01-01", it, null, 0, "KY1", "0", null, null, "9.00", "1", it, 9.0, it, 1) })
        // Measuring and laying out by hand makes the list bind its rows; the 10000 px height
        // leaves room for all seven.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 10000)
        val labels = rows(list).map { it.first() }
        // Only NEW and DEAL have labels of their own; every other status in the list shows the
        // same invalid-order label.
        assertEquals(listOf("待付款", "已付款", "订单失效", "订单失效", "订单失效", "订单失效", "订单失效"), labels)
    }

    @Test
    fun payUnpaidOrderAgainFromTheList() {
        val user = logIn("13900001109")
        // Because the order is created through the API, the list shows one unpaid order for
        // product 102.
        val orderId = api("order/submit", "product_id=102", user.token)["data"].asJsonObject["orderId"].asInt
        val act = start(OrderListActivity::class.java)
        val list = act.findViewById<RecyclerView>(R.id.mRvOrderList)
        waitFor { list.childCount == 1 }
        list.getChildAt(0).findViewById<View>(R.id.mTvOrderToNext).performClick()
        waitFor { shadowOf(act).peekNextStartedActivityForResult() != null }
        val web = next(WebViewActivity::class.java)
        // From the list, the cashier gets flag 1 instead of the 0 the details screen passes.
        assertEquals(1, web.intent.getIntExtra("flag", 0))
        assertTrue(web.intent.getStringExtra("url")!!.endsWith("&order_id=$orderId"))

        backend.markOrderPaid(orderId)
        payJs(web).H5ToNativePayReturn(pageReturn(web))
        // Idling the main looper lets the list update on the main thread, so its first row now
        // shows the order as paid.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue("已付款" in rows(list)[0])
        val page = next(PaySuccessfulActivity::class.java)
        page.findViewById<View>(R.id.mTvEnterClaDetails).performClick()
        // Reached from the list, entering the course starts the details screen for product 102.
        val course = shadowOf(app).nextStartedActivity
        assertEquals(ClaDetailsActivity::class.java.name, course.component?.className)
        assertEquals(102, course.getIntExtra(ClaDetailsActivity.ClaProductId, 0))
    }
}
