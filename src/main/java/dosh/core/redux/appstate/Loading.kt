/*
 * Holds a loading flag, its LoadingType (FETCH by default) and an optional Screen.
 */
package dosh.core.redux.appstate

data class Loading(
	var isLoading: Boolean = false,
	var type: LoadingType = LoadingType.FETCH,
	var from: Screen? = null
)
