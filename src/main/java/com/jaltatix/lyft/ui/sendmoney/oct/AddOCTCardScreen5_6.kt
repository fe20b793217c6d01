package com.jaltatix.lyft.ui.sendmoney.oct

import android.content.Context

/**
 * The message text is looked up only when invoked, not at construction.
 */
class AddOCTCardScreen5_6(private val onSavedOrDeleted: (String) -> Unit, private val context: Context): () -> Unit {
    override fun invoke() {
        // String resource id of the message passed on
        onSavedOrDeleted(context.getString(2131951995))
    }

}
