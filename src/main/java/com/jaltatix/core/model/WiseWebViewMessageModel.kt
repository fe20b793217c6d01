package com.jaltatix.core.model

/**
 * A message that the Wise web page posts to set up the native header around it (parsed by Gson).
 */
data class WiseWebViewMessageModel(
    val title: String? = null,
    val back: String? = null,
    val backRoute: String? = null,
    val info: String? = null,
    val infoId: String? = null,
    val rightText: String? = null,
    val rightRoute: String? = null,
    val hover: Boolean? = null,
    val toast: String? = null
)
