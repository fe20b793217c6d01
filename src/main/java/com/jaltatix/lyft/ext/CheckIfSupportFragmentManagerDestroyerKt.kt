package com.jaltatix.lyft.ext

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

fun checkIfSupportFragmentManagerDestroyer(activity: FragmentActivity, operation: (FragmentManager) -> Unit) {
    // operation runs on supportFragmentManager only while its state is not saved.
    if(!activity.supportFragmentManager.isStateSaved) {
        operation(activity.supportFragmentManager)
    }
}
