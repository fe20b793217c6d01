/*
 * Reformats an editable field as currency after each edit by keeping only its digits and reading
 * them as cents. afterTextChanged writes the result back into the same Editable, which fires the
 * watcher again, so selfChanging makes that nested call return at once.
 */
package com.jaltatix.lyft.widgets

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class MoneyTextWatcher(private val currencySymbol: String = "") : TextWatcher {

	// <editor-fold desc="Member Variables">
    private val selfChanging = AtomicBoolean(false)
	// </editor-fold>

	// <editor-fold desc="TextWatcher Overrides">
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {

    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {

    }

    override fun afterTextChanged(s: Editable?) {
        if (selfChanging.get() || s == null)
            return

        val original = s.toString()
        // Example: "$1.234" gives digits "1234", which becomes 12.34 and then "$12.34".
        val justDigits = original.replace("[^\\d]".toRegex(), "")
        // Input with no digits, such as "" or "$.", is left unchanged.
        if (justDigits.isNotBlank()) {
            selfChanging.set(true)

            val bigDecimal =
                BigDecimal(justDigits).setScale(2, BigDecimal.ROUND_FLOOR).divide(BigDecimal(100), BigDecimal.ROUND_FLOOR)
            val nf = NumberFormat.getCurrencyInstance(Locale.US)
            // A non-empty currencySymbol replaces the locale's "$" when the formatter exposes its
            // symbols.
            if (currencySymbol.isNotEmpty() && nf is DecimalFormat) {
                val symbols = nf.decimalFormatSymbols
                symbols.currencySymbol = currencySymbol
                nf.decimalFormatSymbols = symbols
            }
            val currencyFormat = nf.format(bigDecimal)

            // Filters are cleared during the replace so they cannot reject the formatted text,
            // then restored.
            s.filters.let {
                s.filters = arrayOf<InputFilter>()
                s.replace(0, s.length, currencyFormat)
                s.filters = it
            }

            selfChanging.set(false)
        }
    }
	// </editor-fold>
}
