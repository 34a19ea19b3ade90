/*
 * LoginScreens holds screen helpers shared with AccountJobsTest; LoginJobsTest uses them to drive
 * LoginActivity through an SMS login against the test backend. A login first asks the backend to
 * send a code, reads that code back with backend.lastSmsCode, ticks the agreement box and waits
 * for the screen to finish. Tests then check where login leads for each LoginType, what skipping
 * does, which pages the agreement links open and how login and logout change the common HTTP
 * parameters. The countdown test swaps RxJava's computation scheduler for a TestScheduler, so the
 * handler must be set before the screen starts and is reset after every test.
 */
package com.melsanor.kaoyan

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.melsanor.comm_core.net.HttpUtils
import com.melsanor.kaoyan.entity.LoginUserInfo
import com.melsanor.kaoyan.helper.LoginInOutHelper
import com.melsanor.kaoyan.helper.LoginUserInfoHelper
import com.melsanor.kaoyan.ui.MainActivity
import com.melsanor.kaoyan.ui.home.ChangeSkuActivity
import com.melsanor.kaoyan.ui.login.LoginActivity
import com.melsanor.kaoyan.ui.login.openLoginAct
import com.melsanor.kaoyan.ui.my.SettingActivity
import com.melsanor.kaoyan.ui.webview.WebViewActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import com.melsanor.kaoyan.LoginScreens.launch
import com.melsanor.kaoyan.LoginScreens.mainWithTab
import com.melsanor.kaoyan.LoginScreens.view
import java.util.concurrent.TimeUnit

/** Screen helpers shared by LoginJobsTest and AccountJobsTest. */
object LoginScreens {

    /**
     * The view type is inferred from the call site; a wrong T fails where the view is first used.
     */
    fun <T : View> Activity.view(id: Int): T = findViewById(id)

    /** Starts an activity with the intent another screen started. */
    fun <A : Activity> launch(intent: Intent): A {
        // The activity class comes from the intent's component, and the same intent is passed on
        // so its extras reach the new screen.
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<A>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** MainActivity as the launcher flow leaves it, with a bottom tab tapped. */
    fun mainWithTab(position: Int): ActivityController<MainActivity> {
        // Built without an intent, so the screen runs with its default extras; idle() lets work
        // posted by the tap run before the caller checks started screens.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().view<ViewGroup>(R.id.comm_navigation_tabs).getChildAt(position).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return main
    }
}

@RunWith(RobolectricTestRunner::class)
class LoginJobsTest : AppTest() {

    /**
     * JUnit builds a new instance for each test, so each test gets its own clock starting at time
     * zero.
     */
    private val scheduler = TestScheduler()

    /**
     * The Rx handlers are global, so they are reset after each test to keep the test clock out of
     * other tests.
     */
    @After
    fun resetRx() = RxJavaPlugins.reset()

    /** Holds the countdown (and click throttles) on a test clock; call before the screen starts. */
    private fun testClock() = RxJavaPlugins.setComputationSchedulerHandler { scheduler }

    private fun loginScreen(loginType: Int? = null): LoginActivity {
        val intent = Intent(app, LoginActivity::class.java)
        // Without a type the extra is absent and the screen's default applies.
        loginType?.let { intent.putExtra(LoginActivity.LoginType, it) }
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    private fun LoginActivity.sendCode(phone: String): String {
        // Clears earlier toasts so the wait below can only match this send.
        ShadowToast.reset()
        view<EditText>(R.id.et_login_phone).setText(phone)
        view<TextView>(R.id.tv_login_code).performClick()
        waitFor { toast() == "验证码发送成功，请注意查收" }
        // Codes are stored under digits only, so "139 0004 0002" is looked up as 13900040002; the
        // !! fails if no code was sent.
        return backend.lastSmsCode(phone.replace(" ", ""))!!
    }

    private fun LoginActivity.logIn(phone: String) {
        val code = sendCode(phone)
        view<EditText>(R.id.et_login_pwd).setText(code)
        view<CheckBox>(R.id.mCbUserAgreement).isChecked = true
        view<TextView>(R.id.tv_login_login).performClick()
        // Finishing is the sign that the login went through.
        waitFor { isFinishing }
    }

    @Test
    fun smsLoginFromTheGatedTabStoresTheUserAndOpensThePicker() {
        // Tab 2 is gated while logged out and starts login for a result with request code 1.
        val main = mainWithTab(2).get()
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(1, started.requestCode)
        val login = launch<LoginActivity>(started.intent)

        // The phone field accepts the spaced form.
        login.view<EditText>(R.id.et_login_phone).setText("139 0004 0001")
        login.view<TextView>(R.id.tv_login_code).performClick()
        waitFor { toast() == "验证码发送成功，请注意查收" }
        // While the countdown runs, the code button shows its remaining seconds and is disabled.
        waitFor { login.view<TextView>(R.id.tv_login_code).text.endsWith("s后重新发送") }
        assertFalse(login.view<TextView>(R.id.tv_login_code).isEnabled)
        login.view<EditText>(R.id.et_login_pwd).setText(backend.lastSmsCode("13900040001"))
        login.view<CheckBox>(R.id.mCbUserAgreement).isChecked = true
        login.view<TextView>(R.id.tv_login_login).performClick()
        waitFor { login.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        // No project is chosen yet, so login continues to the project picker.
        assertEquals(ChangeSkuActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        val user = LoginUserInfoHelper.getUserInfo()
        assertEquals("13900040001", user.user.mobile)
        // The token and user id go into the common headers, and the backend logs the login with
        // the same pair.
        assertEquals(user.token, HttpUtils.getHashMap()["X-Api-Key"])
        assertEquals(user.user.user_id.toString(), HttpUtils.getHashMap()["userId"])
        assertTrue(backend.log().contains("login user ${user.user.user_id} token ${user.token}"))
        // the gated tab's caller closes on the login's RESULT_OK
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null)
        assertTrue(main.isFinishing)
    }

    @Test
    fun wrongCodeShowsTheServersMessage() {
        val login = loginScreen()
        val code = login.sendCode("139 0004 0002")
        // Picks a code that cannot match the one sent.
        login.view<EditText>(R.id.et_login_pwd).setText(if (code == "1234") "4321" else "1234")
        login.view<CheckBox>(R.id.mCbUserAgreement).isChecked = true
        login.view<TextView>(R.id.tv_login_login).performClick()

        waitFor { toast() == "验证码错误" }
        assertFalse(login.isFinishing)
        assertFalse(LoginUserInfoHelper.isLogin())
    }

    @Test
    fun loginFormEnablesButtonsOnlyForFullEntriesAndAsksForAgreement() {
        // Must come before loginScreen, or the countdown runs on the real clock.
        testClock()
        val login = loginScreen()
        val phone = login.view<EditText>(R.id.et_login_phone)
        val code = login.view<EditText>(R.id.et_login_pwd)
        val codeButton = login.view<TextView>(R.id.tv_login_code)
        val loginButton = login.view<TextView>(R.id.tv_login_login)

        // Ten digits leave the code button disabled; eleven enable it, while the login button
        // still waits for a code.
        phone.setText("139 0004 000")
        assertFalse(codeButton.isEnabled)
        phone.setText("139 0004 0003")
        assertTrue(codeButton.isEnabled)
        assertFalse(loginButton.isEnabled)

        codeButton.performClick()
        waitFor { toast() == "验证码发送成功，请注意查收" }
        // Runs the countdown's first tick at time zero, showing the full 60 seconds.
        scheduler.triggerActions()
        waitFor { codeButton.text == "60s后重新发送" }
        // Editing the number during the countdown does not re-enable the button.
        phone.setText("139 0004 0004")
        phone.setText("139 0004 0003")
        assertFalse(codeButton.isEnabled)
        // After 60 test seconds the countdown ends and the button comes back enabled.
        scheduler.advanceTimeBy(60, TimeUnit.SECONDS)
        waitFor { codeButton.text == "重新获取" }
        assertTrue(codeButton.isEnabled)

        // A three-digit code is too short for the login button.
        code.setText("123")
        assertFalse(loginButton.isEnabled)
        code.setText(backend.lastSmsCode("13900040003"))
        assertTrue(loginButton.isEnabled)
        loginButton.performClick()
        assertEquals("请仔细阅读并同意用户协议和隐私协议", toast())
        // nothing was sent: the same code still logs in once the box is ticked
        login.view<CheckBox>(R.id.mCbUserAgreement).isChecked = true
        loginButton.performClick()
        waitFor { login.isFinishing }
        assertTrue(LoginUserInfoHelper.isLogin())
    }

    @Test
    fun loginTypeDecidesWhereLoginGoes() {
        // a caller that wants the user back (course details) gets RESULT_OK and nothing else opens
        val caller = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // LoginType_3 with request code 1 is the path a caller that wants the user back takes.
        openLoginAct(caller, LoginActivity.LoginType_3, 1)
        val forResult = shadowOf(caller).nextStartedActivityForResult
        assertEquals(1, forResult.requestCode)
        val back = launch<LoginActivity>(forResult.intent)
        // Clears the record of started screens, so the null check below sees only what the login
        // starts.
        shadowOf(back.application).clearNextStartedActivities()
        back.logIn("139 0004 0005")
        assertEquals(Activity.RESULT_OK, shadowOf(back).resultCode)
        assertNull(shadowOf(back).nextStartedActivity)

        // with a project chosen, a normal login goes to the main screen
        LoginUserInfoHelper.setSkuId(1)
        // LoginType_1 after a project id is set goes to MainActivity instead of the picker.
        val normal = loginScreen(LoginActivity.LoginType_1)
        normal.logIn("139 0004 0006")
        assertEquals(MainActivity::class.java.name, shadowOf(normal).nextStartedActivity.component!!.className)

        // a first login has no way back
        val first = loginScreen(LoginActivity.LoginType_2)
        // The back button is hidden, and a click on it does not finish the screen.
        assertEquals(View.GONE, first.view<View>(R.id.comm_title_left).visibility)
        first.view<View>(R.id.comm_title_left).performClick()
        assertFalse(first.isFinishing)
    }

    @Test
    fun skipGoesOnWithoutStoringAnything() {
        val login = loginScreen(LoginActivity.LoginType_2)
        assertEquals(View.GONE, login.view<View>(R.id.comm_title_left).visibility)
        // The right title action skips the login.
        login.view<TextView>(R.id.comm_title_right).performClick()

        assertTrue(login.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        // Skipping still returns RESULT_OK and opens the picker, yet stores no user and no token.
        assertEquals(ChangeSkuActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertFalse(LoginUserInfoHelper.isLogin())
        assertEquals("", HttpUtils.getHashMap()["X-Api-Key"])
    }

    @Test
    fun agreementLinksOpenTheirPages() {
        val login = loginScreen()
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val links = listOf(
            login to R.id.tv_login_xieyi to "https://materials.example/protocal.html",
            login to R.id.tvPrivacyAgreement to "https://materials.example/privacy.html",
            setting to R.id.tv_setting_yhxy to "https://docs.example/protocal.html",
            setting to R.id.tv_setting_yszc to "https://docs.example/privacy.html"
        )
        // Each entry is ((screen, link id), url), unpacked in two steps.
        for ((screenAndLink, url) in links) {
            val (screen, link) = screenAndLink
            screen.view<View>(link).performClick()
            val page = launch<WebViewActivity>(shadowOf(screen).nextStartedActivity)
            // The shadow WebView records the last URL given to loadUrl.
            assertEquals(url, shadowOf(page.view<WebView>(R.id.comm_web_view)).lastLoadedUrl)
        }
    }

    @Test
    fun initUserPutsTheStoredUserIntoTheCommonParams() {
        // The map is fetched once; later checks read the same instance, so they rely on login and
        // logout updating it in place.
        val params = HttpUtils.getHashMap()
        // as the app starts, logged out
        assertEquals("2", params["platform"])
        assertEquals("1.1.4", params["v"])
        assertEquals("100000", params["app_id"])
        // A uuid is present even while logged out.
        assertTrue(params["uuid"]!!.isNotEmpty())
        assertEquals("", params["userId"])
        assertEquals("", params["X-Api-Key"])

        // A registration id stored before login is copied into the parameters at login.
        SPUtils.getInstance().put("registrationid", "reg-1")
        LoginInOutHelper.onLoginIn(user(7, "token-7"))
        assertEquals("7", params["userId"])
        assertEquals("token-7", params["X-Api-Key"])
        assertEquals("reg-1", params["registrationid"])

        // a stored user without an id counts as logged out
        LoginInOutHelper.onLoginIn(user(0, "token-0"))
        // Id 0 leaves both userId and the token blank.
        assertEquals("", params["userId"])
        assertEquals("", params["X-Api-Key"])

        LoginInOutHelper.onLoginIn(user(8, "token-8"))
        // Logout blanks both again after a valid login.
        LoginInOutHelper.onLoginOut()
        assertFalse(LoginUserInfoHelper.isLogin())
        assertEquals("", params["userId"])
        assertEquals("", params["X-Api-Key"])
    }

    /**
     * Only the id and token vary; the mobile, app id 100000 and blank fields stay fixed.
     */
    private fun user(id: Int, token: String) =
        LoginUserInfo(LoginUserInfo.UserBean(id, "13900040099", 100000, "", "", "", "", ""), token)
}
