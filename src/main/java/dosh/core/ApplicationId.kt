package dosh.core

/** The id the offers program gave the host app; the SDK's backend knows its partner by it. */
class ApplicationId private constructor(val value: String) {

    override fun equals(other: Any?): Boolean = other is ApplicationId && value == other.value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value

    companion object {
        /** Null for a blank id. */
        fun create(value: String): ApplicationId? = value.trim().takeIf { it.isNotEmpty() }?.let(::ApplicationId)
    }
}
