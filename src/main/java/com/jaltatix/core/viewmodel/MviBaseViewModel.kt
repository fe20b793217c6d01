package com.jaltatix.core.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Base of the MVI view models: one immutable state [S] held in a StateFlow, and one-shot events [E]
 * that are queued until the view collects them.
 */
abstract class MviBaseViewModel<S : MviBaseViewState, E>(initialState: S) : ViewModel() {

    private val mutableState = MutableStateFlow(initialState)

    private val eventChannel = Channel<E>(Channel.UNLIMITED)

    val state: StateFlow<S> = mutableState.asStateFlow()

    val events: Flow<E> = eventChannel.receiveAsFlow()

    fun sendEvent(event: E) {
        eventChannel.trySend(event)
    }

    /**
     * The reducer sees the state both as receiver and as argument: `setState { copy(a = 1) }`,
     * `setState { it.copy(a = 1) }`.
     */
    fun setState(reducer: S.(S) -> S) {
        mutableState.update { it.reducer(it) }
    }

    /**
     * Applies a reducer object, such as `object Loading : (State) -> State`.
     */
    fun <R : (S) -> S> setState(reducer: R) {
        mutableState.update(reducer)
    }

    fun updateState(reducer: S.(S) -> S) = setState(reducer)

    fun <R : (S) -> S> updateState(reducer: R) = setState(reducer)

    /**
     * Runs [onChange] in viewModelScope with the selected value, first with the current one and then on
     * each change of it.
     */
    fun <P> collectStateProperty(selector: (S) -> P, onChange: suspend (P) -> Unit): Job =
        viewModelScope.launch {
            mutableState.map(selector).distinctUntilChanged().collect { onChange(it) }
        }

    fun <A, B> collectStateProperties(
        selector: (S) -> A,
        selector2: (S) -> B,
        action: suspend (Pair<A, B>) -> Unit
    ): Job = collectStateProperty({ selector(it) to selector2(it) }, action)

    fun <A, B> collectStateProperties(
        selector: (S) -> A,
        selector2: (S) -> B,
        collector: FlowCollector<Pair<A, B>>
    ): Job = collectStateProperty({ selector(it) to selector2(it) }) { collector.emit(it) }

    fun <A, B, C> collectStateProperties(
        selector: (S) -> A,
        selector2: (S) -> B,
        selector3: (S) -> C,
        action: suspend (Triple<A, B, C>) -> Unit
    ): Job = collectStateProperty({ Triple(selector(it), selector2(it), selector3(it)) }, action)

    override fun onCleared() {
        eventChannel.close()
        super.onCleared()
    }
}
