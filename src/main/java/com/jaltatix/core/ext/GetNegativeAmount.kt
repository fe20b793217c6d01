package com.jaltatix.core.ext

/**
 * If there is something, returns negative equivalent. if not, return zero
 */
fun Double?.getNegativeAmount() =
    if (this == null) 0.0 else if (this <= 0.0) this else -this
