package dosh.core.monitors

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Whether the host app is in the foreground: each time it comes forward it gets a new foreground
 * id and time, which the SDK's events carry until it goes to the background.
 */
class LifecycleMonitorStore {
    @Volatile
    var foregroundId: String? = null
        private set

    @Volatile
    var foregroundTs: String? = null
        private set

    fun onForeground() {
        foregroundId = UUID.randomUUID().toString()
        foregroundTs = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date())
    }

    fun onBackground() {
        foregroundId = null
        foregroundTs = null
    }
}
