/*
 * Experiments by key, read-only, empty until set.
 */
package dosh.core.redux.appstate

import dosh.core.model.Experiment

data class ExperimentsAppState(val experimentsMap: Map<String, Experiment> = emptyMap())
