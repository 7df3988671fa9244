/*
 * Drives MyMessageListLoader directly, with no screen, against a local BackendServer seeded with
 * 25 messages: refresh loads the first page and loadMore the rest. Setup and teardown write the
 * enlarged data to a temp file named by BackendServer.PROP_DATA, then clear it again. settle keeps
 * idling the main looper from the test thread while a page is awaited, and fails rather than hangs
 * if loading never ends.
 */
package com.bytedance.eai.profile.message

import android.os.Looper
import backend.BackendServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.io.InputStreamReader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The message list pages through PagedListLoader and NetCacheManager against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MyMessageListLoaderTest {
    private lateinit var dataFile: File

    /** The stand-in's data with 21 more messages, so the list has 25: a full page of 20 and 5 more. */
    @Before
    fun startBackend() {
        val data = javaClass.getResourceAsStream("/backend/backend-data.json")!!.use {
            JsonParser.parseReader(InputStreamReader(it, Charsets.UTF_8)).asJsonObject
        }
        val messages = data.getAsJsonArray("messages")
        // All 21 share daysAgo 5, so the page boundary falls among equal ages; the distinct-id
        // check in the test shows no row is repeated or dropped there.
        for (i in 1..21) {
            messages.add(JsonObject().apply {
                addProperty("messageId", "m-extra-$i")
                addProperty("messageType", "system")
                addProperty("title", "学习提醒 $i")
                addProperty("content", "第 $i 条提醒")
                addProperty("schema", "")
                addProperty("daysAgo", 5)
            })
        }
        dataFile = File.createTempFile("backend-data", ".json").apply { writeText(data.toString()) }
        System.setProperty(BackendServer.PROP_DATA, dataFile.path)
        BackendServer.start()
    }

    @After
    fun stopBackend() {
        BackendServer.stop()
        System.clearProperty(BackendServer.PROP_DATA)
        dataFile.delete()
    }

    private fun settle(loader: MyMessageListLoader) {
        // Idles the main looper, sleeps 5 ms to let other threads progress, and repeats while
        // loading; after 10 s it stops and the assertion below fails instead of looping on.
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        } while (loader.loading && System.currentTimeMillis() < deadline)
        assertFalse("the page did not arrive", loader.loading)
    }

    @Test
    fun pagesArriveInTurnUntilTheListEnds() {
        val loader = MyMessageListLoader()

        loader.refresh()
        settle(loader)
        assertEquals(20, loader.items.size)
        assertTrue(loader.hasMore)
        // unreadCount covers all 25 messages, not only the 20 loaded so far.
        assertEquals(25, loader.unreadCount)

        loader.loadMore()
        settle(loader)
        assertEquals(25, loader.items.size)
        assertFalse(loader.hasMore)
        // 25 distinct ids among 25 items means the second page neither repeats nor skips a
        // message.
        assertEquals(25, loader.items.map { it.messageId }.toSet().size)
    }
}
