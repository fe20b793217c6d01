package com.jaltatix.core.viewmodel.settings

/**
 * Kind of the address shown on the profile address screen.
 */
enum class ProfileAddressType {
    RESIDENTIAL,
    SHIPPING
}
