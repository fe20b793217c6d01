/*
 * Wraps a bottom sheet as a no-argument callback that dismisses it.
 */
package com.jaltatix.lyft.ui.atm

import com.jaltatix.lyft.ui.security_questions.LyftBottomSheet

internal class DismissPermissionSheet(val sheet: LyftBottomSheet) : Function0<Unit> {
    override fun invoke() {
        sheet.dismiss()
    }
}
