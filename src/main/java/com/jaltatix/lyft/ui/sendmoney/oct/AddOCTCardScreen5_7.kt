package com.jaltatix.lyft.ui.sendmoney.oct

import android.content.Context

/**
 * Resolves the message through context on each call, then hands it on.
 */
class AddOCTCardScreen5_7(private val onSavedOrDeleted: (String) -> Unit, private val context: Context): () -> Unit {
    override fun invoke() {
        // String resource id of the message passed on
        onSavedOrDeleted(context.getString(2131952056))
    }

}
