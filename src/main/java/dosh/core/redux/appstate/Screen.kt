package dosh.core.redux.appstate

/** The SDK screens a load can be started from. */
enum class Screen { CARDS }
