package y7

import android.net.Uri
import dosh.core.deeplink.DeepLinkAction
import dosh.core.deeplink.DeepLinkManager

/** A deep link the SDK can open, with the action it stands for. */
class DeepLinkRoute private constructor(val uri: Uri, val action: DeepLinkAction) {
    companion object {
        /** Null for a link the SDK has no screen for. */
        fun fromUri(uri: Uri): DeepLinkRoute? =
            DeepLinkManager().parse(uri.toString()).takeUnless { it is DeepLinkAction.NotHandled }?.let { DeepLinkRoute(uri, it) }
    }
}
