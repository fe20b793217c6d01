/*
 * Extends the shared link-card fragment so the on-screen keyboard does not cover the form. The
 * content view gets bottom padding equal to the keyboard height while the keyboard is shown.
 */
package com.solsaren.poweredby.ui.cardlinking

import androidx.lifecycle.ViewModelProvider

import lf.LinkCardAnalyticsService
import lf.StateAnalyticsService

import x7.LinkCardBinding

class PoweredByLinkCardFragment(
    private val viewModelFactory: ViewModelProvider.Factory,
    stateAnalyticsService: StateAnalyticsService,
    cardLinkingAnalyticsService: LinkCardAnalyticsService
) : LinkCardFragment(viewModelFactory, stateAnalyticsService, cardLinkingAnalyticsService) {

    override fun onKeyboardVisibilityChanged(visible: Boolean, keyboardHeight: Int) {
        super.onKeyboardVisibilityChanged(visible, keyboardHeight)
        // Example: a keyboard height of 700 gives bottom padding of 700, and a hidden keyboard
        // resets it to 0; the base handler runs first.
        val paddingBottom = if (visible) keyboardHeight else 0
        (binding as LinkCardBinding).linkCardContent.setPadding(0, 0, 0, paddingBottom)
    }
}
