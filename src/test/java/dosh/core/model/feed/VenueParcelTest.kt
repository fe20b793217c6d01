/*
 * Writes a Venue into an android.os.Parcel and reads it back through Venue.CREATOR, expecting a
 * copy equal to the original, first with a time-limited boosted cash back, then with a distance
 * added. Robolectric supplies a working Parcel in the JVM. A parcel is read from its current
 * position, so setDataPosition(0) after writing is what lets CREATOR find the venue; each parcel
 * is recycled once checked.
 */
package dosh.core.model.feed

import android.os.Parcel
import dosh.core.Location
import dosh.core.model.CashBackAmplifiedDetails
import dosh.core.model.CashBackRepresentableDetails
import dosh.core.model.CashBackRepresentableDetails.CashBackFixedDetails.CashBackPercentageDetails
import dosh.core.model.Distance
import dosh.core.model.Image
import dosh.core.model.brand.Brand
import dosh.core.model.brand.BrandOfferNearbyDetails
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VenueParcelTest {

    @Test
    fun venueWithAnAmplifiedCashBackSurvivesAParcel() {
        // With no zone given, Joda builds this time in the JVM's default zone; the boost runs from
        // 16:00 to 18:00 on that day.
        val end = DateTime(2026, 12, 24, 18, 0)
        // The boosted rate takes no modifier of its own; it only appears inside the time range
        // below.
        val boosted = CashBackPercentageDetails(500, "5%", "cash back", null)
        val cashBack = CashBackRepresentableDetails(
            CashBackPercentageDetails(
                300, "3%", "cash back",
                CashBackAmplifiedDetails.CashBackAmplifiedTimeRange(boosted, end.minusHours(2), end)
            ),
            null
        )
        val venue = Venue(
            "v1",
            Location(40.7, -74.0),
            Brand("b1", "Corner Cafe", Image("https://img.example/logo.png")),
            BrandOfferNearbyDetails("o1", cashBack),
            null
        )
        val parcel = Parcel.obtain()

        venue.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = Venue.CREATOR.createFromParcel(parcel)

        assertEquals(venue, read)
        // Reading the modifier through its concrete class makes the test fail if the parcel lost
        // the subclass; Joda's DateTime equals needs the same instant and chronology.
        val modifier = read.offer.cashBack!!.cashBackFixedDetails!!.modifier as CashBackAmplifiedDetails.CashBackAmplifiedTimeRange
        assertEquals(end, modifier.end)
        parcel.recycle()

        // copy keeps every other field, so only the distance differs from the first venue, and a
        // fresh parcel checks that a set distance survives too.
        val withDistance = venue.copy(distance = Distance(480.0, "0.3 mi"))
        val second = Parcel.obtain()
        withDistance.writeToParcel(second, 0)
        second.setDataPosition(0)
        assertEquals(withDistance, Venue.CREATOR.createFromParcel(second))
        second.recycle()
    }
}
