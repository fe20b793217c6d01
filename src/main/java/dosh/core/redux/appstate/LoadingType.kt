package dosh.core.redux.appstate

/** A first load (full screen) or a refresh of what is shown. */
enum class LoadingType { FETCH, REFRESH }
