/*
 * Checks a password against minimum counts for length, uppercase letters, lowercase letters,
 * digits and special characters, which default to 8, 1, 1, 1 and 1 unless the constructor sets
 * them. validate stops at the first rule the password breaks and throws that rule's exception with
 * a localized message. validatePasswords and validatePasswordsForLyft check every rule and return
 * one detail per rule, including whether the two passwords are equal. The Lyft variant also
 * requires that the password contain no whitespace. Any method that builds a message needs an
 * instance made through a constructor that takes a ResourceService.
 */
package com.jaltatix.core.services

import com.jaltatix.core.R

open class DefaultPasswordValidator() : PasswordValidator {

  /**
   * Each minimum is compared with >=, so a value of 0 makes that rule always pass; with minNumbers
   * = 2, "Abc!1xyz" fails because it has only one digit.
   */
  private var minSpecialCharacters: Int = 1
  private var minNumbers: Int = 1
  private var minUppercase: Int = 1
  private var minLowercase: Int = 1
  private var minLength: Int = 8
  /**
   * Only the secondary constructors set this; the empty constructor leaves it unset, and reading
   * an unset lateinit property throws, so validate would fail as soon as it needs a message.
   */
  private lateinit var resourceService: ResourceService

  /**
   * A call with only a ResourceService resolves to this constructor rather than the one below, and
   * every minimum keeps its field default.
   */
  constructor(resourceService: ResourceService) : this() {
    this.resourceService = resourceService
  }

  constructor(
    resourceService: ResourceService,
    minSpecialCharacters: Int = 1,
    minNumbers: Int = 1,
    minUppercase: Int = 1,
    minLowercase: Int = 1,
    minLength: Int = 8
  ) : this() {
    this.resourceService = resourceService
    this.minSpecialCharacters = minSpecialCharacters
    this.minNumbers = minNumbers
    this.minUppercase = minUppercase
    this.minLowercase = minLowercase
    this.minLength = minLength
  }

  private fun hasWhiteSpace(chars: CharArray): Boolean {
    // Only validatePasswordsForLyft uses this check.
    return chars.any { it.isWhitespace() }
  }

  fun hasEnoughLowercase(chars: CharArray): Boolean {
    // Both tests are Unicode-aware, so letters such as 'é' count too; "abcDEF12" has 3 lowercase
    // letters.
    return  chars.filter { it.isLetter() && it.isLowerCase() }.size >= minLowercase
  }

  fun hasEnoughNumbers(chars: CharArray): Boolean {
    return chars.filter { it.isDigit() }.size >= minNumbers
  }

  fun hasEnoughSpecialCharacters(chars: CharArray): Boolean {
    // Any character that is not a letter, digit or whitespace counts, so "Pa ss_w0rd!" has 2 ('_'
    // and '!'), and the space does not count.
    return chars.filter { !it.isLetterOrDigit() && !it.isWhitespace() }.size >= minSpecialCharacters

  }

  fun hasEnoughUppercase(chars: CharArray): Boolean {
    return chars.filter { it.isLetter() && it.isUpperCase() }.size >= minUppercase
  }

  // Whitespace does not count towards the length
  fun isLongEnough(chars: CharArray): Boolean {
    // "abc def gh" has 10 characters but only 8 count, which just meets the default minimum of 8.
    return chars.filter {
      !it.isWhitespace()
    }.size >= minLength
  }

  // Throws for the first rule that the value breaks, with a localized message
  override fun validate(value: String) {
    // The checks run in the order length, uppercase, lowercase, digits, special, so a password
    // that breaks several rules reports only the first of these.
    val pwString = value.toCharArray()
    if (!isLongEnough(pwString)) {
      throw PasswordTooShortException(
        resourceService.getString(
          R.string.invalid_password_too_short,
          minLength
        )
      )
    }
    if (!hasEnoughUppercase(pwString)) {
      throw PasswordMustContainUppercaseException(
        resourceService.getString(
          R.string.invalid_password_missing_uppercase,
          minUppercase
        )
      )
    }
    if (!hasEnoughLowercase(pwString)) {
      throw PasswordMustContainLowercaseException(
        resourceService.getString(
          R.string.invalid_password_missing_lowercase,
          minLowercase
        )
      )
    }
    if (!hasEnoughNumbers(pwString)) {
      throw PasswordMustContainNumberException(
        resourceService.getString(
          R.string.invalid_password_missing_digit,
          minNumbers
        )
      )
    }
    if (!hasEnoughSpecialCharacters(pwString)) {
      throw PasswordMustSpecialCharException(
        resourceService.getString(
          R.string.invalid_password_missing_special_character,
          minSpecialCharacters
        )
      )
    }

  }

  override fun validatePasswords(password: String, password2: String, isForDashboardPassword: Boolean): PasswordValidationResult {
    val pwString = password.toCharArray()
    // Details are added in a fixed order, and each holds the rule type, its threshold and whether
    // the password passed.
    val details = mutableListOf<PasswordValidationResultDetail>();
    details.add(
      PasswordValidationResultDetail(
        PasswordValidatorRuleType.MIN_LENGTH,
        minLength,
        isLongEnough(pwString)
      )
    );
    details.add(
      PasswordValidationResultDetail(
        PasswordValidatorRuleType.MIN_UPPERCASE,
        minUppercase,
        hasEnoughUppercase(pwString)
      )
    );
    details.add(
      PasswordValidationResultDetail(
        PasswordValidatorRuleType.MIN_LOWERCASE,
        minLowercase,
        hasEnoughLowercase(pwString)
      )
    );
    details.add(
      PasswordValidationResultDetail(
        PasswordValidatorRuleType.MIN_SPECIAL_CHARS,
        minSpecialCharacters,
        hasEnoughSpecialCharacters(pwString)
      )
    );
    details.add(
      PasswordValidationResultDetail(
        PasswordValidatorRuleType.MIN_NUMBERS,
        minNumbers,
        hasEnoughNumbers(pwString)
      )
    );
    // The 0 is a placeholder because this rule has no count, and success is true only when the two
    // strings are exactly equal, case included.
    details.add(
        PasswordValidationResultDetail(
          PasswordValidatorRuleType.NOT_EQUAL,
          0,
          password.equals(password2)
        )
    )

    // Success needs every detail to pass; one failed rule, such as a mismatched second password,
    // makes the result false while the list still shows which rules passed.
    return PasswordValidationResult(
      success =details.count {!it.success} == 0,
      details
    )
  }

  override fun validatePasswordsForLyft(password: String, password2: String): PasswordValidationResult {
    val pwString = password.toCharArray()
    val details = mutableListOf<PasswordValidationResultDetail>();

    // Success is negated here, so this rule passes only when there is no whitespace; "abc def gh"
    // passes the length rule but fails this one.
    details.add(
      PasswordValidationResultDetail(
        PasswordValidatorRuleType.CONTAINS_WHITESPACE,
        0,
        !hasWhiteSpace(pwString)
      )
    );

    details.add(
      PasswordValidationResultDetail(
        PasswordValidatorRuleType.MIN_LENGTH,
        minLength,
        isLongEnough(pwString)
      )
    );
    details.add(
      PasswordValidationResultDetail(
        PasswordValidatorRuleType.MIN_UPPERCASE,
        minUppercase,
        hasEnoughUppercase(pwString)
      )
    );
    details.add(
      PasswordValidationResultDetail(
        PasswordValidatorRuleType.MIN_LOWERCASE,
        minLowercase,
        hasEnoughLowercase(pwString)
      )
    );
    details.add(
      PasswordValidationResultDetail(
        PasswordValidatorRuleType.MIN_SPECIAL_CHARS,
        minSpecialCharacters,
        hasEnoughSpecialCharacters(pwString)
      )
    );
    details.add(
      PasswordValidationResultDetail(
        PasswordValidatorRuleType.MIN_NUMBERS,
        minNumbers,
        hasEnoughNumbers(pwString)
      )
    );
    details.add(
      PasswordValidationResultDetail(
        PasswordValidatorRuleType.NOT_EQUAL,
        0,
        password.equals(password2)
      )
    )

    return PasswordValidationResult(
      success =details.count {!it.success} == 0,
      details
    )

  }

}
