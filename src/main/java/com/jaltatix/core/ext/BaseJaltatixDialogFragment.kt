package com.jaltatix.core.ext

/**
 * Base of the app's dialogs.
 */
abstract class BaseJaltatixDialogFragment : JaltatixDialogFragment()
