/*
 * Holds the fields of a virtual card banner. Every field except isBoldFont may be null, and the
 * class is a BannerView.
 */
package com.jaltatix.core.viewmodel.dashboard

import android.graphics.Bitmap
import com.jaltatix.api.client.model.BannerClick

data class VirtualCardData(
    val iconR: Bitmap?,
    val textColor: Int?,
    val title: String?,
    val subText: String?,
    val subTextColor: Int?,
    val isBoldFont: Boolean,
    val bannerClick: BannerClick?,
    val buttonTitle: String?,
    val footerText: String?,
    val footerTextClick: BannerClick?,
) : BannerView
