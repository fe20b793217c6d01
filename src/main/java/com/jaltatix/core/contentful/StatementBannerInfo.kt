package com.jaltatix.core.contentful

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The banner of the statements screen; titleImage is a full https URL.
 */
@Parcelize
data class StatementBannerInfo(
    val description: String,
    val hidden: Boolean,
    val titleImage: String
) : Parcelable
