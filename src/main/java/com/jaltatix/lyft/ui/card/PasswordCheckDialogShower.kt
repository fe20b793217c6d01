/*
 * Shows the stored password check sheet on whichever fragment manager it is given, always under
 * the same tag.
 */
package com.jaltatix.lyft.ui.card

import androidx.fragment.app.FragmentManager
import com.jaltatix.lyft.ui.settings.PasswordCheckBottomSheet

class PasswordCheckDialogShower(
    private val sheet: PasswordCheckBottomSheet,
) : (FragmentManager) -> Unit {
    override fun invoke(it: FragmentManager) {
        sheet.show(it, "PasswordCheckDialog")
    }
}
