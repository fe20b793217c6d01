package dosh.core.redux.appstate

import dosh.core.model.Feature
import dosh.core.model.features.ProjectJoinFeature

/** The feature flags last received; isFetched stays false until the first answer. */
data class FeaturesAppState(
    val isFetched: Boolean = false,
    val travelComparePricing: Feature? = null,
    val travelPromo: Feature? = null,
    val buttonOfferPromo: Feature? = null,
    val travelPromoCodeField: Feature? = null,
    val cardLinkRegistration: Feature? = null,
    val unauthenticatedOnboarding: Feature? = null,
    val travelPropertyDetailsV2: Feature? = null,
    val projectJoin: ProjectJoinFeature? = null,
    val onboardingEmailFirst: Feature? = null,
    val instantOffersIcon: Feature? = null,
    val searchContentFeed: Feature? = null,
    val moreInfoButtons: Feature? = null
)
