/*
 * Action that asks the ATM locator activity to dismiss its selection.
 */
package com.jaltatix.lyft.ui.atm

private class DismissAtmSelectionAction(private val activity: AtmLocatorActivity) : () -> Unit {
    override fun invoke() {
        activity.dismissATMSelection()
    }
}
