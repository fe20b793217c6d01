package com.jaltatix.core.viewmodel.kyc

import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * Defines the states of TaxInformationSetup flow
 */
data class TaxInformationViewModelState(
    val isLoading: Boolean = false,
    val payTaxesAnswer: Boolean? = null,
    val countries: List<CountryData> = getCountryListWithIso3166(),
    val countrySelected: CountryData? = null,
    val isUsCitizenAnswer: Boolean? = null,
    val haveForeignTin: Boolean? = null,
    val tin: String = "",
    val noTinReason: NoTinReason? = null,
    val otherReason: String = "",
    val enableButton: Boolean = false
) : MviBaseViewState
