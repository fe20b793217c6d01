/*
 * Converts, parses and formats date-time values across java.util Date and SimpleDateFormat,
 * Joda-Time DateTime and ThreeTenBP types. The TimeUtils object turns timestamps into relative-age
 * labels from string resources, parses server strings, and prints them in fixed or locale-aware
 * patterns; isFrench picks the day-first or 'h' variants. Most functions build a new formatter on
 * each call, and the shared SimpleDateFormat fields of TimeUtils are the only state kept between
 * calls. The top-level extensions convert between epoch millis, Date, Calendar and ThreeTenBP
 * types, and they assume UTC unless an offset or zone is passed. The business-day helpers combine
 * getAllDays with weekend roll-forward rules, and the offset helpers read the device's default
 * TimeZone when called.
 */
package com.jaltatix.core.ext


import android.annotation.SuppressLint
import android.content.Context

import com.jaltatix.core.R

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.format.ISODateTimeFormat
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
import com.jaltatix.core.custom.DataHelper
import java.util.Calendar
import kotlin.math.abs
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalTime
import org.threeten.bp.Month
import org.threeten.bp.ZoneOffset

object TimeUtils {

    private const val MMMM_D_YYYY = "MMMM d, yyyy"

    private const val DATE_FORMAT_DAY_MONTH = "dd MMM hh:mm a"
    /**
     * This pattern is used by the SimpleDateFormat parsers here and by the ThreeTenBP parser in
     * toLocalDate(String), so its text must stay valid in both libraries.
     */
    const val DATE_FORMAT_WITH_TIME_ZONE = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"

    /**
     * These second-based units drive the relative-age buckets and the PERIOD constants. The
     * *_MILLIS constants below are the same units in milliseconds, for epoch arithmetic.
     */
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
    /**
     * Fixed lengths in seconds. The 30-day value is exactly 30 × 86400 = 2592000 s, not a calendar
     * month.
     */
    const val PERIOD_24_HOURS_IN_SECONDS = SECONDS_IN_DAY
    const val PERIOD_48_HOURS_IN_SECONDS = 2 * SECONDS_IN_DAY
    const val PERIOD_7_DAYS_IN_SECONDS = 7 * SECONDS_IN_DAY
    const val PERIOD_30_DAYS_IN_SECONDS = 30 * SECONDS_IN_DAY

    /**
     * These are shared, mutable SimpleDateFormat instances that live as long as the object.
     * isPolicyExpired reuses apiDateFormat, so changing a field's pattern or time zone changes
     * every caller that uses it.
     */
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
        // Elapsed time in whole seconds, truncated. A null parse result counts from epoch 0. A
        // future timestamp gives a negative value, which falls into the minutes branch.
        val difference: Long = (System.currentTimeMillis() - (lastUpdateDate?.time ?: 0)) / SECOND_MILLIS
        // Each bound is exclusive. 3599 s gives 59 MINUTES, 5400 s gives 1 HOURS, and 90000 s
        // gives 1 DAYS because the remainder is dropped.
        return when {
            difference < SECONDS_IN_HOUR -> TimeDifference(
                timeValue = (difference / SECONDS_IN_MINUTE),
                unit = TimeUnit.MINUTES
            )
            difference < SECONDS_IN_DAY -> TimeDifference(
                timeValue = (difference / SECONDS_IN_HOUR),
                unit = TimeUnit.HOURS
            )
            else -> TimeDifference(timeValue = (difference / SECONDS_IN_DAY), unit = TimeUnit.DAYS)
        }
    }

    /**
     * Returns difference between a given input time in milliseconds and current time.
     */
    fun calculateTimeDifferenceWhenTimeInMillisGiven(lastUpdatedDateString: Long): TimeDifference? {
        // Uses the same buckets as calculateTimeDifference. The Long argument is already an
        // epoch-millisecond timestamp, so no parsing is needed.
        val difference: Long = (System.currentTimeMillis() - lastUpdatedDateString) / SECOND_MILLIS
        return when {
            difference < SECONDS_IN_HOUR -> TimeDifference(
                timeValue = (difference / SECONDS_IN_MINUTE),
                unit = TimeUnit.MINUTES
            )
            difference < SECONDS_IN_DAY -> TimeDifference(
                timeValue = (difference / SECONDS_IN_HOUR),
                unit = TimeUnit.HOURS
            )
            else -> TimeDifference(timeValue = (difference / SECONDS_IN_DAY), unit = TimeUnit.DAYS)
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun convertStringToDate(date: String): LocalDateTime {
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val df: DateFormat = SimpleDateFormat("MMMM yyyy")
        var convertedDate: Date?
        try {
            // The text has no offset and is read in the device zone. The Date.toLocalDateTime
            // extension below then reads that instant in UTC. On a UTC-5 device, "…T10:00:00"
            // therefore comes back as 15:00.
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
                // The pair is computed against the current time. A value exactly equal to now
                // gives (false, false).
                Pair(date.after(sDate), (sDate.time - date.time) in 1L..86400000L)
            } else {
                Pair(false, false)
            }
        } catch (e: ParseException) {
            Timber.e(e)
            // A ParseException is logged and gives the same (false, false) result as a null parse.
            Pair(false, false)
        }
    }

    /**
     * Pairs with timeLeft, whose UTC hour and minute fields hold the remaining duration. For
     * example, 2 h 5 min left prints "2:05", or "2 : 05" when spaced. Whole days are dropped
     * because hourOfDay wraps at 24.
     */
    fun DateTime.formatTimeLeft(
        isSpaced: Boolean = false,
    ): String = String.format(
        Locale.getDefault(),
        if (isSpaced) HH_MM_SPACED_STRING_FORMAT else HH_MM_STRING_FORMAT,
        this.hourOfDay().get(),
        this.minuteOfHour().get()
    )

    /**
     * ISO_DATE also accepts a trailing offset, which LocalDate.parse discards.
     */
    fun fromISODate(value: String) = LocalDate.parse(value, DateTimeFormatter.ISO_DATE)

    /**
     * ISO_DATE_TIME accepts an optional offset or zone, and LocalDateTime keeps only the
     * wall-clock fields.
     */
    fun fromISODateTime(value: String) = LocalDateTime.parse(value, DateTimeFormatter.ISO_DATE_TIME)

    /**
     * "PST" is looked up through ZoneId.SHORT_IDS, which maps it to America/Los_Angeles. The
     * result therefore follows that region's daylight-saving rules rather than a fixed -08:00.
     */
    fun getCurrentDate(): ZonedDateTime = ZonedDateTime.now(ZoneId.of("PST", ZoneId.SHORT_IDS))

    /**
     * ZonedDateTime is not an OffsetDateTime, so this call resolves to the Temporal overload of
     * toMediumDisplayDate. The output is "MMM d, yyyy" with no time part, the same as
     * getCurrentDateToMediumDisplay.
     */
    fun getCurrentDateToFullDateTime(): String = toMediumDisplayDate(getCurrentDate())

    fun getCurrentDateToMediumDisplay(): String = toMediumDisplayDate(getCurrentDate())

    fun getDateForDowntime(context: Context, date: String): String {
        val simpleDate: SimpleDateFormat =
            SimpleDateFormat(DATE_FORMAT_WITH_TIME_ZONE)
        try {
            // UTC is the zone used when parsing. An offset present in the text takes precedence
            // for the parsed instant, which then goes to the Long overload below.
            simpleDate.timeZone = TimeZone.getTimeZone(UTC)
            return getDateForDowntime(context, simpleDate.parse(date).time)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Reads "MM/yyyy" text and prints the context locale's month name, a comma and the year. For
     * example, month 3 gives "March, " followed by the year in English. Any exception, including a
     * ParseException, returns null.
     */
    fun getDateForRewardsTitle(inputDate: String, context: Context): String? {
        return try {
            val dateFormat = SimpleDateFormat("MM/yyyy", Locale.CANADA)
            // toLocalDate(Date) reads the date in the device zone, the same zone the parser used,
            // so the parsed day 1 of the month is kept.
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
            // Future or non-positive timestamps return an empty string. Anything older than 24 h
            // shows the over_day_ago string. Otherwise the clock time is shown in the device zone
            // and locale, for example "3:07 PM".
            if (timeInMilliseconds > currentTimeMillis || timeInMilliseconds <= 0) {
                return ""
            } else {
                val timeSinceUpdate = currentTimeMillis - timeInMilliseconds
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

    /**
     * Same pattern as FULL_DATE_TIME_FORMAT.
     */
    fun getMaintainenceDateFormat(): SimpleDateFormat {
        return SimpleDateFormat("MMMM d, yyyy , hh:mm a", Locale.getDefault())
    }

    fun getMonthNameFromValue(value: Int, context: Context): String {
        return try {
            val locale = context.resources.configuration.locales.get(0)
            // The value is parsed as a month number: 3 becomes month 3 of a Date. It is then
            // reformatted with "MMMM" in the first locale of the context configuration, giving
            // "March" in English or "mars" in French. Any failure returns an empty string.
            val date = SimpleDateFormat("MM", locale).parse(value.toString())
            val newFormat = SimpleDateFormat("MMMM", locale)
            date?.let { newFormat.format(it) } ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Each call returns a new instance, so a caller may change its time zone or leniency without
     * affecting others. getRoadsideOutDateFormat behaves the same way.
     */
    fun getRoadsideDateFormat(): SimpleDateFormat {
        return SimpleDateFormat(MMMM_D_YYYY, Locale.getDefault())
    }

    fun getRoadsideOutDateFormat(): SimpleDateFormat {
        return SimpleDateFormat(MMMM_D_YYYY, Locale.getDefault())
    }

    /**
     * Returns the first and last day of the month named by "MM/yyyy" text. Any exception returns
     * null.
     */
    fun getStartAndEndDate(inputDate: String): Pair<LocalDate, LocalDate>? {
        return try {
            val dateFormat = SimpleDateFormat("MM/yyyy", Locale.CANADA)
            val date = toLocalDate(dateFormat.parse(inputDate) ?: Date())

            val startDate = date

            val year = date.year
            val month = date.month
            // lengthOfMonth accounts for leap years, so month 2 ends on 29 in a leap year and on
            // 28 otherwise.
            val endDate = LocalDate.of(year, month, date.lengthOfMonth())

            startDate to endDate
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getUberProTransactionDateFormat(): SimpleDateFormat {
        return SimpleDateFormat(TIME_FORMAT, Locale.getDefault())
    }

    /**
     * withOffsetParsed keeps the offset written in the text as the DateTime's zone instead of
     * converting to the default zone. Field reads therefore match the text.
     */
    fun parseTime(timeString: String): DateTime = ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(timeString)

    // 12 h format => hh:mm a
    // example: 02:00 PM
    fun parseTimeIn12hFormat(dateTime: OffsetDateTime) =
        DateTimeFormatter.ofPattern(TIME_FORMAT).format(dateTime.atZoneSameInstant(ZoneId.of(getCurrentTimeZoneId()))).replace(".", "").uppercase()

    /**
     * Expects 24-hour text with a space separator and no offset. Any other shape throws
     * DateTimeParseException to the caller.
     */
    fun parseTransactionDate(value: String) = LocalDateTime.parse(value, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

    fun pastMonthRange(monthsPastTillNow: Int): Pair<YearMonth, YearMonth> {
        val currentMonth = YearMonth.now()
        // The current month counts as one of the n months. So 3 spans from two months back to the
        // current month, and 1 returns the current month at both ends.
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
            // expiryDate is "MM/yyyy", and the "01/" prefix turns it into a full dd/MM/yyyy date.
            // The date then moves to the month's last day before the subtraction, so month 04
            // minus 5 days gives day 25. Any parse or pattern error returns null.
            val date = LocalDate.parse("01/$expiryDate", formatter)
            date.withDayOfMonth(date.lengthOfMonth())
                .minusDays(daysToSubtract)
                .format(DateTimeFormatter.ofPattern(outputDateFormat))
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns a DateTime whose epoch millis equal the remaining duration, read in UTC. Returns
     * null when expiryTime is now or earlier.
     */
    fun timeLeft(expiryTime: DateTime): DateTime? {
        val now = DateTime.now(DateTimeZone.UTC)
        return if (expiryTime.compareTo(now) > 0) {
            DateTime(
                expiryTime.getMillis() - now.getMillis(),
                DateTimeZone.UTC
            )
        } else {
            null
        }
    }

    /**
     * These formatters use the default locale. They throw if the Temporal lacks a field the
     * pattern needs, for example a LocalTime given a date pattern.
     */
    fun toDisplayDate(value: Temporal): String = DateTimeFormatter.ofPattern("d MMM yyyy").format(value)

    fun toDisplayDay(value: Temporal): String = DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy").format(value)

    /**
     * A null value gives an empty string instead of throwing.
     */
    fun toDisplayDayFormat(value: OffsetDateTime? = null): String = value?.let {
        DateTimeFormatter.ofPattern("MMMM d, yyyy").format(it)
    } ?: ""

    @SuppressLint("SimpleDateFormat")
    fun toDisplayStatementsDate(date: String): String {
        // The text has no offset and is read in the device zone. The output is the full month name
        // and year in the default locale.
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
        // Prints only the full month name in the default locale. toDisplayStatementsMonth below
        // behaves identically.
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
     * atEndOfMonth gives the last valid day, so month 2 prints day 28 or 29.
     */
    fun YearMonth.toFormattedStringAtEndOfMonth(): String =
        this.atEndOfMonth().format(DateTimeFormatter.ofPattern(YYYY_MM_DD_FORMAT))

    fun YearMonth.toFormattedStringAtStartOfMonth(): String =
        this.atDay(1).format(DateTimeFormatter.ofPattern(YYYY_MM_DD_FORMAT))

    fun toFullDateTime(value: Temporal): String {
        val currentLocale = Locale.getDefault()

        // French locales get a day-first date with 24-hour time such as "14h05". Other locales get
        // "MMM d, yyyy h:mm a". Either result is then passed through removeDot.
        val dateTimeFormatter = if (currentLocale.isFrench()) {
            DateTimeFormatter.ofPattern("d MMM, yyyy H'h'mm" )
        } else {
            DateTimeFormatter.ofPattern("MMM d, yyyy h:mm a")
        }

        return dateTimeFormatter.format(value).removeDot()
    }

    /**
     * The instant is converted to zoneId before formatting, so the printed clock time belongs to
     * that zone, whatever the value's own offset.
     */
    fun OffsetDateTime.toFullDateTimeEasternTime(zoneId: ZoneId) : String =
        toFullDateTime(atZoneSameInstant(zoneId))

    fun toFullDisplayDate(value: Temporal): String = DateTimeFormatter.ofPattern(MMMM_D_YYYY).format(value)

    fun toFullMonthYearDate(value: Temporal): String = DateTimeFormatter.ofPattern("MMMM, yyyy").format(value)

    fun toISODate(value: Temporal): String = DateTimeFormatter.ISO_DATE.format(value)

    fun toISODateTime(value: Temporal): String = DateTimeFormatter.ISO_DATE_TIME.format(value)

    /**
     * Parses a full timestamp with an offset but keeps only the date as written, with no zone
     * conversion. Text without a time or an offset fails to parse.
     */
    fun toLocalDate(date: String): LocalDate = LocalDate.parse(date, DateTimeFormatter.ofPattern(DATE_FORMAT_WITH_TIME_ZONE))

    /**
     * The calendar date of [date] in the device's time zone.
     */
    fun toLocalDate(date: Date): LocalDate = DateTimeUtils.toInstant(date).atZone(ZoneId.systemDefault()).toLocalDate()

    fun OffsetDateTime.toLocalDateTime(zoneId: ZoneId) = atZoneSameInstant(zoneId).toLocalDateTime()

    /**
     * Removing dots and uppercasing turns locale forms such as "p.m." into "PM".
     */
    fun LocalDateTime.toLocalDisplayTime() : String = DateTimeFormatter
        .ofPattern("hh:mm a")
        .format(this)
        .replace(".","").uppercase()

    fun toLongDisplayDate(value: Temporal): String = DateTimeFormatter.ofPattern("d MMMM yyyy").format(value)

    /**
     * A null value returns an empty string, and a null locale falls back to the default-locale
     * formatter.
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

        val formatter = if (currentLocale.isFrench()) {
            DateTimeFormatter.ofPattern("d MMM, H 'h' mm")
        } else  {
            DateTimeFormatter.ofPattern("MMM d, h:mm a")
        }

        // The short weekday name in the default locale is prepended with ", ", for example "Tue,
        // Mar 5, 2:05 PM". French uses the "d MMM, H 'h' mm" pattern instead.
        value.dayOfWeek?.getDisplayName(TextStyle.SHORT, Locale.getDefault()) + ", " + formatter.format(value)
    } ?: ""

    fun toYearMonth(yearMonth: String): YearMonth = YearMonth.parse(yearMonth, DateTimeFormatter.ofPattern("yyyy-MM"))

    fun LocalDate.toFormattedString() : String = this.format(DateTimeFormatter.ofPattern(MMMM_D_YYYY))

    /**
     * This overload handles any Temporal that is not an OffsetDateTime, including the
     * ZonedDateTime from getCurrentDate.
     */
    fun toMediumDisplayDate(value: Temporal): String = DateTimeFormatter.ofPattern("MMM d, yyyy").format(value)

    fun getDateForDowntime(context: Context, timeInMilliseconds: Long): String {
        try {
            val currentTimeMillis: Long = System.currentTimeMillis()
            // Future or non-positive timestamps return an empty string.
            if (timeInMilliseconds > currentTimeMillis || timeInMilliseconds <= 0) {
                return ""
            } else {
                val timeSinceUpdate = currentTimeMillis - timeInMilliseconds
                // Each bound is exclusive. Under 1 min gives just_now and under 2 min gives
                // a_minute_ago. Under 50 min gives n_minutes_ago with whole minutes, so 30 min
                // gives 30. Under 90 min gives an_hour_ago, and under 24 h gives n_hours_ago with
                // whole hours, so 150 min gives 2.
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
                // From 24 h onward, a "dd MMM hh:mm a" timestamp is shown in the device zone and
                // locale.
                val sdf = SimpleDateFormat(DATE_FORMAT_DAY_MONTH)
                return sdf.format(timeInMilliseconds)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return ""
    }

    fun LocalDate.toMediumDisplayDate(): String = DateTimeFormatter.ofPattern(MMM_D).format(this)
}

fun Month.capitalizeMonth(): String {
    // Built from the enum constant name, so the result is English whatever the locale: MARCH
    // becomes "March".
    val month = this.toString().lowercase()

    return month.replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
    }
}

/**
 * Uses the first three letters of that English name and an unpadded day, for example "Mar 5".
 */
val LocalDateTime.formattedMonthDay: String get() = "${month.capitalizeMonth().take(3)} $dayOfMonth"

val LocalDateTime.monthAndDayString: String get() = "${month.capitalizeMonth()} $dayOfMonth"

val LocalDateTime.time: String
    get() {
        // French gives "14 h 05". Other locales give "2:05 PM", with the marker taken from the
        // default locale.
        val format = if (Locale.getDefault().isFrench()) {
            DateTimeFormatter.ofPattern("H 'h' mm")
        } else {
            DateTimeFormatter.ofPattern("h:mm a")
        }
        return format.format(this)
    }


val LocalDate.monthDayYear: String
    get() {
        // French puts a zero-padded day first. Other locales print "MMM d, yyyy".
        val format = if (Locale.getDefault().isFrench()) {
            DateTimeFormatter.ofPattern("dd MMM yyyy")
        } else {
            DateTimeFormatter.ofPattern("MMM d, yyyy")
        }
        return format(format)
    }

fun OffsetDateTime?.toLocal(): OffsetDateTime? = if (this != null)
    /**
     * Shifts the instant by relabelling the device-zone wall-clock time with the UTC offset. Field
     * getters then return local values, but toInstant no longer matches the input. On a UTC-5
     * device, 12:00Z becomes 07:00Z. A null receiver returns null.
     */
    OffsetDateTime.of(toInstant()?.atZone(ZoneId.systemDefault())?.toLocalDateTime(), ZoneOffset.UTC) else null

val OffsetDateTime.dayAbbreviation: String
    get() {
        // The short weekday name in the default locale, with its first character uppercased, is
        // then passed through removeDot.
        val displayDayOfWeek: String = this.dayOfWeek.getDisplayName(
            TextStyle.SHORT,
            Locale.getDefault()
        ).replaceFirstChar {
            it.uppercase(Locale.getDefault())
        }
        return displayDayOfWeek.removeDot()
    }

fun OffsetDateTime.getLocalMonth(locale: Locale): String {
    // toCalendar uses this value's offset as the Calendar zone, so the month is the one in the
    // value's own offset. A null display name gives an empty string.
    val calendar = toCalendar()
    val month = calendar.getDisplayName(
        Calendar.MONTH,
        Calendar.LONG,
        locale
    )

    return month ?: ""
}

fun OffsetDateTime.getMonthAndDayString(locale: Locale): String {
    // toLocal is applied first, so both month and day are the device-zone ones. The month is
    // title-cased, and French places the day before the month.
    val month = toLocal()?.getLocalMonth(locale)?.replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
    }

    return if (locale.isFrench()) {
        "${toLocal()?.dayOfMonth} $month"
    } else {
        "$month ${toLocal()?.dayOfMonth}"
    }
}

fun OffsetDateTime.getUTCMonthAndDayString(locale: Locale): String {
    // Reads month and day in the value's own offset, without toLocal. French lowercases the month
    // again after the day, as in "5 mars". Other locales print "March 5".
    val month = getLocalMonth(locale).replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
    }

    return if (locale.isFrench()) {
        val day = dayOfMonth
        "$day ${month.replaceFirstChar { it.lowercaseChar() }}"
    } else {
        "$month $dayOfMonth"
    }
}

fun OffsetDateTime.getESTShortMonthAndDayString(): String {
    // Formats in the value's own offset with a zero-padded day. No zone conversion happens here.
    return format(
        if (Locale.getDefault().isFrench()) {
            DateTimeFormatter.ofPattern("dd MMM")
        } else {
            DateTimeFormatter.ofPattern("MMM dd")
        }
    )
}

/**
 * Both toMillis overloads return the instant's epoch milliseconds, whatever its zone.
 */
fun ZonedDateTime.toMillis() = DateTimeUtils.toDate(toInstant()).time

fun OffsetDateTime.toMillis() = DateTimeUtils.toDate(toInstant()).time

fun formatDate(transactionDate: OffsetDateTime?): String {
    // The value is formatted to this pattern and parsed back. Only the month and year survive,
    // printed with US English month abbreviations.
    val secondsFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:aZ")
    val inputDate = transactionDate?.format(secondsFormat) ?: ""
    val dateFormat = DateTimeFormatter.ofPattern("MMM yyyy", Locale.US)
    return OffsetDateTime.parse(inputDate, secondsFormat).format(dateFormat)
}

fun LocalDateTime.formatDate(outputFormat: String): String {
    // The receiver is read as UTC and rendered with the same pattern. The text is then handed to
    // DataHelper.parseDate along with that pattern and outputFormat.
    val offsetDateTime = atOffset(ZoneOffset.UTC)
    val secondsFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:aZ")
    val inputDate = secondsFormat.format(offsetDateTime)
    return String.format(DataHelper().parseDate(inputDate, "yyyy-MM-dd'T'HH:mm:aZ", outputFormat))
}


fun OffsetDateTime.getMonthAndDayString(zoneId: ZoneId): String {
    // Converts to zoneId first. French prints an unpadded day before the full month. Other locales
    // print the full month before a zero-padded day.
    val zonedTime = atZoneSameInstant(zoneId)
    return zonedTime.format(
        if (Locale.getDefault().isFrench()) {
            DateTimeFormatter.ofPattern("d MMMM")
        } else {
            DateTimeFormatter.ofPattern("MMMM dd")
        }
    )
}

fun Date.isFirstFiveDaysOfMonth(calendar: Calendar = Calendar.getInstance()): Boolean {
    // The calendar argument is overwritten with this date. The default instance uses the device
    // zone, so the day of month is the device-local one.
    calendar.time = this

    val currentDate = calendar.get(Calendar.DAY_OF_MONTH)
    return currentDate in 1..5
}

/**
 * Same pattern as FULL_DATE_TIME_FORMAT, rendered in the device zone and locale.
 */
fun Long.convertLongToDateTimeString(): String {
    val simpleDateFormat =
        SimpleDateFormat("MMMM d, yyyy , hh:mm a", Locale.getDefault())
    val date = Date(this)
    return simpleDateFormat.format(date)
}

/**
 * Whole minutes left, truncated toward zero, plus one. So 90 s gives 2, 30 s gives 1, 30 s past
 * gives 1, and 90 s past gives 0.
 */
fun Long.getVCAccessRemainingTime(): Int = ((this - System.currentTimeMillis()) / (1000 * 60)).toInt() + 1

/**
 * Returns true when the current system time is past the given date,
 * parsed with [TimeUtils.apiDateFormat].
 */
@Throws(ParseException::class)
fun isPolicyExpired(dateString: String): Boolean {
    // apiDateFormat reads the date as midnight in the device zone, so the policy counts as expired
    // from the first millisecond of that day. A null parse returns false.
    val date = TimeUtils.apiDateFormat.parse(dateString)
    return date?.run { System.currentTimeMillis() > time } ?: false
}

/**
 * Only date fields pass through LocalDate, and output names are English. An output pattern with
 * time fields fails at format time. Any exception is logged and returns an empty string.
 */
fun convertDate(dateTime: String, inputFormat: String, outputFormat: String): String {
    val inputFormatter = DateTimeFormatter.ofPattern(inputFormat)
    val localeFormatter = DateTimeFormatter.ofPattern(outputFormat, Locale.ENGLISH)

    return try {
        val date = LocalDate.parse(dateTime, inputFormatter)
        return date.format(localeFormatter)
    } catch (e: Exception) {
        Timber.e(e)
        ""
    }
}

/**
 * Converts time from a given timezone to another
 * @param dateTime input date time
 * @param inputFormat input date time format
 * @param outputFormat output date time format
 * @param outputTimeZone the timezone to convert the date to. Default is User's device timezone
 *
 * Note: The input is assumed to be in UTC
 */
fun parseDate(
    dateTime: String,
    inputFormat: String,
    outputFormat: String,
    outputTimeZone: TimeZone = TimeZone.getDefault()
): String {
    return try {
        // Parsing uses the default locale, so any month or day names in the input must match it.
        val inputFormatter = SimpleDateFormat(inputFormat, Locale.getDefault())
        //Input is assumed to be UTC should it be converted to default device timezone
        inputFormatter.timeZone = TimeZone.getTimeZone("UTC")
        val localDate = inputFormatter.parse(dateTime)

        val outputFormatter = SimpleDateFormat(outputFormat, Locale.getDefault())
        outputFormatter.timeZone = outputTimeZone

        outputFormatter.format(localDate)
    } catch (e: Exception) {
        // On any exception the input text is returned unchanged.
        dateTime
    }
}

fun convertDateFormat(
    source: SimpleDateFormat,
    target: SimpleDateFormat, value: String
): String {
    // A ParseException is logged and gives an empty string. Other exceptions propagate to the
    // caller.
    return try {
        val date = source.parse(value)
        target.format(date)
    } catch (e: ParseException) {
        Timber.e(e)
        ""
    }
}

fun getLastDayOfMonth(year: Int, month: Int): Int {
    // Computed in Joda's default zone as day 1 plus a month minus a day, so month 2 of a leap year
    // gives 29. An invalid month throws from the DateTime constructor.
    return DateTime(year, month, 1, 0, 0).plusMonths(1).minusDays(1).dayOfMonth().get()
}

fun getRemainingDaysFromLastDayOfMonth(
    year: String,
    month: String,
    toDate: DateTime = DateTime()
): Int? {
    // A non-numeric year or month is logged and returns null.
    return try {
        val yearInt = year.toInt()
        val monthInt = month.toInt()
        getRemainingDaysFromLastDayOfMonth(
            yearInt,
            monthInt,
            getLastDayOfMonth(yearInt, monthInt),
            toDate
        )
    } catch (e: NumberFormatException) {
        Timber.e(e)
        null
    }
}

fun getRemainingDaysFromLastDayOfMonth(
    year: Int,
    month: Int,
    day: Int,
    toDate: DateTime = DateTime()
): Int? {
    return try {
        // The target is fixed at 01:01 on that day. Days.daysBetween counts only complete days, so
        // from day 28 at 15:00 to day 30 at 01:01 gives 1, and a past target gives a negative
        // count.
        val date = DateTime(year, month, day, 1, 1)
        val dateRange = Days.daysBetween(toDate, date)
        dateRange.days
    } catch (e: IllegalArgumentException) {
        Timber.e(e)
        null
    }
}

/**
 * Midnight at the start of the day, interpreted at the given offset, UTC by default.
 */
fun LocalDate.toMillis(offset: ZoneOffset = ZoneOffset.UTC): Long =
    DateTimeUtils.toDate(atStartOfDay().toInstant(offset)).time

fun LocalDate.toJavaDate(offset: ZoneOffset = ZoneOffset.UTC): Date =
    DateTimeUtils.toDate(atStartOfDay().toInstant(offset))

/**
 * A Calendar at UTC midnight of this date, with UTC as its zone.
 */
fun LocalDate.toCalendar(): Calendar =
    DateTimeUtils.toGregorianCalendar(atStartOfDay(ZoneOffset.UTC))

fun LocalDateTime.toMillis(offset: ZoneOffset = ZoneOffset.UTC) =
    DateTimeUtils.toDate(toInstant(offset)).time

fun LocalDateTime.toJavaDate(offset: ZoneOffset = ZoneOffset.UTC): Date =
    DateTimeUtils.toDate(toInstant(offset))

/**
 * The wall-clock fields are read as UTC, and the Calendar's zone is UTC.
 */
fun LocalDateTime.toCalendar(): Calendar =
    DateTimeUtils.toGregorianCalendar(atZone(ZoneOffset.UTC))

fun OffsetDateTime.toJavaDate(): Date = DateTimeUtils.toDate(toInstant())

/**
 * ZonedDateTime.from keeps the offset as the zone, so the Calendar fields match this value.
 */
fun OffsetDateTime.toCalendar(): Calendar =
    DateTimeUtils.toGregorianCalendar(ZonedDateTime.from(this))

fun ZonedDateTime.toJavaDate(): Date = DateTimeUtils.toDate(toInstant())

fun ZonedDateTime.toCalendar(): Calendar = DateTimeUtils.toGregorianCalendar(this)

/**
 * UTC is the default offset, so the Long.toLocal* helpers below read UTC fields, not device-local
 * ones. Epoch 0 gives a local time of 00:00 on any device.
 */
fun Long.toOffsetDateTime(offset: ZoneOffset = ZoneOffset.UTC): OffsetDateTime =
    DateTimeUtils.toInstant(Date(this)).atOffset(offset)

fun Long.toZonedDateTime(): ZonedDateTime = toOffsetDateTime().toZonedDateTime()

fun Long.toLocalDate(): LocalDate = toOffsetDateTime().toLocalDate()

fun Long.toLocalDateTime(): LocalDateTime = toOffsetDateTime().toLocalDateTime()

fun Long.toLocalTime(): LocalTime = toOffsetDateTime().toLocalTime()

/**
 * The Date conversions also default to UTC. TimeUtils.toLocalDate(Date), by contrast, uses the
 * device zone.
 */
fun Date.toOffsetDateTime(offset: ZoneOffset = ZoneOffset.UTC): OffsetDateTime =
    DateTimeUtils.toInstant(this).atOffset(offset)

fun Date.toZonedDateTime(offset: ZoneOffset = ZoneOffset.UTC): ZonedDateTime =
    this.toOffsetDateTime(offset).toZonedDateTime()

fun Date.toLocalDate(): LocalDate = toOffsetDateTime().toLocalDate()

fun Date.toLocalDateTime(): LocalDateTime = toOffsetDateTime().toLocalDateTime()

fun Date.toLocalTime(): LocalTime = toOffsetDateTime().toLocalTime()

/**
 * Uses exact Locale equality, so only fr, fr_CA and fr_FR match. Other French regions, or locales
 * with extra variants, count as non-French.
 */
fun Locale.isFrench() =
    this == Locale.CANADA_FRENCH ||
            this == Locale.FRENCH ||
            this == Locale.FRANCE

/**
 * Adds the calendar-day count from getAllDays to startDate, based on startDate's weekday.
 */
fun LocalDate.nextBusinessDay(nbDay: Long = 1, startDate: LocalDate) =
    startDate.plusDays(getAllDays(startDate.dayOfWeek.value, nbDay))

/**
 * Adds nbDay calendar days and sets the time, 17:00:00.0 by default. A Saturday then rolls forward
 * 2 days and a Sunday 1, so Friday plus 1 gives Monday at 17:00. Weekends passed before the
 * landing day are not skipped, so Wednesday plus 5 lands on Monday.
 */
fun LocalDateTime.nextBusinessDay(
    nbDay: Long = 1,
    hour: Int = 17,
    minute: Int = 0,
    second: Int = 0,
    nano: Int = 0
) = this.plusDays(nbDay)
    .withHour(hour)
    .withMinute(minute)
    .withSecond(second)
    .withNano(nano)
    .run {
        when {
            dayOfWeek == DayOfWeek.SATURDAY -> plusDays(2)
            dayOfWeek == DayOfWeek.SUNDAY -> plusDays(1)
            else -> this
        }
    }

/**
 * Same rules as the LocalDateTime version, keeping this value's offset.
 */
fun OffsetDateTime.nextBusinessDay(
    nbDay: Long = 1,
    hour: Int = 17,
    minute: Int = 0,
    second: Int = 0,
    nano: Int = 0
) = this.plusDays(nbDay)
    .withHour(hour)
    .withMinute(minute)
    .withSecond(second)
    .withNano(nano)
    .run {
        when {
            dayOfWeek == DayOfWeek.SATURDAY -> plusDays(2)
            dayOfWeek == DayOfWeek.SUNDAY -> plusDays(1)
            else -> this
        }
    }

/**
 * Same rules as the LocalDateTime version, with the time set in this value's zone.
 */
fun ZonedDateTime.nextBusinessDay(
    nbDay: Long = 1,
    hour: Int = 17,
    minute: Int = 0,
    second: Int = 0,
    nano: Int = 0
) = this.plusDays(nbDay)
    .withHour(hour)
    .withMinute(minute)
    .withSecond(second)
    .withNano(nano)
    .run {
        when {
            dayOfWeek == DayOfWeek.SATURDAY -> plusDays(2)
            dayOfWeek == DayOfWeek.SUNDAY -> plusDays(1)
            else -> this
        }
    }

/**
 * Returns the number of calendar days spanned by the given number of business days,
 * starting from the given ISO day of week (1 = Monday ... 7 = Sunday).
 */
internal fun getAllDays(
    dayOfWeek: Int,
    businessDays: Long
): Long {
    return when {
        // Zero business days adds nothing. The arithmetic uses abs(businessDays), and for weekdays
        // 1 to 7 the result is never negative. The sign only picks the returnDays or weekendDay
        // term.
        businessDays == 0L -> 0
        dayOfWeek < 6 -> {
            val returnDays = if (businessDays > 0) dayOfWeek else (6 - dayOfWeek)
            // For a weekday start, (n - 1 + returnDays) / 5 counts the weekends crossed, each
            // adding 2. Friday (5) plus 1 gives 1 + 5 / 5 * 2 = 3, landing on Monday. Thursday (4)
            // plus 1 gives 1, and Monday (1) plus 5 gives 5 + 5 / 5 * 2 = 7.
            abs(businessDays) + (abs(businessDays) - 1 + returnDays) / 5 * 2
        }
        else -> {
            val weekendDay = if (businessDays > 0) dayOfWeek else (13 - dayOfWeek)
            // For a weekend start, 7 - weekendDay adds the days needed to reach Monday. Saturday
            // (6) plus 1 gives 1 + 0 + 1 = 2, and Sunday (7) plus 1 gives 1.
            abs(businessDays) + (abs(businessDays) - 1) / 5 * 2 + (7 - weekendDay)
        }
    }
}

fun getCurrentTimeZoneId(): String {
    // The device default zone is read at each call, so a changed system zone shows up on the next
    // call.
    val currentTimeZone = TimeZone.getDefault()
    return currentTimeZone.id
}

/**
 * This returns the timezone offset in terms
 * of the difference of device timezone and UTC in -hh:mm format
 * or +hh:mm format
 */
fun getCurrentTimezoneOffset(): String {
    val tz = TimeZone.getDefault()
    val cal = Calendar.getInstance(tz)
    // The offset for the current instant, so daylight saving in effect now is included.
    val offsetInMillis = tz.getOffset(cal.timeInMillis)
    // abs is applied to each part because integer division and % keep the sign. For example, -3:30
    // is -12600000 ms, which gives -3 hours and -210 % 60 = -30 minutes, printed as "03:30".
    var offset = String.format(
        Locale.ENGLISH,
        "%02d:%02d",
        abs(offsetInMillis / 3600000),
        abs(offsetInMillis / 60000 % 60)
    )
    // The sign is added back separately, so -3:30 prints as "-03:30" and a zero offset as
    // "+00:00".
    offset = (if (offsetInMillis >= 0) "+" else "-") + offset
    return offset
}
