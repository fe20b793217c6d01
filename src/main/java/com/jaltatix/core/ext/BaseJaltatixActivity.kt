package com.jaltatix.core.ext

/**
 * Base of the app's activities.
 */
abstract class BaseJaltatixActivity : JaltatixActivity()
