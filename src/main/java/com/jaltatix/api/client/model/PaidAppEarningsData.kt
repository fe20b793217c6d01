/*
 * Holds an earnings summary mapped from JSON by Moshi and passes it between Android components as
 * a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order. Each nullable number and the entry list is preceded by an int flag, 0 for null and 1 for
 * present. addMissingEntries changes the entry list in place, dropping future days and filling
 * gaps with zero entries.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.jaltatix.api.client.infrastructure.toStartOfDay
import com.squareup.moshi.Json
import org.threeten.bp.OffsetDateTime

class PaidAppEarningsData(

    @Json(name = "start_date") val startDate: OffsetDateTime? = null,

    @Json(name = "end_date") val endDate: OffsetDateTime? = null,

    @Json(name = "gross_earnings") val totalEarnings: Double? = null,

    @Json(name = "gross_eligible") val totalEligible: Double? = null,

    @Json(name = "entries") val entries: MutableList<PaidAppEarningEntry>? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
        // A Double cannot be written as null, so the flag comes first and the reader checks it at
        // the same position.
        if (totalEarnings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(totalEarnings)
        }
        if (totalEligible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(totalEligible)
        }
        if (entries == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count is written before the entries so the reader knows how many entries to
            // rebuild.
            parcel.writeInt(entries.size)
            entries.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Drops entries dated after today and adds a zero entry for every day
     * from the start date up to today that has none.
     */
    fun addMissingEntries(){
        // If startDate is null, the loop below never runs and only the removal step applies.
        var iteratedDate: OffsetDateTime? = this.startDate?.toStartOfDay()
        val now: OffsetDateTime = OffsetDateTime.now().toStartOfDay()

        // Dates are compared as local dates, so an entry dated today is kept.
        this.entries?.removeAll { it.date?.toLocalDate()?.isAfter(now.toLocalDate()) == true }

        // The loop stops before now, so today never gets a filler entry. For example, with a start
        // three days ago and an entry only for two days ago, zero entries are added for three days
        // ago and for yesterday.
        while(iteratedDate != null && iteratedDate.isBefore(now)) {
            val date = iteratedDate
            // When entries is null, find yields null and the add call does nothing, so the loop
            // only advances the date.
            val existingEntry = this.entries?.find { it.date?.toStartOfDay() == date }

            if(existingEntry == null) {
                // New entries are appended at the end, so this method does not keep the list in
                // date order.
                this.entries?.add(PaidAppEarningEntry(
                    date,
                    0.0,
                    0.0
                ))
            }

            iteratedDate = date.plusDays(1).toStartOfDay()
        }
    }

    companion object CREATOR : Parcelable.Creator<PaidAppEarningsData> {
        override fun createFromParcel(parcel: Parcel): PaidAppEarningsData {
            return PaidAppEarningsData(
                parcel.readSerializable() as OffsetDateTime?,
                parcel.readSerializable() as OffsetDateTime?,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else ArrayList<PaidAppEarningEntry>().apply {
                    // This reads the count written by writeToParcel, then rebuilds each entry from
                    // the same parcel in turn.
                    repeat(parcel.readInt()) {
                        add(PaidAppEarningEntry.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<PaidAppEarningsData?> {
            return arrayOfNulls(size)
        }
    }

}
