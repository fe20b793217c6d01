/*
 * Reports the full PIN value, with null sent as an empty string, after an edit to any digit field.
 */
package com.jaltatix.lyft.widgets

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.goodiebag.pinview.Pinview

fun Pinview.watchTextChangesForPinView(onTextChanged: (String) -> Unit) {
    // Each child is cast to EditText; calling again adds another watcher per child.
    for (i in 0 until childCount) {
        (this.getChildAt(i) as EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                onTextChanged.invoke(value ?: "")
            }
        })
    }
}
