/*
 * Loads transfer limits and help content for a limit dialog, turning each result into a new copy
 * of the screen state and sometimes a one-off event. Each loader wraps a flow from ApiService or
 * ContentfulClient, raises the full-screen loading flag at start and clears it on completion, runs
 * upstream work on the io dispatcher and is collected in viewModelScope. Errors from the limit
 * loaders become Error events, while help errors are only logged.
 */
package com.jaltatix.core.viewmodel.sendmoney

import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.TransferLimitDetail
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

class LimitDialogViewModel(
    private val apiService: ApiService,
    private val contentfulClient: ContentfulClient,
    private val dispatchers: DispatcherProvider,
) : MviBaseViewModel<LimitDialogViewModelState, LimitDialogEvent>(
    LimitDialogViewModelState()
) {

    /**
     * Relies on list position: index 0 is the 24h limit for an existing account, index 2 the one
     * for a new card, index 1 the 30-day limit. A list shorter than three throws inside onEach,
     * and the downstream catch turns that into an Error event.
     */
    fun getOCTTransferLimits(isNewCard: Boolean = false) =
        apiService.getOCTTransferLimits()
            .onStart {
                updateState { copy(showFullScreenLoading = true) }
            }
            .onCompletion {
                updateState { copy(showFullScreenLoading = false) }
            }
            .onEach {
                val limit24 =
                    if (!isNewCard) {
                        //for existing account
                        it[0]
                    } else {
                        //for new card
                        it[2]
                    }
                val limit30 = it[1]
                updateState {
                    copy(
                        limit = LimitDetails(
                            limit24hAmount = limit24.limitAmount,
                            limit24hAvailable = limit30.getRealDailyAmount(limit24),
                            limit30dAmount = limit30.limitAmount,
                            limit30dAvailable = limit30.available
                        )
                    )
                }
            }
            .catch {
                sendEvent(LimitDialogEvent.Error(it))
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * Returns the smaller of the receiver's available and detail's available, so the daily figure
     * never exceeds what the 30-day window still allows; e.g. 30-day available 120 and daily
     * available 300 gives 120. On a tie detail's value is returned.
     */
    fun TransferLimitDetail.getRealDailyAmount(detail: TransferLimitDetail): Double {
        val available30 = available
        val available24 = detail.available
        return if (available30 < available24) {
            available30
        } else {
            available24
        }
    }


    fun getSendMoneyInfo(openLimitsBottomSheet: Boolean = false, isForLyft: Boolean = false) =
        apiService.getSendMoneyInfoFlow()
            .onStart {
                setState { copy(showFullScreenLoading = true) }
            }
            .onCompletion {
                setState { copy(showFullScreenLoading = false) }
            }
            .onEach {
                // Only a pair of limits (24h and 30d) is handled
                if (it.limit.size == 2) {
                    // Sorting assumes the 24h cap is below the 30d cap, e.g. amounts 2500 and 500
                    // make the 500 entry limit24. Any list not of size two leaves state untouched
                    // and sends no event.
                    val sorted = it.limit.sortedBy { it.limitAmount }

                    val limit24 = sorted[0]
                    val limit30 = sorted[1]

                    // For Lyft the daily available is shown as is, otherwise capped by the 30-day
                    // remainder. Null counts default to 0, so with limitCount and countTotal both
                    // null the check is 0 - 0 <= 0 and the limit counts as reached.
                    val limitDetails = LimitDetails(
                        limit24hAmount = limit24.limitAmount,
                        limit24hAvailable = if (isForLyft) limit24.available else limit30.getRealDailyAmount(
                            limit24
                        ),
                        limit30dAmount = limit30.limitAmount,
                        limit30dAvailable = limit30.available,
                        limitCountReachedFor24h = limit24.run {
                            ((limitCount ?: 0L) - (countTotal ?: 0L)) <= 0L
                        },
                        limitCountReachedFor30d = limit30.run {
                            ((limitCount ?: 0L) - (countTotal ?: 0L)) <= 0L
                        },
                        limit24hCount = limit24.limitCount ?: 0L,
                        limit30dCount = limit30.limitCount ?: 0L,
                    )
                    setState {
                        copy(
                            limit = limitDetails
                        )
                    }

                    // State is updated on every successful fetch, while the bottom sheet event is
                    // sent only when the caller asks for it.
                    if (openLimitsBottomSheet) {
                        sendEvent(
                            LimitDialogEvent.OnLimitDetailsFetched(
                                limit = limitDetails
                            )
                        )
                    }

                }
            }
            .catch {
                sendEvent(LimitDialogEvent.Error(it))
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun getSendMoneyLearnMoreHelpScreen(
        id: String,
        helpTopicTitle: String
    ) =
        contentfulClient.getHelpScreenByIdFlow(id)
            .onStart {
                setState { copy(showFullScreenLoading = true) }
            }
            .onCompletion {
                setState { copy(showFullScreenLoading = false) }
            }
            .onEach { topic ->
                setState {
                    // The caller's title replaces the fetched topic's title; the other fields are
                    // copied from topic.
                    copy(
                        helpTopic = HelpTopic(
                            topic.id,
                            helpTopicTitle,
                            topic.content,
                            topic.categories,
                            topic.relatedTopics
                        )
                    )
                }
                // The event carries the fetched topic with its own title, not the retitled copy
                // stored in state.
                sendEvent(LimitDialogEvent.OnHelpTopicFetched(topic))

            }
            .catch {
                // No Error event is sent here, so the UI gets no failure signal beyond the loading
                // flag being cleared.
                Timber.e(it)
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun logout() =
        viewModelScope.launch(dispatchers.io) {
            apiService.logout()
            // Reached only if apiService.logout returns without throwing; an exception from it is
            // not caught in this coroutine.
            setState {
                copy(
                    logoutSuccess = true
                )
            }
        }

}
