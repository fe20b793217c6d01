package r7

/** A widget content request in flight; cancelling it drops its answer. */
interface WidgetRequest {
    fun cancel()
}
