/*
 * Defines the top-level groups of the More screen, each pairing an id and a name string resource
 * with the ordered sub-entries shown under it.
 */
package com.jaltatix.lyft.ui.more

import com.jaltatix.lyft.R

enum class MoreCategories(val id: Int, val nameResource: Int, val subCategories : Array<MoreSubCategories>) {
    ACCOUNT_AND_CARD(1,  R.string.account_and_card, arrayOf(MoreSubCategories.STATEMENTS, MoreSubCategories.TAX_FORMS)),
    SECURITY(2, R.string.security, arrayOf(MoreSubCategories.SETTINGS)),
    SUPPORT(3, R.string.support, arrayOf(MoreSubCategories.HELP_CENTER,MoreSubCategories.FEEDBACK,MoreSubCategories.LEGAL)),
}
