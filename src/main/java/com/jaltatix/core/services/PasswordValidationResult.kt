package com.jaltatix.core.services

/**
 * One rule's outcome: value is the minimum the rule asks for (0 when it has none).
 */
data class PasswordValidationResultDetail(
    val type: PasswordValidatorRuleType,
    val value: Int,
    val success: Boolean
)

/**
 * success is true when every detail passed.
 */
data class PasswordValidationResult(
    val success: Boolean,
    val details: List<PasswordValidationResultDetail>
) {
    val valid: Boolean get() = success
}
