/*
 * When given true, launches the virtual card screen through the fragment's result launcher,
 * passing true to it. When given false, it does nothing.
 */
package com.jaltatix.lyft.ui

import com.jaltatix.lyft.ui.card.virtual_card.ViewVirtualCardActivity

class VirtualCardResultCallback(private val fragment: WalletFragment):Function1<Boolean, Unit> {
    override fun invoke(isResultOK: Boolean) {
        if(isResultOK){
            fragment.openActivityForResult.launch(ViewVirtualCardActivity.getIntent(fragment.requireContext(),true))
        }
    }
}
