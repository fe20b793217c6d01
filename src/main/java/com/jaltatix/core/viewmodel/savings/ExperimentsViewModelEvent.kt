/*
 * The two outcomes ExperimentsViewModel sends after checking an experiment flag.
 */
package com.jaltatix.core.viewmodel.savings

sealed class ExperimentsViewModelEvent {
    data object ExperimentDisabled : ExperimentsViewModelEvent()
    data object ExperimentEnabled : ExperimentsViewModelEvent()
}
