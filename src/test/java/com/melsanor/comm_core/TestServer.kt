package com.melsanor.comm_core

import android.os.Looper
import com.melsanor.comm_core.net.BaseModel
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import io.reactivex.Observable
import org.robolectric.Shadows.shadowOf
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A local HTTP server for the net-layer tests: it records each request and answers with [respond]'s
 * (status, body).
 */
class TestServer(private val respond: (Recorded) -> Pair<Int, String>) : AutoCloseable {

    class Recorded(val path: String, val headers: Headers, val body: String) {
        /** The form fields of the body, each name with all its values. */
        val form: Map<String, List<String>>
            get() = body.split("&").filter { it.isNotEmpty() }.map { it.split("=", limit = 2) }
                .groupBy({ URLDecoder.decode(it[0], "UTF-8") }, { URLDecoder.decode(it.getOrElse(1) { "" }, "UTF-8") })
    }

    val requests = CopyOnWriteArrayList<Recorded>()

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            val recorded = Recorded(
                exchange.requestURI.toString(),
                exchange.requestHeaders,
                exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            )
            requests.add(recorded)
            val (status, body) = respond(recorded)
            val bytes = body.toByteArray(Charsets.UTF_8)
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    override fun close() = server.stop(0)
}

/** Endpoints shaped like the app's: form POSTs answered with the {err, msg, data} envelope. */
interface TestApi {

    @FormUrlEncoded
    @POST("index.php?r=test/form")
    fun form(@Field("app_id") appId: String, @Field("page") page: Int): Observable<BaseModel<String>>

    @POST("index.php?r=test/empty")
    fun empty(): Observable<BaseModel<String>>

    @POST("index.php?r=test/suspend")
    suspend fun load(): BaseModel<String>
}

/** Runs the main looper (where the callbacks land) until [done] holds. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
