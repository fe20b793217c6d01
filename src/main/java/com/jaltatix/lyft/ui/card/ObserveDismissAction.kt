/*
 * Invoking it dismisses the bottom sheet passed in at construction.
 */
package com.jaltatix.lyft.ui.card

import com.jaltatix.lyft.ui.security_questions.LyftBottomSheet

class ObserveDismissAction(
    private val sheet: LyftBottomSheet,
) : () -> Unit {
    override fun invoke() {
        sheet.dismiss()
    }
}
