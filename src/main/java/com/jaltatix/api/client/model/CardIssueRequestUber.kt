package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Parcel layout is reason, then an int flag, then the shipping option name only when the flag is
 * 1.
 */
data class CardIssueRequestUber(
    @Json(name = "reason") val reason: String? = null,
    @Json(name = "shipping_option") val shippingOption: ShippingOption? = null,
) : Parcelable {
    /**
     * implementation not required
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * to write object in parcel
     * @param dest A Parcelable is written into
     * @param flags Additional flags about how the object should be written
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(reason)
        // The flag marks an absent option without writing a string for it, so createFromParcel
        // must read the flag before deciding whether to read a name.
        if (shippingOption == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(shippingOption.name)
        }
    }

    companion object {
        /**
         * To retrieve Parcelable object from parcel
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CardIssueRequestUber> = Creator()
    }

    class Creator : Parcelable.Creator<CardIssueRequestUber> {
        /**
         * creates object
         * @param source Parcelable object
         * @return model object
         */
        override fun createFromParcel(source: Parcel): CardIssueRequestUber {
            return CardIssueRequestUber(
                source.readString(),
                if (source.readInt() == 0) {
                    null
                } else {
                    // valueOf throws IllegalArgumentException for a name that is not a constant,
                    // so renaming a ShippingOption constant breaks reading older parcels.
                    ShippingOption.valueOf(source.readString() as String)
                },
            )
        }

        /**
         * create a new array of the Parcelable object
         */
        override fun newArray(size: Int): Array<CardIssueRequestUber?> {
            return arrayOfNulls(size)
        }
    }
}
