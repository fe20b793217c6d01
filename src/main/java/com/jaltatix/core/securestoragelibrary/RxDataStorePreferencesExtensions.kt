/*
 * Extension helpers for a preferences DataStore. Writes, removals and clearing run as suspending
 * edit transactions. Reads and presence checks return Flows that emit again whenever the stored
 * preferences change.
 */
package com.jaltatix.core.securestoragelibrary

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

suspend inline fun <T> DataStore<Preferences>.removeValue(key: Preferences.Key<T>) =
    edit {
        it.remove(key)
    }

/**
 * The value lambda is evaluated inside the edit transaction, so it is computed only when the edit
 * runs.
 */
suspend inline fun <T> DataStore<Preferences>.setValue(key: Preferences.Key<T>, crossinline value: () -> T) =
    edit {
        it[key] = value()
    }

/**
 * A key with no stored value yields defValue.
 */
fun <T> DataStore<Preferences>.getValue(key: Preferences.Key<T>, defValue: T): Flow<T> =
    data.map { it[key] ?: defValue }

fun <T> DataStore<Preferences>.contains(key: Preferences.Key<T>): Flow<Boolean> =
    data.map { it.contains(key) }

suspend fun DataStore<Preferences>.clearAllValues() =
    edit {
        it.clear()
    }
