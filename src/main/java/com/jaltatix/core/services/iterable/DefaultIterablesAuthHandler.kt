/*
 * Supplies the Iterable SDK with a JWT held in a state flow and turns the SDK's registration
 * callbacks into success and failure signals. Callers push a token through updateJwtToken before
 * the SDK asks for it via onAuthTokenRequested. Until then, the SDK receives the empty placeholder
 * token.
 */
package com.jaltatix.core.services.iterable

import com.iterable.iterableapi.IterableAuthHandler
import com.jaltatix.api.client.model.iterables.JwtToken
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

class DefaultIterablesAuthHandler : IterableAuthHandler {

    private val _jwtToken = MutableStateFlow(JwtToken(""))

    /**
     * replay = 1 lets a collector that subscribes after the callback still see the signal, and
     * DROP_LATEST means tryEmit returns without suspending.
     */
    private val _onSuccess = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 0, onBufferOverflow = BufferOverflow.DROP_LATEST)
    /**
     * Exposed only as Flow, so code outside this class cannot emit success or failure.
     */
    val onSuccess: Flow<Unit>
        get() = _onSuccess

    private val _onFail = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 0, onBufferOverflow = BufferOverflow.DROP_LATEST)
    val onFail: Flow<Unit>
        get() = _onFail

    override fun onAuthTokenRequested(): String {
        return _jwtToken.value.jwtToken
    }

    override fun onTokenRegistrationFailed(throwable: Throwable?) {
        Timber.tag(TAG).e(throwable)
        _onFail.tryEmit(Unit)
    }

    override fun onTokenRegistrationSuccessful(authToken: String) {
        Timber.tag(TAG).i("Auth token received")
        _onSuccess.tryEmit(Unit)
    }

    suspend fun updateJwtToken(token: JwtToken) {
        _jwtToken.emit(token)
    }

    companion object {
        const val TAG = "IterableAuthHandler"
    }
}
