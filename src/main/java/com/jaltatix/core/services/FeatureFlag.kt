/*
 * Each constant pairs featureRef, the string that FeatureFlagService matches exactly against a
 * stored flag's flagName, with a readable featureName. Lookups compare only featureRef, so a
 * constant's own name or its featureName has no effect on matching. The refs mix underscores and
 * hyphens, as in "overdraft-flag" and "receive-money-flag", and each must be written exactly as it
 * is stored.
 */
package com.jaltatix.core.services

enum class FeatureFlag(val featureRef: String, val featureName: String) {
    CALL_SUPPORT("call_support","Call support"),
    ONBOARDING("new_onboarding","New onboarding"),
    GOALS_V2("goals_v2","Goals V2"),
    PUSH_PROVISIONING("push_provisioning","Push provisioning"),
    CARDLESS_WITHDRAWL("cardless_withdrawal","Cardless withdrawal"),
    AVIBRA_LUNCH("avibra_launch","Avibra lunch"),
    AUTO_SAVINGS_CONTROL_GROUP("auto_savings_control_group","Auto savings control group"),
    AUTO_SAVINGS_TREATMENT_GROUP("auto_savings_experiment_group","Auto savings treatment group"),
    SPEND_INSIGHTS("spendinsights_featureflag","Spend Insights"),
    HYSA("hysa","Savings Account"),
    OVERDRAFT("overdraft-flag","Overdraft"),
    INSTANT_TRANSFER("instant_transfer","Instant Transfer"),
    AUTO_SAVINGS("auto_saving","Auto Savings"),
    NOTIFICATIONS_V2("notifications_v2_flag","notifications_v2_flag"),
    UPSIDE("upside","Upside for Android"),
    ENABLE_UPSIDE_LOCATION("enable_upside_location","Upside locations on the rewards map"),
    RECEIVE_MONEY("receive-money-flag","Receive Money Flag"),
    GOALS_DEPRECATION("goal_deprecation","Goal Deprecation Flag")
}
