package com.jaltatix.core.viewmodel

/**
 * Marker of the immutable state that an [MviBaseViewModel] holds.
 */
interface MviBaseViewState
