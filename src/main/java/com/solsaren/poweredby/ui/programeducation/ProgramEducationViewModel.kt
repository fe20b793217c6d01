/*
 * Connects the shared redux store to a screen that shows one educational alert. The view model
 * subscribes to the store when it is built and unsubscribes in onCleared. fetchAlertFor only
 * dispatches the load action and tracks the view. The result arrives later through newState, which
 * turns the education state into either a UI model for uiModel or an error event for errorData.
 */
package com.solsaren.poweredby.ui.programeducation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.solsaren.poweredby.ui.alerts.delegators.AlertOctagonDrawableDelegate
import com.solsaren.poweredby.ui.common.modals.ErrorAlertData
import com.solsaren.poweredby.ui.onboarding.education.EducationalAlertUiModel
import com.solsaren.poweredby.ui.program_education.EducationAlertListContentAdapter
import com.solsaren.poweredby.ui.utils.SingleLiveEvent
import dosh.core.arch.redux.translator.EducationTranslator
import dosh.core.extensions.update
import dosh.core.model.EducationalAlert
import dosh.core.redux.action.EducationAction
import dosh.core.redux.appstate.BaseAppState
import kf.CaeAnalyticsService
import s7.R
import org.rekotlin.StoreSubscriber
import org.rekotlin.StoreType
import dosh.core.redux.appstate.PoweredByAppState

internal class ProgramEducationViewModel(
    application: Application,
    private val store: StoreType<PoweredByAppState>,
    private val educationTranslator: EducationTranslator,
    private val caeAnalyticsService: CaeAnalyticsService
) : AndroidViewModel(application), StoreSubscriber<BaseAppState> {

    val uiModel = MutableLiveData<EducationalAlertUiModel>()
    val errorData = SingleLiveEvent<ErrorAlertData>()

    init {
        store.subscribe(this)
    }

    /**
     * The state argument is ignored; the translator reads store.state instead. A null education
     * state changes nothing. When an alert is present only uiModel is updated, and the error
     * branch is reached through the elvis only when the alert is null.
     */
    override fun newState(state: BaseAppState) {
        educationTranslator.getEducationAppState(store.state)?.let { educationAppState ->
            educationAppState.alert?.let { educationAlert ->
                val uiModel = buildUiModelFrom(educationAlert)
                this.uiModel.update(uiModel)
            } ?: educationAppState.error?.let { error ->
                val errorData = buildErrorDataFrom(error)
                this.errorData.update(errorData)
            }
        }
    }

    /**
     * The view is tracked on every call, right after dispatch and before any load result, so a
     * failed load is still counted.
     */
    fun fetchAlertFor(alertId: String) {
        store.dispatch(EducationAction.LoadEducationalAlert(alertId))
        caeAnalyticsService.trackEducationView()
    }

    /**
     * Unsubscribing before super stops the store from calling newState on a cleared view model.
     */
    override fun onCleared() {
        store.unsubscribe(this)
        super.onCleared()
    }

    /**
     * Each card becomes one content item in the same order, with the card subtitle used as the
     * item title and the body as its description. An alert with no cards gives empty content.
     */
    private fun buildUiModelFrom(safeAlert: EducationalAlert): EducationalAlertUiModel {
        val content = safeAlert.cards.map {
            EducationAlertListContentAdapter.ProgramEducationContentItem(
                image = it.image,
                title = it.subtitle,
                description = it.body
            )
        }

        return EducationalAlertUiModel(
            safeAlert.leftNavActionButton,
            null,
            safeAlert.primaryActionButton,
            safeAlert.title,
            safeAlert.subTitle,
            content,
            emptyList(),
            safeAlert.type,
            safeAlert.additionalInfo
        )
    }

    /**
     * The application context is used both to map the throwable to a message and to resolve the
     * button label from resources.
     */
    private fun buildErrorDataFrom(error: Throwable): ErrorAlertData {
        val context = getApplication<Application>()
        return ErrorAlertData(
            true,
            null,
            j8.ErrorMapper.message(context, error),
            null,
            null,
            context.resources.getString(R.string.dosh_ok),
            null,
            false,
            imageDelegate = AlertOctagonDrawableDelegate()
        )
    }

}
