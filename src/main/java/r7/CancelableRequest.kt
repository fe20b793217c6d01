package r7

/** A request in flight; cancelling it drops its answer. */
interface CancelableRequest {
    fun cancel()
}
