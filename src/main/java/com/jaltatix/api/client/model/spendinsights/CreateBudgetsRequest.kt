/*
 * Holds the fields of a request to create budgets, with JSON keys mapped by Moshi, and flattens
 * them into an Android Parcel and back. Each nullable field goes in as an int flag, 0 for null and
 * 1 for present, followed by its value only when present. Enum fields travel as their constant
 * names, and budgets travels as a count followed by each CategoryBudget's own parcel form.
 * createFromParcel must read fields in exactly the order writeToParcel writes them, or every later
 * value is misread.
 */
package com.jaltatix.api.client.model.spendinsights

import android.os.Parcel
import android.os.Parcelable
import com.jaltatix.api.client.model.Channel
import com.jaltatix.api.client.model.Country
import com.jaltatix.api.client.model.Language
import com.squareup.moshi.Json

/**
 * Request to create budgets
 */
data class CreateBudgetsRequest(
    @Json(name = "channel")
    
    val channel: Channel? = null,
    @Json(name = "country_code")
    
    val countryCode: Country? = null,
    @Json(name = "lang_code")
    
    val langCode: Language? = null,
    @Json(name = "budgets")
    
    val budgets: Array<CategoryBudget>? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (channel == null) {
        out.writeInt(0)
        } else {
        out.writeInt(1)
        // The name is turned back into a constant with valueOf on read, which throws if that name
        // is not a constant of the enum.
        out.writeString(channel.name)
        }

        if (countryCode == null) {
        out.writeInt(0)
        } else {
        out.writeInt(1)
        out.writeString(countryCode.name)
        }

        if (langCode == null) {
        out.writeInt(0)
        } else {
        out.writeInt(1)
        out.writeString(langCode.name)
        }

        if (budgets == null) {
        out.writeInt(0)
        } else {
        out.writeInt(1)
        // The count comes first so the reader knows how many entries follow; two budgets with both
        // fields set write 1, 2, then the four ints 1, id, 1, amount for each entry.
        out.writeInt(budgets.size)
        for (budget in budgets) {
            budget.writeToParcel(out, flags)
        }
        }
    }

    companion object CREATOR : Parcelable.Creator<CreateBudgetsRequest> {
        override fun createFromParcel(parcel: Parcel): CreateBudgetsRequest {
            return CreateBudgetsRequest(
                parcel.readInt().let { if (it == 0) null else Channel.valueOf(parcel.readString()!!) },
                parcel.readInt().let { if (it == 0) null else Country.valueOf(parcel.readString()!!) },
                parcel.readInt().let { if (it == 0) null else Language.valueOf(parcel.readString()!!) },
                parcel.readInt().let {
                    // An empty array writes flag 1 and size 0, so it is restored as an empty
                    // array, not as null.
                    if (it == 0) null else Array(parcel.readInt()) { CategoryBudget.CREATOR.createFromParcel(parcel) }
                }
            )
        }

        override fun newArray(size: Int): Array<CreateBudgetsRequest?> {
            return arrayOfNulls(size)
        }
    }
}
