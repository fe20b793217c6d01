/*
 * Exception type with no message or fields of its own.
 */
package com.jaltatix.core.utils

class AccountRoutingNumberMatchException : Exception() {
}
