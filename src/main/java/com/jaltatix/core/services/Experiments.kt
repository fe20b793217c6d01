/*
 * Each experiment pairs a screen name with the names of its experiment and its treatment.
 */
package com.jaltatix.core.services

enum class Experiments(val screenName: String, val experimentName: String, val treatmentName: String) {
  HYSA_WITHDRAWALS("withdraw_fund", "withdraw_fund_experiment", "warning_enabled"),
  LYFT_SSN_ONBOARDING("ssn_onboarding", "ssn_onboarding_experiment", "new_ssn_onboarding_flow")
}
