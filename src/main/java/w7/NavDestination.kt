package w7

import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.UrlAction

/** Where the SDK's screens ask to go; the destination mapper turns it into directions. */
sealed class NavDestination {
    /** A deep link to follow; [allowBack] keeps the screen it leaves on the back stack. */
    data class DeepLink(val url: UrlAction?, val allowBack: Boolean = false) : NavDestination()

    /** A content feed, shown over [parentFeed] when there is one. */
    data class ContentFeed(val parentFeed: DeepLinkAction?, val feed: DeepLinkAction) : NavDestination()

    data class OffersMap(val navigation: DeepLinkAction.FeedNavigation) : NavDestination()

    /** The educational alert of id [text]. */
    data class EducationalAlert(val text: String) : NavDestination()

    data class SearchCriteria(val edit: DeepLinkAction.SearchEdit) : NavDestination()

    data class FeedToAccountSummary(val headerDetail: String) : NavDestination()

    object AccountSummaryToFeed : NavDestination()

    object LaunchAccountSummary : NavDestination()

    object LaunchOffersMap : NavDestination()

    object LaunchCards : NavDestination()

    /** Closes the modal shown. */
    object ModalDismiss : NavDestination()
}
