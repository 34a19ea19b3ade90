package com.melsanor.kaoyan

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melsanor.kaoyan.entity.LoginUserInfo
import com.melsanor.kaoyan.helper.LoginUserInfoHelper
import com.melsanor.kaoyan.ui.question.QuestionActivity
import com.melsanor.kaoyan.utils.JumpToPage
import com.melsanor.kaoyan.utils.LinkPageType
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** What the question-bank and exam tests share: a fresh user at the stand-in, the question bank home, screen helpers. */
abstract class QuestionBankTest : AppTest() {

    companion object {
        private var users = 0
    }

    val app: Application get() = RuntimeEnvironment.getApplication()
    lateinit var user: LoginUserInfo

    /** Idles the main looper with its clock running (frames, animations) until [done] holds. */
    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }

    /** Logs a new user in at the stand-in and keeps it as the app's login does, with exam project 1 (MBA). */
    fun login() {
        val mobile = "1351212%04d".format(++users)
        api("user/send-code", "mobile=$mobile")
        val data = api("user/login", "mobile=$mobile&code=${backend.lastSmsCode(mobile)}").getAsJsonObject("data")
        user = Gson().fromJson(data, LoginUserInfo::class.java)
        LoginUserInfoHelper.setUserInfo(user)
        LoginUserInfoHelper.setSkuId(1)
    }

    /** A request to the stand-in as another client (the exam web page, another device) makes it. */
    fun api(route: String, form: String): JsonObject = JsonParser.parseString(post("/index.php?r=$route", form)).asJsonObject

    fun post(path: String, form: String): String {
        val c = URL(backend.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        if (::user.isInitialized) c.setRequestProperty("X-Api-Key", user.token)
        c.outputStream.use { it.write(form.toByteArray()) }
        return c.inputStream.reader().readText()
    }

    fun get(url: String): String = URL(url).readText()

    /** The configured link to the question bank (JumpToPage type 5), followed from a screen. */
    fun openQuestionHome(): QuestionActivity {
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        JumpToPage.jumpToPage(from, linkPageType = LinkPageType.qustionLib)
        val home = Robolectric.buildActivity(QuestionActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        until { text(home, R.id.mTvSubjectName) == "数学" && home.findViewById<View>(R.id.mRvExamList) != null }
        return home
    }

    fun offline() {
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
    }

    fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    fun color(id: Int) = ContextCompat.getColor(app, id)

    fun rows(rv: RecyclerView) = (rv.adapter as? BaseQuickAdapter<*, *>)?.data?.size ?: rv.adapter!!.itemCount

    /** The row view at a data position (after any header), laid out if the list has not been yet. */
    fun row(rv: RecyclerView, position: Int): View {
        val at = position + ((rv.adapter as? BaseQuickAdapter<*, *>)?.headerLayoutCount ?: 0)
        if (rv.findViewHolderForAdapterPosition(at) == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST))
            rv.layout(0, 0, rv.measuredWidth, rv.measuredHeight)
        }
        return rv.findViewHolderForAdapterPosition(at)!!.itemView
    }

    fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
    fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    fun visible(a: Activity, id: Int) = a.findViewById<View>(id).visibility == View.VISIBLE
}
