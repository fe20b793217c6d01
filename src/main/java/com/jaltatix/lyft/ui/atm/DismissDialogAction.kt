/*
 * Action that dismisses the OkDialog it was constructed with.
 */
package com.jaltatix.lyft.ui.atm

import com.jaltatix.lyft.widgets.OkDialog

private class DismissDialogAction(private val dialog: OkDialog): () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
