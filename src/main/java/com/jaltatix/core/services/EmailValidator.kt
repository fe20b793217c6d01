/*
 * Checks email addresses in three ways. validate throws EmptyEmailException for blank input and
 * EmailInvalidException when the address does not match the pattern, both with empty messages.
 * validateEmail returns the same kind of result as a Boolean. validateEmailForDD rejects masked
 * addresses first and then addresses that do not match the pattern, with localized messages. It
 * therefore needs the constructor that sets both dependencies.
 */
package com.jaltatix.core.services

import android.util.Patterns
import com.jaltatix.core.R
import com.jaltatix.core.custom.DataHelper
import androidx.core.util.PatternsCompat

class EmailValidator() {
  private lateinit var resourceService: ResourceService
  private lateinit var dataHelper: DataHelper

  constructor(resourceService: ResourceService, dataHelper: DataHelper) : this() {
    this.resourceService = resourceService
    this.dataHelper = dataHelper
  }

  @Throws(EmailInvalidException::class, EmptyEmailException::class)
  fun validate(email: String) {
    // isBlank is also true for "", so both "" and "   " throw here.
    if (email.isBlank() || email.isEmpty()) {
      throw EmptyEmailException(
        ""
      )
    }


    // This uses Android's Patterns.EMAIL_ADDRESS, whereas the other two methods match against
    // PatternsCompat.EMAIL_ADDRESS.
    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
      throw EmailInvalidException(
        ""
      )
    }
  }
  fun validateEmail(email: String): Boolean{
    return if (email.isBlank() || email.isEmpty()) {
      false
    } else
      PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()
  }

  @Throws(EmailInvalidException::class)
  fun validateEmailForDD(email: String) {
    // A masked address is rejected here even if it matches the pattern, so the user gets the
    // enter-manually message.
    if(dataHelper.isEmailMasked(email)){
      throw EmailInvalidException(resourceService.getString(R.string.enter_valid_email_manually))
    }
    if(!PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()){
      throw EmailInvalidException(resourceService.getString(R.string.invalid_email_or_password))
    }
  }

}
