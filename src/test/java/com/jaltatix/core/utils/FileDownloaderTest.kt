/*
 * Runs FileDownloader against a local HTTP server and checks the states it reports and where the
 * file lands. It also covers when a saved file is reused instead of fetched, and how HTTP errors
 * and lost connectivity end the download. The server counts requests, so the tests tell a fetch
 * from a reuse by the hit count.
 */
package com.jaltatix.core.utils

import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import com.jaltatix.core.file.GetSharedFilesDir
import com.jaltatix.core.model.NoConnectivityException
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FileDownloaderTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)
    private val downloader = FileDownloader(GetSharedFilesDir(context), connectivity)
    private val hits = AtomicInteger()
    /**
     * Port 0 lets the system pick a free port, and base reads the port that was actually bound.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/docs/") { exchange ->
            hits.incrementAndGet()
            val body = "%PDF-1.4 statement".toByteArray()
            if (exchange.requestURI.path.endsWith("missing.pdf")) {
                // A response length of -1 sends the 404 with no body.
                exchange.sendResponseHeaders(404, -1)
            } else {
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            exchange.close()
        }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}/docs/"

    @After
    fun stop() = server.stop(0)

    /**
     * Collects every reported state in order and waits for the download job to finish. The list is
     * synchronized because, under the unconfined scope, the callback can run on whichever thread
     * resumes the coroutine.
     */
    private fun download(url: String, overwrite: Boolean = false): List<DownloadState> {
        val states = java.util.Collections.synchronizedList(mutableListOf<DownloadState>())
        runBlocking { downloader.download(url, overwrite, CoroutineScope(Dispatchers.Unconfined)) { states.add(it) }.join() }
        return states
    }

    @Test
    fun documentIsSavedInTheSharedFolderAndReusedUntilOverwritten() {
        // The query is dropped from the saved name, so statement.pdf?month=3 is stored as
        // statement.pdf.
        val states = download(base + "statement.pdf?month=3")
        assertTrue(states.first() is DownloadState.StartDownloading)
        val done = states.last() as DownloadState.Successful
        assertEquals("statement.pdf", done.file.name)
        assertEquals("%PDF-1.4 statement", done.file.readText())

        // Asking for the same URL again finds the saved file, so the hit count stays at 1.
        assertTrue(download(base + "statement.pdf?month=3").last() is DownloadState.Successful)
        assertEquals(1, hits.get())
        // Another query names another document: it is fetched, not answered with the first file.
        assertTrue(download(base + "statement.pdf").last() is DownloadState.Successful)
        assertEquals(2, hits.get())
        // overwrite = true forces a third request even though statement.pdf already exists.
        download(base + "statement.pdf", overwrite = true)
        assertEquals(3, hits.get())
    }

    @Test
    fun httpErrorsAndBeingOfflineEndInFailed() {
        // A 404 ends in Failed, with a cause whose message carries the status code.
        val notFound = download(base + "missing.pdf").last() as DownloadState.Failed
        assertTrue(notFound.cause.message!!.contains("404"))

        // Both the default-network flag and the active network info are cleared. A new file name
        // is used, so no saved file can answer without a request.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        @Suppress("DEPRECATION")
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val offline = download(base + "other.pdf").last() as DownloadState.Failed
        assertTrue(offline.cause is NoConnectivityException)
    }
}
