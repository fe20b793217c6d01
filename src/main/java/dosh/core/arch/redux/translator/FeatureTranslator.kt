/*
 * Contract for reading feature flags, the features sub-state and the endpoint from an app state.
 * It also provides a hook that applies a project-join experiment through a handler the caller
 * supplies.
 */
package dosh.core.arch.redux.translator

import dosh.core.model.features.ProjectJoinFeature
import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.FeaturesAppState
import i7.EndPoint

interface FeatureTranslator {
    fun isSearchFeatureEnabled(state: BaseAppState): Boolean
    fun isShareButtonDepositEnabled(state: BaseAppState): Boolean
    fun isShareButtonBrandDetailsEnabled(state: BaseAppState): Boolean
    fun getEndPoint(state : BaseAppState): EndPoint
    /**
     * Returns Unit, so any effect has to come through the handler; an implementation may also do
     * nothing.
     */
    fun projectJoinApplyExperiment(state: BaseAppState, handler: ProjectJoinFeature.ExperimentHandler, screen: ProjectJoinFeature.Screens, isDisabled: Boolean)
    fun getFeatureAppState(state: BaseAppState): FeaturesAppState?
    fun isBoostFeatureEnabled(state: BaseAppState): Boolean
}
