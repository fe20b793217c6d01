package com.jaltatix.api.client.api

import com.jaltatix.api.client.infrastructure.ApiClient

/** DiDi (SPEI) calls: none of the app's services calls one yet. */
class DiDiApi(val basePath: String) : ApiClient(basePath)
