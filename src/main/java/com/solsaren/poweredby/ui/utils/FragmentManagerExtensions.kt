/*
 * Extension helpers on FragmentManager for watching the back stack, running transactions, and
 * finding fragments in the primary navigation fragment's child manager. Glide's
 * SupportRequestManagerFragment is filtered out of those child lists, so only other fragments
 * count.
 */
package com.solsaren.poweredby.ui.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import dosh.core.extensions.secondLastOrNull
import com.bumptech.glide.manager.SupportRequestManagerFragment

/**
 * The listener fires the callback at most once. That happens on the first back stack change after
 * which the container is empty or the destination fragment is gone.
 */
fun FragmentManager.addReturnCallback(destinationFragment: Fragment, containerId: Int, callback: () -> Unit) {
    addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
        override fun onBackStackChanged() {
            // While the container still holds the destination fragment, keep listening;
            // otherwise unregister and notify the callback
            if (findFragmentById(containerId) != null && fragments.contains(destinationFragment)) {
                return
            }
            removeOnBackStackChangedListener(this)
            callback.invoke()
        }
    })
}

fun FragmentManager.lastFragmentOrNullInBackStack(): Fragment? {
    return if (backStackEntryCount == 0) {
        null
    } else {
        // This finds a fragment only if it was added with a tag equal to its back stack entry's
        // name. Otherwise it returns null.
        findFragmentByTag(getBackStackEntryAt(backStackEntryCount - 1).name)
    }
}

fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction): Int {
    // Returns the id that commit() gives back. The transaction itself runs asynchronously.
    return beginTransaction().func().commit()
}

fun FragmentManager.getPreviousFragment(): Fragment? {
    // Order follows the child manager's fragments list. The result is null when there is no
    // primary navigation fragment.
    return primaryNavigationFragment?.childFragmentManager?.fragments?.filter { fragment ->
        fragment !is SupportRequestManagerFragment
    }?.secondLastOrNull()
}

fun FragmentManager.getCurrentNavigationFragment(): Fragment? {
    // Null when the filtered list is empty, like
    // getPreviousFragment.
    return primaryNavigationFragment?.childFragmentManager?.fragments?.filter { fragment ->
        fragment !is SupportRequestManagerFragment
    }?.lastOrNull()
}

fun FragmentManager.popCurrentNavigationFragment() {
    // popBackStack is asynchronous. This does nothing when there is no primary navigation
    // fragment.
    primaryNavigationFragment?.childFragmentManager?.popBackStack()
}
