package com.jaltatix.core.viewmodel.upside

import com.jaltatix.api.client.model.upside.UpsideMerchantCategory

/**
 * A category chip of the Upside offers list; [selected] is set in place.
 */
data class UpsideChip(
    val category: UpsideMerchantCategory,
    var selected: Boolean = false,
)
