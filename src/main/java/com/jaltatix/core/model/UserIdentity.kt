/*
 * Wraps a possibly null User in a distinct data type.
 */
package com.jaltatix.core.model

import com.jaltatix.api.client.model.User

data class UserIdentity(val user: User?)
