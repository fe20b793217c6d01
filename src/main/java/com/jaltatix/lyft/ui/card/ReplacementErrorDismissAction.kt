/*
 * Invoking it dismisses the bottom sheet given at construction.
 */
package com.jaltatix.lyft.ui.card

import com.jaltatix.lyft.ui.security_questions.LyftBottomSheet

class ReplacementErrorDismissAction(
    private val sheet: LyftBottomSheet,
) : () -> Unit {
    override fun invoke() {
        sheet.dismiss()
    }
}
