/*
 * Gives MVI dialog fragments two helpers that collect a view model's flows. Each helper passes the
 * owner and minimum lifecycle state it is given to collectWithLifecycle. Both default to the
 * fragment's view lifecycle and STARTED, so by default they must be called once the view exists.
 */
package com.jaltatix.core.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.jaltatix.core.ext.JaltatixDialogFragment
import com.jaltatix.core.view.collectWithLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

abstract class JaltatixMviDialogFragment : JaltatixDialogFragment() {

    fun <E> MviBaseViewModel<*, E>.collectEvents(
        owner: LifecycleOwner = viewLifecycleOwner,
        minState: Lifecycle.State = Lifecycle.State.STARTED,
        collector: FlowCollector<E>
    ): Job = events.collectWithLifecycle(owner, minState, collector)

    /**
     * Maps each state to one property and skips consecutive equal values, so the collector runs
     * only when that property changes.
     */
    fun <S : MviBaseViewState, P : Any?> MviBaseViewModel<S,*>.collectStateProperty(
        prop: (S) -> P,
        owner: LifecycleOwner = viewLifecycleOwner,
        minState: Lifecycle.State = Lifecycle.State.STARTED,
        collector: FlowCollector<P>
    ): Job = state.map(prop)
        .distinctUntilChanged()
        .collectWithLifecycle(owner, minState, collector)
}
