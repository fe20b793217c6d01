package com.jaltatix.core.ext

import android.view.View
import com.github.mikephil.charting.charts.PieChart
import com.jaltatix.api.client.model.Currency
import com.jaltatix.core.model.getInstance
import java.math.BigDecimal
import java.math.BigInteger
import java.text.DecimalFormat
import java.text.Format
import java.text.NumberFormat
import java.util.Locale

/**
 * Utility class for money and amount formatting.
 */
object MoneyUtil {

    private const val CURRENCY_FORMAT_US = "$#,##0.00"
    private const val CURRENCY_FORMAT_US_NO_ZEROS = "$#,###.##"
    /**
     * "$" is a literal character in these patterns, not the locale currency sign. This variant
     * always shows two decimals, e.g. 1234.5 gives "$1,234.50".
     */
    val usCurrencyFormat = DecimalFormat(CURRENCY_FORMAT_US)
    /**
     * Optional digits drop trailing zeros and a zero integer part: 12.0 gives "$12" and 0.5 gives
     * "$.5".
     */
    val usCurrencyFormatNoZeros = DecimalFormat(CURRENCY_FORMAT_US_NO_ZEROS)

    /**
     * Formats a given numeric value to a currency string using the default locale.
     *
     * @param value The double value to format.
     * @return The formatted amount.
     */
    fun formatAmount(value: Double?, currency: Currency = Currency.USD): String {
        // Null gives an empty string, not a zero amount.
        value ?: return ""

        // Separators and symbol placement follow the default locale; only the currency comes from
        // [currency].
        val numberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
        numberFormat.currency = currency.getInstance()
        return numberFormat.format(value)
    }

    /**
     * Formats a given numeric value to a currency string.
     *
     * @param value The numeric value to format.
     * @return The formatted amount.
     */
    fun formatAmountForDD(value: Number): String {
        // Only a Double keeps its cents. Any other Number is cut toward zero by toInt and shown
        // without decimals, e.g. 12.7f gives "$12". Values outside the Int range do not survive
        // toInt.
        return if (value is Double)
            formatAmountForUber(value)
        else
            formatAmountForUber(value.toInt())
    }

    /**
     * Formats a given numeric value to a Canadian-format currency string.
     *
     * If [value] is `null` or `NaN` then -> "$0.00" is returned.
     *
     * @param value The double value to format.
     * @return The formatted amount or "$0.00" if [value] is `null` or `NaN`.
     */
    fun formatAmountForUber(value: Double?, returnPositiveAmount: Boolean = false): String {
        // Null and NaN both format as zero.
        val amount = if (value != null && !value.isNaN()) value else 0.0

        val finalValue = if (returnPositiveAmount && amount < 0) {
            amount * -1
        } else {
            amount
        }

        var currencyFormatter: Format = NumberFormat.getCurrencyInstance(Locale.CANADA)

        // Double.toString gives the shortest decimal form, so 0.1 becomes exactly 0.1 rather than
        // its binary expansion. Infinite values reach this constructor and throw
        // NumberFormatException.
        val amountObj = BigDecimal(String.format(finalValue.toString()))

        val locale = Locale.getDefault().toLanguageTag()
        // The match is anywhere in the tag and ignores case, so a tag such as "en-FR" also
        // switches to the French-Canadian pattern.
        if (locale.contains("fr", true)) {
            // French locales use the Fr-CA currency pattern
            currencyFormatter = NumberFormat.getCurrencyInstance(Locale.CANADA_FRENCH)
        }
        return currencyFormatter.format(amountObj)
    }

    /**
     * Format amount depending on locale:
     * [currencySymbol] + [value]
     *
     * @return String formatted amount according to the given locale
     */
    fun formatAmountNoCurrency(value: Double?, locale: Locale = Locale.US): String {
        // The symbol is the currency of [locale], e.g. 5.0 with Locale.US gives "$5.00". Null
        // gives an empty string.
        value ?: return ""
        return NumberFormat.getCurrencyInstance(locale).format(value)
    }

    /**
     * Formats a given numeric value to a US-format currency string.
     *
     * @param value The double value to format.
     * @return The formatted amount.
     */
    fun formatAmountTransfer(value: Double?): String {
        value ?: return ""
        // Always US format, whatever the default locale.
        return NumberFormat.getCurrencyInstance(Locale.US).format(value)
    }

    fun formatAmountWithDecimalPoint(value: Double?): String {
        value ?: return ""
        // No symbol and no grouping. The decimal separator follows the default locale, and
        // rounding is half-even, so 0.125 gives "0.12".
        return DecimalFormat("0.00").format(value)
    }

    /**
     * Takes a money data as text and returns it
     * as formatted $1,234.00 or $12,345.00.
     * Any non-numeric character is removed before formatting.
     *
     */
    fun formatMoneyField(currencySymbol: String = "", value: String): String {
        // Input without "$" loses its last character after trimming. Input containing "$" is kept
        // whole.
        val input = if(!value.contains("$")) value.trim().dropLast(1) else value
        val newText = StringBuilder(input)
        val lengthBefore = newText.length

        /* Remove any non-numeric character
           from the input string
           */
        val cleanInported = newText.toString().replace("[^\\d]".toRegex(), "")

        // No digits left, so the text comes back as it was after the step above.
        if (cleanInported.isBlank()) {
            // We're finished if no reasonable input
            return newText.toString()
        }

        /* Shifting (dividing / 100.00) decimal places
        with BigDecimal to get the correct place for
        signing the number and displaying to how many
        decimal places it should be displayed */
        val parsed = BigDecimal(cleanInported).setScale(2,
                BigDecimal.ROUND_FLOOR).divide(BigDecimal(100), BigDecimal.ROUND_FLOOR)

        // The digits are read as cents, e.g. "$1234" becomes 1234, then 12.34, then "$12.34".
        val formatted = NumberFormat.getCurrencyInstance(Locale.US).format(parsed)

        // Prepending the currency symbol if it is missing
        var lengthChange = 0
        if (!newText.contains(currencySymbol)) {
            newText.insert(0, currencySymbol)
            // This offset assumes a one-character symbol. The replace below swaps that prefix and
            // the original characters for the formatted text, which carries its own symbol.
            lengthChange = 1
        }

        // Replacing old input with formatted representation
        newText.replace(0, lengthBefore + lengthChange, formatted)

        return newText.toString()
    }

    /**
     * Formats a given numeric value as a negative currency string.
     *
     * @param value The double value to format. If null, then 0.0 will be set
     * @return The formatted amount.
     */
    fun formatNegativeAmount(value: Double?): String {
        // The minus is added to the text, not the number, so null gives "-$0.00".
        return "-" + formatAmountForUber(value ?: 0.0)
    }

    /**
     * Formats a given numeric value to a currency string based on the locale.
     *
     * If [amountValue] is `null` then "$__._" is returned.
     *
     * @param amountValue The double value to format.
     * @return The formatted amount or "$__._" if [amountValue] is `null`.
     */
    fun formatNullableAmountBasedOnLocale(amountValue: Double?): String {
         // The placeholder keeps a fixed "$" in every locale, unlike the zero shown by
         // formatAmountForUber.
         return if (amountValue == null)
            "\$__._"
        else
            formatAmountForUber(amountValue, false)
    }

    /**
     * Formats a given numeric value to a currency string.
     *
     * If the amount is positive then the formatted amount will be prepended with a positive sign.
     *
     * @param value The double value to format.
     * @return The formatted amount or "$0.00" if [value] is null.
     */
    fun formatPositiveAmountForUber(value: Double?): String {
        val amount = value ?: 0.0

        // A NaN or infinite value makes this constructor throw NumberFormatException before
        // formatting.
        val amountObj = BigDecimal(String.format(amount.toString()))

        val amountFormatted = formatAmountForUber(value, false)
        // "+" is added only when the amount is strictly above zero; zero and negative amounts are
        // left as formatted.
        return if (amountObj.compareTo(BigDecimal(0.0)) > 0) {
            "+$amountFormatted"
        } else amountFormatted
    }

    /**
     * Formats a given transaction value to a US-format currency string.
     * "-" character is prepended to numbers that are below "0",
     * and also to other numbers when [isPayOut] is `false`.
     *
     * @param value The double value to format.
     * @return The formatted transaction.
     */
    fun formatSignedTransaction(value: Double?, currency: Currency = Currency.USD, isPayOut:Boolean = true): String {
        value ?: return ""
        var sign: String =if(!isPayOut) "-" else ""

        // The negative subpattern supplies only its "-$" prefix. With isPayOut false, 5.0 and -5.0
        // both give "-$5.00".
        val numberFormat =  DecimalFormat(
            sign + "$#,##0.00;-$#"
        )

        // The pattern holds a literal "$" and no ¤ sign, so the printed symbol does not follow
        // [currency].
        numberFormat.currency = currency.getInstance()
        return numberFormat.format(value)
    }

    /**
     * Formats a given transaction value to a US-format currency string.
     * Typically, "-" character is prepend to numbers that are below "0",
     * and "+" sign is prepended to numbers above "0".
     *
     * @param value The double value to format.
     * @return The formatted transaction.
     */
    fun formatTransaction(value: Double?, currency: Currency = Currency.USD): String {
        value ?: return ""
        // Zero counts as positive here, so 0.0 gives "+$0.00".
        val numberFormat =  DecimalFormat(
            "+$#,##0.00;-$#"
        )

        numberFormat.currency = currency.getInstance()
        return numberFormat.format(value)
    }

    /**
     * Formats [amount] to Double and replace comma's for FR languages
     * @param amount value as text with amount
     *
     * @return Double converted Value
     */
    fun getDoubleFromStringForUPC(amount: String): Double {
        var amountInDouble = amount
        val locale = Locale.getDefault().toLanguageTag()
        if (locale.contains("fr", true)) {
            //FR Formatter has comma instead of decimal point
            //Which is not parsed by default
           amountInDouble = amountInDouble.replace(",", ".")
        }

        return amountInDouble.toDouble()
    }

    /**
     * Takes any string input and evaluates it truncating
     * any invalid characters for a proper double parsing.
     *
     * @param amount Any string representing an amount of money, debt or any consideration.
     *
     * @return A double value parsed from the provided `amount` parameter input.
     */
    fun parseAmountTextToDouble(amount: String): Double {
        return try {
            if (amount.isBlank()) {
                0.0
            } else {
                // substring(indices) is the whole string. Only "," and "$" are stripped, so
                // "$1,234.50" gives 1234.5.
                amount.substring(amount.indices)
                        .replace(",", "")
                        .replace("$", "")
                        .toDouble()
            }
        } catch (nfe: NumberFormatException) {
            // Unparseable text gives 0.0, the same as a real zero.
            0.0
        }
    }


    /**
     * Takes any string input and evaluates it truncating
     * any invalid characters for a proper integer parsing.
     *
     * @param amount Any string representing an amount of money, debt or any consideration.
     *
     * @return An integer value parsed from the provided `amount` parameter input.
     */
    fun parseAmountTextToInt(amount: String): Int {
        return try {
            if (amount.isBlank()) {
                0
            } else {
                // The decimal point is removed too, so "$1,234.50" gives 123450. Values above
                // Int.MAX_VALUE fail and give 0.
                amount.substring(amount.indices)
                        .replace(",", "")
                        .replace("$", "")
                        .replace(".", "")
                        .toInt()
            }
        } catch (nfe: NumberFormatException) {
            0
        }
    }

    // Formats a whole amount in currency format without fraction digits
    fun formatAmountForUber(value: Int?): String {
        var currencyFormatter: NumberFormat =
            NumberFormat.getCurrencyInstance(Locale.CANADA)

        // A null [value] becomes the text "null", which BigInteger rejects with
        // NumberFormatException.
        val amountObj = BigInteger(String.format(value.toString()))
        // Remove float values
        currencyFormatter.minimumFractionDigits = 0
        // Whole amounts only, e.g. 12 gives "$12" instead of "$12.00".
        currencyFormatter.maximumFractionDigits = 0

        val locale = Locale.getDefault().toLanguageTag()
        if (locale.contains("fr", true)) {
            // French locales use the Fr-CA currency pattern
            currencyFormatter = NumberFormat.getCurrencyInstance(Locale.CANADA_FRENCH)
            // Remove float values
            currencyFormatter.minimumFractionDigits = 0
            // The replacement formatter has default fraction digits, so these limits are set
            // again.
            currencyFormatter.maximumFractionDigits = 0
        }
        return currencyFormatter.format(amountObj)
    }

    /**
     * Draws [chart] once its data is set; a chart with no entries is not shown.
     */
    fun initiatePieChart(chart: PieChart, isEmpty: Boolean) {
        chart.visibility = if (isEmpty) View.INVISIBLE else View.VISIBLE
        chart.invalidate()
    }

    fun calculatePercentage(obtained: Double, total: Double): Double {
        // For example, 25 of 200 gives 12.5. A zero total gives Infinity, or NaN when obtained is
        // also zero.
        return obtained * 100 / total
    }
}
