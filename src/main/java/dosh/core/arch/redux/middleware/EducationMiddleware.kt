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
        // A null state drops the action, so next is never called. Otherwise next runs before the
        // request, so reducers see LoadEducationalAlert first.
        return { next ->
            { action ->
                state()?.let { appState ->
                    next(action)
                    when (action) {
                        is EducationAction.LoadEducationalAlert -> {
                            // The endpoint comes from the state read for this action. Both
                            // outcomes go back through dispatch, not next.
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
