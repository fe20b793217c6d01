package common

/**
 * Values kept for the session: the headers here go with every request.
 */
class TempStore {
    val headers: MutableMap<String, String> = mutableMapOf()
}
