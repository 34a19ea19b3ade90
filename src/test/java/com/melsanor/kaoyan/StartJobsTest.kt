/*
 * These tests follow the app's start path under Robolectric: the launcher activity, the update
 * dialog, the guide, and the exam-project picker. launch() builds whichever activity the launcher
 * intent names. nextScreen() waits for the app to start another screen, takes that intent and
 * clears the queue. picker() opens ChangeSkuActivity and waits until its list has rows. items()
 * and pull() force the layout and refresh passes that Robolectric doesn't run by itself. Each test
 * sets SPHelper, LoginUserInfoHelper or the backend first, then launches and checks which screen
 * or dialog follows.
 */
package com.melsanor.kaoyan

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.bgabanner.BGABanner
import com.melsanor.kaoyan.dialog.UpAppDialog
import com.melsanor.kaoyan.helper.LoginUserInfoHelper
import com.melsanor.kaoyan.helper.SPHelper
import com.melsanor.kaoyan.ui.GuidActivity
import com.melsanor.kaoyan.ui.MainActivity
import com.melsanor.kaoyan.ui.home.ChangeSkuActivity
import com.melsanor.kaoyan.ui.login.LoginActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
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
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.time.Duration

/** Start, guide, exam-project picker. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest : AppTest() {

    /** The launcher's start of the manifest's MAIN/LAUNCHER activity. */
    private fun launch(): Activity {
        // The class is loaded by name from the intent's component, so the test follows whichever
        // activity the manifest marks as launcher.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() takes the activity through create, start and resume, so its startup logic has
        // run when it is returned.
        return Robolectric.buildActivity(launcher, intent).setup().get()
    }

    private fun nextScreen(): Intent {
        // Screens are started asynchronously after startup checks, so this polls until one is
        // queued.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        // Clearing the rest of the queue means the next call sees only screens started after this
        // one.
        return shadowOf(app).nextStartedActivity.also { shadowOf(app).clearNextStartedActivities() }
    }

    private fun picker(type: Int?): ChangeSkuActivity {
        val intent = Intent(app, ChangeSkuActivity::class.java)
        type?.let { intent.putExtra(ChangeSkuActivity.ChangeSkuHandlerType, it) }
        val picker = Robolectric.buildActivity(ChangeSkuActivity::class.java, intent).setup().get()
        // Rows come from the backend asynchronously; `?: 0` covers the moment before an adapter is
        // set.
        waitFor { (picker.findViewById<RecyclerView>(R.id.rv_change_sku).adapter?.itemCount ?: 0) > 0 }
        return picker
    }

    /** The picker's grid items after a layout pass. */
    private fun ChangeSkuActivity.items(): List<View> {
        val rv = findViewById<RecyclerView>(R.id.rv_change_sku)
        // RecyclerView creates child views only during measure and layout, so the test forces a
        // pass at a fixed exact size.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /** Pulls the refresh header once any earlier pull has settled, and runs its animation up to the request. */
    private fun ChangeSkuActivity.pull() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).autoRefresh()
        // The second idle lets the header animation run far enough that the refresh request is
        // sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /** Hands a finished screen's result back as the system does (ShadowActivity.receiveResult doesn't reach it here). */
    private fun Activity.result(requestCode: Int, resultCode: Int) = ReflectionHelpers.callInstanceMethod<Unit>(this, "onActivityResult",
        ClassParameter.from(Int::class.javaPrimitiveType, requestCode), ClassParameter.from(Int::class.javaPrimitiveType, resultCode),
        ClassParameter.from(Intent::class.java, null))

    /**
     * Reads a TextView's text inside a picker row by id.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun launcherOpensTheGuideOnFirstLaunch() {
        val splash = launch()
        // On a first launch the launcher goes straight to the guide and finishes itself.
        assertEquals(GuidActivity::class.java.name, nextScreen().component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun newerVersionShowsUpdateDialogWithCloseOnlyWhenNotCompelled() {
        try {
            backend.setLatestVersion("9.9.9", 0)
            launch()
            waitFor { ShadowDialog.getLatestDialog() is UpAppDialog }
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals("新版本V9.9.9上线", dialog.findViewById<TextView>(R.id.mTvTitle).text.toString())
            assertEquals("修复已知问题，提升稳定性", dialog.findViewById<TextView>(R.id.mTvContent).text.toString())
            // Closing the optional dialog lets startup continue to the guide.
            dialog.findViewById<ImageView>(R.id.mImgClose).performClick()
            assertEquals(GuidActivity::class.java.name, nextScreen().component!!.className)

            backend.setLatestVersion("9.9.9", 1)
            launch()
            // The identity check waits for the dialog from the second launch, not the one still
            // recorded from the first.
            waitFor { ShadowDialog.getLatestDialog() !== dialog }
            val forced = ShadowDialog.getLatestDialog()
            // When the update is compelled, the close icon has no listener, so the dialog can't be
            // dismissed.
            assertFalse(forced.findViewById<ImageView>(R.id.mImgClose).hasOnClickListeners())
            forced.findViewById<TextView>(R.id.mTvUpdate).performClick()
            // The update button hands the download URL to a browser through ACTION_VIEW.
            val browser = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, browser.action)
            assertEquals(backend.baseUrl() + "/download/kaoyan.apk", browser.dataString)
        } finally {
            // Runs even when an assertion throws, so the newer version isn't left set.
            backend.setLatestVersion("1.1.4", 0)
        }
    }

    @Test
    fun laterLaunchesOpenThePickerWithoutAProjectElseTheMainScreenEvenOffline() {
        // Marks the guide as already seen, so the launcher skips it.
        SPHelper.setIsFist(false)
        launch()
        val toPicker = nextScreen()
        assertEquals(ChangeSkuActivity::class.java.name, toPicker.component!!.className)
        assertFalse(toPicker.hasExtra(ChangeSkuActivity.ChangeSkuHandlerType))

        // With a project stored, the launcher goes to the main screen. Being offline means no
        // update dialog appears even though the backend offers a compelled update.
        LoginUserInfoHelper.setSkuId(1)
        backend.setLatestVersion("9.9.9", 1)
        try {
            offline()
            launch()
            val toMain = nextScreen()
            assertEquals(MainActivity::class.java.name, toMain.component!!.className)
            // FLAG_ACTIVITY_CLEAR_TOP is checked as a bit, since other flags may be set alongside
            // it.
            assertTrue(toMain.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
            assertNull(ShadowDialog.getLatestDialog())
        } finally {
            backend.setLatestVersion("1.1.4", 0)
        }
    }

    @Test
    fun guideLastPageShowsStartWhichOpensThePickerForLogin() {
        val guide = Robolectric.buildActivity(GuidActivity::class.java, Intent(app, GuidActivity::class.java)).setup().get()
        val banner = guide.findViewById<BGABanner>(R.id.banner_guid)
        val start = guide.findViewById<View>(R.id.tv_bottom_start)
        // Before the page at index 2, start stays hidden and the first-launch flag stays set;
        // reaching that page shows start and clears the flag.
        banner.currentItem = 1
        assertEquals(View.GONE, start.visibility)
        assertTrue(SPHelper.getIsFist())
        banner.currentItem = 2
        assertEquals(View.VISIBLE, start.visibility)
        assertFalse(SPHelper.getIsFist())

        start.performClick()
        // The guide opens the picker for a result with request code 1 and the EnterLoginActivity
        // type, then finishes.
        val toPicker = shadowOf(guide).nextStartedActivityForResult
        assertEquals(ChangeSkuActivity::class.java.name, toPicker.intent.component!!.className)
        assertEquals(ChangeSkuActivity.EnterLoginActivity, toPicker.intent.getIntExtra(ChangeSkuActivity.ChangeSkuHandlerType, 0))
        assertEquals(1, toPicker.requestCode)
        assertTrue(guide.isFinishing)
    }

    @Test
    fun pickerListsProjectsAndATapStoresItThenAsksForLogin() {
        val picker = picker(ChangeSkuActivity.EnterLoginActivity)
        val items = picker.items()
        // The backend lists two projects, in this order.
        assertEquals(listOf("MBA", "MPAcc"), items.map { it.text(R.id.tv_sku_name) })

        // Tapping the second row stores id 2 and its name, and opens login for a result.
        items[1].performClick()
        assertEquals(2, LoginUserInfoHelper.getSkuId())
        assertEquals("MPAcc", LoginUserInfoHelper.getSkuName())
        val toLogin = shadowOf(picker).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, toLogin.intent.component!!.className)
        assertEquals(ChangeSkuActivity.RequestCode_Finish, toLogin.requestCode)
        // Rows are read again after the tap because the adapter rebinds them; the tick is compared
        // by drawable resource id.
        val ticked = picker.items().map { shadowOf(it.findViewById<ImageView>(R.id.iv_sku_state).drawable).createdFromResId }
        assertEquals(listOf(R.mipmap.ic_sku_no_select, R.mipmap.ic_sku_select), ticked)
        assertFalse(picker.isFinishing)

        // A RESULT_OK from login makes the picker finish.
        picker.result(toLogin.requestCode, Activity.RESULT_OK)
        assertTrue(picker.isFinishing)
    }

    @Test
    fun pickerRefreshReloadsOrWarnsOfflineAndATapGoesToMain() {
        val picker = picker(null)
        // Emptying the list first means a count of 2 can only come from the refresh reloading it.
        picker.adaper.setNewInstance(mutableListOf())
        picker.pull()
        waitFor { picker.adaper.itemCount == 2 }

        offline()
        // Offline, the refresh shows the no-network toast instead of loading.
        picker.pull()
        waitFor { toast() != null }
        assertEquals(app.getString(R.string.str_no_net_prompts), toast())

        // Without a handler type, a tap opens MainActivity, sets RESULT_OK and finishes, even
        // while offline.
        picker.items()[0].performClick()
        assertEquals(1, LoginUserInfoHelper.getSkuId())
        assertEquals(MainActivity::class.java.name, shadowOf(picker).nextStartedActivity.component!!.className)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertTrue(picker.isFinishing)
    }
}
