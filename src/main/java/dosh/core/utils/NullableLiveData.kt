/*
 * Wraps a MutableLiveData that holds nullable values so callers can read and write it as T, while
 * every observer still receives T?. Each observe call registers on the wrapped instance.
 */
package dosh.core.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import dosh.core.extensions.update

open class NullableLiveData<T>(private val base: MutableLiveData<T?> = MutableLiveData()) {

    @Suppress("UNCHECKED_CAST")
    var value: T
        get() = base.value as T
        set(v) {
            base.value = v
        }

    fun observe(owner: LifecycleOwner, observer: Observer<T?>) {
        base.observe(owner, observer)
    }

    fun observeForever(observer: Observer<T?>) {
        base.observeForever(observer)
    }

    fun update(value: T): Boolean = base.update(value)

    @Suppress("UNCHECKED_CAST")
    fun observe(owner: () -> Lifecycle, observer: (t: T?) -> Unit) {
        // Builds a LifecycleOwner that calls the lambda on each read of lifecycle, so the
        // lifecycle is fetched only when LiveData asks for it.
        base.observe(object : LifecycleOwner { override val lifecycle: Lifecycle get() = owner.invoke() }) {
            // T is erased at runtime, so this cast checks nothing and passes the value through
            // unchanged, null included.
            observer.invoke(it as? T)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun observeForever(observer: (t: T?) -> Unit) = base.observeForever {
        observer.invoke(it as? T)
    }
}
