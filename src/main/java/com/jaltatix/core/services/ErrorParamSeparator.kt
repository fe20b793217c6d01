/*
 * Exposes a function that returns a comma for any string given.
 */
package com.jaltatix.core.services

object ErrorParamSeparator {
    val invoke: (String) -> CharSequence
        get() = { item -> ","}
}
