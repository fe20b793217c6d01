/*
 * Tells boost entries apart from cashback entries in a location's reward list.
 */
package com.jaltatix.lyft.ui.upside

enum class UpsideLocationRewardType {
    CASHBACK, BOOST
}
