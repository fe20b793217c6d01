package com.jaltatix.lyft.ui.help

/**
 * Represents the secondary action types that can be displayed in the help bottom sheet.
 */
enum class HelpBottomSheetSecondaryActions {
  /**
   * A non-null value, so a caller can hold an action without using null.
   */
  EMPTY,
  FORGOT_PASSCODE
}
