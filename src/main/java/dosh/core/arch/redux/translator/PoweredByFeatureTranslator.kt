/*
 * Feature translator for PoweredByAppState. Search and the features sub-state come from that
 * state. The share buttons and boost are always off, the endpoint is always Default, and the
 * project-join experiment hook does nothing.
 */
package dosh.core.arch.redux.translator

import dosh.core.model.features.ProjectJoinFeature
import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.FeaturesAppState
import dosh.core.redux.appstate.PoweredByAppState
import i7.EndPoint

class PoweredByFeatureTranslator(): FeatureTranslator {
    override fun isSearchFeatureEnabled(state: BaseAppState): Boolean {
        // A state of another type, or any null link in the chain, gives false.
        return (state as? PoweredByAppState)?.featuresAppState?.searchContentFeed?.enabled ?: false
    }

    override fun isShareButtonBrandDetailsEnabled(state: BaseAppState): Boolean {
        return false
    }

    override fun isShareButtonDepositEnabled(state: BaseAppState): Boolean {
        return false
    }

    /**
     * The return type is narrowed to EndPoint.Default, which the override may do only because that
     * type is a subtype of EndPoint.
     */
    override fun getEndPoint(state: BaseAppState): EndPoint.Default {
        return EndPoint.Default
    }

    override fun getFeatureAppState(state: BaseAppState): FeaturesAppState? {
        return (state as? PoweredByAppState)?.featuresAppState
    }

    override fun isBoostFeatureEnabled(state: BaseAppState): Boolean {
        return false
    }

    override fun projectJoinApplyExperiment(
        state: BaseAppState,
        handler: ProjectJoinFeature.ExperimentHandler,
        screen: ProjectJoinFeature.Screens,
        isDisabled: Boolean
    ) {
        // nothing
    }
}
