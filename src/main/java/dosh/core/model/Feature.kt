package dosh.core.model

/** A feature flag from the server, with the variables of its variant. */
data class Feature(val enabled: Boolean, val variables: LinkedHashMap<String, Any>? = null)
