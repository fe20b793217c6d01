package dosh.core

import android.content.Context
import java.util.UUID

/** The id of this install, made once and kept; the SDK's events and requests are sent under it. */
class DeviceIdRetriever(context: Context) {
    private val preferences = context.applicationContext.getSharedPreferences("dosh_device", Context.MODE_PRIVATE)

    @get:Synchronized
    val id: String
        get() = preferences.getString(KEY, null) ?: UUID.randomUUID().toString().also {
            preferences.edit().putString(KEY, it).apply()
        }

    private companion object {
        const val KEY = "device_id"
    }
}
