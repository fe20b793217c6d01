package com.jaltatix.core.viewmodel.vse

/**
 * Merchant List Event
 *
 * Events that a View can consume
 */
sealed class MerchantListEvent {
    /**
     * Carries any failure raised while loading or mapping the merchant list.
     */
    data class Error(val throwable: Throwable) : MerchantListEvent()
}
