/*
 * The two login inputs, email and password, as distinct values.
 */
package com.jaltatix.core.viewmodel.login

enum class LoginFieldType {
    EMAIL,
    PASSWORD
}
