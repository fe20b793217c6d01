package y7

import android.net.Uri
import dosh.core.deeplink.DeepLinkAction

/** Converts the deep link the feed activity was opened with into the action it stands for. */
class DeepLinkConverter {
    /** Null for a link the SDK has no screen for. */
    fun convert(deepLink: Uri): DeepLinkAction? = DeepLinkRoute.fromUri(deepLink)?.action
}
