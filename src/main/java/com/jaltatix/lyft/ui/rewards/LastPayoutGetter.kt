/*
 * Exposes a property reference that reads lastPayout from an UpsideViewState.
 */
package com.jaltatix.lyft.ui.rewards

import com.jaltatix.core.viewmodel.upside.UpsideViewState

val lastPayoutGetter = UpsideViewState::lastPayout
