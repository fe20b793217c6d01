package dosh.cae.model

/**
 * The variant of an experiment the user is in, sent with each event.
 */
data class CAEVariant(val experiment: String, val variant: String)
