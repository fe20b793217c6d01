/*
 * Turns the education slice of the redux store into display events for an education alert. The
 * view model subscribes to the store on creation and unsubscribes when cleared; fetchAlertFor
 * dispatches a load action, and each resulting change reaches newState, which publishes either a
 * UI model or error data through one-shot live events. Page changes update the tracked position
 * and recompute whether the content pager shows. The three click handlers read the current alert
 * from the store rather than the published model, then follow the button's deep link and dismiss.
 */
package com.solsaren.poweredby.ui.onboarding.education

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.solsaren.poweredby.ui.alerts.delegators.AlertOctagonDrawableDelegate
import com.solsaren.poweredby.ui.common.modals.ErrorAlertData
import com.solsaren.poweredby.ui.program_education.EducationAlertListContentAdapter
import com.solsaren.poweredby.ui.utils.SingleLiveEvent

import dosh.core.arch.redux.translator.EducationTranslator
import dosh.core.deeplink.DeepLinkAction
import dosh.core.extensions.update
import dosh.core.model.ActionButton
import dosh.core.model.EducationAlertType
import dosh.core.model.EducationalAlert
import dosh.core.redux.action.EducationAction
import dosh.core.redux.appstate.EducationAppState
import dosh.core.redux.appstate.BaseAppState

import kf.CaeAnalyticsService

import s7.R

import w7.NavDestination
import w7.Voyage

import org.rekotlin.StoreType
import dosh.core.redux.appstate.PoweredByAppState
import org.rekotlin.StoreSubscriber


internal class EducationalAlertViewModel(
    application: Application,
    private val store: StoreType<PoweredByAppState>,
    private val educationTranslator: EducationTranslator,
    private val caeAnalyticsService: CaeAnalyticsService,
) : AndroidViewModel(application), StoreSubscriber<BaseAppState> {

    /**
     * Index of the card the pager shows; reset to 0 for each new alert and read by
     * updateContentVisibility.
     */
    private var currentPageSelected = 0

    /**
     * Set for PAGINATION alerts in newState, and on every page change once a model has been
     * published.
     */
    val showContentPager = SingleLiveEvent<Boolean>()
    val uiModel = SingleLiveEvent<EducationalAlertUiModel>()
    val errorData = SingleLiveEvent<ErrorAlertData>()

    init {
        store.subscribe(this)
    }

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
            imageDelegate = AlertOctagonDrawableDelegate()
        )
    }

    private fun buildUiModelFrom(safeAlert: EducationalAlert): EducationalAlertUiModel {
        val buttonTitles: MutableList<String> = mutableListOf()
        // Adds one Next title for every card but the last, so 3 cards give 2 titles; an empty card
        // list gives the range 0 until -1, which adds none.
        for (i in 0 until safeAlert.cards.size - 1) {
            buttonTitles.add(getApplication<Application>().resources.getString(R.string.dosh_next))
        }
        // The primary button's accessibility text, when present, becomes the last title, so 3
        // cards with such text give 3 titles.
        safeAlert.primaryActionButton?.accessibilityText?.text?.let {
            buttonTitles.add(
                it
            )
        }

        return EducationalAlertUiModel(
            leftNavActionButton = safeAlert.leftNavActionButton,
            rightNavActionButton = safeAlert.rightNavActionButton,
            primaryNavActionButton = safeAlert.primaryActionButton,
            title = safeAlert.title,
            subTitle = safeAlert.subTitle,
            alertListContent = safeAlert.cards.map {
                EducationAlertListContentAdapter.ProgramEducationContentItem(
                    it.image,
                    it.subtitle,
                    it.body
                )
            },
            buttonTitles = buttonTitles,
            type = safeAlert.type,
            additionalInfo = safeAlert.additionalInfo
        )
    }

    private fun handle(
        actionButton: ActionButton,
        dismiss: () -> Unit,
        voyage: Voyage?
    ) {
        // A null voyage skips navigation, but the alert is still dismissed; navigation is issued
        // before the dismiss callback runs.
        voyage?.navigate(NavDestination.DeepLink(actionButton.action))
        dismiss.invoke()
    }

    private fun updateContentVisibility(uiModel: EducationalAlertUiModel) {
        // The selected position indexes a card. An empty card list or an out-of-range position
        // hides the pager.
        showContentPager.value = uiModel.alertListContent.getOrNull(currentPageSelected)?.image != null
    }

    fun fetchAlertFor(alertId: String) {
        store.dispatch(EducationAction.LoadEducationalAlert(alertId))
        caeAnalyticsService.trackAlertFetched()
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the store from calling newState on this cleared view model.
        store.unsubscribe(this)
    }

    fun onLeftNavActionClick(
        voyage: Voyage? = Voyage.getInstance(),
        dismiss: () -> Unit
    ) {
        // With no alert or no left button in the store, nothing happens and dismiss is not called.
        educationTranslator.getEducationAppState((store.state))?.alert?.leftNavActionButton?.let {
            handle(it, dismiss, voyage)
        }
    }

    fun onPageSelected(alertId: String, position: Int) {
        caeAnalyticsService.trackPageSelected(alertId, position)

        currentPageSelected = position
        // Recomputed whatever the alert type, but only after a model has been published.
        uiModel.value?.let { updateContentVisibility(it) }
    }

    fun onPrimaryActionClick(
        voyage: Voyage? = Voyage.getInstance(),
        dismiss: () -> Unit
    ) {
        educationTranslator.getEducationAppState((store.state))?.alert?.primaryActionButton?.let {
            handle(it, dismiss, voyage)
        }
    }

    fun onRightNavActionClick(
        voyage: Voyage? = Voyage.getInstance(),
        dismiss: () -> Unit
    ) {
        educationTranslator.getEducationAppState((store.state))?.alert?.rightNavActionButton?.let {
            handle(it, dismiss, voyage)
        }
    }

    /** The education state last shown: the store's other changes leave its alert or error shown once. */
    private var shownEducationState: EducationAppState? = null

    override fun newState(state: BaseAppState) {
        // The state argument is not used; the education slice is read from the store itself.
        val education = educationTranslator.getEducationAppState(store.state)
        // The store reports changes to any slice, so an unchanged education slice returns here
        // without republishing.
        if (education == shownEducationState) return
        shownEducationState = education
        educationTranslator.getEducationAppState((store.state))?.let { educationAppState ->
            val alert = educationAppState.alert
            val error = educationAppState.error

            if (alert != null) {
                // Any button whose deep link can't be handled turns the alert into an error
                if (alert.leftNavActionButton?.action?.deepLinkAction is DeepLinkAction.NotHandled ||
                    alert.primaryActionButton?.action?.deepLinkAction is DeepLinkAction.NotHandled ||
                    alert.rightNavActionButton?.action?.deepLinkAction is DeepLinkAction.NotHandled
                ) {
                    // Built from an empty Throwable, so the message comes from ErrorMapper for
                    // that throwable, not from the state's error.
                    errorData.update(buildErrorDataFrom(error = Throwable()))
                } else {
                    // A new alert starts on its first card, so the visibility check below reads
                    // card 0.
                    currentPageSelected = 0
                    buildUiModelFrom(alert).also {
                        // Other alert types leave showContentPager as it was.
                        if (alert.type == EducationAlertType.PAGINATION) {
                            updateContentVisibility(it)
                        }
                        uiModel.update(it)
                    }
                }
            } else if (error != null) {
                // Only reached when there is no alert; an error that sits beside an alert is not
                // shown.
                buildErrorDataFrom(error).also { errorData.update(it) }
            }
        }
    }
}
