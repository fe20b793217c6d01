package com.solsaren.poweredby.ui.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.j0_2
import dosh.core.extensions.secondLastOrNull
import x6.p_2

fun FragmentManager.addReturnCallback(destinationFragment: Fragment, containerId: Int, callback: () -> Unit) {
    j(object : FragmentManager.m_2 {
        override fun onBackStackChanged() {
            // While the container still holds the destination fragment, keep listening;
            // otherwise unregister and notify the callback
            if (h0(containerId) != null && y0().contains(destinationFragment)) {
                return
            }
            q1(this)
            callback.invoke()
        }
    })
}

fun FragmentManager.lastFragmentOrNullInBackStack(): Fragment? {
    // An empty back stack yields null instead of indexing entry -1.
    return if (r0() == 0) {
        null
    } else {
        i0(q0(r0() - 1).name)
    }
}

fun FragmentManager.inTransaction(func: j0_2.() -> j0_2): Int {
    return o().func().j()
}

fun FragmentManager.getPreviousFragment(): Fragment? {
    // Null when fewer than two fragments remain after filtering.
    return D0()?.childFragmentManager?.y0()?.filter { fragment ->
        fragment !is p_2
    }?.secondLastOrNull()
}

fun FragmentManager.getCurrentNavigationFragment(): Fragment? {
    // last() throws NoSuchElementException when the filtered list is empty, unlike
    // getPreviousFragment.
    return D0()?.childFragmentManager?.y0()?.filter { fragment ->
        fragment !is p_2
    }?.last()
}

fun FragmentManager.popCurrentNavigationFragment() {
    D0()?.childFragmentManager?.g1()
}
