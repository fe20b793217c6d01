package com.jaltatix.core.ext

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import java.util.TreeSet

/**
 * A sorted set of these elements, ordered by [comparator]. It equals another set holding equal
 * elements, not elements that the comparator only ranks the same, so a changed element is a change.
 */
fun <T> Collection<T>.toTreeSet(comparator: Comparator<in T>): TreeSet<T> = object : TreeSet<T>(comparator) {
    override fun equals(other: Any?) = other is Set<*> && HashSet<Any?>(this) == HashSet<Any?>(other)
    override fun hashCode() = super.hashCode()
}.also { it.addAll(this) }

/** Runs [block] only when both values are non-null. */
inline fun <T1 : Any, T2 : Any, R> safeLet(p1: T1?, p2: T2?, block: (T1, T2) -> R): R? =
    if (p1 != null && p2 != null) block(p1, p2) else null

/** Reads a Parcelable with the typed call where the platform has it (API 33+). */
fun <T : Parcelable> Bundle.getParcelableFromProperVersion(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        getParcelable(key)
    }
