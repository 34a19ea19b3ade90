package com.melsanor.kaoyan

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The app's start in its host (README "Start"; not one of the tests): AppTest starts the backend stand-in,
 * Robolectric creates MyApplication, then the launcher's intent starts the manifest's MAIN/LAUNCHER
 * activity. Each screen the app opens is started in turn, and its name and visible text are printed.
 */
@RunWith(RobolectricTestRunner::class)
class Start : AppTest() {

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> if (view.getGlobalVisibleRect(Rect())) listOf(view.text.toString()) else emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun start() {
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(screen, intent).setup().get()
            intent = try {
                waitFor(5000) { shadowOf(app).peekNextStartedActivity()?.component != null }
                shadowOf(app).nextStartedActivity
            } catch (e: IllegalStateException) {
                null
            }
            println("[${screen.simpleName}] " + texts(activity.window.decorView).filter { it.isNotBlank() }.joinToString(" | "))
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { println("  [dialog] " + texts(it.window!!.decorView).joinToString(" | ")) }
        }
    }
}
