package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every flag defaults to true, so an instance built with no arguments enables all eight features.
 */
data class CardManagement(
    val activateCard: Boolean = true,
    val cardStatus: Boolean = true,
    val changePin: Boolean = true,
    val createPin: Boolean = true,
    val lockCard: Boolean = true,
    val reportCard: Boolean = true,
    val virtualCard: Boolean = true,
    val pushProvisioning: Boolean = true,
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
        // Each Boolean is written as one int, 1 or 0, in declaration order, and createFromParcel
        // reads them back by position, so adding or reordering a field means changing both methods
        // together.
        dest.writeInt(if (activateCard) 1 else 0)
        dest.writeInt(if (cardStatus) 1 else 0)
        dest.writeInt(if (changePin) 1 else 0)
        dest.writeInt(if (createPin) 1 else 0)
        dest.writeInt(if (lockCard) 1 else 0)
        dest.writeInt(if (reportCard) 1 else 0)
        dest.writeInt(if (virtualCard) 1 else 0)
        dest.writeInt(if (pushProvisioning) 1 else 0)
    }

    class Creator : Parcelable.Creator<CardManagement> {
        /**
         * creates object
         * @param source Parcelable object
         * @return model object
         */
        override fun createFromParcel(source: Parcel): CardManagement {
            return CardManagement(
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
            )
        }

        /**
         * create a new array of the Parcelable object
         */
        override fun newArray(size: Int): Array<CardManagement?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * To retrieve Parcelable object from parcel
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CardManagement> = Creator()
    }
}
