package com.jaltatix.core.contentful

/**
 * Who a support request goes to; optionName is compared with a support option's supportLine.
 */
enum class HelpOptionType(val optionName: String) {
    LYFT_DIRECT("lyft_direct"),
    LYFT_DRIVER("lyft_driver")
}
