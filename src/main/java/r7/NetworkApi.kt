package r7

import dosh.core.model.EducationalAlert
import i7.EndPoint

/**
 * The SDK's requests to its server. Each call answers through one of its two callbacks.
 */
interface NetworkApi {
    fun loadEducationalAlert(
        alertId: String,
        endPoint: EndPoint,
        onSuccess: (EducationalAlert) -> Unit,
        onFailure: (Throwable) -> Unit
    )

    fun activateExperiments(
        featureNames: List<String>,
        endPoint: EndPoint,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    )

    /** Runs doAsync off the main thread with what it finds for param, then doUi on the main thread. */
    fun <P> execute(param: P, doAsync: (String?) -> Unit, doUi: () -> Unit)
}
