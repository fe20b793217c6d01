/*
 * Pairs each help category constant with the display text stored in categoryName.
 */
package com.jaltatix.lyft.widgets

enum class HelpCategoryNames(val categoryName: String) {
    __BLANK("Category"),
    TranactionIssue("Transaction issue"),
    CardIssue("Card issue"),
    RewardIssue("Rewards issue"),
    Questions("How-to questions"),
    Other("Other")
}
