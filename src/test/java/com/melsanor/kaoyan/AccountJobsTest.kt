/*
 * End-to-end checks of the account screens against the backend that AppTest provides. Tests that
 * need a user log in with distinct mobile numbers, so their users never share state. Each test
 * opens screens with Robolectric, taps views and reads back the stored user, toasts, started
 * intents and the backend log. Screens started by a tap are taken from the shadow activity's next
 * started intent and launched with LoginScreens.launch, and waitFor lets asynchronous requests
 * finish before the checks.
 */
package com.melsanor.kaoyan

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.melsanor.comm_core.net.HttpRequest
import com.melsanor.comm_core.net.HttpUtils
import com.melsanor.kaoyan.api.RestApi
import com.melsanor.kaoyan.dialog.TwoButtonDialog
import com.melsanor.kaoyan.dialog.UpAppDialog
import com.melsanor.kaoyan.entity.LoginUserInfo
import com.melsanor.kaoyan.helper.LoginUserInfoHelper
import com.melsanor.kaoyan.ui.MainActivity
import com.melsanor.kaoyan.ui.about.AboutUsActivity
import com.melsanor.kaoyan.ui.exchange.ExchangeCodeActivity
import com.melsanor.kaoyan.ui.my.ChangeNameActivity
import com.melsanor.kaoyan.ui.my.SettingActivity
import com.melsanor.kaoyan.ui.my.UserInfoActivity
import com.melsanor.kaoyan.ui.order.OrderListActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.melsanor.kaoyan.LoginScreens.launch
import com.melsanor.kaoyan.LoginScreens.mainWithTab
import com.melsanor.kaoyan.LoginScreens.view
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest : AppTest() {

    /** Logs a new user in, with [nickname] set through the app's API if given; the stored user. */
    private fun loggedIn(mobile: String, nickname: String = ""): LoginUserInfo {
        logIn(mobile)
        // The nickname goes through userUpdate with an empty second argument. The name the server
        // returns is the one stored, so the local copy matches the server.
        if (nickname.isNotEmpty()) LoginUserInfoHelper.setName(runBlocking {
            HttpRequest.getService(RestApi::class.java).userUpdate(nickname, "").data.user.nickname
        })
        return LoginUserInfoHelper.getUserInfo()
    }

    private fun AppCompatActivity.twoButtonDialog(): TwoButtonDialog {
        waitFor { true }
        // single fails the test unless exactly one TwoButtonDialog is attached.
        return supportFragmentManager.fragments.filterIsInstance<TwoButtonDialog>().single()
    }

    @Test
    fun myTabShowsTheUserAndItsEntries() {
        val user = loggedIn("13900050001").user
        val mainController = mainWithTab(2)
        val main = mainController.get()
        assertEquals("13900050001", main.view<TextView>(R.id.tv_my_phone).text)
        assertEquals("账号ID: ${user.user_id}", main.view<TextView>(R.id.tv_my_id).text)
        // A new user sees the exchange-code dot, and it disappears once that entry is tapped.
        assertEquals(View.VISIBLE, main.view<View>(R.id.mImgIsFirstOpenExchange).visibility)

        main.view<View>(R.id.tvExchangeCode).performClick()
        // nextStartedActivity also removes the intent from the queue, so each later check sees
        // only the next start.
        assertEquals(ExchangeCodeActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals(View.GONE, main.view<View>(R.id.mImgIsFirstOpenExchange).visibility)
        for ((entry, screen) in listOf(R.id.tv_my_change to UserInfoActivity::class.java,
                R.id.civ_my_head to UserInfoActivity::class.java, R.id.tvMyOrderList to OrderListActivity::class.java)) {
            main.view<View>(entry).performClick()
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
        main.view<View>(R.id.tv_my_xtsz).performClick()
        val settings = shadowOf(main).nextStartedActivityForResult
        assertEquals(SettingActivity::class.java.name, settings.intent.component!!.className)
        // Settings is started for result with request code 1. The logout test relies on that
        // result to finish main.
        assertEquals(1, settings.requestCode)

        // back on the tab: a nickname replaces the mobile, the dot stays away
        LoginUserInfoHelper.setName("小明")
        // Pausing and resuming makes the tab read the stored user again.
        mainController.pause().resume()
        assertEquals("小明", main.view<TextView>(R.id.tv_my_phone).text)
        assertEquals(View.GONE, main.view<View>(R.id.mImgIsFirstOpenExchange).visibility)
    }

    @Test
    fun albumPictureBecomesTheNewHead() {
        loggedIn("13900050002", nickname = "阿头")
        val profile = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        val head = profile.view<ImageView>(R.id.civ_userinfo_head)
        // createdFromResId tells the default head resource apart from a loaded picture.
        assertEquals(R.drawable.vector_default_head, shadowOf(head.drawable).createdFromResId)
        // The picture is an image served by the backend, copied to the cache so it can be returned
        // as a file Uri.
        val picture = File(profile.cacheDir, "picked.png").apply { writeBytes(URL(backend.baseUrl() + "/img/head.png").readBytes()) }

        fun pickFromAlbum(resultCode: Int) {
            profile.view<View>(R.id.civ_userinfo_head).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_photo_album).performClick()
            val picker = shadowOf(profile).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
            // The result is delivered straight to the activity, as if the picker had returned this
            // file.
            shadowOf(profile).receiveResult(picker.intent, resultCode, Intent().setData(Uri.fromFile(picture)))
        }

        fun uploads() = backend.log().count { it.startsWith("upload ") }
        val before = uploads()
        // the user backs out of the album: nothing is sent (only the next pick's upload reaches the stand-in)
        pickFromAlbum(Activity.RESULT_CANCELED)
        pickFromAlbum(Activity.RESULT_OK)
        // head_url stays empty until the upload reply is stored, so it marks the end of the flow.
        waitFor { LoginUserInfoHelper.getUserInfo().user.head_url.isNotEmpty() }
        // Exactly one upload happened across the two picks.
        assertEquals(before + 1, uploads())
        val stored = LoginUserInfoHelper.getUserInfo().user
        // The stored URL serves the same bytes that were picked.
        assertArrayEquals(picture.readBytes(), URL(stored.head_url).readBytes())
        // the avatar update sends an empty nickname, which the server leaves as it was
        assertEquals("阿头", stored.nickname)
        assertEquals("阿头", profile.view<TextView>(R.id.tv_userinfo_name_content).text)
        // The image loads asynchronously, so the check waits until the default head has been
        // replaced.
        waitFor { head.drawable != null && shadowOf(head.drawable).createdFromResId != R.drawable.vector_default_head }
    }

    @Test
    fun newNicknameShowsOnTheProfile() {
        loggedIn("13900050003")
        val profileController = Robolectric.buildActivity(UserInfoActivity::class.java).setup()
        val profile = profileController.get()
        assertEquals("13900050003", profile.view<TextView>(R.id.tv_userinfo_name_content).text)
        profile.view<View>(R.id.tv_userinfo_name).performClick()
        val change = launch<ChangeNameActivity>(shadowOf(profile).nextStartedActivity)
        val name = change.view<EditText>(R.id.mEtName)
        // The field starts empty because this user has no nickname.
        assertEquals("", name.text.toString())

        name.setText("   ")
        // Spaces alone trim to an empty name, which is refused with a toast.
        change.view<View>(R.id.mTvSave).performClick()
        assertEquals("昵称不能为空", toast())

        name.setText(" 小王 ")
        change.view<View>(R.id.mTvSave).performClick()
        waitFor { change.isFinishing }
        // The surrounding spaces were trimmed before the name was sent and stored.
        assertEquals("小王", LoginUserInfoHelper.getUserInfo().user.nickname)
        profileController.pause().resume()
        assertEquals("小王", profile.view<TextView>(R.id.tv_userinfo_name_content).text)
    }

    @Test
    fun logoutFromSettingsReturnsToMain() {
        val user = loggedIn("13900050004").user
        val main = mainWithTab(2).get()
        main.view<View>(R.id.tv_my_xtsz).performClick()
        val forResult = shadowOf(main).nextStartedActivityForResult
        val settings = launch<SettingActivity>(forResult.intent)

        // "取消" keeps the user
        settings.view<View>(R.id.tv_setting_logout).performClick()
        val cancelled = settings.twoButtonDialog()
        assertEquals("确认退出？", cancelled.requireView().findViewById<TextView>(R.id.mTvContent).text)
        // The right button cancels, so the user stays logged in.
        cancelled.requireView().findViewById<View>(R.id.mTvRight).performClick()
        waitFor { true }
        assertTrue(LoginUserInfoHelper.isLogin())

        settings.view<View>(R.id.tv_setting_logout).performClick()
        // The left button confirms the logout.
        settings.twoButtonDialog().requireView().findViewById<View>(R.id.mTvLeft).performClick()
        waitFor { settings.isFinishing }
        assertEquals("退出成功", toast())
        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)
        assertEquals(MainActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        assertFalse(LoginUserInfoHelper.isLogin())
        // Logging out blanks the token in the common parameter map, so later requests go out
        // without it.
        assertEquals("", HttpUtils.getHashMap()["X-Api-Key"])
        assertTrue(backend.log().contains("logout user ${user.user_id}"))
        // Delivering the OK result to main makes it finish, leaving the newly started
        // MainActivity.
        shadowOf(main).receiveResult(forResult.intent, Activity.RESULT_OK, null)
        assertTrue(main.isFinishing)
    }

    @Test
    fun aboutUsShowsTheVersionAndChecksForUpdates() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.view<View>(R.id.tv_setting_gywm).performClick()
        val about = launch<AboutUsActivity>(shadowOf(settings).nextStartedActivity)
        assertEquals("v1.1.4", about.view<TextView>(R.id.mTvVersionInfo).text)

        about.view<View>(R.id.mTvCheckUpdate).performClick()
        waitFor { toast() == "当前已是最新版本" }
        // When the version is current, only a toast appears and no dialog is shown.
        assertNull(ShadowDialog.getLatestDialog())

        try {
            backend.setLatestVersion("1.2.0", 1)
            about.view<View>(R.id.mTvCheckUpdate).performClick()
            waitFor { ShadowDialog.getLatestDialog() is UpAppDialog }
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            // The dialog title shows the backend's newer version with a capital V.
            assertEquals("新版本V1.2.0上线", dialog.findViewById<TextView>(R.id.mTvTitle).text)
        } finally {
            // The backend's version is restored even if an assertion fails, so later tests see the
            // app as current.
            backend.setLatestVersion("1.1.4", 0)
        }
    }
}
