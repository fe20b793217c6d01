/*
 * Keeps an Editable formatted as US currency, treating each typed digit as shifting into the
 * cents, like a calculator.
 */
package com.jaltatix.core.widgets

import android.text.Editable
import android.text.TextWatcher
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.text.isBlank

/*
 * The MoneyTextWatcher is responsible forcing decimal values into an EditText as if they were being entered on a calculator.
 * */
class MoneyTextWatcher(private val currencySymbol: String = "") : TextWatcher {
  private val selfChanging = AtomicBoolean(false)
  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
  override fun afterTextChanged(s: Editable?) {
    // selfChanging blocks re-entry, because the insert and replace below fire afterTextChanged
    // again on this same watcher.
    if (!selfChanging.get() && s != null) {
      val currencyLength = s.length
      val userInput = s.toString()
        .replace("[^\\d]".toRegex(), "")
      if (!userInput.isBlank()) {
        selfChanging.set(true)
          // All non-digits are dropped and the digits are read as cents: "$12.345" becomes 12345,
          // then 123.45, then "$123.45", and deleting down to "$12.3" gives "$1.23".
          val userInputBigDec = BigDecimal(userInput).setScale(
        2, BigDecimal.ROUND_FLOOR)
          .divide(BigDecimal(100), BigDecimal.ROUND_FLOOR)
        val formattedText = NumberFormat.getCurrencyInstance(Locale.US).format(userInputBigDec)
        var addValue = 0
        // The symbol is prepended only when it is absent, and addValue keeps it outside the
        // replaced range.
        if (!s.contains(currencySymbol)) {
          s.insert(0, currencySymbol)
          addValue++
        }
        s.replace(0 + addValue, s.length, formattedText)
        selfChanging.set(false)
      }
    }
  }
}
