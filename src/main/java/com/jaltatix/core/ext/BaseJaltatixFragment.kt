package com.jaltatix.core.ext

/**
 * Base of the app's fragments.
 */
abstract class BaseJaltatixFragment : JaltatixFragment()
