package dosh.core.model

/** The kind of promotion that boosts a cash back. */
enum class PromoType { BOOST, EVENT }
