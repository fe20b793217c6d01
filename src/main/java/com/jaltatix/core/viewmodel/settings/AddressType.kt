package com.jaltatix.core.viewmodel.settings

/**
 * Which address a screen edits; DEFAULT stands for both (home saved as shipping too).
 */
enum class AddressType {
    HOME_ADDRESS,
    SHIPPING_ADDRESS,
    DEFAULT
}
