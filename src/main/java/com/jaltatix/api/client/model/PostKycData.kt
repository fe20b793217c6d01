/*
 * Holds a KYC result parsed from JSON through Moshi names and passes it between Android components
 * as a Parcelable, writing and reading the fail reason, status string and questions in one fixed
 * order.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class PostKycData(
    @Json(name = "fail_reason")
    val failReason: KycFailReason? = KycFailReason(),
    @Json(name = "kyc_status")
    val kycStatus: String? = null,
    @Json(name = "out_of_wallet_questions")
    val outOfWalletQuestions: OutOfWalletQuestions? = null
) : Parcelable {

    // Each nullable parcelable field is preceded by a 0/1 presence flag
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null fail reason writes only a 0, so it comes back as null even though the constructor
        // default is a non-null KycFailReason().
        failReason?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        dest.writeString(kycStatus)
        outOfWalletQuestions?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostKycData> {
        override fun createFromParcel(parcel: Parcel): PostKycData {
            // Arguments are read by position, so changing the order on one side only would misread
            // every later field.
            return PostKycData(
                if (parcel.readInt() == 0) null else KycFailReason.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() != 0) OutOfWalletQuestions.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<PostKycData?> {
            return arrayOfNulls(size)
        }
    }
}
