/*
 * Builds the data for a dial-phone alert dialog. Each of the two create factories fills the title
 * and message from string resources, and the constructor turns null text into empty strings and
 * keeps only the digits of the number.
 */
package com.solsaren.poweredby.ui.events

import android.content.res.Resources
import com.solsaren.poweredby.ui.brand.participating.locations.DialLocationUiModel
import dosh.core.model.OfferLocation
import s7.R

/**
 * Model data used to build an alert dialog to show that a phone # can be dialed.
 */
class DialPhone(alertTitle: String?, alertMessage: String?, phoneNumber: String?) {
    val alertTitle = alertTitle ?: ""
    val alertMessage = alertMessage ?: ""
    /**
     * Every run of non-digits is dropped, so "+1 (555) 0100" becomes "15550100", and null becomes
     * an empty string.
     */
    val phoneNumber = phoneNumber?.replace("[^0-9]+".toRegex(), "") ?: ""

    companion object {
        @JvmStatic
        fun create(resources: Resources, location: OfferLocation?, name: String): DialPhone {
            // A null location or phone gives empty parts here, so the resulting number may be
            // empty.
            val phone = (location?.phone?.countryCode ?: "") + (location?.phone?.phoneNumber ?: "");
            return DialPhone(
                alertTitle = resources.getString(R.string.alertTitle, name),
                alertMessage = resources.getString(
                    R.string.alertMessage,
                    location?.phone?.displayablePhoneNumber,
                    name,
                    location?.address
                ),
                phoneNumber = phone
            )
        }

        @JvmStatic
        fun create(resources: Resources, data: DialLocationUiModel): DialPhone {
            // The constructor's digit filter strips this joining space again.
            val phone = data.countryCode + " " + data.phone
            return DialPhone(
                alertTitle = resources.getString(R.string.alertTitle, data.brandName),
                alertMessage = resources.getString(
                    R.string.alertMessage,
                    data.displayPhone,
                    data.brandName,
                    data.address,
                ),
                phoneNumber = phone
            )
        }
    }
}
