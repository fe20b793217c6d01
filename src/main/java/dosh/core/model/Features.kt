package dosh.core.model

import dosh.core.model.features.ProjectJoinFeature

/** The feature flags the SDK reads; a null flag was not sent by the server. */
data class Features(
    val travelComparePricing: Feature?,
    val travelPromo: Feature?,
    val buttonOfferPromo: Feature?,
    val travelPromoCodeField: Feature?,
    val cardLinkRegistration: Feature?,
    val unauthenticatedOnboarding: Feature?,
    val travelPropertyDetailsV2: Feature?,
    val projectJoin: ProjectJoinFeature,
    val onboardingEmailFirst: Feature?,
    val instantOffersIcon: Feature?,
    val searchContentFeed: Feature?,
    val showCfsWidget: Feature?,
    val favoriting: Feature?,
    val moreInfoButtons: Feature? = null,
    val boostV1: Feature? = null,
    val shareButtonDeposit: Feature? = null,
    val shareButtonBrandDetails: Feature? = null,
    val spotLightCards: Feature? = null
)
