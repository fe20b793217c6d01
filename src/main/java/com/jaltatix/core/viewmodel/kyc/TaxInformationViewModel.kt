/*
 * Holds the state of a tax-information form and submits it through ApiService. The update methods
 * change single fields with copy, and two state collectors set up in init recompute enableButton
 * whenever a country, citizenship, TIN or no-TIN field changes. The submit methods launch API
 * flows in viewModelScope, set isLoading while they run, and report the outcome as
 * TaxInformationEvent values. sendTinAndSin chains the two calls by starting sendSIN for each
 * value the TIN request emits.
 */
package com.jaltatix.core.viewmodel.kyc

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class TaxInformationViewModel(
    private val api: ApiService,
    private val dispatchers: DispatcherProvider,
) : MviBaseViewModel<TaxInformationViewModelState, TaxInformationEvent>(TaxInformationViewModelState()) {
    init {
        // Both collector groups call the same check; `this` here is the view model, passed on as
        // model.
        collectStateProperties(
            TaxInformationViewModelState::countrySelected,
            TaxInformationViewModelState::isUsCitizenAnswer,
            TaxInformationViewModelState::haveForeignTin,
        ) {
            updateButton(this)
        }

        collectStateProperties(
            TaxInformationViewModelState::tin,
            TaxInformationViewModelState::noTinReason,
            TaxInformationViewModelState::otherReason,
        ) {
            updateButton(this)
        }
    }

    // The button is enabled once a country is chosen, the US citizenship answer matches the country,
    // and either a TIN or a valid reason for not having one is given.
    private fun updateButton(model: TaxInformationViewModel) {
        val isCountrySelected = model.state.value.countrySelected != null
        // For example, US with no answer yet gives false, and France with no answer gives true,
        // because a non-US country must leave the question unanswered.
        val isUsCitizenSelected =
            (model.state.value.countrySelected?.isoCode == "US" && model.state.value.isUsCitizenAnswer != null) ||
                (model.state.value.countrySelected?.isoCode != "US" && model.state.value.isUsCitizenAnswer == null)
        val isForeignTinOk = model.state.value.haveForeignTin == true && model.state.value.tin.isNotEmpty()
        // Choosing OTHER_REASON with an empty otherReason gives false, so the free-text field is
        // required only for that reason.
        val isNoTinOk = model.state.value.haveForeignTin == false &&
            model.state.value.noTinReason != null &&
            (model.state.value.noTinReason != NoTinReason.OTHER_REASON || model.state.value.otherReason.isNotEmpty())
        val shouldEnableButton = isCountrySelected && isUsCitizenSelected && (isForeignTinOk || isNoTinOk)
        // State is written only when the flag actually changes, so unchanged inputs cause no extra
        // update.
        if (model.state.value.enableButton != shouldEnableButton) {
            model.updateState {
                copy(enableButton = shouldEnableButton)
            }
        }
    }

    /**
     * flowOn(dispatchers.io) also moves the onStart, onEach and catch blocks above it onto that
     * dispatcher. The returned Job lets the caller cancel the request.
     */
    fun sendSIN(sin: String): Job =
        api
            .sendSIN(sin)
            .onStart {
                this@TaxInformationViewModel.setState {
                    copy(isLoading = true)
                }
            }.onCompletion {
                this@TaxInformationViewModel.setState {
                    copy(isLoading = false)
                }
            }.onEach {
                // SinSubmitted is sent once for each value the API flow emits.
                this@TaxInformationViewModel.sendEvent(TaxInformationEvent.SinSubmitted)
            }.catch { cause: Throwable ->
                sendEvent(TaxInformationEvent.TaxInformationError(cause))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun sendTinAndSin(
        tin: String?,
        noTinReason: String?,
        countryCode: String,
        sin: String,
    ): Job =
        api
            .sendTIN(tin, noTinReason, countryCode)
            .onStart {
                this@TaxInformationViewModel.setState {
                    copy(isLoading = true)
                }
            }.onCompletion {
                this@TaxInformationViewModel.setState {
                    copy(isLoading = false)
                }
            }.onEach {
                // This starts a separate job that this flow does not wait for. Failures of the SIN
                // call are reported by sendSIN's own catch.
                sendSIN(sin)
            }.catch { cause: Throwable ->
                sendEvent(TaxInformationEvent.TaxInformationError(cause))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * The previous citizenship answer is kept only for the US; any other country clears it, which
     * matches what updateButton expects.
     */
    fun updateCountrySelected(country: CountryData) {
        updateState {
            copy(
                countrySelected = country,
                isUsCitizenAnswer =
                    if (country.isoCode == "US") {
                        state.value.isUsCitizenAnswer
                    } else {
                        null
                    },
            )
        }
    }

    /**
     * The TIN text is cleared on every toggle. The no-TIN reason fields are cleared only when a
     * TIN is claimed and are kept when the answer is no.
     */
    fun updateHaveForeignTin(haveForeignTin: Boolean) {
        updateState {
            copy(
                haveForeignTin = haveForeignTin,
                tin = "",
            )
        }
        if (haveForeignTin) {
            updateState {
                copy(
                    noTinReason = null,
                    otherReason = "",
                )
            }
        }
    }

    fun updateIsUsCitizenAnswer(isUsCitizenAnswer: Boolean) {
        updateState {
            copy(
                isUsCitizenAnswer = isUsCitizenAnswer,
            )
        }
    }

    /**
     * Any reason other than OTHER_REASON blanks otherReason, so stale free text cannot be carried
     * along.
     */
    fun updateNoTinReason(noTinReason: NoTinReason) {
        updateState {
            copy(
                noTinReason = noTinReason,
                otherReason =
                    if (noTinReason == NoTinReason.OTHER_REASON) {
                        state.value.otherReason
                    } else {
                        ""
                    },
            )
        }
    }

    fun updateOtherReason(otherReason: String) {
        updateState {
            copy(
                otherReason = otherReason,
            )
        }
    }

    /**
     * payTaxesAnswer is not one of the collected properties. Instead, this forces enableButton to
     * true without the check in updateButton.
     */
    fun updatePayTaxesAnswer(payTaxesAnswer: Boolean) {
        updateState {
            copy(
                payTaxesAnswer = payTaxesAnswer,
                enableButton = true,
            )
        }
    }

    fun updateTin(tin: String) {
        updateState {
            copy(
                tin = tin,
            )
        }
    }
}
