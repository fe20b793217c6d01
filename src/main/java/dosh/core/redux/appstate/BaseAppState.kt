package dosh.core.redux.appstate

import org.rekotlin.StateType

/**
 * The state a Dosh store holds; translators read the parts they need from it.
 */
interface BaseAppState : StateType
