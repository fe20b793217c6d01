/*
 * Adapts a no-argument callback into a response handler; the GenericResponse is ignored and
 * onSuccess runs on every call.
 */
package com.jaltatix.core.viewmodel.login

import com.jaltatix.api.client.model.GenericResponse

class LinkAccountToPlatformsResponseHandler(val onSuccess: () -> Unit) : suspend (GenericResponse) -> Unit {
    override suspend fun invoke(response: GenericResponse) = onSuccess.invoke()
}
