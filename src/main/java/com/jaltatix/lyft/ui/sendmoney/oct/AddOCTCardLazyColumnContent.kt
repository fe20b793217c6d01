/*
 * Fills a lazy column receiver with four items through v_2.d, in call order: a header, the input
 * fields, a prebuilt item that needs no state, and a delete section. Each item that depends on
 * state is wrapped by c_2.c with its own fixed numeric key and true. These items read the state
 * and view model captured when this object was built.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import N.l0_2
import V.c_2
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyAddOCTCardViewModel
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyAddOCTCardViewModelState
import y.v_2

internal class AddOCTCardLazyColumnContent(
    private val state: SendMoneyAddOCTCardViewModelState,
    private val onGoBack: () -> Unit,
    private val viewModel: SendMoneyAddOCTCardViewModel,
    private val vgsEtCardNumberDelegate: l0_2
) : Function1<v_2, Unit> {
    override fun invoke(LazyColumn: v_2) {
        // Mask 3 leaves the item's key and content type at their defaults
        v_2.d(LazyColumn, null, null,
            c_2.c(1662828704, true, AddOCTCardHeaderContent(state, onGoBack)), 3, null)
        // The fields item is the only one given the card-number delegate.
        v_2.d(LazyColumn, null, null,
            c_2.c(-1098085225, true, AddOCTCardFieldsContent(state, viewModel, vgsEtCardNumberDelegate)), 3, null)
        // This item is shared and takes no state or view model.
        v_2.d(LazyColumn, null, null,
            `ComposableSingletons$AddOCTCardScreenKt`.`lambda-1`, 3, null)
        v_2.d(LazyColumn, null, null,
            c_2.c(-1209993447, true, AddOCTCardDeleteContent(state, viewModel)), 3, null)
    }
}
