/*
 * Turns navigation requests into navigation results for the powered-by screens. buildAvailableMaps
 * registers one lambda per source screen id. Each lambda maps a NavDestination to a NavResult:
 * Navigate with a generated direction, Deeplink when the deep link handler accepts the url, or
 * NotFound. checkForCommonDestination covers destinations that do not depend on the current
 * screen. It mostly returns Modal results with an argument Bundle and an animation, and passes
 * anything it does not recognise to the superclass. Both parts share the one deepLinkHandler given
 * to the constructor.
 */
package com.solsaren.poweredby.ui.common.nav

import com.solsaren.poweredby.ui.AccountActivityFragmentDirections
import com.solsaren.poweredby.ui.PoweredByDeepLinkHandler
import com.solsaren.poweredby.ui.alerts.DoshAlertModalFragmentArgs
import com.solsaren.poweredby.ui.alerts.DoshAlertModalFragmentDirections
import com.solsaren.poweredby.ui.brand.restrictions.OfferRestrictionsModalFragmentArgs
import com.solsaren.poweredby.ui.cardlinking.LinkCardFragmentArgs
import com.solsaren.poweredby.ui.cardlinking.LinkCardFragmentDirections
import com.solsaren.poweredby.ui.cardlinking.LinkCardSuccessFragmentDirections
import com.solsaren.poweredby.ui.common.modals.ErrorAlertData
import com.solsaren.poweredby.ui.common.modals.ErrorModalFragment
import com.solsaren.poweredby.ui.feed.calculator.CashBackCalculatorAmountModalFragmentArgs
import com.solsaren.poweredby.ui.feed.calculator.CashBackCalculatorOffersModalFragmentArgs
import com.solsaren.poweredby.ui.feed.contentfeed.ContentFeedFragmentArgs
import com.solsaren.poweredby.ui.feed.contentfeed.PoweredByContentFeedFragmentDirections
import com.solsaren.poweredby.ui.feed.filter.FeedFilterModalFragmentArgs
import com.solsaren.poweredby.ui.feed.search.SearchCriteriaFeedFragmentArgs
import com.solsaren.poweredby.ui.offers.map.OffersMapFragmentArgs
import com.solsaren.poweredby.ui.onboarding.education.EducationalAlertDialogFragmentArgs
import dosh.core.DoshAnimation
import dosh.core.deeplink.DeepLinkAction
import s7.NavIds
import w7.DestinationMapper
import w7.NavDestination
import w7.NavResult

/**
 * The handler defaults to the one from s7.PoweredByDosh.getInstance(), which may be null. Every handleDeepLink
 * check below compares with == true, so a missing handler counts as "not handled" and the deep
 * link falls through to NotFound or to the superclass.
 */
class PoweredByVoyageMapper(private val deepLinkHandler: PoweredByDeepLinkHandler? = s7.PoweredByDosh.getInstance()?.component()?.deepLinkHandler()) :
    DestinationMapper() {

    /**
     * Writes the entries into the map it receives and returns that same instance, so an entry
     * already stored under one of these ids is replaced. Every lambda ends its when with a
     * NotFound branch, so any destination yields a result instead of an exception.
     */
    override fun buildAvailableMaps(
        availableMaps: MutableMap<Int,
            (NavDestination) -> NavResult>
    ): MutableMap<Int, (NavDestination) -> NavResult> {
        // From the feed, FeedToAccountSummary passes headerDetail as the action argument, while
        // the launch actions take no arguments.
        availableMaps[NavIds.FEED] = { destination: NavDestination ->
            when (destination) {
                is NavDestination.FeedToAccountSummary -> {
                    NavResult.Navigate(
                        PoweredByContentFeedFragmentDirections
                            .actionFeedFragmentToAccountSummaryFragment(destination.headerDetail)
                    )

                }
                is NavDestination.LaunchAccountSummary -> {
                    NavResult.Navigate(
                        PoweredByContentFeedFragmentDirections
                            .actionLaunchAccountSummaryFragment()
                    )
                }
                is NavDestination.LaunchOffersMap -> {
                    NavResult.Navigate(
                        PoweredByContentFeedFragmentDirections
                            .actionLaunchOffersMapFragment()
                    )
                }
                is NavDestination.BonusModal -> {
                    // The bonus modal action receives both the destination's id and its bonus, in
                    // that order.
                    NavResult.Navigate(
                        PoweredByContentFeedFragmentDirections
                            .actionFeedFragmentToBonusModalFragment(destination.id, destination.bonus)
                    )
                }
                is NavDestination.LaunchCards, NavDestination.Cards -> {
                    // LaunchCards and Cards both resolve to the same argument-free cards action.
                    NavResult.Navigate(PoweredByContentFeedFragmentDirections.actionLaunchPoweredByCardsFragment())
                }
                is NavDestination.DeepLink -> {
                    // Only this screen passes destination.allowBack to the handler; the other maps
                    // call the single-argument overload. When the handler accepts, it returns true
                    // and the result is Deeplink with the same url, which tells the caller the
                    // request was consumed.
                    if (deepLinkHandler?.handleDeepLink(
                            destination.url,
                            destination.allowBack
                        ) == true
                    ) {
                        NavResult.Deeplink(destination.url)
                    } else {
                        NavResult.NotFound("Directions not found for feed deep link to destination: $destination")
                    }
                }
                else -> NavResult.NotFound("Directions not found for feed to destination: $destination")
            }
        }

        // The account summary screen can return to the feed either directly or through an
        // offer-feed deep link. Any other deep link goes to the handler.
        availableMaps[NavIds.ACCOUNT_SUMMARY] = { destination: NavDestination ->
            when (destination) {
                is NavDestination.AccountSummaryToFeed -> NavResult.Navigate(
                    AccountActivityFragmentDirections.actionAccountSummaryFragmentToFeedFragment()
                )
                is NavDestination.DeepLink -> {
                    // An offer-feed deep link is answered with the same feed action as
                    // AccountSummaryToFeed and never reaches the handler. A null url fails this
                    // is-check, so the deep link still goes to the handler.
                    if (destination.url?.deepLinkAction is DeepLinkAction.OfferFeed) {
                        NavResult.Navigate(AccountActivityFragmentDirections.actionAccountSummaryFragmentToFeedFragment())
                    } else {
                        if (deepLinkHandler?.handleDeepLink(destination.url) == true) {
                            NavResult.Deeplink(destination.url)
                        } else {
                            NavResult.NotFound("Directions not found for account summary to destination: $destination")
                        }
                    }
                }
                else ->  NavResult.NotFound("Directions not found for account summary to destination: $destination"
                )
            }
        }

        // The educational alert screen reacts only to deep links. Every other destination,
        // including navigation-type ones, is NotFound here.
        availableMaps[NavIds.EDUCATIONAL_ALERT] = { destination: NavDestination ->
            when (destination) {
                is NavDestination.DeepLink -> {
                    if (deepLinkHandler?.handleDeepLink(destination.url) == true) {
                        NavResult.Deeplink(destination.url)
                    } else {
                        NavResult.NotFound("Directions not found for educational alert to destination: $destination")
                    }
                }
                else -> NavResult.NotFound("Directions not found for educational alert to destination: $destination")
            }
        }

        // From link card, CardSecurity opens the security modal with the destination's
        // alertModalData. LinkCardSuccess carries its linkCardSuccessData into the success screen.
        // Because LINK_CARD_MODAL reuses this lambda, it must be stored before getValue reads it
        // just below, or getValue throws.
        availableMaps[NavIds.LINK_CARD] = { destination: NavDestination ->
            when (destination) {
                is NavDestination.CardSecurity -> {
                    NavResult.Navigate(
                        LinkCardFragmentDirections
                            .actionLinkCardToCardSecurityModalFragment(
                                destination.alertModalData
                            )
                    )
                }
                is NavDestination.LinkCardSuccess -> {
                    NavResult.Navigate(
                        LinkCardFragmentDirections
                            .actionLinkCardToLinkCardSuccessFragment(
                                destination.linkCardSuccessData
                            )
                    )
                }
                is NavDestination.DeepLink -> {
                    if (deepLinkHandler?.handleDeepLink(destination.url) == true) {
                        NavResult.Deeplink(destination.url)
                    } else {
                        NavResult.NotFound("Directions not found for link card to destination: $destination")
                    }
                }
                else -> NavResult.NotFound("Directions not found for link card to destination: $destination")
            }
        }
        // The link card screen opened as a modal has the same actions.
        availableMaps[NavIds.LINK_CARD_MODAL] = availableMaps.getValue(NavIds.LINK_CARD)
        // The success screen can only go back to card linking. It has no deep link branch, so a
        // deep link from here is NotFound.
        availableMaps[NavIds.LINK_CARD_SUCCESS] = { destination: NavDestination ->
            when (destination) {
                is NavDestination.LinkCard -> {
                    NavResult.Navigate(
                        LinkCardSuccessFragmentDirections.actionLinkCardSuccessToCardLinkFragment()
                    )
                }
                else -> NavResult.NotFound(
                    "Directions not found for link card success to destination: $destination"
                )
            }
        }

        // From the alert modal only LinkCardSuccess is routed. It uses the same
        // linkCardSuccessData field as the link card map, but through the alert modal's own
        // action.
        availableMaps[NavIds.ALERT_MODAL] = { destination: NavDestination ->
            when (destination) {
                is NavDestination.LinkCardSuccess -> {
                    NavResult.Navigate(
                        DoshAlertModalFragmentDirections.actionAlertModalToLinkCardSuccessFragment(
                            destination.linkCardSuccessData
                        )
                    )
                }
                else -> NavResult.NotFound("Directions not found for alert modal to destination: $destination")
            }
        }

        // The content feed screen, like the educational alert screen, handles deep links only, and
        // only through the handler.
        availableMaps[NavIds.CONTENT_FEED] = { destination: NavDestination ->
            when (destination) {
                is NavDestination.DeepLink -> {
                    if (deepLinkHandler?.handleDeepLink(destination.url) == true) {
                        NavResult.Deeplink(destination.url)
                    } else {
                        NavResult.NotFound("Directions not found for content feed to destination: $destination")
                    }
                }
                else -> NavResult.NotFound("Directions not found for content feed to destination: $destination")
            }
        }

        // The map now holds the eight ids set above, plus any other entries the caller had already
        // put in it.
        return availableMaps
    }

    /**
     * Handles destinations reachable from any screen. Each Modal result names a destination id, an
     * optional Bundle built through the generated Args builder, and an animation. InlineOffer and
     * SearchCriteria leave out the animation, so they take the default that NavResult.Modal
     * declares.
     */
    override fun checkForCommonDestination(destination: NavDestination): NavResult {
        return when (destination) {
            is NavDestination.ErrorAlert -> {
                // alertData must really be an ErrorAlertData; any other type makes this cast throw
                // ClassCastException instead of producing a result.
                NavResult.Modal(
                    destinationId = NavIds.ERROR_MODAL,
                    args = ErrorModalFragment.getArguments(destination.alertData as ErrorAlertData),
                    animation = DoshAnimation.TRANSFER
                )
            }
            is NavDestination.AlertModal -> {
                NavResult.Modal(
                    destinationId = NavIds.DOSH_ALERT_MODAL,
                    args = DoshAlertModalFragmentArgs.Builder(destination.data).build()
                        .toBundle(),
                    animation = DoshAnimation.TRANSFER
                )
            }
            is NavDestination.InlineOffer -> {
                NavResult.Modal(
                    destinationId = NavIds.OFFER_RESTRICTIONS_MODAL,
                    args = OfferRestrictionsModalFragmentArgs.Builder(destination.inlineOffer)
                        .build().toBundle(),
                )
            }
            is NavDestination.ContentFeed -> {
                // The parent feed goes first and the current feed second, the same order the deep
                // link feed branch below uses.
                NavResult.Modal(
                    destinationId = NavIds.CONTENT_FEED_MODAL,
                    args = ContentFeedFragmentArgs.Builder(
                        destination.parentFeed,
                        destination.feed
                    ).build().toBundle(),
                    animation = DoshAnimation.SLIDE_IN_RIGHT_OUT_LEFT
                )
            }
            is NavDestination.EducationalAlert -> {
                NavResult.Modal(
                    destinationId = NavIds.EDUCATIONAL_ALERT_DIALOG,
                    args = EducationalAlertDialogFragmentArgs.Builder(
                        destination.text
                    ).build().toBundle(),
                    animation = DoshAnimation.FADE
                )
            }
            is NavDestination.LinkCard -> {
                // When isSuccess is true, the result is a Navigate using the success screen's
                // action back to card linking. When it is false, link card opens as a modal under
                // LINK_CARD_MODAL, with a fade, carrying the destination's context.
                if (destination.isSuccess) {
                    NavResult.Navigate(
                        LinkCardSuccessFragmentDirections.actionLinkCardSuccessToCardLinkFragment()
                    )
                } else {
                    NavResult.Modal(
                        destinationId = NavIds.LINK_CARD_MODAL,
                        args = LinkCardFragmentArgs.Builder(
                            destination.context
                        ).build().toBundle(),
                        animation = DoshAnimation.FADE
                    )
                }
            }
            is NavDestination.DeepLink -> {
                // Deep links are split by action type. A null url or action, or any type not
                // listed, goes to the superclass.
                when (destination.url?.deepLinkAction) {
                    is DeepLinkAction.WebLink,
                    is DeepLinkAction.OfferInterstitials,
                    is DeepLinkAction.FeedNavigation.ContentFeed,
                    is DeepLinkAction.LinkCards,
                    is DeepLinkAction.EducationalAlert -> {
                        // For these five action types the handler is asked first. If it declines,
                        // or there is no handler, the superclass decides instead of an immediate
                        // NotFound.
                        if (deepLinkHandler?.handleDeepLink(destination.url) == true) {
                            NavResult.Deeplink(destination.url)
                        } else {
                            super.checkForCommonDestination(destination)
                        }
                    }
                    // Feed navigations are shown as a content feed with their parent feed
                    is DeepLinkAction.FeedNavigation.BrandOffers,
                    is DeepLinkAction.FeedNavigation.OfferSubFeed,
                    is DeepLinkAction.FeedNavigation.SDKSettings,
                    is DeepLinkAction.FeedNavigation.CollectionFeed -> {
                        // The when subject was not bound to a variable, so the action is read
                        // again and checked here. The is-check gives the smart cast to
                        // FeedNavigation that convertToContentFeed and parentDeepLinkAction need.
                        val feedNavigation = destination.url?.deepLinkAction
                        if (feedNavigation is DeepLinkAction.FeedNavigation) {
                            // When the action cannot be turned into a content feed, no modal is
                            // built and the superclass decides. The parent feed may be null. For
                            // example, a BrandOffers link with no parentDeepLinkAction builds
                            // ContentFeedFragmentArgs with a null parent and the converted current
                            // feed.
                            val currentFeed = feedNavigation.convertToContentFeed(null)
                            if (currentFeed != null) {
                                val parentFeed =
                                    feedNavigation.parentDeepLinkAction?.convertToContentFeed(null)
                                NavResult.Modal(
                                    destinationId = NavIds.CONTENT_FEED_MODAL,
                                    args = ContentFeedFragmentArgs.Builder(
                                        parentFeed,
                                        currentFeed
                                    ).build().toBundle(),
                                    allowBack = destination.allowBack,
                                    animation = DoshAnimation.SLIDE_IN_RIGHT_OUT_LEFT
                                )
                            } else {
                                super.checkForCommonDestination(destination)
                            }
                        } else {
                            super.checkForCommonDestination(destination)
                        }
                    }
                    else -> {
                        super.checkForCommonDestination(destination)
                    }
                }
            }
            is NavDestination.OfferInterstitials -> {
                // OfferInterstitials, ModalDismiss and DismissCalculator carry no arguments, only
                // a destination id and a slide animation.
                NavResult.Modal(
                    destinationId = NavIds.OFFER_INTERSTITIALS,
                    animation = DoshAnimation.SLIDE_IN_RIGHT_OUT_LEFT
                )
            }
            is NavDestination.ModalDismiss -> {
                NavResult.Modal(
                    destinationId = NavIds.DISMISS,
                    animation = DoshAnimation.SLIDE_IN_RIGHT_OUT_LEFT
                )
            }
            is NavDestination.OffersMap -> {
                // Only the destination's navigation value is bundled for the offers map.
                NavResult.Modal(
                    destinationId = NavIds.OFFERS_MAP,
                    args = OffersMapFragmentArgs.Builder(destination.navigation).build().toBundle(),
                    animation = DoshAnimation.SLIDE_IN_RIGHT_OUT_LEFT
                )
            }
            is NavDestination.SearchCriteria -> {
                // The search screen receives an int array holding just NavIds.FEED, a null second
                // argument, the edit object, and that edit's own feedNavigation.
                NavResult.Modal(
                    destinationId = NavIds.SEARCH_CRITERIA,
                    args = SearchCriteriaFeedFragmentArgs.Builder(
                        intArrayOf(NavIds.FEED),
                        null,
                        destination.edit,
                        destination.edit.feedNavigation
                    ).build().toBundle()
                )
            }
            is NavDestination.FeedFilter -> {
                // The selectors collection is converted to a typed array, the form this Args
                // builder takes, and is placed before the navigation value.
                NavResult.Modal(
                    destinationId = NavIds.FEED_FILTER_MODAL,
                    args = FeedFilterModalFragmentArgs.Builder(
                        destination.selectors.toTypedArray(),
                        destination.navigation
                    ).build().toBundle(),
                    animation = DoshAnimation.TRANSFER
                )
            }
            is NavDestination.CashBackOffers -> {
                NavResult.Modal(
                    destinationId = NavIds.CASH_BACK_OFFERS_MODAL,
                    args = CashBackCalculatorOffersModalFragmentArgs.Builder(
                        destination.navigation
                    ).build().toBundle(),
                    animation = DoshAnimation.TRANSFER
                )
            }
            is NavDestination.CashBackAmount -> {
                // The amount modal needs the chosen offer as well as the navigation, unlike the
                // offers modal above, which gets only the navigation.
                NavResult.Modal(
                    destinationId = NavIds.CASH_BACK_AMOUNT_MODAL,
                    args = CashBackCalculatorAmountModalFragmentArgs.Builder(
                        destination.offer,
                        destination.navigation
                    ).build().toBundle(),
                    animation = DoshAnimation.TRANSFER
                )
            }
            is NavDestination.WelcomeOffer -> {
                // This branch uses the generated resource id R.id.welcomeOfferModalFragment
                // directly instead of a NavIds constant, and passes no arguments.
                NavResult.Modal(destinationId = com.solsaren.poweredby.R.id.welcomeOfferModalFragment, animation = DoshAnimation.TRANSFER)
            }
            is NavDestination.DismissCalculator -> {
                NavResult.Modal(
                    destinationId = NavIds.DISMISS_CALCULATOR,
                    animation = DoshAnimation.SLIDE_IN_RIGHT_OUT_LEFT
                )
            }
            else -> {
                // Destinations not matched here, including those without a per-screen mapping, are
                // left to the superclass's own common check.
                super.checkForCommonDestination(destination)
            }
        }
    }
}
