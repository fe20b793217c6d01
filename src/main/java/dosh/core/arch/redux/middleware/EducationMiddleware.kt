/*
 * For each LoadEducationalAlert action, middleware asks the network API for that alert at an
 * endpoint the root translator derives from the current state. It feeds the result back through
 * dispatch as a success or failure action, while every other action is only passed on to next.
 */
package dosh.core.arch.redux.middleware

import dosh.core.arch.redux.translator.RootStateTranslator
import dosh.core.redux.action.EducationAction
import dosh.core.redux.appstate.BaseAppState
import r7.NetworkApi
import org.rekotlin.Action

open class EducationMiddleware(
    private val threadRepository: NetworkApi,
    private val rootTranslator: RootStateTranslator
) : ((Action) -> Unit, () -> BaseAppState?) -> ((Action) -> Unit) -> (Action) -> Unit {

    override fun invoke(dispatch: (Action) -> Unit, state: () -> BaseAppState?): ((Action) -> Unit) -> (Action) -> Unit {
        // next runs before the request, so reducers see LoadEducationalAlert first. A null state
        // still passes the action on, and sends no request.
        return { next ->
            { action ->
                val safeState = state()
                next(action)
                safeState?.let { appState ->
                    when (action) {
                        is EducationAction.LoadEducationalAlert -> {
                            // Results go through dispatch rather than next, so the success or
                            // failure action travels the whole middleware chain again.
                            threadRepository.loadEducationalAlert(
                                action.alertId,
                                rootTranslator.getEndPoint(appState),
                                { dispatch(EducationAction.EducationalAlertSuccess(it)) },
                                { dispatch(EducationAction.EducationalAlertFailure(it)) }
                            )
                        }
                    }
                }
            }
        }
    }
}
