/*
 * Tests the international-transfer API client against a local HTTP server that records each
 * request and answers with a preset status and JSON body. Each test sets status and reply, calls
 * the client, and then checks what the handler recorded in method, path and body. It also checks
 * the parsed result or the thrown ApiException. The server starts before and stops after every
 * test. JUnit creates a new test instance for each test, so status goes back to 200 and reply to
 * empty unless a test sets them.
 */
package com.jaltatix.api.client.api

import com.jaltatix.api.client.infrastructure.ApiException
import com.jaltatix.api.client.model.AppType
import com.jaltatix.api.client.model.Channel
import com.jaltatix.api.client.model.RequestStatus
import com.jaltatix.api.client.model.WiseUserExistsRequest
import com.jaltatix.api.client.model.WiseWebViewLinkRequest
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WiseApiTest {
    private lateinit var server: HttpServer
    private var status = 200
    private var reply = ""
    private var method = ""
    private var path = ""
    private var body = ""

    @Before
    fun startServer() {
        com.jaltatix.core.viewmodel.onlineNetwork()
        // Port 0 lets the system pick a free port, which api() reads back through server.address.
        // A backlog of 0 means the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The root context matches every path, so whatever path the client builds reaches this
        // handler and is recorded for the assertions.
        server.createContext("/") { exchange ->
            method = exchange.requestMethod
            path = exchange.requestURI.path
            body = exchange.requestBody.readBytes().decodeToString()
            val bytes = reply.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The length is counted in bytes, not characters, so it matches what is written below
            // even for non-ASCII replies.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun api() = WiseApi("http://127.0.0.1:${server.address.port}")

    @Test
    fun userExistsPostsRequestAndParsesResponse() {
        reply = """{"status":"success","message":"user exists"}"""

        val response = api().getWiseUserExists(WiseUserExistsRequest(channel = Channel.LYFT, appType = AppType.ANDROID))

        assertEquals("POST", method)
        assertEquals("/v6/international-transfer/user/exist", path)
        // The body is passed as the failure message, so a mismatch prints the JSON that was sent.
        // The check expects snake_case keys and lowercase enum values.
        assertTrue(body, body.contains("\"channel\":\"lyft\"") && body.contains("\"app_type\":\"android\""))
        assertEquals(RequestStatus.SUCCESS, response.status)
        assertEquals("user exists", response.message)
    }

    @Test
    fun clientErrorThrowsApiExceptionWithBody() {
        status = 404
        reply = """{"errors":[{"code":"404","message":"not found"}]}"""

        try {
            api().getWiseWebViewUrl(WiseWebViewLinkRequest(), "ting-1")
            // fail throws AssertionError, which this catch does not take, so a call that returns
            // normally still fails the test.
            fail("ApiException expected")
        } catch (e: ApiException) {
            assertEquals("/v6/international-transfer/ting-1/wise-wv-link", path)
            assertEquals(404, e.status)
            assertEquals(reply, e.body)
            // The message joins the status, method and path, and ends with the error class for a
            // 4xx status.
            assertEquals("404 POST /v6/international-transfer/ting-1/wise-wv-link -> Client error", e.message)
        }
    }
}
