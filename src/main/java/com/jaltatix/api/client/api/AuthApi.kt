/*
 * Maps session, two-factor, device, password, platform-link, config, app-version, popup and review
 * calls onto fixed POST, PUT and GET paths under /v6, through the helpers inherited from ApiClient
 * built with basePath.
 */
package com.jaltatix.api.client.api

import com.jaltatix.api.client.infrastructure.ApiClient
import com.jaltatix.api.client.infrastructure.RequestMethod.GET
import com.jaltatix.api.client.infrastructure.RequestMethod.POST
import com.jaltatix.api.client.infrastructure.RequestMethod.PUT
import com.jaltatix.api.client.infrastructure.Success
import com.jaltatix.api.client.model.AndroidConfigData
import com.jaltatix.api.client.model.GenericResponse
import com.jaltatix.api.client.model.LoginResponse
import com.jaltatix.api.client.model.Validate2FaCodeResponse

/**
 * Session calls. [login] keeps the response headers, which carry the session token.
 */
class AuthApi(val basePath: String) : ApiClient(basePath) {
    /**
     * Only login and the two validate calls go through exchange and return a Success wrapper;
     * every other method uses call, with its declared return type as the result.
     */
    fun login(request: Any): Success<LoginResponse> = exchange(POST, "/v6/auth/login", request)
    fun logout(request: Any): GenericResponse = call(POST, "/v6/auth/logout", request)
    fun send2FaPhoneCode(request: Any): GenericResponse = call(POST, "/v6/auth/2fa/phone/send", request)
    fun send2FaEmailCode(request: Any): GenericResponse = call(POST, "/v6/auth/2fa/email/send", request)
    /**
     * Phone and email validation differ only in the path segment; both return the same response
     * type.
     */
    fun validate2FaPhoneCode(request: Any): Success<Validate2FaCodeResponse> = exchange(POST, "/v6/auth/2fa/phone/validate", request)
    fun validate2FaEmailCode(request: Any): Success<Validate2FaCodeResponse> = exchange(POST, "/v6/auth/2fa/email/validate", request)
    fun registerDevice(request: Any): GenericResponse = call(POST, "/v6/auth/devices", request)
    fun addPassword(request: Any): GenericResponse = call(POST, "/v6/auth/password", request)
    fun writeAuthPassword(request: Any): GenericResponse = call(PUT, "/v6/auth/password/write", request)
    fun changePassword(request: Any): GenericResponse = call(PUT, "/v6/auth/password", request)
    /**
     * The user id goes into the path as decimal text, so 42 gives /v6/auth/users/42/password.
     */
    fun changeUserPassword(userId: Long, request: Any): GenericResponse = call(PUT, "/v6/auth/users/$userId/password", request)
    fun linkAccount(request: Any): GenericResponse = call(POST, "/v6/auth/platforms/link", request)
    fun linkAccountBeforeLogin(request: Any): GenericResponse = call(POST, "/v6/auth/platforms/link-before-login", request)
    /**
     * The GET calls pass no body; their parameters go through query, built from name-value pairs
     * such as platform and env.
     */
    fun getAndroidConfigs(platform: String, envName: String): AndroidConfigData =
        call(GET, "/v6/configs/android", query = query("platform" to platform, "env" to envName))
    fun checkAppVersion(appVersion: String, appType: String): GenericResponse =
        call(GET, "/v6/app-version/check", query = query("app_version" to appVersion, "app_type" to appType))
    fun postNotificationsPopupAction(request: Any): GenericResponse = call(POST, "/v6/notifications/popups/action", request)
    fun updateReviewModule(request: Any): GenericResponse = call(POST, "/v6/review-module", request)
}
