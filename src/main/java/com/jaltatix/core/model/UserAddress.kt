/*
 * Wraps a possibly null Address in a distinct data type.
 */
package com.jaltatix.core.model

import com.jaltatix.api.client.model.Address

data class UserAddress(val address: Address?)
