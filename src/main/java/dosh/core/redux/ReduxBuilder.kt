package dosh.core.redux

import yh.a_2
import yh.d_2
import yh.g_2

interface ReduxBuilder<T : d_2> {
    /**
     * Each middleware takes a dispatch function and a state getter, then wraps the next dispatch.
     */
    fun build(
        reducer: (a_2, T) -> T,
        appState: T,
        middleware: List<(((a_2) -> Unit), () -> T) -> ((a_2) -> Unit) -> ((a_2) -> Unit)>
    ): g_2
}
