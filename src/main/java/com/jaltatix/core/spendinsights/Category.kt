/*
 * Holds one spending category's amounts, progress and display strings, and lets Android pass it
 * between components through a Parcel. writeToParcel writes the fields in declaration order and
 * the Parcel constructor reads them back in that same order, so adding, removing or reordering a
 * field means changing both together. Amounts that are not supplied default to NaN and progress
 * defaults to Percent.unknown().
 */
package com.jaltatix.core.spendinsights

import android.os.Parcel
import android.os.Parcelable
import com.jaltatix.core.custom.Percent
import com.jaltatix.core.ext.UsdFormattedMoneyAmount

data class Category(
    val id: Int,
    val monthlyAverage: UsdFormattedMoneyAmount,
    val spending: UsdFormattedMoneyAmount = UsdFormattedMoneyAmount(Double.NaN),
    val left: UsdFormattedMoneyAmount = UsdFormattedMoneyAmount(Double.NaN),
    val budget: UsdFormattedMoneyAmount = UsdFormattedMoneyAmount(Double.NaN),
    val progress: Percent = Percent.unknown(),
    val name: String,
    val iconUrl: String = "",
    val color: String = "",
    val alternativeDisplayingName: String = ""
) : Parcelable {
    /**
     * Each read must match the order of the writes in writeToParcel. Each !! throws if that slot
     * of the parcel held null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readParcelable(UsdFormattedMoneyAmount::class.java.classLoader)!!,
        parcel.readParcelable(UsdFormattedMoneyAmount::class.java.classLoader)!!,
        parcel.readParcelable(UsdFormattedMoneyAmount::class.java.classLoader)!!,
        parcel.readParcelable(UsdFormattedMoneyAmount::class.java.classLoader)!!,
        Percent.from(parcel.readDouble()),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(id)
            writeParcelable(monthlyAverage, flags)
            writeParcelable(spending, flags)
            writeParcelable(left, flags)
            writeParcelable(budget, flags)
            this.writeDouble(Percent.toDouble(progress))
            writeString(name)
            writeString(iconUrl)
            writeString(color)
            writeString(alternativeDisplayingName)
        }
    }

    /**
     * Returns 0 because no special contents, such as file descriptors, are flagged for this
     * parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        /**
         * Built once with id -1, NaN amounts, unknown progress and empty strings. The unknown
         * getter returns this same instance every time.
         */
        private val unknownValue = Category(
            -1,
            UsdFormattedMoneyAmount(Double.NaN),
            UsdFormattedMoneyAmount(Double.NaN),
            UsdFormattedMoneyAmount(Double.NaN),
            UsdFormattedMoneyAmount(Double.NaN),
            Percent.unknown(),
            "",
            "",
            "",
            ""
        )

        val unknown: Category
            get() = unknownValue

        override fun createFromParcel(parcel: Parcel): Category {
            return Category(parcel)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }
}
