package com.jaltatix.lyft.ext

import android.content.Context

import androidx.fragment.app.Fragment

fun Fragment.checkIfFragmentAttached(operation: Context.() -> Unit) {
    // The operation is skipped unless the fragment is added with a context, so requireContext()
    // cannot throw.
    if (isAdded && context != null) {
        operation(requireContext())
    }
}

// The fragment passed first instead of as receiver, as some screens call it.
@JvmName("checkIfFragmentAttachedFor")
fun checkIfFragmentAttached(fragment: Fragment, operation: Context.() -> Unit) =
    fragment.checkIfFragmentAttached(operation)
