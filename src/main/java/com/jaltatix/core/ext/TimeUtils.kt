package com.jaltatix.core.ext

import datetime.ZonedTimestamp
import datetime.TimeZoneInfo

import android.annotation.SuppressLint
import android.content.Context

import com.jaltatix.core.R

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.joda.time.format.j_2
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.YearMonth
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.Temporal
import timber.log.Timber

object TimeUtils {

    private const val MMMM_D_YYYY = "MMMM d, yyyy"

    private const val DATE_FORMAT_DAY_MONTH = "dd MMM HH:mm a"
    const val DATE_FORMAT_WITH_TIME_ZONE = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"

    private const val SECONDS_IN_MINUTE = 60
    private const val SECONDS_IN_HOUR = 3600
    private const val SECONDS_IN_DAY = 86400

    private const val SECOND_MILLIS = 1000
    private const val MINUTE_MILLIS = 60 * 1000
    private const val HOUR_MILLIS = 60 * 60 * 1000

    private const val WIDGET_TIME_FORMAT = "h:mm a"

    const val MMM_D = "MMM d"
    const val TIME_FORMAT = "hh:mm a"
    const val UPSIDE_OFFER_DATE_FORMAT = "h:mm a, E, MMM d"
    const val FULL_DATE_TIME_FORMAT = "MMMM d, yyyy , hh:mm a"

    private const val YYYY_MM_DD_FORMAT = "yyyy-MM-dd"
    private const val YYYY_MM_FORMAT = "yyyy-MM"

    private const val HH_MM_STRING_FORMAT = "%d:%02d"
    private const val HH_MM_SPACED_STRING_FORMAT = "%d : %02d"

    const val UTC = "UTC"
    const val PERIOD_24_HOURS_IN_SECONDS = SECONDS_IN_DAY
    const val PERIOD_48_HOURS_IN_SECONDS = 2 * SECONDS_IN_DAY
    const val PERIOD_7_DAYS_IN_SECONDS = 7 * SECONDS_IN_DAY
    /**
     * 30 days is 2,592,000 seconds.
     */
    const val PERIOD_30_DAYS_IN_SECONDS = 30 * SECONDS_IN_DAY

    val uberTransactionInputDateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US)
    val uberTransactionOutputDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val roadsideInputDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val forgotPasswordInputDateFormat = SimpleDateFormat("mm-dd-yyyy", Locale.US)
    val forgotPasswordOutputDateFormat = SimpleDateFormat("yyyy-mm-dd", Locale.US)
    val apiDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /**
     * Returns difference between a given input time and current time.
     * @see calculateTimeDifferenceWhenTimeInMillisGiven() function.
     */
    fun calculateTimeDifference(lastUpdatedDateString: String): TimeDifference? {
        val lastUpdateDate =
            SimpleDateFormat(DATE_FORMAT_WITH_TIME_ZONE, Locale.getDefault()).parse(lastUpdatedDateString)
        // The difference is in whole seconds. A null parse result counts as epoch 0, which lands
        // in the DAYS bucket.
        val difference: Long = (System.currentTimeMillis() - (lastUpdateDate?.time ?: 0)) / SECOND_MILLIS
        return when {
            // Each count is truncated, not rounded. 3599 s gives 59 MINUTES, 5400 s gives 1 HOUR
            // and 90000 s gives 1 DAY. A future time gives a negative difference, which falls in
            // the MINUTES bucket.
            difference < SECONDS_IN_HOUR -> TimeDifference(
                count = (difference / 60),
                timeUnit = TimeUnit.MINUTES
            )
            difference < SECONDS_IN_DAY -> TimeDifference(
                count = (difference / 3600),
                timeUnit = TimeUnit.HOURS
            )
            else -> TimeDifference(count = (difference / 86400), timeUnit = TimeUnit.DAYS)
        }
    }

    /**
     * Returns difference between a given input time in milliseconds and current time.
     */
    fun calculateTimeDifferenceWhenTimeInMillisGiven(lastUpdatedDateString: Long): TimeDifference? {
        val lastUpdateDate = lastUpdatedDateString
        // This uses the same truncating buckets as calculateTimeDifference, but starts from epoch
        // milliseconds instead of a parsed string.
        val difference: Long = (System.currentTimeMillis() - (lastUpdateDate)) / SECOND_MILLIS
        return when {
            difference < SECONDS_IN_HOUR -> TimeDifference(
                count = (difference / 60),
                timeUnit = TimeUnit.MINUTES
            )
            difference < SECONDS_IN_DAY -> TimeDifference(
                count = (difference / 3600),
                timeUnit = TimeUnit.HOURS
            )
            else -> TimeDifference(count = (difference / 86400), timeUnit = TimeUnit.DAYS)
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun convertStringToDate(date: String): LocalDateTime {
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val df: DateFormat = SimpleDateFormat("MMMM yyyy")
        var convertedDate: Date?
        try {
            convertedDate = dateFormat.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            convertedDate = null
        }
        return convertedDate!!.toLocalDateTime()
    }

    /**
     * Parses [value] with [source].
     * @return first: whether the parsed date is already in the past; second: whether it lies
     * between 1 and 86400000 ms in the future
     */
    fun convertToLocalDate(source: SimpleDateFormat, target: SimpleDateFormat, value: String): Pair<Boolean, Boolean> {
        return try {
            val sDate = source.parse(value)
            if (null != sDate) {
                val date = Date()
                // Exactly "now" yields (false, false). The second flag covers at most 24 hours
                // ahead; 86400001 ms ahead is already false.
                Pair(date.after(sDate), (sDate.time - date.time) in 1L..86400000L)
            } else {
                Pair(false, false)
            }
        } catch (e: ParseException) {
            Timber.e(e)
            Pair(false, false)
        }
    }

    /**
     * This formats the hour-of-day without padding and the minute with two digits. For example
     * 1:05 becomes "1:05", or "1 : 05" when isSpaced is true.
     */
    fun ZonedTimestamp.formatTimeLeft(
        isSpaced: Boolean = false,
    ): String = String.format(
        Locale.getDefault(),
        if (isSpaced) HH_MM_SPACED_STRING_FORMAT else HH_MM_STRING_FORMAT,
        this.hourOfDay().get(),
        this.minuteOfHour().get()
    )

    fun fromISODate(value: String) = LocalDate.parse(value, DateTimeFormatter.ISO_DATE)

    fun fromISODateTime(value: String) = LocalDateTime.parse(value, DateTimeFormatter.ISO_DATE_TIME)

    /**
     * "PST" is resolved through ZoneId.SHORT_IDS to America/Los_Angeles, so the result follows
     * Pacific daylight saving rather than a fixed offset.
     */
    fun getCurrentDate(): ZonedDateTime = ZonedDateTime.now(ZoneId.of("PST", ZoneId.SHORT_IDS))

    /**
     * This produces the same text as getCurrentDateToMediumDisplay.
     */
    fun getCurrentDateToFullDateTime(): String = toMediumDisplayDate(getCurrentDate())

    fun getCurrentDateToMediumDisplay(): String = toMediumDisplayDate(getCurrentDate())

    fun getDateForDowntime(context: Context, date: String): String {
        val simpleDate: SimpleDateFormat =
            SimpleDateFormat(DATE_FORMAT_WITH_TIME_ZONE)
        try {
            // The UTC zone is set before parsing. Any ParseException ends in an empty string.
            simpleDate.timeZone = TimeZone.getTimeZone(UTC)
            return getDateForDowntime(context, simpleDate.parse(date).time)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return ""
    }

    fun getDateForRewardsTitle(inputDate: String, context: Context): String? {
        return try {
            val dateFormat = SimpleDateFormat("MM/yyyy", Locale.CANADA)
            // The month name comes from the first configured locale, e.g. "03/2024" gives "March,
            // 2024" in English. A null parse result falls back to today; a thrown exception
            // returns null.
            val date = toLocalDate(dateFormat.parse(inputDate) ?: Date())
            val monthName = getMonthNameFromValue(date.monthValue, context)
            "$monthName, ${date.year}"
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getDateForWidgetDowntime(
        context: Context,
        timeInMilliseconds: Long,
    ): String {
        try {
            val currentTimeMillis: Long = System.currentTimeMillis()
            // Future timestamps and non-positive ones produce an empty string.
            if (timeInMilliseconds > currentTimeMillis || timeInMilliseconds <= 0) {
                return ""
            } else {
                val timeSinceUpdate = currentTimeMillis - timeInMilliseconds
                // Past 24 hours a fixed string is shown. Otherwise it is the clock time in the
                // default zone, e.g. "2:05 PM".
                if (timeSinceUpdate > 24 * HOUR_MILLIS) {
                    return context.getString(R.string.over_day_ago)
                }
                return SimpleDateFormat(WIDGET_TIME_FORMAT).format(timeInMilliseconds)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return ""
    }

    fun getFilterDateFormat(): SimpleDateFormat {
        return SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
    }

    fun getMaintainenceDateFormat(): SimpleDateFormat {
        return SimpleDateFormat("MMMM d, yyyy , hh:mm a", Locale.getDefault())
    }

    fun getMonthNameFromValue(value: Int, context: Context): String {
        return try {
            val locale = context.resources.configuration.locales.get(0)
            // The number is parsed as a month field and reformatted as a full name, e.g. 3 becomes
            // "March" in an English locale.
            val date = SimpleDateFormat("MM", locale).parse(value.toString())
            val newFormat = SimpleDateFormat("MMMM", locale)
            date?.let { newFormat.format(it) } ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun getRoadsideDateFormat(): SimpleDateFormat {
        return SimpleDateFormat(MMMM_D_YYYY, Locale.getDefault())
    }

    fun getRoadsideOutDateFormat(): SimpleDateFormat {
        return SimpleDateFormat(MMMM_D_YYYY, Locale.getDefault())
    }

    fun getStartAndEndDate(inputDate: String): Pair<LocalDate, LocalDate>? {
        return try {
            val dateFormat = SimpleDateFormat("MM/yyyy", Locale.CANADA)
            // "MM/yyyy" parses to day 1 of that month, so the start date is always the first of
            // the month.
            val date = toLocalDate(dateFormat.parse(inputDate) ?: Date())

            val startDate = date

            val year = date.year
            val month = date.month
            val endDate = LocalDate.of(year, month, month.maxLength())

            startDate to endDate
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getUberProTransactionDateFormat(): SimpleDateFormat {
        return SimpleDateFormat(TIME_FORMAT, Locale.getDefault())
    }

    fun parseTime(timeString: String): ZonedTimestamp = j_2.c().n().parseDateTime(timeString)

    // 12 h format => hh:mm a
    // example: 02:00 PM
    fun parseTimeIn12hFormat(dateTime: OffsetDateTime) =
        DateTimeFormatter.ofPattern(TIME_FORMAT).format(dateTime.atZoneSameInstant(ZoneId.of(getCurrentTimeZoneId()))).replace(".", "").uppercase()

    fun parseTransactionDate(value: String) = LocalDateTime.parse(value, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

    fun pastMonthRange(monthsPastTillNow: Int): Pair<YearMonth, YearMonth> {
        val currentMonth = YearMonth.now()
        // The range includes the current month. In May, 3 gives March..May and 1 gives May..May. 0
        // gives a start one month after the end.
        val monthsPast = monthsPastTillNow - 1
        val stateDate = currentMonth.minusMonths(monthsPast.toLong())
        return Pair(stateDate, currentMonth)
    }

    fun subtractDaysFromStringDate(
        expiryDate: String,
        outputDateFormat: String,
        daysToSubtract: Long,
    ): String? {
        val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
        return try {
            // The expiry is "MM/yyyy", so "01/" is prefixed to make it parseable. The method then
            // jumps to the month's last day before subtracting. "02/2024" with 3 days gives
            // 2024-02-26. Any parse or pattern error returns null.
            val date = LocalDate.parse("01/$expiryDate", formatter)
            date.withDayOfMonth(date.lengthOfMonth())
                .minusDays(daysToSubtract)
                .format(DateTimeFormatter.ofPattern(outputDateFormat))
        } catch (e: Exception) {
            null
        }
    }

    fun timeLeft(expiryTime: ZonedTimestamp): ZonedTimestamp? {
        val now = ZonedTimestamp.now(TimeZoneInfo.UTC)
        // An expiry equal to now counts as expired. The remaining milliseconds are wrapped as a
        // UTC timestamp.
        return if (expiryTime.compareTo(now) > 0) {
            ZonedTimestamp(
                expiryTime.getMillis() - now.getMillis(),
                TimeZoneInfo.UTC
            )
        } else {
            null
        }
    }

    fun toDisplayDate(value: Temporal): String = DateTimeFormatter.ofPattern("d MMM yyyy").format(value)

    fun toDisplayDay(value: Temporal): String = DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy").format(value)

    fun toDisplayDayFormat(value: OffsetDateTime? = null): String = DateTimeFormatter.ofPattern("MMMM d, yyyy").format(value)

    @SuppressLint("SimpleDateFormat")
    fun toDisplayStatementsDate(date: String): String {
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val df: DateFormat = SimpleDateFormat("MMMM yyyy")
        var convertedDate: Date?
        try {
            convertedDate = dateFormat.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            convertedDate = null
        }
        return df.format(convertedDate)
    }

    @SuppressLint("SimpleDateFormat")
    fun toDisplayStatementsListItemDate(date: String): String {
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val df: DateFormat = SimpleDateFormat("MMMM")
        var convertedDate: Date?
        try {
            convertedDate = dateFormat.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            convertedDate = null
        }
        return df.format(convertedDate)
    }

    @SuppressLint("SimpleDateFormat")
    fun toDisplayStatementsMonth(date: String): String {
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val df: DateFormat = SimpleDateFormat("MMMM")
        var convertedDate: Date?
        try {
            convertedDate = dateFormat.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            convertedDate = null
        }
        return df.format(convertedDate)
    }

    fun YearMonth.toFormattedString(): String = this.format(DateTimeFormatter.ofPattern(YYYY_MM_FORMAT))

    /**
     * The last day follows the month length, e.g. 2024-02 gives "2024-02-29".
     */
    fun YearMonth.toFormattedStringAtEndOfMonth(): String =
        this.atEndOfMonth().format(DateTimeFormatter.ofPattern(YYYY_MM_DD_FORMAT))

    /**
     * The first day is always day 1, e.g. 2024-02 gives "2024-02-01".
     */
    fun YearMonth.toFormattedStringAtStartOfMonth(): String =
        this.atDay(1).format(DateTimeFormatter.ofPattern(YYYY_MM_DD_FORMAT))

    fun toFullDateTime(value: Temporal): String {
        val currentLocale = Locale.getDefault()

        // French uses 24-hour time with an "h" separator, e.g. "5 mars, 2024 14h05". Other locales
        // get "Mar 5, 2024 2:05 PM".
        val dateTimeFormatter = if (currentLocale.isFrench()) {
            DateTimeFormatter.ofPattern("d MMM, yyyy H'h'mm" )
        } else {
            DateTimeFormatter.ofPattern("MMM d, yyyy h:mm a")
        }

        return dateTimeFormatter.format(value).removeDot()
    }

    /**
     * The instant is converted into zoneId before formatting, so the wall time shown is that
     * zone's.
     */
    fun OffsetDateTime.toFullDateTimeEasternTime(zoneId: ZoneId) : String =
        toFullDateTime(atZoneSameInstant(zoneId))

    fun toFullDisplayDate(value: Temporal): String = DateTimeFormatter.ofPattern(MMMM_D_YYYY).format(value)

    fun toFullMonthYearDate(value: Temporal): String = DateTimeFormatter.ofPattern("MMMM, yyyy").format(value)

    fun toISODate(value: Temporal): String = DateTimeFormatter.ISO_DATE.format(value)

    fun toISODateTime(value: Temporal): String = DateTimeFormatter.ISO_DATE_TIME.format(value)

    /**
     * Only the date part is kept and the offset is not applied. "2024-03-05T23:30:00-05:00" gives
     * 2024-03-05.
     */
    fun toLocalDate(date: String): LocalDate = LocalDate.parse(date, DateTimeFormatter.ofPattern(DATE_FORMAT_WITH_TIME_ZONE))

    /**
     * The instant is converted into the given zone, and then the offset is dropped.
     */
    fun OffsetDateTime.toLocalDateTime(zoneId: ZoneId) = atZoneSameInstant(zoneId).toLocalDateTime()

    fun LocalDateTime.toLocalDisplayTime() : String = DateTimeFormatter
        .ofPattern("hh:mm a")
        .format(this)
        .replace(".","").uppercase()

    fun toLongDisplayDate(value: Temporal): String = DateTimeFormatter.ofPattern("d MMMM yyyy").format(value)

    /**
     * A null value gives "". A null locale falls back to the default locale.
     */
    fun toMediumDisplayDate(value: OffsetDateTime? = null, locale: Locale? = null): String = value?.let {
        val formatter = locale?.let { DateTimeFormatter.ofPattern("MMM d, yyyy", locale) }
            ?: DateTimeFormatter.ofPattern("MMM d, yyyy")
        formatter.format(value)
    } ?: ""

    fun toShortDisplayDate(value: Temporal): String = DateTimeFormatter.ofPattern("MMM d").format(value)

    fun toShortMonthDisplayDate(value: Temporal): String = DateTimeFormatter.ofPattern("MMMM d").format(value)

    fun toShortMonthYearDisplayDate(value: Temporal): String = DateTimeFormatter.ofPattern("MMM yyyy").format(value)

    fun toTransactionDisplayDate(value: Temporal): String = DateTimeFormatter.ofPattern("MMM d, yyyy").format(value)

    @SuppressLint("SimpleDateFormat")
    fun toUberPayoutsHistoryDate(date: String): String {
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val df: DateFormat = SimpleDateFormat("yyyy-MM-dd")
        var convertedDate: Date?
        try {
            convertedDate = dateFormat.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            convertedDate = null
        }
        return df.format(convertedDate)
    }

    fun toWeekdayMediumDisplayDateHour(value: OffsetDateTime? = null): String = value?.let {
        val currentLocale = Locale.getDefault()

        // French swaps in a 24-hour pattern, e.g. "5 mars, 14 h 05".
        val formatter = if (currentLocale.isFrench()) {
            DateTimeFormatter.ofPattern("d MMM, H 'h' mm")
        } else  {
            DateTimeFormatter.ofPattern("MMM d, h:mm a")
        }

        // The short weekday is prefixed, e.g. "Tue, Mar 5, 2:05 PM".
        value.dayOfWeek?.getDisplayName(TextStyle.SHORT, Locale.getDefault()) + ", " + formatter.format(value)
    } ?: ""

    fun toYearMonth(yearMonth: String): YearMonth = YearMonth.parse(yearMonth, DateTimeFormatter.ofPattern("yyyy-MM"))

    /**
     * This uses the full month name with the year, unlike the MMM_D extension further down.
     */
    fun LocalDate.toFormattedString() : String = this.format(DateTimeFormatter.ofPattern(MMMM_D_YYYY))

    fun toMediumDisplayDate(value: Temporal): String = DateTimeFormatter.ofPattern("MMM d, yyyy").format(value)

    fun getDateForDowntime(context: Context, timeInMilliseconds: Long): String {
        try {
            val currentTimeMillis: Long = System.currentTimeMillis()
            // Future timestamps and non-positive ones both produce an empty string.
            if (timeInMilliseconds > currentTimeMillis || timeInMilliseconds <= 0) {
                return ""
            } else {
                val timeSinceUpdate = currentTimeMillis - timeInMilliseconds
                // The buckets are checked in order. Under 1 min is "just now" and under 2 min is
                // "a minute ago". Under 50 min gives truncated minutes, so 49m59s reads as 49.
                // From 50 to 89 min it is "an hour ago". Under 24 h gives truncated hours, so 90
                // min reads as 1.
                if(timeSinceUpdate < MINUTE_MILLIS)
                    return context.getString(R.string.just_now)
                else if(timeSinceUpdate < 2 * MINUTE_MILLIS)
                    return context.getString(R.string.a_minute_ago)
                else if(timeSinceUpdate < 50 * MINUTE_MILLIS)
                    return String.format(context.getString(R.string.n_minutes_ago), timeSinceUpdate / MINUTE_MILLIS)
                else if(timeSinceUpdate < 90 * MINUTE_MILLIS)
                    return context.getString(R.string.an_hour_ago)
                else if(timeSinceUpdate < 24 * HOUR_MILLIS)
                    return String.format(context.getString(R.string.n_hours_ago), (timeSinceUpdate / HOUR_MILLIS))
                // Anything 24 hours or older falls through to an absolute date in the default
                // zone.
                val sdf = SimpleDateFormat(DATE_FORMAT_DAY_MONTH)
                return sdf.format(timeInMilliseconds)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * This gives the abbreviated month and day only, with no year, e.g. "Mar 5".
     */
    fun LocalDate.toMediumDisplayDate(): String = DateTimeFormatter.ofPattern(MMM_D).format(this)
}
