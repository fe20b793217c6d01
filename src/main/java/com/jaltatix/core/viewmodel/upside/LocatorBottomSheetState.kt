package com.jaltatix.core.viewmodel.upside

import androidx.annotation.ColorInt

/**
 * Texts of the locator bottom sheet; [bodyText] is shown line by line.
 */
data class LocatorBottomSheetState(
    val titleText: CharSequence = "",
    val bodyText: List<CharSequence> = emptyList(),
    @ColorInt val bodyTextColor: Int? = null,
)
