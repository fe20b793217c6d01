/*
 * One type inside a notification group; enabled arrives as a nullable Int rather than a Boolean,
 * matching the JSON field.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationGroupType(
    @Json(name = "group_type_id")
    val groupTypeId: String? = null,
    @Json(name = "group_type_name")
    val groupTypeName: String? = null,
    @Json(name = "enabled")
    val enabled: Int? = null
): Parcelable
