/*
 * Maps the string codes of eligibility requirements to named cases.
 */
package com.jaltatix.core.viewmodel.balanceprotection

enum class BalanceProtectEligibilityCode(val code : String) {
    ACTIVE_ACCOUNT("2001"),
    MIN_EARNINGS("2002"),
    THREE_MONTHS_PAYOUT("2003"),
    NO_BALANCE_OWED("2004"),
    REWARD_TIER("2005");

    companion object {
        /**
         * Null or unmatched input returns null; "2003" returns THREE_MONTHS_PAYOUT.
         */
        fun getCode(code : String?) = entries.firstOrNull { balanceProtectEligibilityCode ->
            balanceProtectEligibilityCode.code == code
        }
    }
}
