// Stand-in for the ReKotlin redux library (org.rekotlin), which the Maven registry does not serve.
// Only the members the SDK's redux code calls: a store that runs each dispatched action through its
// middleware chain, then the reducer, then tells its subscribers.
package org.rekotlin

/** Marker for every action a store accepts. */
interface Action

/** Marker for the state a store holds. */
interface StateType

typealias DispatchFunction = (Action) -> Unit

interface StoreSubscriber<in State> {
    fun newState(state: State)
}

interface StoreType<State : StateType> {
    val state: State
    fun dispatch(action: Action)
    fun <S : StoreSubscriber<State>> subscribe(subscriber: S)
    fun unsubscribe(subscriber: StoreSubscriber<State>)
}

/**
 * The first middleware of the list is the outermost: it sees an action before the others. With
 * automaticallySkipRepeats, subscribers are told only when the new state differs from the old one.
 */
open class Store<State : StateType>(
    private val reducer: (Action, State) -> State,
    state: State,
    middleware: List<(DispatchFunction, () -> State) -> (DispatchFunction) -> DispatchFunction> = emptyList(),
    private val automaticallySkipRepeats: Boolean = true
) : StoreType<State> {

    private val subscribers = mutableListOf<StoreSubscriber<State>>()
    private var isDispatching = false

    final override var state: State = state
        private set

    private val dispatchFunction: DispatchFunction = middleware
        .reversed()
        .fold({ action: Action -> defaultDispatch(action) }) { next, item ->
            item({ action -> dispatch(action) }, { this.state })(next)
        }

    private fun defaultDispatch(action: Action) {
        check(!isDispatching) { "Reducers may not dispatch actions." }
        val oldState = state
        isDispatching = true
        val newState = try {
            reducer(action, oldState)
        } finally {
            isDispatching = false
        }
        state = newState
        if (automaticallySkipRepeats && oldState == newState) return
        subscribers.toList().forEach { it.newState(newState) }
    }

    override fun dispatch(action: Action) {
        dispatchFunction(action)
    }

    /** A subscriber is told of the states after it subscribes; one that wants the current state reads it (the feed's view models do). */
    override fun <S : StoreSubscriber<State>> subscribe(subscriber: S) {
        if (subscribers.contains(subscriber)) return
        subscribers.add(subscriber)
    }

    override fun unsubscribe(subscriber: StoreSubscriber<State>) {
        subscribers.remove(subscriber)
    }
}
