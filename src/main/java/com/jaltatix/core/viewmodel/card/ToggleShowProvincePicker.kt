/*
 * Reducer that flips showProvinceShippingPicker from its current value, so false becomes true and
 * true becomes false; applying it twice restores the start.
 */
package com.jaltatix.core.viewmodel.card

internal object ToggleShowProvincePicker : (CardIssueAddressViewModelState) -> CardIssueAddressViewModelState {
    override fun invoke(reduce: CardIssueAddressViewModelState): CardIssueAddressViewModelState {
        return reduce.copy(showProvinceShippingPicker = !reduce.showProvinceShippingPicker)
    }
}
