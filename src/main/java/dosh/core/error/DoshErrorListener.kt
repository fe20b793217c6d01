package dosh.core.error

/** Told of the SDK's failures that the host app should know about, such as a refused sign-in. */
interface DoshErrorListener {
    fun onErrorOccurred(exception: DoshException)
}
