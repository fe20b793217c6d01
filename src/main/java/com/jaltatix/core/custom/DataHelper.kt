/*
 * Formats and masks user-facing strings such as emails, phone, card, bank and routing numbers and
 * dates, and builds map marker bitmaps and styled text spans. DataHelper has no fields, so calls
 * share no state and may come in any order. Masking and checking pair up: emailDisplayFormation
 * writes the "***" that isEmailMasked looks for. The phone helpers strip or skip non-digits before
 * slicing fixed positions.
 */
package com.jaltatix.core.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.jaltatix.core.exception.openInDefaultBrowser
import com.jaltatix.core.ext.toLocalDateTime
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DataHelper {


    fun bitmapDescriptorFromVector(
        drawableId: Int,
        context: Context
    ): BitmapDescriptor? {
        // Returns null when the drawable id resolves to nothing; otherwise draws the drawable at
        // its intrinsic size, so a drawable reporting no intrinsic size (-1) makes createBitmap
        // throw.
        return ContextCompat.getDrawable(context, drawableId)?.run {
            val bitmap = Bitmap.createBitmap(
                intrinsicWidth,
                intrinsicHeight,
                Bitmap.Config.ARGB_8888
            ) ?: return null
            val canvas = Canvas(bitmap)
            // Without bounds the drawable has an empty rectangle and draws nothing onto the
            // bitmap.
            setBounds(0, 0, canvas.width, canvas.height)
            draw(canvas)
            BitmapDescriptorFactory.fromBitmap(bitmap)
        }
    }

    fun emailDisplayFormation(email: String): String {
        try {
            val atSymbolIndex = email.indexOf("@")
            val prefix = email.take(1)
            val postfix = email.substring(atSymbolIndex - 1, email.length)
            val maskedPrefix = "$prefix***$postfix"
            return maskedPrefix
        } catch (exception: Exception) {
            return email
        }
    }

    fun formatCardExpiry(input: String): String {
        // Turns MMYY into MM/20YY, e.g. "0527" into "05/2027"; any other length passes through.
        return if (input.length == 4) {
            val month = input.substring(0, 2)
            val year = input.substring(2, 4)
            "$month/20$year"
        } else {
            input
        }
    }

    fun formatDateWithSlashes(date: String): String {
        var dateString = date
        // Only 8-character MMDDYYYY input is split into MM/DD/YYYY; other lengths are returned as
        // given.
        if (date.length == 8) {
            try {
                val month: String = date.substring(0, 2)
                val day: String = date.substring(2, 4)
                val year: String = date.substring(4, 8)
                dateString = "$month/$day/$year"
            } catch (e: Exception) {
            }
        }
        return dateString
    }

    /**
     * Keeps only ASCII digits, so "(555) 123-4567" becomes "5551234567".
     */
    fun formatPhone(phone: String) = phone.replace("[^0-9]".toRegex(), "")

    fun formattedBankAccountNumber(account_no: String): StringBuilder {
        val account_no_chunked = StringBuilder(account_no)
        // Each insert index counts the spaces already added, which gives groups of four:
        // "1234567890123456" becomes "1234 5678 9012 3456". Input shorter than 12 characters makes
        // the last insert throw.
        account_no_chunked.insert(4, " ").insert(9, " ").insert(14, " ")
        return account_no_chunked
    }

    fun formattedRoutingNumber(routing_no: String): StringBuilder {
        val routing_no_chunked = StringBuilder(routing_no)
        // Splits into groups of three, e.g. "123456789" becomes "123 456 789"; fewer than 6
        // characters throws.
        routing_no_chunked.insert(3, " ").insert(7, " ")
        return routing_no_chunked
    }

    fun getClickableSpan(
        spannableString: String,
        toSpan: String,
        color: Int = 0,
        isHavingUnderline: Boolean = true,
        shouldBeBold: Boolean = false,
        clickEvent: (view: View) -> Unit
    ): SpannableString {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                clickEvent(view)
            }

            // super applies the standard link color and underline; the two flags then override
            // underline and bold.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = isHavingUnderline
                ds.isFakeBoldText = shouldBeBold
            }
        }
        // Only the first occurrence of toSpan is styled; if toSpan is absent the start index is -1
        // and setSpan throws.
        val spanStartIndex = spannableString.indexOf(toSpan)
        val spanStopIndex = spannableString.indexOf(toSpan) + toSpan.length
        val ss = SpannableString(spannableString)
        ss.setSpan(
            clickableSpan, spanStartIndex, spanStopIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A color of 0 means no color override, leaving the link color from updateDrawState.
        if (color != 0) {
            val foregroundColorSpan = ForegroundColorSpan(color)
            ss.setSpan(
                foregroundColorSpan,
                spanStartIndex,
                spanStopIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return ss
    }

    fun getDaysBeforeDate(
        date: Date?,
        daysToMinus: Long,
        format: String
    ): String {
        if (date == null) {
            return ""
        }
        // Subtracts whole days, then formats with the caller's DateTimeFormatter pattern; a null
        // date yields an empty string instead.
        val localDateTime =
            date.toLocalDateTime().minusDays(daysToMinus)
        val output = localDateTime.format(DateTimeFormatter.ofPattern(format))
        return output
    }

    fun getFormattedDOB(dob: String): String {
        // Expects MM, DD and YYYY at fixed positions with any separator characters at indexes 2
        // and 5, producing YYYY-MM-DD. After this guard only exactly 10 characters convert; longer
        // input returns an empty string.
        if (dob.isEmpty() || dob.length < 10) return ""

        return try {
            when (dob.length) {
                in 9..10 -> {
                    val month = dob.substring(0, 2)
                    val day = dob.substring(3, 5)
                    val year = dob.substring(6, 10)
                    "$year-$month-$day"
                }

                else -> ""
            }
        } catch (exception: Exception) {
            ""
        }

    }

    fun getFormattedPhoneNumber(phone: String?): String {
        if (phone.isNullOrEmpty()) {
            return ""
        }

        val cleaned = phone.replace("\\D".toRegex(), "")

        // An 11-digit number with leading 1 and a plain 10-digit number both format the same:
        // "15551234567" and "5551234567" give "(555) 123-4567". Any other digit count returns the
        // original text.
        if (cleaned.length == 11 && cleaned.startsWith("1")) {
            val area = cleaned.substring(1, 4)
            val block1 = cleaned.substring(4, 7)
            val block2 = cleaned.substring(7)
            return "($area) $block1-$block2"
        } else if (cleaned.length == 10) {
            val area = cleaned.substring(0, 3)
            val block1 = cleaned.substring(3, 6)
            val block2 = cleaned.substring(6)
            return "($area) $block1-$block2"
        }

        return phone
    }

    fun getLocalDateByZone(date: OffsetDateTime?): LocalDate? {
        // Converts the instant into the device zone, so the date can differ from the one in the
        // offset: 01:00 UTC falls on the previous day in a zone five hours behind UTC.
        return date?.toInstant()
            ?.atZone(ZoneId.systemDefault())
            ?.toLocalDate()
    }

    fun getPhoneNumberInBackendRequestFormat(phoneNumber: String): String {
        val digits = phoneNumber.filter { it.isDigit() }
        // Strips formatting and drops one leading 1 before prefixing +1: "(555) 123-4567" and
        // "1-555-123-4567" both give "+15551234567". Input without digits makes first() throw
        // NoSuchElementException.
        return "+1${if (digits.first() == '1') digits.drop(1) else digits}"
    }

    fun getSpannableStringBuilder(stringArray: Array<String>): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()
        for ((index, value) in stringArray.withIndex()) {
            // Each item goes on its own line and carries an OrderedListSpan built with 60 and a
            // 1-based label such as "1.".
            ssb.append(
                "$value\n",
                OrderedListSpan(60, "${index + 1}."),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return ssb
    }

    fun isEmailMasked(email: String): Boolean {
        if (email.isNotEmpty() && email.contains("@")) {
            // Looks for '*' only before the first '@', matching the mask emailDisplayFormation
            // produces; text without '@' counts as unmasked.
            val emailPrefix = email.substring(0, email.indexOf("@"))
            return emailPrefix.contains("*")
        } else return false
    }

    fun isPhoneNumberValid(phoneNumber: String): Boolean {
        // An empty string makes first() throw. A leading '+' is taken as a two-character country
        // code and dropped without further cleanup, so "+15551234567" checks "5551234567".
        val digits = when (phoneNumber.first()) {
            '+' -> {
                phoneNumber.drop(2)
            }

            else -> {
                phoneNumber.replace("\\D".toRegex(), "")
            }
        }

        // Valid means exactly 10 characters that start with none of 0, 1 or '+'.
        if (digits.length == 10) {
            val illegalPrefixes = listOf("0", "1", "+")
            return !illegalPrefixes.any { digits.startsWith(it) }
        }
        return false
    }

    fun openDefaultBrowser(context: Context, link: String) {
        openInDefaultBrowser(context, link)
    }

    fun parseDate(
        dateTime: String,
        inputFormat: String,
        outputFormat: String,
        locale: Locale = Locale.getDefault(),
    ): String {
        try {
            // The fixed UTC zone makes text without its own zone read as UTC before conversion.
            val formatter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                DateTimeFormatter.ofPattern(inputFormat)
                    .withZone(ZoneId.of("Z"))
            } else {
                DateTimeFormatter.ofPattern(inputFormat)
                    .withZone(ZoneId.of("Z"))
            }
            val moscowDateTime: ZonedDateTime = ZonedDateTime.parse(dateTime, formatter)
            // Moves to the device zone while keeping the instant, so 14:00 parsed as UTC prints as
            // 09:00 on a device five hours behind UTC.
            val localDateTime = moscowDateTime.toOffsetDateTime()
                .atZoneSameInstant(ZoneId.systemDefault())
            val time = DateTimeFormatter.ofPattern(outputFormat, locale)
            return time.format(localDateTime) // this returns the date text
        } catch (e: Exception) {
            // Any parse or pattern failure falls through, and the input text is returned
            // unchanged.
            e.printStackTrace()
        }
        return dateTime
    }

    @Throws(ParseException::class)
    fun parseDateFromString(date: String, format: String): Date? {
        val format = SimpleDateFormat(format, Locale.getDefault())
        return format.parse(date)
    }

    fun phoneNumberDisplayFormation(phone: String): String {
        // Expects bare digits without a country code: "5551234567" becomes "(555) ***-4567".
        val areaCode = phone.take(3)
        val lastDigits = phone.takeLast(4)
        val formattedPhone = "($areaCode) ***-$lastDigits"
        return formattedPhone
    }

    fun phoneNumberDisplayFormationLyft(phone: String): String {
        var cleanPhone = phone

        // Remove country code if it exists
        if (phone.contains("+1")) {
            // Drops the first two characters whenever "+1" appears anywhere in the text, e.g.
            // "+15551234567" is masked as "(555) ***-4567".
            cleanPhone = phone.drop(2)
        }

        val areaCode = cleanPhone.take(3)
        val lastDigits = cleanPhone.takeLast(4)
        val formattedPhone = "($areaCode) ***-$lastDigits"

        return formattedPhone
    }

    fun getLocalDateByZone(date: LocalDateTime): LocalDate {
        // Reads the LocalDateTime as a UTC wall time, then takes the calendar date in the device
        // zone.
        return date.toInstant(ZoneOffset.UTC)
            .atZone(ZoneId.systemDefault())
            .toLocalDate()
    }
}
