/*
 * Dialog events that split a bad percent into too-small and too-high errors, alongside cancel,
 * submit and hide-error signals.
 */
package com.jaltatix.core.viewmodel.autosavings

sealed class PercentInputDialogEvents {
    object OnCancel : PercentInputDialogEvents()

    object OnSubmit : PercentInputDialogEvents()

    object TooSmallPercentError : PercentInputDialogEvents()

    object TooHighPercentError : PercentInputDialogEvents()

    object HideError : PercentInputDialogEvents()
}
