package dosh.core.model

/** Where the sharing of an offer stands: the share sheet is to open, or it has opened. */
enum class SharingState { PENDING, SHARED }
