package com.jaltatix.core.utils

/**
 * The check run on the whole OCT card form before it is sent: a field passes when
 * OCTCardValidator accepts it; a card number the secure card field flagged never passes.
 */
class LyftOCTCardInputValidator(private val octCardValidator: OCTCardValidator = OCTCardValidator()) {

    fun isValid(field: OCTCardField, value: String, isVGSCardNumberError: Boolean = false): Boolean {
        if (field == OCTCardField.CARD_NUMBER && isVGSCardNumberError) return false
        return runCatching { octCardValidator.validateOCTCardField(field, value) }.isSuccess
    }
}
