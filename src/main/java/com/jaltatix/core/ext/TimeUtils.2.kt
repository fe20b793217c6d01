package com.jaltatix.core.ext

import T7.b_2
import T7.g_2
import com.jaltatix.core.custom.DataHelper
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.Month
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle
import timber.log.Timber

fun Month.capitalizeMonth(): String {
    // Month.toString() is the English enum name, such as "JANUARY", so the output is English in
    // every locale, e.g. "January".
    val month = this.toString().lowercase()

    return month.replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
    }
}

val LocalDateTime.formattedMonthDay: String get() = "${month.capitalizeMonth().take(3)} $dayOfMonth"

val LocalDateTime.monthAndDayString: String get() = "${month.capitalizeMonth()} $dayOfMonth"

val LocalDateTime.time: String
    get() {
        val format = if (Locale.getDefault().isFrench()) {
            // French style, e.g. "14 h 05".
            DateTimeFormatter.ofPattern("H 'h' mm")
        } else {
            DateTimeFormatter.ofPattern("h:mm a")
        }
        return format.format(this)
    }


val LocalDate.monthDayYear: String
    get() {
        val format = if (Locale.getDefault().isFrench()) {
            DateTimeFormatter.ofPattern("dd MMM yyyy")
        } else {
            DateTimeFormatter.ofPattern("MMM d, yyyy")
        }
        return format(format)
    }

fun OffsetDateTime?.toLocal(): OffsetDateTime? = if (this != null)
    /**
     * Keeps the system-zone wall-clock fields but labels them UTC, so the instant shifts. 15:00Z
     * on a device at UTC-5 becomes 10:00+00:00.
     */
    OffsetDateTime.of(toInstant()?.atZone(ZoneId.systemDefault())?.toLocalDateTime(), ZoneOffset.UTC) else null

val OffsetDateTime.dayAbbreviation: String
    get() {
        val displayDayOfWeek: String = this.dayOfWeek.getDisplayName(
            TextStyle.SHORT,
            Locale.getDefault()
        ).replaceFirstChar {
            it.uppercase(Locale.getDefault())
        }
        return displayDayOfWeek.removeDot()
    }

fun OffsetDateTime.getLocalMonth(locale: Locale): String {
    val calendar = toCalendar()
    val month = calendar.getDisplayName(
        Calendar.MONTH,
        Calendar.LONG,
        locale
    )

    return month ?: ""
}

fun OffsetDateTime.getMonthAndDayString(locale: Locale): String {
    // Month and day both come from toLocal(), so they follow the device zone rather than the
    // receiver's offset.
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
    // Uses the receiver's own offset. getLocalMonth builds its calendar from the receiver's
    // fields.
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
    return format(
        if (Locale.getDefault().isFrench()) {
            DateTimeFormatter.ofPattern("dd MMM")
        } else {
            DateTimeFormatter.ofPattern("MMM dd")
        }
    )
}

fun ZonedDateTime.toMillis() = DateTimeUtils.toDate(toInstant()).time

fun OffsetDateTime.toMillis() = DateTimeUtils.toDate(toInstant()).time

fun formatDate(transactionDate: OffsetDateTime?): String {
    val secondsFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:aZ")
    // A null date gives empty input, which the parse below rejects with an exception, so callers
    // must pass a value.
    val inputDate = transactionDate?.format(secondsFormat) ?: ""
    val dateFormat = DateTimeFormatter.ofPattern("MMM yyyy", Locale.US)
    return OffsetDateTime.parse(inputDate, secondsFormat).format(dateFormat)
}

fun LocalDateTime.formatDate(outputFormat: String): String {
    val offsetDateTime = atOffset(ZoneOffset.UTC)
    val secondsFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:aZ")
    val inputDate = secondsFormat.format(offsetDateTime)
    return String.format(DataHelper().parseDate(inputDate, "yyyy-MM-dd'T'HH:mm:aZ", outputFormat))
}


fun OffsetDateTime.getMonthAndDayString(zoneId: ZoneId): String {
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
    // Overwrites the passed calendar's time. That calendar's zone decides which day of the month
    // is read.
    calendar.time = this

    val currentDate = calendar.get(Calendar.DAY_OF_MONTH)
    return currentDate in 1..5
}

fun Long.convertLongToDateTimeString(): String {
    val simpleDateFormat =
        SimpleDateFormat("MMMM d, yyyy , hh:mm a", Locale.getDefault())
    val date = Date(this)
    return simpleDateFormat.format(date)
}

/**
 * Minutes left until this epoch time, truncated toward zero, plus one. 90,000 ms ahead gives 1 + 1
 * = 2, and 30,000 ms in the past gives 0 + 1 = 1.
 */
fun Long.getVCAccessRemainingTime(): Int = ((this - System.currentTimeMillis()) / (1000 * 60)).toInt() + 1

/**
 * Returns true when the current system time is past the given date,
 * parsed with [TimeUtils.apiDateFormat].
 */
@Throws(ParseException::class)
fun isPolicyExpired(dateString: String): Boolean {
    val date = TimeUtils.apiDateFormat.parse(dateString)
    // A null parse result counts as not expired.
    return date?.run { System.currentTimeMillis() > time } ?: false
}

fun convertDate(dateTime: String, inputFormat: String, outputFormat: String): String {
    val inputFormatter = DateTimeFormatter.ofPattern(inputFormat)
    // Month names are always English, whatever the device locale.
    val localeFormatter = DateTimeFormatter.ofPattern(outputFormat, Locale.ENGLISH)

    return try {
        // The input pattern must resolve a full year, month and day. Any failure is logged and
        // yields an empty string.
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
        val inputFormatter = SimpleDateFormat(inputFormat, Locale.getDefault())
        //Input is assumed to be UTC should it be converted to default device timezone
        inputFormatter.timeZone = TimeZone.getTimeZone("UTC")
        val localDate = inputFormatter.parse(dateTime)

        val outputFormatter = SimpleDateFormat(outputFormat, Locale.getDefault())
        outputFormatter.timeZone = outputTimeZone

        outputFormatter.format(localDate)
    } catch (e: Exception) {
        // On any failure the input is returned unchanged, so callers cannot tell a failed
        // conversion from an already formatted value.
        dateTime
    }
}

fun convertDateFormat(
    source: SimpleDateFormat,
    target: SimpleDateFormat, value: String
): String {
    return try {
        // Only ParseException is caught. Any other exception from the formatters reaches the
        // caller.
        val date = source.parse(value)
        target.format(date)
    } catch (e: ParseException) {
        Timber.e(e)
        ""
    }
}

fun getLastDayOfMonth(year: Int, month: Int): Int {
    return b_2(year, month, 1, 0, 0).t(1).q(1).n().a()
}

fun getRemainingDaysFromLastDayOfMonth(
    year: String,
    month: String,
    toDate: b_2 = b_2()
): Int? {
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
    toDate: b_2 = b_2()
): Int? {
    return try {
        val date = b_2(year, month, day, 1, 1)
        val dateRange = g_2.j(toDate, date)
        dateRange.k()
    } catch (e: IllegalArgumentException) {
        Timber.e(e)
        null
    }
}

fun LocalDate.toMillis(offset: ZoneOffset = ZoneOffset.UTC): Long =
    DateTimeUtils.toDate(atStartOfDay().toInstant(offset)).time

fun LocalDate.toJavaDate(offset: ZoneOffset = ZoneOffset.UTC): Date =
    DateTimeUtils.toDate(atStartOfDay().toInstant(offset))

fun LocalDate.toCalendar(): Calendar =
    DateTimeUtils.toGregorianCalendar(ZonedDateTime.from(atStartOfDay()))

fun LocalDateTime.toMillis(offset: ZoneOffset = ZoneOffset.UTC) =
    DateTimeUtils.toDate(toInstant(offset)).time

fun LocalDateTime.toJavaDate(offset: ZoneOffset = ZoneOffset.UTC): Date =
    DateTimeUtils.toDate(toInstant(offset))

fun LocalDateTime.toCalendar(): Calendar =
    DateTimeUtils.toGregorianCalendar(ZonedDateTime.from(this))

fun OffsetDateTime.toJavaDate(): Date = DateTimeUtils.toDate(toInstant())

fun OffsetDateTime.toCalendar(): Calendar =
    DateTimeUtils.toGregorianCalendar(ZonedDateTime.from(this))

fun ZonedDateTime.toJavaDate(): Date = DateTimeUtils.toDate(toInstant())

fun ZonedDateTime.toCalendar(): Calendar = DateTimeUtils.toGregorianCalendar(this)

fun Long.toOffsetDateTime(offset: ZoneOffset = ZoneOffset.UTC): OffsetDateTime =
    DateTimeUtils.toInstant(Date(this)).atOffset(offset)

fun Long.toZonedDateTime(): ZonedDateTime = toOffsetDateTime().toZonedDateTime()

/**
 * These Long conversions read the epoch value in UTC, not the device zone.
 */
fun Long.toLocalDate(): LocalDate = toOffsetDateTime().toLocalDate()

fun Long.toLocalDateTime(): LocalDateTime = toOffsetDateTime().toLocalDateTime()

fun Long.toLocalTime(): LocalTime = toOffsetDateTime().toLocalTime()

fun Date.toOffsetDateTime(offset: ZoneOffset = ZoneOffset.UTC): OffsetDateTime =
    DateTimeUtils.toInstant(this).atOffset(offset)

fun Date.toZonedDateTime(offset: ZoneOffset = ZoneOffset.UTC): ZonedDateTime =
    this.toOffsetDateTime(offset).toZonedDateTime()

fun Date.toLocalDate(): LocalDate = toOffsetDateTime().toLocalDate()

fun Date.toLocalDateTime(): LocalDateTime = toOffsetDateTime().toLocalDateTime()

fun Date.toLocalTime(): LocalTime = toOffsetDateTime().toLocalTime()

/**
 * Exact equality only, so other French regions do not match.
 */
fun Locale.isFrench() =
    this == Locale.CANADA_FRENCH ||
            this == Locale.FRENCH ||
            this == Locale.FRANCE

fun LocalDate.nextBusinessDay(nbDay: Long = 1, startDate: LocalDate) =
    startDate.plusDays(getAllDays(startDate.dayOfWeek.value, nbDay))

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
        // Only the landing day is checked, so weekends crossed along the way still count. Friday
        // plus 1 lands on Saturday and rolls to Monday at 17:00 by default.
        when {
            dayOfWeek == DayOfWeek.SATURDAY -> plusDays(2)
            dayOfWeek == DayOfWeek.SUNDAY -> plusDays(1)
            else -> this
        }
    }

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
        // Both branches add only non-negative terms, so the result is a day count of zero or more
        // whatever the sign of businessDays.
        businessDays == 0L -> 0
        dayOfWeek < 6 -> {
            val returnDays = if (businessDays > 0) dayOfWeek else (6 - dayOfWeek)
            // Worked example: Friday (5) plus 1 business day gives 1 + (0 + 5) / 5 * 2 = 3 days,
            // landing on Monday. Monday (1) plus 5 gives 5 + (4 + 1) / 5 * 2 = 7, the next Monday.
            abs(businessDays) + (abs(businessDays) - 1 + returnDays) / 5 * 2
        }
        else -> {
            // From a weekend day, Saturday (6) plus 1 gives 1 + 0 + (7 - 6) = 2 and Sunday (7)
            // plus 1 gives 1, both landing on Monday.
            val weekendDay = if (businessDays > 0) dayOfWeek else (13 - dayOfWeek)
            abs(businessDays) + (abs(businessDays) - 1) / 5 * 2 + (7 - weekendDay)
        }
    }
}

fun getCurrentTimeZoneId(): String {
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
    // Offset at the current instant, so daylight saving is included. -12,600,000 ms gives hours
    // abs(-3) = 3 and minutes abs(-210 % 60) = 30, formatted as "-03:30".
    val offsetInMillis = tz.getOffset(cal.timeInMillis)
    var offset = String.format(
        Locale.ENGLISH,
        "%02d:%02d",
        abs(offsetInMillis / 3600000),
        abs(offsetInMillis / 60000 % 60)
    )
    // The sign is added separately because abs() dropped it from both fields.
    offset = (if (offsetInMillis >= 0) "+" else "-") + offset
    return offset
}
