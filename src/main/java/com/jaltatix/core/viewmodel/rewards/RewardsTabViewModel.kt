/*
 * Drives a rewards screen: each public method calls ApiService on the io dispatcher inside
 * viewModelScope and turns results into state copies or one-off RewardEvents. Redeeming sets
 * isRedeeming for the length of the request. The balance and lifetime-summary calls both write the
 * same balance field. Flow failures become error events instead of being thrown. Each method
 * returns its Job so a caller can cancel it.
 */
package com.jaltatix.core.viewmodel.rewards

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate

class RewardsTabViewModel(
    private val apiService: ApiService,
    private val clock: Clock,
    private val dispatchers: DispatcherProvider,
	private val preferenceService: PreferenceService
) : MviBaseViewModel<RewardViewModelState, RewardEvent>(RewardViewModelState()) {

	fun redeemRewards(): Job  {
		return apiService.redeemRewardFlow()
			.onStart { setState { reducer -> reducer.copy(isRedeeming = true) } }
			.onCompletion {
				// onCompletion runs on success, failure and cancellation, so the flag is cleared
				// in every case.
				setState { reducer -> reducer.copy(isRedeeming = false) }
			}
			.onEach { sendEvent(RewardEvent.RewardRedeem) }
			.catch { exception ->
				if (exception is LocalizedMessageException) {
					// A LocalizedMessageException maps to the dedicated redeem-failure event; any
					// other error is wrapped in RewardError.
					sendEvent(RewardEvent.RewardsRedeemFailError())
				} else {
					sendEvent(RewardEvent.RewardError(exception))
				}
			}
			.flowOn(dispatchers.io)
			.launchIn(viewModelScope)
	}
	/**
	 * With the defaults, the window ends tomorrow by the injected clock and starts one month
	 * earlier: if today is the 10th, end is the 11th and start is the 11th of the previous month.
	 */
	fun getRewardBalance(
		end: LocalDate = LocalDate.now(clock).plusDays(1),
		start: LocalDate = end.minusMonths(1)
	): Job =
		apiService.getRewardBalanceFlow(start, end, preferenceService.userId)
			.onEach { data ->
				sendEvent(RewardEvent.RewardBalanceLoaded(data.balance))
				// The event is sent before the state is updated.
				setState { state -> state.copy(balance = data.balance) }
			}
			.catch { sendEvent(RewardEvent.RewardError(it)) }
			.flowOn(dispatchers.io)
			.launchIn(viewModelScope)

	/**
	 * A missing lifetimeTotal shows as 0.0; whichever of this and getRewardBalance finishes last
	 * sets the balance.
	 */
	fun getLifetimeRewardsForUPC(): Job =
		apiService.getRewardSummaryFlow()
			.onEach { data ->
				setState { state -> state.copy(balance = data.lifetimeTotal ?: 0.0) }
			}
			.catch { sendEvent(RewardEvent.RewardError(it)) }
			.flowOn(dispatchers.io)
			.launchIn(viewModelScope)

	fun logout(): Job  {
		// The Logout event is sent only after logout returns; an exception from it is not caught
		// here.
		return 	viewModelScope.launch(dispatchers.io) {
			apiService.logout()
			sendEvent(RewardEvent.Logout)
		}
	}

	fun updateButtonState(state: Boolean) {
		// Uses updateState rather than the setState used elsewhere.
		updateState { reducer -> reducer.copy(buttonEnabled = state) }
	}
}
