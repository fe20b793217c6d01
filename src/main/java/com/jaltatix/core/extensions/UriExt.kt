package com.jaltatix.core.extensions

import java.net.URI

/**
 * The address without its query or fragment, e.g. "https://example.com/onboarding/done" for
 * "https://example.com/onboarding/done?code=1": the form a redirect URI is registered under.
 */
val URI.fullPath: String
    get() = "$scheme://${rawAuthority.orEmpty()}${rawPath.orEmpty()}"
