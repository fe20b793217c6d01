package dosh.core

/**
 * Holds the names of the SDK callbacks the host app handles. A callback deep link is accepted only
 * for a name listed here.
 */
object SupportedCallbacksManager {

    var supportedCallbacks: Set<String> = emptySet()

    fun isSdkCallbackSupported(name: String): Boolean = name in supportedCallbacks
}
