package pool

open class SynchronizedObjectPool<T : Any>(maxPoolSize: Int) : SimpleObjectPool<T>(maxPoolSize) {
    /**
     * Lock used to synchronize access when managing the pool.
     */
    private val lock = Any()

    override fun release(instance: T): Boolean {
        // One lock around each call keeps the duplicate check and the slot update atomic together.
        synchronized(lock) {
            return super.release(instance)
        }
    }

    override fun acquire(): T? {
        synchronized(lock) {
            return super.acquire()
        }
    }
}
