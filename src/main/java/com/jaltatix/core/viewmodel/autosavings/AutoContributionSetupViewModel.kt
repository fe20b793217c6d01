/*
 * Backs a screen for choosing an automatic savings contribution percent, holding a card list, the
 * selected card and a busy flag in MVI state. Setup passes a stored percent into
 * setInitialPreferredPercent, which picks the matching card or writes the percent into the
 * editable card. Selecting cards and entering a custom percent only change state. onSubmit then
 * turns the selected card into a request through postAutoContributionFlow. Network results and
 * failures come back as events, and both flows toggle isAnimating around their work.
 */
package com.jaltatix.core.viewmodel.autosavings

import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.autosavings.AutoSavingInfoResponse
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.custom.Percent
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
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
 * Starts with five preset cards from 5 to 25 percent plus one editable card whose percent is
 * unknown, with no card selected.
 */
class AutoContributionSetupViewModel(
    private val apiService: ApiService,
    private val dispatchers: DispatcherProvider,
    contentfulClient: ContentfulClient,
    autoSavingsHelpTopicContentfulId: String,
) : MviBaseViewModel<ChangeAutoContributionState, ChangeAutoContributionEvent>(
    ChangeAutoContributionState(
        isAnimating = false,
        autoSavingsCards = listOf(
            PercentAutoSavingsCard(
                percent = Percent.from(5),
            ),
            PercentAutoSavingsCard(
                percent = Percent.from(10),
            ),
            PercentAutoSavingsCard(
                percent = Percent.from(15),
            ),
            PercentAutoSavingsCard(
                percent = Percent.from(20),
            ),
            PercentAutoSavingsCard(
                percent = Percent.from(25),
            ),
            EditablePercentAutoSavingsCard(
                percent = Percent.unknown(),
            ),
        ),
        selectedAutoSavingsCard = null,
    )
) {
    init {
        // A blank id skips the help-topic request, so helpTopic stays at whatever the state class
        // gives it.
        if (autoSavingsHelpTopicContentfulId.isNotBlank())
            fetchAutoSavingsHelpTopic(contentfulClient, autoSavingsHelpTopicContentfulId)
    }

    /**
     * onCompletion runs on success and on failure, so isAnimating is cleared even when catch turns
     * an error into an Error event.
     */
    private fun fetchAutoSavingsHelpTopic(contentfulClient: ContentfulClient, autoSavingsHelpTopicContentfulId: String) =
        contentfulClient
            .getHelpScreenByIdFlow(autoSavingsHelpTopicContentfulId)
            .onStart { setState { copy(isAnimating = true) } }
            .onCompletion { setState { copy(isAnimating = false) } }
            .onEach { helpTopic -> setState { copy(helpTopic = helpTopic) } }
            .catch { sendEvent(ChangeAutoContributionEvent.Error(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * Returns a cold flow that nothing here launches; it only runs when onSubmit collects it, and
     * failures end it without emitting.
     */
    private fun postAutoContributionFlow(percent: Percent, autoSavingsEnabled: Boolean) =
        apiService.postAutoContributionForHYSAFlow(
            percent,
            autoSavingsEnabled,
        )
        .onStart { setState { copy(isAnimating = true) } }
        .onCompletion { setState { copy(isAnimating = false) } }
        .catch { sendEvent(ChangeAutoContributionEvent.Error(it)) }
        .flowOn(dispatchers.io)

    /**
     * Puts the editable card back to an unknown percent, so a custom value typed earlier is
     * dropped once another card is chosen.
     */
    private fun resetEditablePercentAutoSavingsCard() = viewModelScope.launch(dispatchers.io) {
        state.value.autoSavingsCards.map { card ->
            if (card !is EditablePercentAutoSavingsCard) {
                card
            } else {
                card.copy(
                    percent = Percent.unknown(),
                )
            }
        }.let { cards ->
            setState {
                copy(
                    autoSavingsCards = cards,
                )
            }
        }
    }

    fun logout() {
        // GoToLogin is sent only after apiService.logout() returns; if that call throws, no event
        // follows.
        viewModelScope.launch(dispatchers.io) {
            apiService.logout()
            sendEvent(ChangeAutoContributionEvent.GoToLogin)
        }
    }

    /**
     * Exceptions escaping this coroutine are logged through Timber instead of reaching the scope
     * unhandled.
     */
    fun setInitialPreferredPercent(percent: Percent, isFirstTime: Boolean) = viewModelScope.launch(
        dispatchers.immediate + CoroutineExceptionHandler { _, exception -> Timber.e(exception) }
    ) {
        setState { copy(isFirstTime = isFirstTime) }
        setState { copy(preferredPercent = percent) }

        // An off card is added only for a repeat visit with a known percent; first-time users and
        // unknown percents get the list unchanged.
        val autoSavingsCards = when {
            isFirstTime -> state.value.autoSavingsCards
            percent == Percent.unknown() -> state.value.autoSavingsCards
            else -> listOf(OffTextAutoSavingsCard) + state.value.autoSavingsCards
        }

        setInitialPreferredPercent(
            percent = percent,
            autoSavingsCards = autoSavingsCards,
            selectedCard = autoSavingsCards.filterIsInstance<AnyPercentAutoSavingsCard>().firstOrNull {
                // Matches by compareTo rather than equals. For example, 10 matches an
                // AnyPercentAutoSavingsCard holding 10, while 12 with no such card leaves
                // selectedCard null.
                percent.compareTo(it.percent) == 0
            },
        )
    }

    fun setSelectedCard(card: AutoSavingsCard) {
        updateState { copy(selectedAutoSavingsCard = card) }
        // Picking the editable card sends an event and leaves its percent alone; any other pick
        // clears the editable card's custom value.
        if (card is EditablePercentAutoSavingsCard) {
            sendEvent(ChangeAutoContributionEvent.OnEditablePercentAutoSavingsCardSelected)
        } else {
            resetEditablePercentAutoSavingsCard()
        }
    }

    fun onSubmit() = viewModelScope.launch(dispatchers.io) {
        // An AnyPercentAutoSavingsCard sends its percent with saving enabled, and the off card
        // sends an unknown percent with saving disabled. Anything else, including no selection,
        // yields an empty flow.
        when (val selectedAutoSavingsCard = state.value.selectedAutoSavingsCard) {
            is AnyPercentAutoSavingsCard -> postAutoContributionFlow(
                percent = selectedAutoSavingsCard.percent,
                autoSavingsEnabled = true,
            )
            is OffTextAutoSavingsCard -> postAutoContributionFlow(
                percent = Percent.unknown(),
                autoSavingsEnabled = false,
            )
            else -> emptyFlow<AutoSavingInfoResponse>()
        }.collect {
            // Sent once for each response the request emits, so a failed request, which emits
            // nothing, never sends OnSubmit.
            sendEvent(ChangeAutoContributionEvent.OnSubmit)
        }
    }

    fun updateAndSelectEditablePercentAutoSavingsCard(percent: Percent) =
        viewModelScope.launch(dispatchers.io) {
            state.value.autoSavingsCards.map { card ->
                if (card !is EditablePercentAutoSavingsCard) {
                    card
                } else {
                    // The selection is set to the new card while mapping, before the card list
                    // itself is replaced below.
                    card.copy(
                        percent = percent,
                    ).also { updatedCard ->
                        setState {
                            copy(
                                selectedAutoSavingsCard = updatedCard,
                            )
                        }
                    }
                }
            }.let { cards ->
                setState {
                    copy(
                        autoSavingsCards = cards,
                    )
                }
            }
        }

    /**
     * When no card matched, the percent is written into the editable card and this method calls
     * itself with that card as the selection. With the initial list, the second call lands in the
     * first branch, so 12 ends up on a selected editable card.
     */
    private fun setInitialPreferredPercent(
        percent: Percent,
        autoSavingsCards: List<AutoSavingsCard>,
        selectedCard: AutoSavingsCard?,
    ) {
        if (selectedCard != null) {
            updateState {
                copy(
                    autoSavingsCards = autoSavingsCards,
                    selectedAutoSavingsCard = selectedCard,
                )
            }
        } else {
            // No preset card matches: put the percent into the editable card and select that one
            autoSavingsCards.map { card ->
                if (card is EditablePercentAutoSavingsCard) {
                    card.copy(percent)
                } else {
                    card
                }
            }.let {
                setInitialPreferredPercent(
                    percent = percent,
                    autoSavingsCards = it,
                    selectedCard = it.filterIsInstance<EditablePercentAutoSavingsCard>().firstOrNull(),
                )
            }
        }
    }
}
