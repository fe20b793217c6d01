package dosh.core.model

/** The user's configuration: feature flags, experiments, and the CAE events not to send. */
data class ConfigurationResponse(
    val features: Features,
    val experiments: Experiments,
    val eventExclusions: List<String>?
)
