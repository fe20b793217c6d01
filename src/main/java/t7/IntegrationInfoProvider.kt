package t7

import android.app.Application
import android.os.Handler
import android.os.Looper
import dosh.core.theme.DefaultTheme
import dosh.core.theme.PoweredByDoshTheme
import s7.PoweredByDosh

/** What the integration checklist looks at: the SDK as the host app set it up. */
class IntegrationInfoProvider(val application: Application) {

    /** Whether the host app gave the SDK a theme of its own. */
    fun hasHostTheme(): Boolean = PoweredByDoshTheme.getPoweredByDoshTheme(application) != DefaultTheme()

    /** The application id the SDK was set up with, if it was. */
    fun applicationId(): String? = PoweredByDosh.getInstance()?.applicationId?.value

    /**
     * Asks the host app's authorization callback for a partner token; [onToken] gets null when
     * the SDK was not set up or has no callback. The answer is handed on on the main thread.
     */
    fun fetchToken(onToken: (String?) -> Unit) {
        val main = Handler(Looper.getMainLooper())
        val fetcher = PoweredByDosh.getInstance()?.component()?.tokenFetcher() ?: return onToken(null)
        fetcher { token -> main.post { onToken(token) } }
    }
}
