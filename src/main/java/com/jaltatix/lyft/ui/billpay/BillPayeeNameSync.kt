/*
 * Forwards debounced edits of the payee name field into the view model as the name.
 */
package com.jaltatix.lyft.ui.billpay

import com.jaltatix.core.viewmodel.billpay.BillPayeeEditViewModel
import com.jaltatix.lyft.databinding.ActivityBillPayeeEditBinding
import com.jaltatix.lyft.ext.scopedTextChangesAndDebounce
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.syncBillPayeeName(
    binding: ActivityBillPayeeEditBinding, model: BillPayeeEditViewModel
) {
    // collect suspends until the flow ends, so this call occupies its coroutine for as long as the
    // text flow lives.
    binding.viewBillPayeeName.scopedTextChangesAndDebounce(2L).collect { name ->
        model.updateName(name)
    }
}
