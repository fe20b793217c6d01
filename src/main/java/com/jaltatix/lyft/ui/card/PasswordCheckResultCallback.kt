/*
 * Narrows a success-and-message callback to the delegate's success-only form, dropping the
 * message.
 */
package com.jaltatix.lyft.ui.card

class PasswordCheckResultCallback(
    private val delegate: (Boolean) -> Unit,
) : (Boolean, String) -> Unit {
    override fun invoke(
        isSuccess: Boolean,
        message: String,
    ) {
        delegate(isSuccess)
    }
}
