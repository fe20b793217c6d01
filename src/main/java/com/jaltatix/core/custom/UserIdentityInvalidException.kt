package com.jaltatix.core.custom

/**
 * A detail the user typed to prove who they are is not valid; the subclass tells which.
 */
open class UserIdentityInvalidException : Exception()

/** The card details are not valid. */
open class CardInvalidException : UserIdentityInvalidException()

class CardNumberInvalidException : CardInvalidException()

class CardExpiryFormatInvalidException : CardInvalidException()

class CardExpiryMonthInvalidException : CardInvalidException()

class CardExpiryYearInvalidException : CardInvalidException()

class CardExpiryPastDateException : CardInvalidException()

/** The date of birth is not a valid MM/DD/YYYY date in the past. */
class DOBInvalidException : UserIdentityInvalidException()

/** The date of birth is valid, but the user is younger than allowed. */
class AgeInvalidException : UserIdentityInvalidException()

class PostalCodeInvalidException : UserIdentityInvalidException()
