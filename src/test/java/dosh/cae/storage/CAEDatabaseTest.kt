/*
 * Round-trips one batch of analytics events through an in-memory Room database. A batch holding
 * one event is serialised with Gson, stored as an entity and read back and parsed, then updated
 * and deleted through the same DAO. A fresh database is built before each test and closed after
 * it, so no rows carry over.
 */
package dosh.cae.storage

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import dosh.cae.dto.CAEBatch
import dosh.cae.event.CAEEvent
import dosh.cae.model.CAEBaseEventProps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CAEDatabaseTest {

    private lateinit var database: CAEDatabase
    private val gson = Gson()

    @Before
    fun openDatabase() {
        // Main-thread queries are allowed because every DAO call here runs directly on the test
        // thread.
        database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), CAEDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun closeDatabase() {
        database.close()
    }

    @Test
    fun batchOfEventsIsStoredUpdatedAndDeleted() {
        val props = CAEBaseEventProps("1.0", "2.0", "app.id", "session-1", null, null, "UTC", listOf("en"))
        val batch = CAEBatch(JsonObject(), "2026-12-15T10:00:00+0000", "1.0", "2.0", "app.id", null, "session-1", "user-1", null, JsonArray())
        batch.addEvent(gson.toJsonTree(CAEEvent(props, "screen_view", mapOf("screen" to "feed"))))
        val dao = database.batchDao()

        // insert returns the generated row id, which the row read back must carry.
        val id = dao.insert(CAEBatchEntity(retryCounter = batch.retryCounter, serializedContent = gson.toJson(batch)))

        val stored = dao.getAll().single()
        assertEquals(id, stored.id)
        // The stored text is parsed as plain JSON, so the checks see the field names as
        // serialised: the event's name and metadata sit under body, and its session id sits at the
        // top level.
        val event = gson.fromJson(stored.serializedContent, JsonObject::class.java)
            .getAsJsonArray("events")[0].asJsonObject
        assertEquals("screen_view", event.getAsJsonObject("body")["name"].asString)
        assertEquals("feed", event.getAsJsonObject("body").getAsJsonObject("metadata")["screen"].asString)
        assertEquals("session-1", event["sessionId"].asString)

        // The copy keeps stored.id, and update matches rows by primary key, so the same row
        // changes.
        dao.update(stored.copy(retryCounter = 3))
        assertEquals(3, dao.getAll().single().retryCounter)

        dao.delete(stored)
        assertTrue(dao.getAll().isEmpty())
    }
}
