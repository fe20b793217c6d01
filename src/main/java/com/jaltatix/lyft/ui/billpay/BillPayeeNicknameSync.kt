/*
 * Forwards debounced edits of the payee nickname field into the view model as the nickname.
 */
package com.jaltatix.lyft.ui.billpay

import com.jaltatix.core.viewmodel.billpay.BillPayeeEditViewModel
import com.jaltatix.lyft.databinding.ActivityBillPayeeEditBinding
import com.jaltatix.lyft.ext.scopedTextChangesAndDebounce
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.syncBillPayeeNickname(
    binding: ActivityBillPayeeEditBinding,
    model: BillPayeeEditViewModel
) {
    // collect suspends until the flow ends, so callers must not expect this call to return while
    // the field is active.
    binding.viewBillPayeeNickname.scopedTextChangesAndDebounce(2L).collect { it ->
        model.updateNickname(it)
    }
}
