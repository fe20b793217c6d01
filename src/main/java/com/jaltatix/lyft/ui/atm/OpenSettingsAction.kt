/*
 * Action that asks a new IntentHelpers instance for the settings intent.
 */
package com.jaltatix.lyft.ui.atm

import com.jaltatix.lyft.custom.IntentHelpers

private object OpenSettingsAction: () -> Unit {
    override fun invoke() {
        IntentHelpers().intentForSettings()
    }
}
