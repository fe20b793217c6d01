package com.jaltatix.lyft.ui.atm

import com.jaltatix.core.widgets.RecyclerViewAdapterImpl

/** Applies the ATM list to [RecyclerViewAdapterImpl] using a diff of the old and new rows. */
private suspend fun RecyclerViewAdapterImpl<Any>.updateRows(rows: List<Any>) {
    set(rows, AtmLocatorRowsDiff)
}
