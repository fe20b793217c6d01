package dosh.core.model

import dosh.core.deeplink.DeepLinkAction

/** What a tap leads to: the parsed deep link, with the analytics to send when it is followed. */
data class UrlAction(val deepLinkAction: DeepLinkAction, val analytics: UrlActionAnalytics?) : java.io.Serializable
