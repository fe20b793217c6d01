package com.jaltatix.core.contentful

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A merchant promotion shown on the rewards screens. Image fields hold full https URLs.
 */
@Parcelize
data class RewardPromo(
    val id: String,
    val title: String,
    val subtitle: String,
    val text: String,
    val image: String,
    val image_thumbnail: String,
    val retailImageUrl: String?,
    val retailThumbnail: String,
    val internalName: String
) : Parcelable
