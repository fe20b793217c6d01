/*
 * Passes only the boolean result on to the delegate and drops the error string.
 */
package com.jaltatix.lyft.ui

class PasswordCheckResultListener(private val delegate: (Boolean) -> Unit) :
    (Boolean, String) -> Unit {
    override fun invoke(result: Boolean, error: String) {
        delegate(result)
    }
}
