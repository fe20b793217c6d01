package com.jaltatix.core.ext

/**
 * Base of the app's bottom sheets.
 */
abstract class BaseJaltatixBottomSheetDialogFragment : JaltatixBottomSheetDialogFragment()
