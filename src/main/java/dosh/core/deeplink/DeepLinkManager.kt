package dosh.core.deeplink

import android.net.Uri
import dosh.core.deeplink.parser.DeepLinkActionParser

/**
 * Turns a deep link into the action it stands for; a link no parser handles gives NotHandled.
 */
open class DeepLinkManager {

    fun parse(url: String): DeepLinkAction =
        DeepLinkActionParser.factory(Uri.parse(url)).parseToAction(this) ?: DeepLinkAction.NotHandled(url)
}
