package dosh.core.model

/** A feature flag from the server by name, with the variables of its variant. */
data class Feature(
    val enabled: Boolean,
    val name: String? = null,
    val variables: LinkedHashMap<String, Any>? = null
)
