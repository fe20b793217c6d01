package com.jaltatix.core.contentful

/**
 * The cash-back note shown with gas rewards.
 */
data class GasCashBackInfo(val text: String)
