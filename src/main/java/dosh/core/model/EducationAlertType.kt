package dosh.core.model

/** How an educational alert shows its cards: one page at a time, or all in a list. */
enum class EducationAlertType { PAGINATION, LIST }
