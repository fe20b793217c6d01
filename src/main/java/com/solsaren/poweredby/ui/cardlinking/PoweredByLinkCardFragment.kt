package com.solsaren.poweredby.ui.cardlinking

import androidx.lifecycle.b1_2

import lf.f_2
import lf.m_2

import x7.m2_2

class PoweredByLinkCardFragment(
    private val viewModelFactory: b1_2.c_2,
    stateAnalyticsService: m_2,
    cardLinkingAnalyticsService: f_2
) : LinkCardFragment(viewModelFactory, stateAnalyticsService, cardLinkingAnalyticsService) {

    override fun onKeyboardVisibilityChanged(visible: Boolean, keyboardHeight: Int) {
        super.onKeyboardVisibilityChanged(visible, keyboardHeight)
        // The bottom padding matches the keyboard height so content stays above it. Hiding the
        // keyboard resets it to 0, and the other sides are always overwritten with 0.
        val paddingBottom = if (visible) keyboardHeight else 0
        (binding as m2_2).p.setPadding(0, 0, 0, paddingBottom)
    }
}
