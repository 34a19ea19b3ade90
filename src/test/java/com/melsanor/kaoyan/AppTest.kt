package com.melsanor.kaoyan

import android.os.Looper
import com.blankj.utilcode.util.SPUtils
import com.melsanor.kaoyan.helper.LoginInOutHelper
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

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

    /** blankj's SPUtils keeps the first test's preferences for the whole JVM: start each test logged out. */
    @Before
    fun freshPrefs() {
        SPUtils.getInstance().clear()
        LoginInOutHelper.initUser()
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
}
