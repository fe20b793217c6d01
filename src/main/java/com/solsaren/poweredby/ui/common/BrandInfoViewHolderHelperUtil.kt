/*
 * The offer count is shown only when it is above one, and a delimiter after it also needs
 * non-empty additionalInfo.
 */
package com.solsaren.poweredby.ui.common

class BrandInfoViewHolderHelperUtil {

    companion object {
        fun shouldDelimiterAfterNumberOfOffers(numberOfOffers: Int, additionalInfo: String?): Boolean {
            return (numberOfOffers > 1) && !additionalInfo.isNullOrEmpty()
        }

        fun shouldShowNumberOfOffers(numberOfOffers: Int): Boolean {
            return numberOfOffers > 1
        }
    }
}
