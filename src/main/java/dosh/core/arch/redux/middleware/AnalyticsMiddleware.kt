/*
 * Redux middleware that passes every action down the chain and then, when the state getter returns
 * non-null, sends selected actions to an analytics service or the network API. invoke builds the
 * curried middleware: it takes dispatch and the state getter, then next, then each action.
 * Experiment updates, excluded-event lists and URL tracking go to caeAnalyticsService. Activation
 * requests go to networkApi, and each feature sent is marked activated in preferences only on
 * success. Other actions reach handleOtherAction, an empty hook a subclass can override.
 */
package dosh.core.arch.redux.middleware

import android.content.Context
import dosh.core.arch.redux.translator.BrandTranslator
import dosh.core.arch.utils.IGlobalPreferences
import dosh.core.redux.action.FeatureExperimentAction
import dosh.core.redux.action.SessionAction
import dosh.core.redux.action.UrlAnalyticsAction
import dosh.core.redux.appstate.BaseAppState
import kf.CaeAnalyticsService
import r7.NetworkApi
import org.rekotlin.Action

open class AnalyticsMiddleware(
    private val networkApi: NetworkApi,
    private val caeAnalyticsService: CaeAnalyticsService,
    private val globalPreferences: IGlobalPreferences,
    private val brandTranslator: BrandTranslator,
    private val context: Context
) : Function2<(Action) -> Unit, () -> BaseAppState?, ((Action) -> Unit) -> (Action) -> Unit> {
    override fun invoke(dispatch: (Action) -> Unit, state: () -> BaseAppState?): ((Action) -> Unit) -> (Action) -> Unit {
        return { next ->
            { action ->
                val safeState = state()
                // The action always goes on to next. When state() returns null only the block below
                // is skipped.
                next.invoke(action)
                safeState?.let { _state ->
                    if (action is FeatureExperimentAction.UpdateExperiments) {
                        caeAnalyticsService.updateExperiments(action.experiments)
                    } else if (action is SessionAction.ExcludedEventsUpdated) {
                        caeAnalyticsService.getConfig().setExcludedEvents(action.events)
                    } else if (action is FeatureExperimentAction.ActivateExperiment) {
                        // Features already activated are skipped, except the onboarding join card
                        val experiments = action.featureNames.filter {
                            !(globalPreferences.isFeatureActivated(it)) || it == "ca_onboarding_join_card"
                        }
                        if (experiments.isNotEmpty()) {
                            // The failure callback does nothing, so features that fail are not
                            // marked and are sent again on a later ActivateExperiment.
                            networkApi.activateExperiments(
                                experiments,
                                brandTranslator.getEndPoint(_state),
                                { experiments.forEach { globalPreferences.setFeatureActivated(it) } },
                                { }
                            )
                        }
                    } else if (action is UrlAnalyticsAction.Track) {
                        caeAnalyticsService.track(action.analytics)
                    } else {
                        handleOtherAction(action, _state, dispatch)
                    }
                }
            }
        }
    }

    /**
     * Gets dispatch so an override can send further actions.
     */
    open fun handleOtherAction(action: Action, safeState: BaseAppState, dispatch: (Action) -> Unit) {
        // No Op
    }
}
