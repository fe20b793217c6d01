package com.jaltatix.api.client.model.spendinsights

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Budget limits for specific categories
 *
 * @property categoryId Category ID that budget is allocated to
 * @property amount Budget amount for the specified category
 */
data class CategoryBudget(
    /**
  Category ID that budget is allocated to
 */
    @Json(name = "category_id")
    
    val categoryId: Int? = null,
    /**
  Budget amount for the specified category
 */
    @Json(name = "amount")
    
    val amount: Int? = null
) : Parcelable {

    /**
     * Always 0: none of these fields is a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Each nullable field is written as a 0/1 presence flag, then the value only when present;
     * categoryId = null and amount = 500 give 0, 1, 500.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
  if (categoryId == null) {
    out.writeInt(0)
  } else {
    out.writeInt(1)
    out.writeInt(categoryId)
  }

        if (amount == null) {
        out.writeInt(0)
        } else {
        out.writeInt(1)
        out.writeInt(amount)
        }
    }

    companion object CREATOR : Parcelable.Creator<CategoryBudget> {
        /**
         * Reads must follow the write order exactly, or every later field shifts.
         */
        override fun createFromParcel(parcel: Parcel): CategoryBudget {
            return CategoryBudget(
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() }
            )
        }

        override fun newArray(size: Int): Array<CategoryBudget?> {
            return arrayOfNulls(size)
        }
    }
}
