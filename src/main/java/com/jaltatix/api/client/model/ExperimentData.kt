/*
 * One experiment entry: the experiment name, the treatment name, and an integer experiment status
 * whose codes come from the server.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExperimentData(
    @Json(name = "experiment_name")
    val experimentName: String? = null,
    @Json(name = "treatment_name")
    val treatmentName: String? = null,
    @Json(name = "experiment_status")
    val experimentStatus: Int? = null
): Parcelable
