package com.solsaren.poweredby.ui.common.money

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.View
import android.widget.EditText

import java.io.IOException
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.util.Locale

/**
 * Formats typed money as a currency symbol, grouped integer digits and at most
 * decimalFractionDigits fraction digits, acting both as the field's watcher and as its only input
 * filter.
 */
class MoneyFormatter(
    private val editText: EditText,
    locale: Locale,
    decimalFractionDigits: Int,
    includeHint: Boolean = false
) : TextWatcher, InputFilter {

    interface Listener {

        fun onAmountChanged(amount: BigDecimal?)
    }

    private val decimalFormatSymbols: DecimalFormatSymbols
    private val decimalFormat: DecimalFormat
    /**
     * Set while this class calls setText, because setText fires afterTextChanged again and the
     * nested call must return at once.
     */
    private var transforming = false
    var listener: Listener? = null

    init {
        //do we allow decimals? If the user type 0 decimal digits we don't allow
        if (decimalFractionDigits > 0) {
            editText.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
        } else {
            editText.inputType = InputType.TYPE_CLASS_NUMBER
        }
        editText.addTextChangedListener(this)
        editText.isLongClickable = false
        val allowedLocaleChars = StringBuilder("0123456789")
        decimalFormatSymbols = DecimalFormatSymbols(locale)
        // Minimum and maximum fraction digits are equal, so format always prints exactly
        // decimalFractionDigits digits. isParseBigDecimal makes parse return a BigDecimal, which
        // getAmount relies on.
        decimalFormat = DecimalFormat().apply {
            isParseBigDecimal = true
            minimumFractionDigits = decimalFractionDigits
            maximumFractionDigits = decimalFractionDigits
            decimalFormatSymbols = this@MoneyFormatter.decimalFormatSymbols
        }
        if (decimalFractionDigits > 0) {
            allowedLocaleChars.append(decimalFormatSymbols.monetaryDecimalSeparator)
        }
        allowedLocaleChars.append(decimalFormatSymbols.currencySymbol)
        // Keys are limited to digits, the currency symbol and the monetary decimal separator; the
        // separator is allowed only when fractions are allowed.
        editText.keyListener = DigitsKeyListener.getInstance(allowedLocaleChars.toString())
        // Replaces any filters already set on the field, so this filter is the only one that runs.
        editText.filters = arrayOf(this)
        if (includeHint) {
            val hintBuilder = StringBuilder()
            hintBuilder.append(decimalFormatSymbols.currencySymbol).append(0)
            if (decimalFractionDigits > 0) {
                hintBuilder.append(decimalFormatSymbols.decimalSeparator)
            }
            // With two fraction digits, "$" and "." this builds "$00" plus the separator and
            // zeros, giving "$0.00".
            for (i in 1..decimalFractionDigits) hintBuilder.append(0)
            this.editText.hint = hintBuilder
        }
        // Ensure that regardless of how presses of the cursor selection
        // are handled the cursor always ends up at the end of the input.
        this.editText.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun sendAccessibilityEvent(host: View, eventType: Int) {
                super.sendAccessibilityEvent(host, eventType)
                // Every accessibility event puts the caret back at the end of the text.
                editText.setSelection(editText.text.length)
            }
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        // nothing to do
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // nothing to do
    }

    override fun afterTextChanged(editable: Editable) {
        if (transforming) {
            return
        }
        // Only the text before the monetary decimal separator is regrouped. Everything from the
        // separator on is kept as typed.
        val rightSideIndex = editable.indexOf(decimalFormatSymbols.monetaryDecimalSeparator)
        val index = if (rightSideIndex < 0) editable.length else rightSideIndex
        val leftSide = editable.subSequence(0, index).toString()
        val stringFilter = StringBuilder()
        for (c in leftSide) {
            if (Character.isDigit(c)) stringFilter.append(c)
        }
        // All non-digits on the left are dropped here, including old grouping separators and the
        // currency symbol. The filter puts the symbol back when setText passes the new text
        // through it.
        var thousand = stringFilter.toString()
        var i = 0
        // For "12345", count starts at 2 and reaches 0 after the second digit, giving "12,345".
        // For "123456" it gives "123,456". No separator is added after the last digit.
        var count = thousand.length % 3
        val sb = StringBuilder()
        // A leading zero is dropped when more digits follow it. A lone "0" is kept.
        val isNumberStartedWithZero = thousand.isNotEmpty() && thousand[0] == '0'
        for (c in thousand) {
            if ((i != 0) || !isNumberStartedWithZero || thousand.length <= 1) {
                sb.append(c)
                if (((--count % 3 == 0) && (i < thousand.length - 1))) {
                    sb.append(decimalFormatSymbols.groupingSeparator)
                }
            }
            i++
        }
        val modified = sb.append(editable.subSequence(index, editable.length).toString())
        // The flag is cleared only after setText and the caret move, so the nested
        // afterTextChanged never runs.
        transforming = true
        editText.setText(modified.toString())
        editText.setSelection(editText.text.length)
        transforming = false
        // Receives null when the text has no parsable number, for example when it is empty.
        listener?.onAmountChanged(getAmount())
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // compute the final result
        var replacement: CharSequence = SpannableStringBuilder(source)
        var newEnd = end
        val currencyStartIndex = replacement.indexOf(decimalFormatSymbols.currencySymbol)
        // The currency symbol may appear only once. Input that starts at position 0 without the
        // symbol gets the symbol added in front, and newEnd grows by one to keep it.
        if (dest.contains(decimalFormatSymbols.currencySymbol)) {
            if (currencyStartIndex >= 0) {
                // something wrong, currency already there
                return ""
            }
        } else {
            // adding at the beginning of the edit text
            if (dstart == 0 && newEnd - start > 0 && currencyStartIndex < 0) {
                // inserting text starting the expression
                // let's add the currency code
                val modifiedText = SpannableStringBuilder(replacement)
                modifiedText.insert(0, decimalFormatSymbols.currencySymbol)
                replacement = modifiedText
                ++newEnd
            }
        }

        // validating decimal separator
        val decimalStartIndex = dest.indexOf(decimalFormatSymbols.monetaryDecimalSeparator)
        // Rejects a second decimal separator and cuts the inserted text to the allowed number of
        // fraction digits.
        if (decimalStartIndex >= 0) {
            // the separator is already present, check whether another one is entered
            if (replacement.contains(decimalFormatSymbols.monetaryDecimalSeparator)) {
                // couldn't enter more than one separator
                return ""
            }

            // taking into account maximum digits that could be entered
            if (dstart > decimalStartIndex) {
                val usedDigits = dest.length - decimalStartIndex - 1 - (dend - dstart)
                val freeDigits = Math.max(0, decimalFormat.maximumFractionDigits - usedDigits)
                newEnd = Math.min(start + freeDigits, newEnd)
            }
        } else {
            // a separator typed before the currency symbol is dropped
            if (replacement.indexOf(decimalFormatSymbols.monetaryDecimalSeparator) < currencyStartIndex) {
                // keeping only the characters from the currency on
                replacement = SpannableStringBuilder(
                    replacement.subSequence(currencyStartIndex, replacement.length)
                )
                // Keeps only the characters from the currency symbol on, so a separator before the
                // symbol is lost.
                newEnd = replacement.length
            }

            // separator can be added after currency symbol
            val replacementDecimalStartIndex =
                replacement.indexOf(decimalFormatSymbols.monetaryDecimalSeparator)
            // A separator right after the currency symbol at the start gets a "0" before it, so
            // "$." becomes "$0.".
            if (replacementDecimalStartIndex > 0) {
                val maxNewEnd =
                    replacementDecimalStartIndex + decimalFormat.maximumFractionDigits + 1

                // decimals numbers can start just after the separator
                if (dstart == 0 && !replacement[replacementDecimalStartIndex - 1].isDigit()) {
                    // previous char is currency symbol, we can add 0 to place a cursor after 0s
                    val modifiedText = SpannableStringBuilder(replacement)
                    modifiedText.insert(replacementDecimalStartIndex, "0")
                    replacement = modifiedText
                    ++newEnd
                }

                // taking into account maximum that could be entered
                newEnd = Math.min(maxNewEnd, newEnd)
            }
        }

        //if we try to insert a 0 at the start of a line that already starts with 0
        //we should ignore this
        if (dstart == 2 && dest[1] == '0' && source.isNotEmpty() && source[start] == '0') {
            // Rejects another leading zero after a one-character currency symbol followed by "0".
            return ""
        }

        // result computation
        return replacement.subSequence(start, newEnd)
    }

    /**
     * Only the watcher and the accessibility delegate are removed. The key listener and the filter
     * stay on the field.
     */
    fun clear() {
        editText.removeTextChangedListener(this)
        editText.accessibilityDelegate = null
    }

    /**
     * Keeps only digits and the monetary separator, so "$1,234.5" parses as 1234.5. Empty text
     * throws ParseException, which becomes null.
     */
    @Throws(IOException::class)
    fun getAmount(): BigDecimal? {
        return try {
            val filtered =
                editText.text.filter { c -> c.isDigit() || c == decimalFormatSymbols.monetaryDecimalSeparator }
            decimalFormat.parse(filtered.toString()) as BigDecimal
        } catch (e: ParseException) {
            null
        }
    }

    fun setAmount(amount: BigDecimal) {
        // setText runs the filter and afterTextChanged, so the currency symbol and grouping are
        // applied again.
        editText.setText(decimalFormat.format(amount))
    }
}
