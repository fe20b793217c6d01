/*
 * One dashboard in-app notification banner, one of the two BannerView kinds.
 */
package com.jaltatix.core.viewmodel.dashboard

import android.graphics.Bitmap
import com.jaltatix.api.client.model.BannerClick
import com.jaltatix.api.client.model.TextAttributes
import com.jaltatix.api.client.model.TextClick

/**
 * Every field is nullable, so the view must cope with any missing color, text, icon, click target
 * or text attributes.
 */
data class InAppNotificationData(
    val backGroundColor: Int?,
    val text: String?,
    val iconR: Bitmap?,
    val title: String?,
    val textColor: Int?,
    val bannerClick: BannerClick?,
    val textClick: TextClick?,
    val textAttributes: TextAttributes?,
) : BannerView
