package dosh.core.model

import android.net.Uri
import dosh.core.deeplink.DeepLinkAction

/** What a tap leads to: the parsed deep link, with the analytics to send when it is followed. */
data class UrlAction(val deepLinkAction: DeepLinkAction, val analytics: UrlActionAnalytics?) : java.io.Serializable

/** The action's deep link under the SDK's own scheme, as its routes take it; null when the action has no link to a host. */
fun getUriWithPoweredByDoshScheme(action: UrlAction): Uri? =
    action.deepLinkAction.deepLink?.let(Uri::parse)?.takeIf { it.host != null }?.buildUpon()?.scheme("poweredbydosh")?.build()

val UrlAction.uriWithPoweredByDoshScheme: Uri?
    @JvmName("uriWithPoweredByDoshScheme") get() = getUriWithPoweredByDoshScheme(this)
