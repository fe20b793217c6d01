package w7

import android.os.Parcelable
import com.solsaren.poweredby.ui.alerts.AlertModalData
import com.solsaren.poweredby.ui.cardlinking.LinkCardSuccessData
import dosh.core.SectionContentItem.ContentFeedItemBonus
import dosh.core.SectionContentItem.ContentFeedItemCashBackCalculator
import dosh.core.SectionContentItem.ContentFeedItemInlineOffer
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.CardLinkContext
import dosh.core.model.UrlAction
import dosh.core.model.feed.ContentFeedFilterBar

/** Where the SDK's screens ask to go; the destination mapper turns it into directions. */
sealed class NavDestination {
    /** A deep link to follow; [allowBack] is set on a link the SDK is launched with. */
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

    /** The cards the user linked, opened from a screen of the feed. */
    object Cards : NavDestination()

    /** The interstitial of an offer being opened. */
    object OfferInterstitials : NavDestination()

    /** How bonuses work. */
    object BonusEducation : NavDestination()

    /** The bonus [bonus] of the section [id]. */
    data class BonusModal(val id: String, val bonus: ContentFeedItemBonus) : NavDestination()

    /** An error shown in a modal; [alertData] is the error modal's data. */
    data class ErrorAlert(val alertData: Parcelable) : NavDestination()

    data class AlertModal(val data: AlertModalData) : NavDestination()

    /** The terms of an offer shown in the feed. */
    data class InlineOffer(val inlineOffer: ContentFeedItemInlineOffer) : NavDestination()

    /** Linking a card; [isSuccess] when a card was just linked and another may follow. */
    data class LinkCard(val context: CardLinkContext, val isSuccess: Boolean = false) : NavDestination()

    data class CardSecurity(val alertModalData: AlertModalData) : NavDestination()

    data class LinkCardSuccess(val linkCardSuccessData: LinkCardSuccessData) : NavDestination()

    /** The filters of a feed's filter bar. */
    data class FeedFilter(val selectors: List<ContentFeedFilterBar.Selector>, val navigation: DeepLinkAction.FeedNavigation) : NavDestination()

    /** The offers the cash-back calculator can compute for. */
    data class CashBackOffers(val navigation: DeepLinkAction.FeedNavigation) : NavDestination()

    /** The amount the cash-back calculator computes [offer]'s cash back from. */
    data class CashBackAmount(val offer: ContentFeedItemCashBackCalculator.Offer, val navigation: DeepLinkAction.FeedNavigation) : NavDestination()

    /** The welcome offers the user picks one of. */
    object WelcomeOffer : NavDestination()

    /** Closes the cash-back calculator's modals. */
    object DismissCalculator : NavDestination()
}
