/*
 * Callback that sets the shared Compose flag to true; nothing here sets it back to false.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.compose.runtime.MutableState

class AddOCTCardScreen5_8(private val areErrorsValidatedDelegate: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        areErrorsValidatedDelegate.value = true
    }

}
