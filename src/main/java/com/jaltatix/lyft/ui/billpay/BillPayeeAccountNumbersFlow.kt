/*
 * Combines the account-number and confirmation text streams and passes each combined result to
 * AccountValidationCollector, which receives the model, the binding and the activity.
 */
package com.jaltatix.lyft.ui.billpay

import com.jaltatix.core.viewmodel.billpay.BillPayeeEditViewModel
import com.jaltatix.lyft.databinding.ActivityBillPayeeEditBinding
import com.jaltatix.lyft.ext.scopedTextChangesAndDebounce
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

internal suspend fun CoroutineScope.collectAccountNumbers(
    binding: ActivityBillPayeeEditBinding,
    model: BillPayeeEditViewModel,
    activity: BillPayeeEditActivity
) {
    // combine waits until both text flows have emitted. After that it emits again with the latest
    // value of each whenever either field changes. collect keeps this coroutine suspended until
    // the combined flow ends.
    combine(
        binding.viewBillPayeeAccountNo.scopedTextChangesAndDebounce(2L),
        binding.viewBillPayeeAccountConfirmation.scopedTextChangesAndDebounce(2L),
        AccountNumbersMatch(),
    ).collect(AccountValidationCollector(model, binding, activity))
}
