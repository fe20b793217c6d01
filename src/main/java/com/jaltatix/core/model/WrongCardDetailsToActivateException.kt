/*
 * Open exception kept by @Keep; it is created without a message or cause.
 */
package com.jaltatix.core.model

import androidx.annotation.Keep

@Keep
open class WrongCardDetailsToActivateException: Exception()
