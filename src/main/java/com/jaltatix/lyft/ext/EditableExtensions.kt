package com.jaltatix.lyft.ext

import android.text.Editable

// Extension function to return "" instead of null
fun Editable?.toStringOrEmpty(): String {
    // Callers cannot tell a null Editable from an empty one.
    return this?.toString() ?: ""
}
