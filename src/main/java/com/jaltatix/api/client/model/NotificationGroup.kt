/*
 * Describes one group of notification settings from the server, with its id, name, description and
 * the types it contains; Parcelize generates the parcel code.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationGroup(
    @Json(name = "group_id")
    val groupId: String? = null,
    @Json(name = "group_name")
    val groupName: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "group_types")
    val groupTypes: List<NotificationGroupType>? = null
): Parcelable
