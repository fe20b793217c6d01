/*
 * Provides a delegate whose property accepts only its first assignment and silently ignores later
 * ones; reading throws IllegalStateException while the stored value, or the default, is null.
 */
package com.jaltatix.api.client.infrastructure

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal object ApplicationDelegates {

    fun <T> setOnce(defaultValue: T? = null): ReadWriteProperty<Any?, T> = SetOnce(defaultValue)

    private class SetOnce<T>(defaultValue: T?) : ReadWriteProperty<Any?, T> {

        private var isSet = false
        private var value = defaultValue

        override fun getValue(thisRef: Any?, property: KProperty<*>): T =
            value ?: throw IllegalStateException("${property.name} not initialized")

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) =
            synchronized(this) {
                // The lock stops two threads that write at the same moment from both passing this
                // check.
                if (!isSet) {
                    this.value = value
                    isSet = true
                }
            }
    }
}
