/*
 * Models the kinds of shop action an offer can carry as a sealed set of data classes, so a when
 * over them can cover every variant without an else branch.
 */
package dosh.core.model

sealed class OfferShopAction {
    data class NearbyUnlockAction(val iconActionButton: IconActionButton) : OfferShopAction()

    /**
     * Unlike OnlineOfferAction, this variant leaves callToAction nullable.
     */
    data class ButtonShopAction(
        val urlAction: UrlAction,
        val id: String?,
        val pubRef: String?,
        val callToAction: String?,
        val analyticId: String?
    ) : OfferShopAction()

    data class OnlineOfferAction(
        val urlAction: UrlAction,
        val callToAction: String
    ) : OfferShopAction()

    data class AffiliateOfferAction(
        val urlAction: UrlAction,
        val title: String,
        val icon: Image?
    ) : OfferShopAction()
}
