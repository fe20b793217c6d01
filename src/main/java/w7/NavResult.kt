package w7

import android.os.Bundle
import androidx.navigation.NavDirections
import dosh.core.DoshAnimation
import dosh.core.model.UrlAction

/** What the mapper found for a destination. */
sealed class NavResult {
    data class Navigate(val directions: NavDirections) : NavResult()

    /** The deep link was handled where it was raised; nothing to navigate to. */
    data class Deeplink(val url: UrlAction?) : NavResult()

    data class NotFound(val message: String) : NavResult()

    /** A screen of the graph opened over the one shown, which stays on the back stack for Back to return to. */
    data class Modal(
        val destinationId: Int,
        val args: Bundle? = null,
        val allowBack: Boolean = true,
        val animation: DoshAnimation = DoshAnimation.FADE
    ) : NavResult()
}
