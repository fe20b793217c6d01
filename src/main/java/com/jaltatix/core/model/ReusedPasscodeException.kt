/*
 * Exception type that carries no message or cause of its own.
 */
package com.jaltatix.core.model

class ReusedPasscodeException : Exception()
