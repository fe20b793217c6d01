package dosh.core.model

/** A model that can copy itself with copies of its nested mutable parts. */
interface PerformsDeepCopy<T> {
    fun deepCopy(): T
}
