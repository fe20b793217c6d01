/*
 * Skeleton is the only singleton; Gas and Food share the same fields.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.AtmLocation
import org.joda.time.DateTime

/**
 * A dashboard cash-back card: a placeholder while loading, or a gas or food offer at a merchant.
 */
sealed class CashBackOfferType {
    object Skeleton : CashBackOfferType()

    /**
     * onClick is a lambda, so data class equality compares function instances too; two offers
     * equal in every field but with different lambdas are unequal.
     */
    data class Gas(
        val currentLocation: LatLng,
        val merchantLocation: AtmLocation,
        val onClick: (AtmLocation) -> Unit,
        val offerGeneratedExpiry: String? = null,
        val timeLeft: DateTime? = null,
        val isSelected: Boolean = false,
    ) : CashBackOfferType()

    /**
     * isSelected defaults false, and both expiry fields stay null until given.
     */
    data class Food(
        val currentLocation: LatLng,
        val merchantLocation: AtmLocation,
        val onClick: (AtmLocation) -> Unit,
        val offerGeneratedExpiry: String? = null,
        val timeLeft: DateTime? = null,
        val isSelected: Boolean = false,
    ) : CashBackOfferType()
}
