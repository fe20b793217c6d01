/*
 * Describes one contact method entry; every property is nullable and defaults to null.
 */
package com.jaltatix.core.viewmodel.receivemoney

data class OtherContactMethods(
    val aliasTing: String? = null,
    val userTing: String? = null,
    val email: String? = null,
    val mobileNumber: String? = null,
    val status: String? = null
)
