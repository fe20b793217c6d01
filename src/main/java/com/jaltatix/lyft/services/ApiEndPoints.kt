/*
 * Holds the base URL used for USPS address validation requests.
 */
package com.jaltatix.lyft.services

interface ApiEndPoints {

    companion object {
        const val USPS_ADDRESS_VALIDATION = "https://secure.shippingapis.com/ShippingAPI.dll/"
    }
}
