package dosh.core.model

/** An experiment the user is enrolled in, with the variant given to them. */
data class Experiment(val name: String, val variant: String?)

/** The user's experiments by name. */
data class Experiments(val experimentsMap: Map<String, Experiment>)
