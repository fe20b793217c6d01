package dosh.core

/** The program whose offers the SDK shows. */
enum class PartnerType { DOSH }
