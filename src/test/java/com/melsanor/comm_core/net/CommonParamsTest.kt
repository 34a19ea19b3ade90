/*
 * Before each case the tests fill HttpUtils' shared map with a full set of common parameters, and
 * they clear it afterwards so no values leak between tests. Each request goes to a local server.
 * The assertions read what that server recorded: the form fields decoded from the body and the
 * request headers.
 */
package com.melsanor.comm_core.net

import com.melsanor.comm_core.TestApi
import com.melsanor.comm_core.TestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * HttpUtils' common parameters (what LoginInOutHelper.initUser fills) go out with every request
 * built by HttpRequest: as headers, and as form fields of POSTs.
 */
@RunWith(RobolectricTestRunner::class)
class CommonParamsTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own server, which tearDown
     * closes.
     */
    private val server = TestServer { 200 to """{"err":0,"msg":"","data":"ok"}""" }

    @Before
    fun setUp() {
        HttpRequest.init(server.baseUrl)
        HttpUtils.getHashMap().clear()
        HttpUtils.getHashMap().putAll(
            mapOf("platform" to "2", "v" to "1.1.4", "app_id" to "100000", "uuid" to "u-1",
                "registrationid" to "", "userId" to "7", "X-Api-Key" to "token-7")
        )
    }

    @After
    fun tearDown() {
        server.close()
        HttpUtils.getHashMap().clear()
    }

    @Test
    fun tokenAndCommonParamsTravelAsFormFieldsAndHeaders() {
        // This request sends its own app_id of 1000000 and page 2 on top of the common map.
        HttpRequest.getService(TestApi::class.java).form("1000000", 2).blockingFirst()

        val request = server.requests.single()
        val form = request.form
        assertEquals(listOf("token-7"), form["X-Api-Key"])
        assertEquals(listOf("7"), form["userId"])
        assertEquals(listOf("2"), form["platform"])
        assertEquals(listOf("1.1.4"), form["v"])
        assertEquals(listOf("u-1"), form["uuid"])
        assertEquals(listOf(""), form["registrationid"])
        assertEquals(listOf("2"), form["page"])
        // the request's own app_id wins over the common one and is sent once
        assertEquals(listOf("1000000"), form["app_id"])
        // getFirst only shows that the header is present. It does not show that the header is sent
        // once.
        assertEquals("token-7", request.headers.getFirst("X-Api-Key"))
        assertEquals("7", request.headers.getFirst("userId"))
    }

    @Test
    fun aPostWithoutFieldsCarriesTheCommonParams() {
        HttpRequest.getService(TestApi::class.java).empty().blockingFirst()

        // empty declares no @Field parameters, yet the body still carries the common fields,
        // including the map's app_id.
        val form = server.requests.single().form
        assertEquals(listOf("token-7"), form["X-Api-Key"])
        assertEquals(listOf("100000"), form["app_id"])
    }

    @Test
    fun paramsAreReadWhenTheRequestGoesOut() {
        val api = HttpRequest.getService(TestApi::class.java)
        api.empty().blockingFirst()
        // logging out rewrites the map; a service made before still sends the new values
        HttpUtils.getHashMap()["userId"] = ""
        HttpUtils.getHashMap()["X-Api-Key"] = ""
        api.empty().blockingFirst()

        // The indices follow sending order, because blockingFirst waits for each reply before the
        // next call is made.
        assertEquals(listOf("token-7"), server.requests[0].form["X-Api-Key"])
        assertEquals(listOf(""), server.requests[1].form["X-Api-Key"])
        assertEquals(listOf(""), server.requests[1].form["userId"])
    }
}
