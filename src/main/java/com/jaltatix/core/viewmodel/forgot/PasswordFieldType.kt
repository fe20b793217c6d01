/*
 * Tags a password and its error message with the field they belong to, new or confirmed.
 */
package com.jaltatix.core.viewmodel.forgot

/**
 * Both subclasses hold the same two values, so only the subclass type tells the fields apart.
 */
sealed class PasswordFieldType {
   abstract val password: String
   abstract val errorMessage: String

   data class ConfirmedPassword(
      override val password: String,
      override val errorMessage: String
   ) : PasswordFieldType()

   data class NewPassword(
      override val password: String,
      override val errorMessage: String
   ) : PasswordFieldType()
}
