package com.jaltatix.core.otp

import android.content.Intent

/**
 * The value the consent flow holds before any SMS arrives: an intent with no extras, which
 * collectors skip.
 */
object DefaultOtpIntent : Intent()
