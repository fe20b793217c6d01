package dosh.core.ui.common

/** A list row that can tell a list differ whether another row is the same item, and unchanged. */
interface Differentiator {
    fun areItemsTheSame(instance: Differentiator): Boolean
    fun areContentsTheSame(instance: Differentiator): Boolean
}
