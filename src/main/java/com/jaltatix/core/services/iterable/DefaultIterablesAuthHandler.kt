package com.jaltatix.core.services.iterable

import com.iterable.iterableapi.m_2
import com.jaltatix.api.client.model.iterables.JwtToken
import ng.a_2
import og.e0_2
import og.g_2
import og.p0_2

class DefaultIterablesAuthHandler : m_2 {

    /**
     * Starts with an empty token, so onAuthTokenRequested returns "" until updateJwtToken stores
     * one.
     */
    private val _jwtToken = p0_2(JwtToken(""))

    private val _onSuccess = e0_2<Unit>(replay = 1, extraBufferCapacity = 0, onBufferOverflow = a_2.DROP_LATEST)
    /**
     * Exposed only as g_2, so code outside this class cannot emit success or failure.
     */
    val onSuccess: g_2<Unit>
        get() = _onSuccess

    private val _onFail = e0_2<Unit>(replay = 1, extraBufferCapacity = 0, onBufferOverflow = a_2.DROP_LATEST)
    val onFail: g_2<Unit>
        get() = _onFail

    override fun onAuthTokenRequested(): String {
        return _jwtToken.value.jwtToken
    }

    /**
     * The throwable may be null; it is logged under TAG before the failure signal.
     */
    override fun onTokenRegistrationFailed(throwable: Throwable?) {
        timber.log.a_2.f(TAG).e(throwable)
        _onFail.a(Unit)
    }

    override fun onTokenRegistrationSuccessful(authToken: String) {
        // Only a fixed message is logged, never authToken itself.
        timber.log.a_2.f(TAG).i("Auth token received")
        _onSuccess.a(Unit)
    }

    suspend fun updateJwtToken(token: JwtToken) {
        // Replaces the stored token; later token requests return this one.
        _jwtToken.emit(token)
    }

    companion object {
        const val TAG = "IterableAuthHandler"
    }
}
