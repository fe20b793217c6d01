/*
 * Drives an auto-savings percent picker: it keeps a list of percent cards with one editable card,
 * tracks which card is selected, and posts the chosen percent to the API. On construction it loads
 * a help topic and ties the state's autoSavingsPercent to the stored preference. A caller seeds
 * the selection with setInitialPreferredPercent, the user changes it through setSelectedCard or
 * updateAndSelectEditablePercentAutoSavingsCard, and setAutoSaveGoalPercentage submits it. Loading
 * flags go into state, and results, errors and navigation go out as one-off events.
 */
package com.jaltatix.core.viewmodel.autosavings

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.services.AutoPayoutOptIn
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.custom.Percent
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Starts with fixed cards for 5, 10, 15, 20 and 25 percent, then an editable card with an unknown
 * percent, and nothing selected; the Off card is only added by setInitialPreferredPercent.
 */
class AutoSavingsSetUpViewModel(
    private val apiService: ApiService,
    private val dispatchers: DispatcherProvider,
    contentfulClient: ContentfulClient,
    autoSavingsHelpTopicContentfulId: String,
    private val preferenceService: PreferenceService
) : MviBaseViewModel<ChangeAutoSavingsState, ChangeAutoSavingsEvents>(
    initialState = ChangeAutoSavingsState(
        isLoading = false,
        autoSavingsCards = listOf(
                PercentAutoSavingsCard(Percent.from(5)),
                PercentAutoSavingsCard(Percent.from(10)),
                PercentAutoSavingsCard(Percent.from(15)),
                PercentAutoSavingsCard(Percent.from(20)),
                PercentAutoSavingsCard(Percent.from(25)),
                EditablePercentAutoSavingsCard(Percent.unknown())
        ),
        selectedAutoSavingsCard = null
    )
) {
    init {
        fetchAutoSavingsHelpTopic(contentfulClient, autoSavingsHelpTopicContentfulId)
        // Keep the state's auto-savings percent in sync with the stored preference
        collectStateProperty(ChangeAutoSavingsState::autoSavingsPercent) { _ ->
            updateState {
                // The collected value is ignored, so the field is always replaced with whatever
                // preferenceService holds at that moment.
                this.copy(
                    autoSavingsPercent = preferenceService.autoSavingsPercent
                )
            }
        }
    }

    private fun fetchAutoSavingsHelpTopic(
        contentfulClient: ContentfulClient,
        helpTopicId: String
    ) = contentfulClient.getHelpScreenByIdFlow(helpTopicId)
        .onStart {
            setState { copy(isLoading = true) }
        }.onCompletion {
            // onCompletion also runs when the flow fails, so loading is cleared before catch
            // reports the error.
            setState { copy(isLoading = false) }
        }.onEach { topic ->
            setState { copy(helpTopic = topic) }
        }.catch {
            sendEvent(ChangeAutoSavingsEvents.Error(it))
        }.flowOn(dispatchers.io).launchIn(viewModelScope)

    /**
     * Returns a cold flow, so nothing is posted until setAutoSaveGoalPercentage collects it.
     */
    private fun postAutoSavingsFlow(
        percent: Percent,
        isEnabled: Boolean
    ): Flow<AutoPayoutOptIn?> = apiService.postAutoSavingsFlow(percent, isEnabled)
        .onStart {
            setState { copy(isLoading = true) }
        }
        .onCompletion { cause ->
            setState { copy(isLoading = false) }
            // A null cause means normal completion; on failure no success event is sent and catch
            // sends Error instead.
            if (cause == null) {
                sendEvent(
                    if (isEnabled) {
                        ChangeAutoSavingsEvents.OnPercentageUpdated
                    } else {
                        ChangeAutoSavingsEvents.OnAutoSavingDisabled
                    }
                )
            }
        }
        .catch {
            sendEvent(ChangeAutoSavingsEvents.Error(it))
        }
        .flowOn(dispatchers.io)

    /**
     * Failures inside this coroutine are only logged through the handler.
     */
    fun setInitialPreferredPercent(percent: Percent) =
        viewModelScope.launch(
            dispatchers.immediate +
                CoroutineExceptionHandler { _, throwable ->
                    Timber.e(throwable)
                }
        ) {
            // An unknown percent means there is no stored preference, so the 15 percent card is
            // selected by default.
            if (percent != Percent.unknown()) {
                // The Off card is put first, ahead of the cards already in state.
                val cards = buildList {
                    add(OffTextAutoSavingsCard)
                    addAll(state.value.autoSavingsCards)
                }

                val allAnyPercentAutoSavingsCards =
                    cards.filterIsInstance<AnyPercentAutoSavingsCard>()
                val preferredAnyPercentAutoSavingsCard =
                    allAnyPercentAutoSavingsCards
                        .firstOrNull { percent.compareTo(it.percent) == 0 }
                setInitialPreferredPercent(
                    percent = percent,
                    cards = cards,
                    preferredAnyPercentAutoSavingsCard =
                        preferredAnyPercentAutoSavingsCard
                )
            } else {
                setSelectedCard(PercentAutoSavingsCard(Percent.from(15)))
            }

        }

    internal fun setInitialPreferredPercent(
        percent: Percent,
        cards: List<AutoSavingsCard>,
        preferredAnyPercentAutoSavingsCard: AutoSavingsCard?
    ) {
        // When no card matches, the editable card takes the preferred percent and the method calls
        // itself with that card. While an editable card is in the list, the second call takes the
        // else branch. For example, 12 leaves the editable card at 12 and selected.
        if (preferredAnyPercentAutoSavingsCard == null) {
            val modifiedCards = cards.map { card ->
                if (card is EditablePercentAutoSavingsCard) {
                    card.copy(percent)
                } else {
                    card
                }
            }
            val modifiedAllAnyPercentAutoSavingsCards =
                modifiedCards.filterIsInstance<EditablePercentAutoSavingsCard>()
            val modifiedPreferredAnyPercentAutoSavingsCard =
                modifiedAllAnyPercentAutoSavingsCards.firstOrNull()

            setInitialPreferredPercent(
                percent,
                modifiedCards,
                modifiedPreferredAnyPercentAutoSavingsCard
            )
        } else {
            // Saves the card list, including the Off card, and the selection in one update.
            updateState {
                copy(
                    autoSavingsCards = cards,
                    selectedAutoSavingsCard = preferredAnyPercentAutoSavingsCard
                )
            }
        }
    }

    fun setAutoSaveGoalPercentage() =
        viewModelScope.launch(dispatchers.io) {
            // The Off card turns auto-savings off and sends an unknown percent. With no selection
            // the flow is empty, so nothing is posted and no OnDone is sent.
            when (val selectedAutoSavingsCard = state.value.selectedAutoSavingsCard) {
                is AnyPercentAutoSavingsCard -> {
                    postAutoSavingsFlow(selectedAutoSavingsCard.percent, true)
                }
                is OffTextAutoSavingsCard -> {
                    postAutoSavingsFlow(Percent.unknown(), false)
                }
                else -> {
                    emptyFlow()
                }
            }.collect { sendEvent(ChangeAutoSavingsEvents.OnDone) }
        }

    fun setSelectedCard(card: AutoSavingsCard) {
        updateState { copy(selectedAutoSavingsCard = card) }
        // Picking the editable card asks the screen for a percent. Any other pick clears the
        // editable card's percent in a background coroutine.
        if (card is EditablePercentAutoSavingsCard) {
            sendEvent(ChangeAutoSavingsEvents.OnEditablePercentAutoSavingsCardSelected)
        } else {
            this@AutoSavingsSetUpViewModel.resetEditablePercentAutoSavingsCard()
        }
    }

    fun updateAndSelectEditablePercentAutoSavingsCard(percent: Percent) =
        viewModelScope.launch(dispatchers.io) {
            val updatedCards = state.value.autoSavingsCards.map {
                if (it is EditablePercentAutoSavingsCard) {
                    // The updated copy becomes the selection first and is then written into the
                    // list, in two separate state updates.
                    val updatedCard = it.copy(percent = percent)
                    setState {
                        copy(selectedAutoSavingsCard = updatedCard)
                    }
                    updatedCard
                } else {
                    it
                }
            }
            setState { copy(autoSavingsCards = updatedCards) }
        }

    /**
     * Only the editable card's percent is reset; the current selection is left as it is.
     */
    private fun resetEditablePercentAutoSavingsCard() = viewModelScope.launch(dispatchers.io) {
        val updatedCards = state.value.autoSavingsCards.map {
            if (it is EditablePercentAutoSavingsCard) {
                val updatedCard = it.copy(percent = Percent.unknown())
                updatedCard
            } else {
                it
            }
        }
        setState { copy(autoSavingsCards = updatedCards) }
    }

    fun onNotNow() {
        sendEvent(ChangeAutoSavingsEvents.NotNow)
    }

    fun logout() {
        viewModelScope.launch(dispatchers.io) {
            // If logout throws, the coroutine ends and GoToLogin is not sent.
            apiService.logout()
            sendEvent(ChangeAutoSavingsEvents.GoToLogin)
        }
    }
}
