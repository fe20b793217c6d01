// Stand-in for the masking text watcher of an input-mask library whose package the tree names only
// as `mask` (no registry serves it under that name). Only what the screens call: the text of the
// field is kept in the mask's shape, '#' standing for one digit and any other character being put
// in as typed, e.g. "##/##/####" turns 12311990 into 12/31/1990.
package mask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class MaskingTextWatcher(private val editText: EditText, private val mask: String) : TextWatcher {

    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        if (formatting) return
        val digits = s.filter { it.isDigit() }
        val masked = StringBuilder()
        var next = 0
        for (symbol in mask) {
            if (next == digits.length) break
            masked.append(if (symbol == '#') digits[next++] else symbol)
        }
        if (masked.toString() != s.toString()) {
            formatting = true
            s.replace(0, s.length, masked)
            editText.setSelection(s.length)
            formatting = false
        }
    }
}
