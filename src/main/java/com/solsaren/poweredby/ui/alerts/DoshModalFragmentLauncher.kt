package com.solsaren.poweredby.ui.alerts

/** An activity that shows the SDK's alert modals itself, instead of through the SDK's navigation. */
interface DoshModalFragmentLauncher {
    fun show(fragment: DoshAlertModalFragment)
}
