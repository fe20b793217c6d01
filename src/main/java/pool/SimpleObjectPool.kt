package pool

/**
 * Constructor taking the max number of objects in the pool.
 * @param maxPoolSize The max pool size.
 */
open class SimpleObjectPool<T : Any>(maxPoolSize: Int) : ObjectPool<T> {

    private var size:Int = 0
    private val items: Array<Any?>

    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        // Slots below size hold pooled objects; the rest stay null.
        items = Array<Any?>(maxPoolSize){null}
    }

    private fun contains(o: Any): Boolean {
        var i = 0
        val size = size
        while (i < size) {
            // Identity check, so two equal but distinct objects may both be pooled.
            if (items[i] === o) {
                return true
            }
            i++
        }
        return false
    }

    override fun release(instance: T): Boolean {
        // Check if the item is already in the pool. If so, we have a bug
        check(!contains(instance)) { "Already in the pool!" }
        val size = size
        if (size < items.size) {
            items[size] = instance
            this.size = size + 1
            return true
        }
        // The pool is full; the instance is not kept.
        return false
    }

    override fun acquire(): T? {
        val size = size
        if (size > 0) {
            // Last in, first out. Clearing the slot drops the pool's reference.
            val lastPooledIndex = size - 1
            @Suppress("UNCHECKED_CAST")
            val instance = items[lastPooledIndex] as T
            items[lastPooledIndex] = null
            this.size = size - 1
            return instance
        }
        return null
    }
}
