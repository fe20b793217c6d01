/*
 * Names which limit was exceeded, with NONE meaning no limit was.
 */
package com.jaltatix.core.ext

enum class LIMITS {
    DAILY, MONTHLY, ALL_LIMITS, NONE
}
