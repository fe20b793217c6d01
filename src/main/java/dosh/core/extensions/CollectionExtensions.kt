package dosh.core.extensions

/** The element before the last, or null when there are fewer than two. */
fun <T> List<T>.secondLastOrNull(): T? = getOrNull(size - 2)

/** The element after [index], or null when it is the last. */
fun <T> List<T>.followingOrNull(index: Int): T? = getOrNull(index + 1)
