/*
 * Tests three date and time helpers: month periods, elapsed-time buckets and holiday lookup. The
 * JVM default time zone is restored after each test.
 */
package com.jaltatix.core.ext

import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.LocalDate

class TimeUtilsTest {

    /**
     * Read when the test instance is created, before any test changes the JVM-wide default zone.
     */
    private val savedZone = TimeZone.getDefault()

    @After
    fun restore() = TimeZone.setDefault(savedZone)

    @Test
    fun monthOfARewardsPeriodRunsFromItsFirstToItsLastDayInAnyTimeZone() {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"))
        // A zone ahead of UTC checks that the month's ends do not shift by a day. A leap-year
        // February must end on the 29th.
        assertEquals(LocalDate.of(2024, 2, 1) to LocalDate.of(2024, 2, 29), TimeUtils.getStartAndEndDate("02/2024"))
    }

    @Test
    fun elapsedTimeIsCountedInWholeMinutesHoursOrDays() {
        val now = System.currentTimeMillis()
        // Elapsed time is truncated, not rounded. 3,599,000 ms is 59 min 59 s and gives 59
        // minutes, 5,400,000 ms (90 min) gives 1 hour, and 90,000,000 ms (25 h) gives 1 day. now
        // is read before the calls, so the first case relies on the call running within a second.
        assertEquals(TimeDifference(59, TimeUnit.MINUTES), TimeUtils.calculateTimeDifferenceWhenTimeInMillisGiven(now - 3_599_000))
        assertEquals(TimeDifference(1, TimeUnit.HOURS), TimeUtils.calculateTimeDifferenceWhenTimeInMillisGiven(now - 5_400_000))
        assertEquals(TimeDifference(1, TimeUnit.DAYS), TimeUtils.calculateTimeDifferenceWhenTimeInMillisGiven(now - 90_000_000))
    }

    @Test
    fun achBannerShowsOnlyOnAListedHoliday() {
        val july4 = LocalDate.of(2025, 7, 4)
        assertTrue(CalculateUsFedralHolidays.checkIsHolidayFromContentFulData(listOf("2025-01-01", "2025-07-04"), july4))
        // Only dates written year-month-day match. The same day written as month/day/year does
        // not.
        assertFalse(CalculateUsFedralHolidays.checkIsHolidayFromContentFulData(listOf("07/04/2025", "2025-12-25"), july4))
    }
}
