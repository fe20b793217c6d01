/*
 * Lists every entry that can appear under a More category, each with an id, a title string, an
 * icon and a subtitle string; MoreCategories picks its rows from these constants.
 */
package com.jaltatix.lyft.ui.more

import com.jaltatix.lyft.R

enum class MoreSubCategories(val id: Int, val titleResource: Int, val iconResource: Int, val subTitleResource : Int) {
    /**
     * The icon here is a literal resource id rather than an R.drawable reference.
     */
    STATEMENTS(1, R.string.statements, 2131231283,R.string.statements),
    SETTINGS(2,R.string.settings,R.drawable.jaltatix_default_avatar,R.string.statements),
    HELP_CENTER(3, R.string.help_center, R.drawable.jaltatix_contact_us,R.string.statements),
    FEEDBACK(4,R.string.feedback, R.drawable.jaltatix_account_see_balance_11,R.string.statements),
    LEGAL(5, R.string.for_your_information, R.drawable.jaltatix_important_information,R.string.statements),
    LOG_OUT(6,R.string.logout, R.drawable.jaltatix_turn_off_qa,R.string.statements),
    SPEND_INSIGHTS(7, R.string.spend_insights, R.drawable.jaltatix_account,R.string.statements),
    DISCOVERY_CENTER(8, R.string.discovery_center, R.drawable.jaltatix_card_red_01_gray_04_cvv_color,R.string.statements),
    /**
     * Most entries reuse R.string.statements as the subtitle; TAX_FORMS and FEATURE_FLAG reuse
     * their own title string instead.
     */
    TAX_FORMS(9,R.string.tax_forms, R.drawable.jaltatix_account,R.string.tax_forms),
    FEATURE_FLAG(10, R.string.feature_flag, R.drawable.jaltatix_default_avatar,R.string.feature_flag),
    BALANCE_PROTECTION(11, R.string.balance_protection, R.drawable.jaltatix_balance_protection,R.string.statements)
}
