package dosh.core.extensions

import androidx.lifecycle.MutableLiveData

/**
 * Sets the value only when it differs from the current one, so observers are not told of repeats.
 * Returns whether the value changed.
 */
fun <T> MutableLiveData<T>.update(value: T): Boolean {
    if (this.value == value) return false
    this.value = value
    return true
}
