/*
 * When invoked, shows the given password-check bottom sheet through the fragment's fragManager
 * under the tag "PasswordCheckDialog".
 */
package com.jaltatix.lyft.ui

import android.content.Context

import com.jaltatix.lyft.ui.settings.PasswordCheckBottomSheet

class PasswordCheckShowCallback(
    private val passwordCheckBottomSheet: PasswordCheckBottomSheet, private val fragment: WalletFragment
) : (Context) -> Unit {
    override fun invoke(activity: Context) {
        passwordCheckBottomSheet.show(
            fragment.fragManager,
            "PasswordCheckDialog"
        )
    }
}
