/*
 * Backs the card-entry form by subscribing to the store, mapping each new link-card state into a
 * UI model through LinkCardUIMapper, and publishing that model, the submit/edit form state and the
 * top-left label as LiveData. Text-change callbacks send redux actions only for the focused field
 * and only when the text differs from the model, so data flows from view to action to store to
 * newState to updateUIModel and back to the view. Focus moves and the submit/edit form state are
 * handled locally without the store. The preference key "card_link_experiment" is written by
 * hasBeenSeen and read by newState to pick the label.
 */
package com.solsaren.poweredby.ui.cardlinking

import android.app.Application

import androidx.lifecycle.MutableLiveData

import dosh.core.arch.redux.translator.FeatureTranslator
import dosh.core.arch.redux.translator.LinkCardTranslator
import dosh.core.arch.redux.translator.TravelTranslator
import dosh.core.arch.utils.IGlobalPreferences
import dosh.core.extensions.update
import dosh.core.model.UrlActionAnalytics
import dosh.core.redux.action.CVVChanged
import dosh.core.redux.action.CardTokenizationError
import dosh.core.redux.action.ExpirationDateChange
import dosh.core.redux.action.FetchCardLinkConfiguration
import dosh.core.redux.action.LinkCard
import dosh.core.redux.action.NumberChanged
import dosh.core.redux.action.OnSubmitButtonClicked
import dosh.core.redux.action.ResetAppState
import dosh.core.redux.action.UrlAnalyticsAction
import dosh.core.redux.action.ZipCodeChanged
import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.LinkCardAppState

import java.util.LinkedHashMap

import kf.CaeAnalyticsService

import lf.LinkCardAnalyticsService

import s7.q_2

import org.rekotlin.StoreType
import dosh.core.redux.appstate.PoweredByAppState

/**
 * This viewmodel is used to support supplying input details for a card to be added to a users account
 */
open class LinkCardViewModel(
    application: Application,
    private val store: StoreType<PoweredByAppState>,
    private val globalPreferences: IGlobalPreferences,
    val cardLinkingAnalyticsService: LinkCardAnalyticsService,
    caeAnalyticsService: CaeAnalyticsService,
    val featuresTranslator: FeatureTranslator,
    val linkCardTranslator: LinkCardTranslator,
    val travelTranslator: TravelTranslator
) : CardVaultingViewModel(store, caeAnalyticsService, application, linkCardTranslator) {

    /**
     * Set by the first number callback, so the card-number analytics event is sent at most once
     * per view model instance.
     */
    private var firstNumberEntered = false
    val uiModelLiveData = MutableLiveData<LinkCardUIModel>()
    val formStateLiveData = MutableLiveData<CreditCardFormState>() // keep track of submit button state
    /**
     * An empty string here blocks exit; see isAllowedToExit.
     */
    val topLeftLabelLiveData = MutableLiveData<String>()

    private val linkCardUIMapper = LinkCardUIMapper(cardLinkingAnalyticsService)

    init {
        store.subscribe(this)

        // Seeding a non-null model and form state lets the handlers' null checks pass before any
        // mapped state arrives.
        uiModelLiveData.value = LinkCardUIModel()
        formStateLiveData.value = CreditCardFormState.EDIT_CARD_DETAILS
    }

    private fun changeFocusedField(field: CreditCardField) {
        uiModelLiveData.update(linkCardUIMapper.selectField(field, uiModelLiveData.value))
    }

    /**
     * Builds the new model from the state and the previous model. Submit is offered only when
     * cardInfo actually changed and every check in isAllCardInfoValid passes, and nothing here
     * moves the form back to editing.
     */
    private fun updateUIModel(state: LinkCardAppState?) {
        val oldModel = uiModelLiveData.value
        val newModel = linkCardUIMapper.mapToUIModel(state, oldModel)

        if (oldModel?.cardInfo != newModel.cardInfo) {
            if (isAllCardInfoValid(newModel)) {
                formStateLiveData.update(CreditCardFormState.SHOW_SUBMIT)
            }
        }
        uiModelLiveData.update(newModel)

        // Check for invalid card type
        resetAppStateIfInvalidCardType(newModel)
    }

    /**
     * Dispatches ResetAppState for any model whose card type fails isValidCardType, which includes
     * each updateUIModel call with such a model.
     */
    fun resetAppStateIfInvalidCardType(uiModel: LinkCardUIModel) {
        if (!uiModel.isValidCardType())
            store.dispatch(ResetAppState())
    }

    fun fetchCardLinkConfiguration() {
        store.dispatch(FetchCardLinkConfiguration)
    }

    fun onCVVChanged(cvv: String) {
        val uiModel = uiModelLiveData.value ?: return

        // Edits that arrive while another field has focus, or text equal to the model's current
        // value, dispatch nothing, so writing the model back into the view does not start another
        // action.
        if (uiModel.focusedField == CreditCardField.CVV) { // detect changes, only update model if we have changes
            if (cvv != uiModel.cardInfo.cvv) {
                store.dispatch(CVVChanged(cvv))
            }
        }
    }

    fun onCardSubmitted(cardNonce: String) {
        store.dispatch(LinkCard(cardNonce))
    }

    fun onCardTokenizationError(e: Exception?) {
        store.dispatch(CardTokenizationError(e))
    }

    /**
     * Pressing delete on an already empty field moves focus to whatever field the mapper returns
     * for the current one; a non-empty value leaves focus where it is.
     */
    fun onDeleteClicked(value: String) {
        val uiModel = uiModelLiveData.value ?: return

        if (value.isEmpty()) {
            changeFocusedField(linkCardUIMapper.getBackField(uiModel.focusedField))
        }
    }

    fun onExpirationDateChanged(expiration: String) {
        val uiModel = uiModelLiveData.value ?: return

        if (uiModel.focusedField == CreditCardField.EXPIRATION_DATE) { // detect changes, only update model if we have changes
            if (expiration != uiModel.cardInfo.expDate) {
                store.dispatch(ExpirationDateChange(expiration))
            }
        }
    }

    fun onFocusGained(field: CreditCardField) {
        val uiModel = uiModelLiveData.value ?: return

        // Detect instance where a different field is clicked
        if (field != uiModel.focusedField) {
            changeFocusedField(field)
        }

        // State change, reset formStateLiveData to default state because it's an edit case
        if (formStateLiveData.value == CreditCardFormState.SHOW_SUBMIT) {
            formStateLiveData.update(CreditCardFormState.EDIT_CARD_DETAILS)
        }
    }

    /**
     * Handle event when clicked on the "N/next" toolbar button;
     *
     * @return false if the current field is valid and focus moved on to the next invalid field, true otherwise.
     */
    fun onNextFieldClicked(): Boolean {
        // With no model yet, nothing moves and false is returned.
        val uiModel = uiModelLiveData.value ?: return false

        // Example: all five checks pass while focus is on CVV, so focus jumps to the expiration
        // date, submit is shown and true is returned.
        if (isAllCardInfoValid(uiModel)) {
            if (uiModel.focusedField == CreditCardField.NUMBER || uiModel.focusedField == CreditCardField.CVV) {
                changeFocusedField(CreditCardField.EXPIRATION_DATE)
            }

            formStateLiveData.update(CreditCardFormState.SHOW_SUBMIT)
            return true
        }

        // If the current field is valid but others are not, focus moves to the first invalid field
        // the mapper finds, if any, and false is returned even when none is found. An invalid
        // current field falls through to true with no change.
        if (isCurrentFieldValid(uiModel)) {
            linkCardUIMapper.findNextInvalidField(uiModel)?.let(::changeFocusedField)
            return false
        }

        return true
    }

    fun onNumberChanged(number: String) {
        val uiModel = uiModelLiveData.value ?: return

        // This runs after the null check but before the focus check, so any number callback
        // counts, even one that dispatches nothing.
        if (!firstNumberEntered) {
            firstNumberEntered = true
            cardLinkingAnalyticsService.trackCardNumberEntered()
        }

        if (uiModel.focusedField == CreditCardField.NUMBER) { // detect changes, only update model if we have changes
            if (number != uiModel.cardInfo.number) {
                store.dispatch(NumberChanged(number))
            }
        }
    }

    fun onSubmitButtonClicked() {
        store.dispatch(OnSubmitButtonClicked())
    }

    fun onZipCodeChanged(zipCode: String) {
        val uiModel = uiModelLiveData.value ?: return

        if (uiModel.focusedField == CreditCardField.ZIP_CODE) { // detect changes, only update model if we have changes
            if (zipCode != uiModel.cardInfo.zipCode) {
                store.dispatch(ZipCodeChanged(zipCode))
            }
        }
    }

    open fun onCardLinked(activity: androidx.fragment.app.FragmentActivity) {
        // optional callback for subclasses
    }

    fun resetAppState() {
        // The form goes back to editing before the store reset is dispatched.
        formStateLiveData.update(CreditCardFormState.EDIT_CARD_DETAILS)
        store.dispatch(ResetAppState())
    }

    open fun infoMessageShown() { }  // Called when the info message is shown to the user

    fun track(analytics: UrlActionAnalytics?) {
        analytics?.let { store.dispatch(UrlAnalyticsAction.Track(it)) }
    }

    /**
     * Records in preferences that the card-link experiment info was seen, but only when the
     * feature is enabled and the translator reports a signed-up user. newState reads this key when
     * it chooses the label.
     */
    fun hasBeenSeen() {
        val featureAppState = featuresTranslator.getFeatureAppState(store.state as BaseAppState)
        featureAppState?.let {
            if (it.cardLinkRegistration?.enabled == true &&
                linkCardTranslator.getHasUserSignedUp(store.state as BaseAppState) == true
            ) {
                globalPreferences.save("card_link_experiment", true)
            }
        }
    }

    /**
     * Only a label that is exactly empty blocks exit; a label never set (null) allows it.
     */
    fun isAllowedToExit(): Boolean = topLeftLabelLiveData.value != ""

    override fun newState(state: BaseAppState) {
        super.newState(state)

        // Every lookup below reads store.state rather than the state argument.
        updateUIModel(linkCardTranslator.getLinkCardAppState(store.state as BaseAppState))

        val variables =
            featuresTranslator.getFeatureAppState(store.state as BaseAppState)?.cardLinkRegistration?.variables as? LinkedHashMap<*, *>

        val isCardLinkEnabled =
            featuresTranslator.getFeatureAppState(store.state as BaseAppState)?.cardLinkRegistration?.enabled ?: false
        val hasUserSignedUp = linkCardTranslator.getHasUserSignedUp(store.state as BaseAppState) ?: false
        val isTravelSearchPending = travelTranslator.isPendingTravelSearch(store.state as BaseAppState) ?: false

        // When this condition fails, the label keeps whatever value it already had.
        if (isCardLinkEnabled && hasUserSignedUp && !isTravelSearchPending) {
            // This is null when the variables are missing, are not a LinkedHashMap, or hold no
            // Boolean under this key.
            val skipButton = variables?.get("skip_button") as? Boolean

            val hasUserSeenCardLinkExperimentInfo =
                globalPreferences.get("card_link_experiment", false)

            // Worked cases: skipButton true with the info unseen gives the p0 string; skipButton
            // false with the info unseen gives an empty string, which blocks exit; skipButton null
            // or the info already seen gives the p string.
            topLeftLabelLiveData.update(
                if (skipButton != null && !hasUserSeenCardLinkExperimentInfo) {

                    if (skipButton) {
                        getApplication<Application>().getString(q_2.p0)
                    } else {
                        if (hasUserSeenCardLinkExperimentInfo) {
                            getApplication<Application>().getString(q_2.p)
                        } else ""
                    }
                } else getApplication<Application>().getString(q_2.p)
            )
        }
    }

    companion object {
        /**
         * A null focus or any field not listed counts as valid, and NUMBER checks only
         * validNumber, not the card type.
         */
        fun isCurrentFieldValid(uiModel: LinkCardUIModel): Boolean {
            return when (uiModel.focusedField) {
                null -> true
                CreditCardField.NUMBER -> uiModel.validNumber
                CreditCardField.EXPIRATION_DATE -> uiModel.validExpirationDate
                CreditCardField.CVV -> uiModel.validCVV
                CreditCardField.ZIP_CODE -> uiModel.validZipCode
                else -> true
            }
        }

        /**
         * Unlike isCurrentFieldValid, this also requires a valid card type, so a well-formed
         * number of a rejected type keeps updateUIModel and onNextFieldClicked from showing
         * submit.
         */
        fun isAllCardInfoValid(uiModel: LinkCardUIModel): Boolean {
            return uiModel.validNumber &&
                    uiModel.isValidCardType() &&
                    uiModel.validExpirationDate &&
                    uiModel.validCVV &&
                    uiModel.validZipCode
        }
    }
}
