/*
 * Actions that load feature flags and experiments into PoweredByAppState. The base reduce is
 * empty, so FetchFeatureVisibility and ActivateExperiment change nothing when reduced. Only the
 * two update actions write state, and each replaces its whole sub-state instead of merging into
 * it.
 */
package dosh.core.redux.action

import dosh.core.model.Experiments
import dosh.core.model.Features
import dosh.core.redux.DoshAction
import dosh.core.redux.appstate.ExperimentsAppState
import dosh.core.redux.appstate.FeaturesAppState
import dosh.core.redux.appstate.PoweredByAppState

sealed class FeatureExperimentAction : DoshAction() {

    override fun reduce(state: PoweredByAppState) {
    }

    class UpdateExperiments(val experiments: Experiments) : FeatureExperimentAction() {
        override fun reduce(state: PoweredByAppState) {
            // The old experiments state is dropped and a new one is built from the fetched map
            // alone.
            state.experimentsAppState = ExperimentsAppState(experiments.experimentsMap)
        }
    }

    class UpdateFeatureVisibility(private val featureFlags: Features) : FeatureExperimentAction() {
        override fun reduce(state: PoweredByAppState) {
            // isFetched is set to true, and each flag is copied one by one from featureFlags, so a
            // field added to Features does not reach the state until it is listed here.
            state.featuresAppState = FeaturesAppState(
                isFetched = true,
                travelComparePricing = featureFlags.travelComparePricing,
                travelPromo = featureFlags.travelPromo,
                buttonOfferPromo = featureFlags.buttonOfferPromo,
                travelPromoCodeField = featureFlags.travelPromoCodeField,
                cardLinkRegistration = featureFlags.cardLinkRegistration,
                unauthenticatedOnboarding = featureFlags.unauthenticatedOnboarding,
                travelPropertyDetailsV2 = featureFlags.travelPropertyDetailsV2,
                projectJoin = featureFlags.projectJoin,
                onboardingEmailFirst = featureFlags.onboardingEmailFirst,
                instantOffersIcon = featureFlags.instantOffersIcon,
                searchContentFeed = featureFlags.searchContentFeed,
                moreInfoButtons = featureFlags.moreInfoButtons
            )
        }
    }

    object FetchFeatureVisibility : FeatureExperimentAction()

    /**
     * Carries the feature names to activate; reducing it leaves the state untouched.
     */
    class ActivateExperiment(val featureNames: List<String>) : FeatureExperimentAction()
}
