/*
 * Exposes a property reference that reads isAnimating from an UpsideViewState.
 */
package com.jaltatix.lyft.ui.rewards

import com.jaltatix.core.viewmodel.upside.UpsideViewState

val isAnimatingGetter = UpsideViewState::isAnimating
