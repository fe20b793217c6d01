package com.jaltatix.lyft.ext

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

fun FragmentActivity.checkIfSupportFragmentManagerDestroyer(operation: FragmentManager.() -> Unit) {
    // operation runs on supportFragmentManager only when H0() returns false.
    if(!supportFragmentManager.H0()) {
        operation(supportFragmentManager)
    }
}
