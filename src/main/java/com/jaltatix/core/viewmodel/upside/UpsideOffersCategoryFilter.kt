/*
 * Filter option that pairs a display name with an optional merchant category and a selected flag
 * that can be toggled.
 */
package com.jaltatix.core.viewmodel.upside

import android.os.Parcelable

import com.jaltatix.api.client.model.upside.UpsideMerchantCategory
import kotlinx.parcelize.Parcelize

/**
 * Because selected is a var in the constructor, toggling it changes equals and hashCode.
 */
@Parcelize
data class UpsideOffersCategoryFilter(
    val name: String,
    val category: UpsideMerchantCategory?,
    var selected: Boolean = false
):Parcelable
