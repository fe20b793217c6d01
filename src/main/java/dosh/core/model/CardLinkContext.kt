package dosh.core.model

/** Where the user set out to link a card from. */
enum class CardLinkContext { NORMAL }
