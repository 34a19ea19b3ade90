/*
 * Each test starts a local server with one fixed answer and points HttpRequest at it. It then runs
 * a single deploy through a small model and drives the main looper until the recorder holds an
 * event. The recorder keeps callbacks in arrival order. Each assertion on its list therefore
 * checks both which callback ran and how many times it ran at that point.
 */
package com.melsanor.base

import android.os.Looper
import androidx.lifecycle.Lifecycle
import com.melsanor.SuccessCallbacks
import com.melsanor.comm_core.TestApi
import com.melsanor.comm_core.TestServer
import com.melsanor.comm_core.net.BaseModel
import com.melsanor.comm_core.net.HttpRequest
import com.melsanor.comm_core.waitUntil
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * deploy, as RequestModel and LiveModel use it: err 0 reaches onSuccess with the data, any other
 * err reaches onException with the envelope, and a transport failure reaches onException(null).
 */
@RunWith(RobolectricTestRunner::class)
class MvpBaseModelDeployTest {

    class TestModel : MvpBaseModel<TestApi>() {
        override fun initApi(): TestApi = HttpRequest.getService(TestApi::class.java)

        fun request(callbacks: SuccessCallbacks<String>) {
            // The lifecycle subject is new and emits nothing in these tests.
            deploy(getApi().form("100000", 1), PublishSubject.create<Lifecycle.Event>(), callbacks)
        }
    }

    private class Recorder : SuccessCallbacks<String>() {
        val events = mutableListOf<String>()
        var exception: BaseModel<*>? = null

        override fun onSuccess(data: String?) {
            events += "success $data"
        }

        override fun onException(model: BaseModel<*>?) {
            exception = model
            events += "exception"
        }
    }

    private fun deployAgainst(status: Int, body: String): Recorder {
        val recorder = Recorder()
        // The server stays open until the first callback has been recorded and is closed
        // afterwards.
        TestServer { status to body }.use { server ->
            HttpRequest.init(server.baseUrl)
            TestModel().request(recorder)
            waitUntil { recorder.events.isNotEmpty() }
        }
        return recorder
    }

    @Test
    fun errZeroDeliversTheData() {
        val recorder = deployAgainst(200, """{"err":0,"msg":"","data":"paper"}""")
        assertEquals(listOf("success paper"), recorder.events)
    }

    @Test
    fun otherErrDeliversTheEnvelopeToOnException() {
        val recorder = deployAgainst(200, """{"err":40001,"msg":"请先登录","data":null}""")
        assertEquals(listOf("exception"), recorder.events)
        assertEquals(40001, recorder.exception!!.err)
        assertEquals("请先登录", recorder.exception!!.msg)
    }

    @Test
    fun transportFailureDeliversNull() {
        // The server is started and closed at once, so its port refuses connections. This gives a
        // transport failure without any HTTP reply.
        val closed = TestServer { 200 to "" }
        val url = closed.baseUrl
        closed.close()
        HttpRequest.init(url)
        val recorder = Recorder()
        TestModel().request(recorder)
        waitUntil { recorder.events.isNotEmpty() }

        assertEquals(listOf("exception"), recorder.events)
        // A null model is what tells a transport failure apart from a server-side err.
        assertNull(recorder.exception)
    }

    @Test
    fun onDestroyEndsPendingRequests() {
        val recorder = Recorder()
        // The reply is held back 500 ms so that onDestroy runs while the call is still pending.
        TestServer { Thread.sleep(500); 200 to """{"err":0,"msg":"","data":"late"}""" }.use { server ->
            HttpRequest.init(server.baseUrl)
            val model = TestModel()
            model.request(recorder)
            model.onDestroy()
            // Sleeping 800 ms outlasts the 500 ms delay. Idling the main looper then runs any
            // callback that had been posted, so an empty record shows that none was posted.
            Thread.sleep(800)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(recorder.events.isEmpty())
    }
}
