package com.melsanor.kaoyan

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melsanor.kaoyan.entity.LoginUserInfo
import com.melsanor.kaoyan.helper.LoginInOutHelper
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import java.net.HttpURLConnection
import java.net.URL

/** Base of the job tests: one backend stand-in per JVM, which the app reaches through kaoyan.baseUrl. */
abstract class AppTest {

    companion object {
        val backend: BackendServer by lazy {
            BackendServer().apply {
                start(0)
                System.setProperty("kaoyan.baseUrl", baseUrl() + "/")
            }
        }

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend
        }
    }

    val app: Application get() = RuntimeEnvironment.getApplication()

    /** blankj's SPUtils keeps the first test's preferences for the whole JVM: start each test logged out. */
    @Before
    fun freshPrefs() {
        SPUtils.getInstance().clear()
        LoginInOutHelper.initUser()
    }

    /** Stops the Rx timers a test's screens leave running (the code countdown, the net-speed ticks), so none reaches a later test. */
    @After
    fun stopRxTimers() {
        Schedulers.shutdown()
        Schedulers.start()
    }

    /** Runs the main looper until [done] holds, while the app's requests go to the stand-in. */
    fun waitFor(timeoutMs: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Posts a form to the stand-in as another client (the exam web page, another device) would, with [token] as X-Api-Key. */
    fun post(path: String, form: String, token: String? = null): String {
        val c = URL(backend.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        token?.let { c.setRequestProperty("X-Api-Key", it) }
        c.outputStream.use { it.write(form.toByteArray()) }
        return c.inputStream.reader().readText()
    }

    /** Posts a form to an API route of the stand-in (token as X-Api-Key, no other common parameters). */
    fun api(route: String, form: String, token: String? = null): JsonObject =
        JsonParser.parseString(post("/index.php?r=$route", form, token)).asJsonObject

    fun get(url: String): String = URL(url).openStream().reader().readText()

    /** Logs a user in with an SMS code at the stand-in and stores the login as LoginActivity does. */
    open fun logIn(mobile: String): LoginUserInfo {
        api("user/send-code", "mobile=$mobile")
        val data = api("user/login", "mobile=$mobile&code=${backend.lastSmsCode(mobile)}")["data"]
        val info = Gson().fromJson(data, LoginUserInfo::class.java)
        LoginInOutHelper.onLoginIn(info)
        return info
    }

    /** Orders a course and has the stand-in mark it paid (a free one is enrolled at once). */
    fun buy(user: LoginUserInfo, productId: Int) {
        val order = api("order/submit", "product_id=$productId", user.token)["data"].asJsonObject
        if (order["orderStatus"].asString == "NEW") backend.markOrderPaid(order["orderId"].asInt)
    }

    private val connectivity get() = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private var network: NetworkInfo? = null

    /** Takes the network away (the app checks the active network before its requests). */
    fun offline() {
        network = connectivity.activeNetworkInfo ?: network
        shadowOf(connectivity).setActiveNetworkInfo(null)
    }

    /** Gives back the network [offline] took away. */
    fun online() = shadowOf(connectivity).setActiveNetworkInfo(network)

    /** The text of the last toast (ToastUtils puts it in the toast's own view). */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** This view and every view under it. */
    fun View.all(): List<View> =
        listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all() } else emptyList()

    /** The shown TextView under this view with exactly [text]. */
    fun View.shownText(text: String): TextView? = all().filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }

    /** The row of a list that shows [text], once it is shown. */
    fun Activity.row(text: String, timeoutMs: Long = 10000): View {
        waitFor(timeoutMs) { window.decorView.shownText(text) != null }
        var row: View = window.decorView.shownText(text)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }
}
