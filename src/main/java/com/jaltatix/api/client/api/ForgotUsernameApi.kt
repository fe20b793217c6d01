package com.jaltatix.api.client.api

import com.jaltatix.api.client.infrastructure.ApiClient

/** Forgot username calls: none of the app's services calls one yet. */
class ForgotUsernameApi(val basePath: String) : ApiClient(basePath)
