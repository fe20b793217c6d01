package dosh.core.utils

import androidx.lifecycle.d0_2
import androidx.lifecycle.e0_2
import androidx.lifecycle.m_2
import androidx.lifecycle.v_2

import dosh.core.extensions.update

open class NullableLiveData<T>(private val base: d0_2<T?> = d0_2()) {

    /**
     * Unchecked under erasure: a stored null reaches callers even when T is non-null.
     */
    @Suppress("UNCHECKED_CAST")
    var value: T
        get() = base.value as T
        set(v) {
            base.value = v
        }

    fun observe(owner: v_2, observer: e0_2<T?>) {
        base.observe(owner, observer)
    }

    fun observeForever(observer: e0_2<T?>) {
        base.observeForever(observer)
    }

    fun update(value: T): Boolean = base.update(value)

    @Suppress("UNCHECKED_CAST")
    fun observe(owner: () -> m_2, observer: (t: T?) -> Unit) {
        base.observe({ owner.invoke() }) {
            // With T erased, as? T cannot fail, so values pass through unchanged.
            observer.invoke(it as? T)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun observeForever(observer: (t: T?) -> Unit) = base.observeForever {
        observer.invoke(it as? T)
    }
}
