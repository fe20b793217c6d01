/*
 * Holds status content (title and body with French variants, feature settings, a system-down flag,
 * parameters and area codes) and converts it to and from an Android Parcel. A Parcel carries no
 * field names, so writeToParcel and the Parcel constructor must handle the same fields in the same
 * order with the same encoding. CREATOR links the two so the framework can rebuild instances.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * featuresEnabled defaults to three entries, one built with a default CardManagement, one with
 * Transactions and one with MoveMoney, so omitting it never gives an empty list.
 */
data class Maintenance(
    val title: String? = null,
    val title_fr: String? = null,
    val body: String? = null,
    val body_fr: String? = null,
    val featuresEnabled:  List<FeaturesEnabled> = listOf(
        FeaturesEnabled(
            cardManagement = CardManagement()
        ),
        FeaturesEnabled(
            transactions = Transactions()
        ),
        FeaturesEnabled(
            moveMoney = MoveMoney()
        )
    ),
    val isSystemDown: Boolean? = null,
    val learnMoreId: String? = null,
    val parameters: Parameters? = null,
    val canadian_area_codes: List<String>? = null,
    val onboardingExperiment: String? = null,
    val onboardingProgressBarExperiment: String? = null
): Parcelable {
    /**
     * Fields are read in exactly the order writeToParcel wrote them; one mismatch shifts every
     * later read.
     */
    constructor(parcel: Parcel) : this(
        title = parcel.readString(),
        title_fr = parcel.readString(),
        body = parcel.readString(),
        body_fr = parcel.readString(),
        // Count followed by the items, without per-item null markers
        featuresEnabled = parcel.readInt().let { size ->
            ArrayList<FeaturesEnabled>(size).apply {
                // The size comes from the preceding int, so a count of 0 reads nothing more.
                repeat(size) {
                    // Each item goes through FeaturesEnabled's creator and must match
                    // FeaturesEnabled.writeToParcel, which is called per item with no null marker.
                    add(parcelableCreator<FeaturesEnabled>().createFromParcel(parcel))
                }
            }
        },
        isSystemDown = parcel.readInt().takeUnless { it == 0 }?.let { parcel.readInt() != 0 },
        learnMoreId = parcel.readString(),
        parameters = parcel.readInt().takeUnless { it == 0 }?.let {
            Parameters.CREATOR.createFromParcel(parcel)
        },
        canadian_area_codes = parcel.createStringArrayList(),
        onboardingExperiment = parcel.readString(),
        onboardingProgressBarExperiment = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(title_fr)
        parcel.writeString(body)
        parcel.writeString(body_fr)
        parcel.writeInt(featuresEnabled.size)
        featuresEnabled.forEach { value ->
            value.writeToParcel(parcel, flags)
        }
        // A nullable Boolean takes a marker int and then a value int, so false writes 1, 0 and
        // null writes only 0. The constructor reads the second int only when the marker is
        // nonzero.
        isSystemDown?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(learnMoreId)
        // Parameters uses the same marker scheme: 0 means null, and 1 is followed by fields that
        // Parameters.CREATOR reads back.
        parameters?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // A null list comes back as null rather than as an empty list.
        parcel.writeStringList(canadian_area_codes)
        parcel.writeString(onboardingExperiment)
        parcel.writeString(onboardingProgressBarExperiment)
    }

    /**
     * 0 means the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it as the class's Parcelable creator.
     */
    companion object CREATOR : Parcelable.Creator<Maintenance> {
        override fun createFromParcel(parcel: Parcel): Maintenance {
            return Maintenance(parcel)
        }

        override fun newArray(size: Int): Array<Maintenance?> {
            return arrayOfNulls(size)
        }
    }
}
