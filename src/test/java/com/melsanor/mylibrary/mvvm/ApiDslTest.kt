/*
 * These tests run one TestViewModel against a TestServer that answers with a fixed status and
 * body, and check the order of callbacks and the apiLoading and apiException values. loadAgainst()
 * points HttpRequest at the server and starts the load. It checks apiLoading straight away, then
 * keeps the server open until onFinally has been recorded.
 */
package com.melsanor.mylibrary.mvvm

import com.melsanor.comm_core.TestApi
import com.melsanor.comm_core.TestServer
import com.melsanor.comm_core.net.BaseModel
import com.melsanor.comm_core.net.HttpRequest
import com.melsanor.comm_core.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/**
 * apiDSL as the view models use it: onResponse gets every envelope (err 0 or not), a failed request
 * goes to onError, onFinally always runs last, and the defaults feed apiLoading / apiException
 * unless the block returns true.
 */
@RunWith(RobolectricTestRunner::class)
class ApiDslTest {

    /**
     * Each callback appends to events. The two flags become the return values of onStart and
     * onError, and a true return skips that callback's default handling.
     */
    class TestViewModel : BaseViewModel<TestApi>() {
        override fun initApi(): TestApi = HttpRequest.getService(TestApi::class.java)

        val events = mutableListOf<String>()

        fun load(startHandled: Boolean = false, errorHandled: Boolean = false) {
            apiDSL<BaseModel<String>> {
                onStart { events += "start"; startHandled }
                onRequest { api.load() }
                onResponse { events += "response ${it.err} ${it.data}" }
                onError { events += "error ${it.javaClass.simpleName}"; errorHandled }
                // Returning false keeps the default finishing step, which the tests see as
                // apiLoading set back to false.
                onFinally { events += "finally"; false }
            }
        }
    }

    private fun loadAgainst(status: Int, body: String, startHandled: Boolean = false, errorHandled: Boolean = false): TestViewModel {
        val viewModel = TestViewModel()
        // use closes the server only after the wait below, because the callbacks arrive
        // asynchronously.
        TestServer { status to body }.use { server ->
            HttpRequest.init(server.baseUrl)
            viewModel.load(startHandled, errorHandled)
            // onStart's default runs before the request is answered
            assertEquals(if (startHandled) null else true, viewModel.apiLoading.value)
            // Waiting for "finally" makes events complete before the server closes and before the
            // caller asserts.
            waitUntil { viewModel.events.lastOrNull() == "finally" }
        }
        return viewModel
    }

    @Test
    fun successRunsStartResponseFinally() {
        // An envelope with err 0 goes to onResponse, and apiException stays null.
        val viewModel = loadAgainst(200, """{"err":0,"msg":"","data":"home"}""")
        assertEquals(listOf("start", "response 0 home", "finally"), viewModel.events)
        assertEquals(false, viewModel.apiLoading.value)
        assertNull(viewModel.apiException.value)
    }

    @Test
    fun failedRequestGoesToOnErrorAndApiException() {
        // A 500 status raises HttpException, which goes to onError and is posted to apiException.
        val viewModel = loadAgainst(500, "{}")
        assertEquals(listOf("start", "error HttpException", "finally"), viewModel.events)
        assertTrue(viewModel.apiException.value is HttpException)
        assertEquals(false, viewModel.apiLoading.value)
    }

    @Test
    fun handledBlocksSkipTheDefaults() {
        // A 200 status with a body that isn't JSON still fails in parsing and reaches onError.
        // Because both blocks return true, apiException stays null and apiLoading is never set to
        // true.
        val viewModel = loadAgainst(200, "not json", startHandled = true, errorHandled = true)
        assertEquals("start", viewModel.events.first())
        assertTrue(viewModel.events[1].startsWith("error"))
        assertEquals("finally", viewModel.events.last())
        assertNull(viewModel.apiException.value)
        assertFalse(viewModel.apiLoading.value == true)
    }
}
