/*
 * Reads whether the view state is animating, treating a null flag as false.
 */
package com.jaltatix.lyft.ui.upside

import com.jaltatix.core.viewmodel.upside.UpsideViewState

internal object IsAnimatingGetter :
    Function1<UpsideViewState, Boolean> {
    override fun invoke(state: UpsideViewState): Boolean {
        return state.isAnimating == true
    }
}
