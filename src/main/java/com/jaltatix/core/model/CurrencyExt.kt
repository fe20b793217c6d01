package com.jaltatix.core.model

import com.jaltatix.api.client.model.Currency

/**
 * The java.util.Currency of this API currency, looked up by its ISO 4217 code.
 */
fun Currency.getInstance(): java.util.Currency = java.util.Currency.getInstance(value)
