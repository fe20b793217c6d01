package pool

/**
 * A pool of reusable objects.
 */
interface ObjectPool<T : Any> {
    /** Takes an object from the pool, or null when it is empty. */
    fun acquire(): T?

    /** Gives an object back; false when the pool is full and does not keep it. */
    fun release(instance: T): Boolean
}
