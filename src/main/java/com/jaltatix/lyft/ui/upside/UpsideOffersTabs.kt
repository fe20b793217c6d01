/*
 * Pairs a tab's display name with the fragment it shows.
 */
package com.jaltatix.lyft.ui.upside

import androidx.fragment.app.Fragment

data class UpsideOffersTabs(val tabName: String, val fragment: Fragment)
