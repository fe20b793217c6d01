/*
 * Models the bonus kinds a feed item can carry, each a Parcelable data class holding a current
 * BonusMetadata and an optional previous one. update() saves the current metadata before replacing
 * it, and rollback() restores it, giving a one-step undo. Each subclass writes its fields to a
 * Parcel in a fixed order, and its CREATOR reads them back in that same order. The nullable
 * previous metadata is preceded by an int flag of 0 or 1. clone() uses the data-class copy(),
 * which is shallow, so clones share the same BonusMetadata instances.
 */
package dosh.core.model.feed

import android.os.Parcel
import android.os.Parcelable
import dosh.core.model.CashBackRepresentableDetails.CashBackFixedDetails.CashBackMoneyDetails

/**
 * Base model for a feed bonus
 */
sealed class Bonus : Parcelable {

    /**
     * The metadata in effect now. update() and rollback() change it by reassignment rather than by
     * mutating the object, so a clone can change its own value without touching the original's.
     */
    abstract var metadata: BonusMetadata

    // Metadata replaced by the last update, restored by rollback()
    abstract var previousMetadata: BonusMetadata?

    abstract fun clone(): Bonus

    /**
     * If nothing was saved, metadata stays as is, and a second call in a row does nothing more.
     * Example: with metadata A, update(B) gives metadata B and previous A; rollback() then gives
     * metadata A and previous null.
     */
    fun rollback() {
        previousMetadata?.let { metadata = it }
        previousMetadata = null
    }

    /**
     * The current value must be saved before it is replaced. Only one level is kept: after
     * update(B) then update(C) from A, previous is B, so rollback() returns to B, not A.
     */
    fun update(newBonusMetadata: BonusMetadata) {
        previousMetadata = metadata
        metadata = newBonusMetadata
    }

    data class ContentFeedItemBonusAwardTransact(
        override var metadata: BonusMetadata,
        override var previousMetadata: BonusMetadata? = null
    ) : Bonus() {

        /**
         * copy() also carries over previousMetadata, so a clone can still roll back to the same
         * earlier value.
         */
        override fun clone(): ContentFeedItemBonusAwardTransact = copy()

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Parcel layout is metadata, then a 0/1 flag, then the previous metadata only when the
            // flag is 1. createFromParcel below must read in exactly this order, or every later
            // read is misaligned.
            metadata.writeToParcel(parcel, flags)
            // Copied to a local val so the null check smart-casts; the property itself is a
            // mutable var.
            val previous = previousMetadata
            if(previous == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                previous.writeToParcel(parcel, flags)
            }
        }

        /**
         * Returns 0 because none of these bonuses marks special contents such as file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ContentFeedItemBonusAwardTransact> {
            override fun createFromParcel(parcel: Parcel): ContentFeedItemBonusAwardTransact {
                // A flag of 0 yields null; any other value makes it read a second BonusMetadata.
                return ContentFeedItemBonusAwardTransact(
                    BonusMetadata.CREATOR.createFromParcel(parcel),
                    if(parcel.readInt() == 0) null else BonusMetadata.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ContentFeedItemBonusAwardTransact?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ContentFeedItemBonusAwardShare(
        override var metadata: BonusMetadata,
        override var previousMetadata: BonusMetadata? = null
    ) : Bonus() {

        override fun clone(): ContentFeedItemBonusAwardShare = copy()

        /**
         * Same layout as the transact bonus: metadata, flag, then optional previous metadata.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            metadata.writeToParcel(parcel, flags)
            val previous = previousMetadata
            if(previous == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                previous.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ContentFeedItemBonusAwardShare> {
            override fun createFromParcel(parcel: Parcel): ContentFeedItemBonusAwardShare {
                return ContentFeedItemBonusAwardShare(
                    BonusMetadata.CREATOR.createFromParcel(parcel),
                    if(parcel.readInt() == 0) null else BonusMetadata.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ContentFeedItemBonusAwardShare?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Adds a fixed cashBack amount that update() and rollback() never touch.
     */
    data class ContentFeedItemBonusAwardReward(
        override var metadata: BonusMetadata,
        val cashBack: CashBackMoneyDetails,
        override var previousMetadata: BonusMetadata? = null
    ) : Bonus() {

        override fun clone(): ContentFeedItemBonusAwardReward = copy()

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            metadata.writeToParcel(parcel, flags)
            // cashBack sits between the metadata and the flag, so the reader must parse it second,
            // before checking the flag.
            cashBack.writeToParcel(parcel, flags)
            val previous = previousMetadata
            if(previous == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                previous.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ContentFeedItemBonusAwardReward> {
            override fun createFromParcel(parcel: Parcel): ContentFeedItemBonusAwardReward {
                return ContentFeedItemBonusAwardReward(
                    BonusMetadata.CREATOR.createFromParcel(parcel),
                    CashBackMoneyDetails.CREATOR.createFromParcel(parcel),
                    if(parcel.readInt() == 0) null else BonusMetadata.CREATOR.createFromParcel(parcel))

            }

            override fun newArray(size: Int): Array<ContentFeedItemBonusAwardReward?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The two activation metadata values are vals set at construction. Only metadata and
     * previousMetadata take part in update/rollback.
     */
    data class ContentFeedItemBonusAwardStart(
            override var metadata: BonusMetadata,

            val metadataAfterActivation: BonusMetadata,

            val nextBonusMetadataAfterActivation: BonusMetadata,

            override var previousMetadata: BonusMetadata? = null
    ) : Bonus() {

        override fun clone(): ContentFeedItemBonusAwardStart = copy()

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            metadata.writeToParcel(parcel, flags)

            // Layout is metadata, metadataAfterActivation, nextBonusMetadataAfterActivation, flag,
            // then the optional previous metadata.
            metadataAfterActivation.writeToParcel(parcel, flags)
            nextBonusMetadataAfterActivation.writeToParcel(parcel, flags)

            val previous = previousMetadata
            if(previous == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                previous.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ContentFeedItemBonusAwardStart> {
            override fun createFromParcel(parcel: Parcel): ContentFeedItemBonusAwardStart {
                // The three BonusMetadata reads map by position to the constructor's first three
                // parameters, matching the write order above.
                return ContentFeedItemBonusAwardStart(
                    BonusMetadata.CREATOR.createFromParcel(parcel),
                    BonusMetadata.CREATOR.createFromParcel(parcel),
                    BonusMetadata.CREATOR.createFromParcel(parcel),
                    if(parcel.readInt() == 0) null else BonusMetadata.CREATOR.createFromParcel(parcel)

                )
            }

            override fun newArray(size: Int): Array<ContentFeedItemBonusAwardStart?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same parcel layout and undo behaviour as the transact and share bonuses, with no extra
     * fields.
     */
    data class ContentFeedItemBonusBrand(
        override var metadata: BonusMetadata,
        override var previousMetadata: BonusMetadata? = null
    ) : Bonus() {

        override fun clone(): ContentFeedItemBonusBrand = copy()

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            metadata.writeToParcel(parcel, flags)
            val previous = previousMetadata
            if(previous == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                previous.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ContentFeedItemBonusBrand> {
            override fun createFromParcel(parcel: Parcel): ContentFeedItemBonusBrand {
                return ContentFeedItemBonusBrand(
                    BonusMetadata.CREATOR.createFromParcel(parcel),
                    if(parcel.readInt() == 0) null else BonusMetadata.CREATOR.createFromParcel(parcel)
                )
            }

            /**
             * Returns an array of the requested size filled with nulls, for the platform to fill
             * with unparcelled items.
             */
            override fun newArray(size: Int): Array<ContentFeedItemBonusBrand?> {
                return arrayOfNulls(size)
            }
        }
    }

}
