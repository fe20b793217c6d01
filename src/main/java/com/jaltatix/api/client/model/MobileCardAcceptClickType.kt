/*
 * How a click is resolved: contentful, navigation or webview; the JSON value of WEB_VIEW has no
 * underscore.
 */
package com.jaltatix.api.client.model

import com.squareup.moshi.Json

enum class MobileCardAcceptClickType(val value: String) {
    @Json(name = "contentful")
    CONTENTFUL("contentful"),

    @Json(name = "navigation")
    NAVIGATION("navigation"),

    @Json(name = "webview")
    WEB_VIEW("webview");
}
