/*
 * Holds the editable state of an Interac e-Transfer recipient form, validates each field as it
 * changes and runs the recipient network calls. Each setter first validates using the new value
 * plus the other fields read from current state. It then emits a per-field error event, recomputes
 * whether the Done button is active, and only then stores the value. The add, get, update, list
 * and delete calls share one pattern: they toggle isLoading around the API flow, turn responses
 * into state or one-off events, turn exceptions into an error event, and collect in
 * viewModelScope. Searching filters the recipient list loaded by the list call.
 */
package com.jaltatix.core.viewmodel.sendmoney

import android.util.Patterns
import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.RecipientsItem
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.extensions.containsInvalidSpecialCharacters
import com.jaltatix.core.extensions.containsNonLatinCharacters
import com.jaltatix.core.extensions.containsNumbers
import com.jaltatix.core.extensions.exceedsLengthLimit
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.ETransferApiService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Starts from a default InteracRecipientViewModelState and publishes changes through the base
 * class's setState, updateState and sendEvent.
 */
class InteracRecipientViewModel(
    private val apiService: ApiService,
    private val dispatchers: DispatcherProvider,
) : MviBaseViewModel<InteracRecipientViewModelState, InteracRecipientViewModelEvent>(
    InteracRecipientViewModelState(),
) {

    companion object {
        /**
         * Punctuation, both curly single quotes and the space allowed in name fields;
         * verifyFieldExceeded passes this set to the special-character check.
         */
        val ALLOWED_SPECIAL_CHARS: Set<Char> = setOf('.', ',', '*', '%', '(', ')', ':', '-', '‘', '’', ' ')
        /**
         * Every ASCII letter, the listed accented letters in both cases, and the allowed special
         * characters, merged into one set.
         */
        val ALLOWED_CHARACTERS: Set<Char> = ('a'..'z').plus('A'..'Z').plus(
            setOf(
                'é', 'è', 'ê', 'ë', 'à', 'â', 'ä', 'ô', 'ö', 'û', 'ü', 'ç',
                'É', 'È', 'Ê', 'Ë', 'À', 'Â', 'Ä', 'Ô', 'Ö', 'Û', 'Ü', 'Ç',
            ),
        ).plus(ALLOWED_SPECIAL_CHARS).toSet()
    }

    /**
     * Validation runs before setState, so the new value is passed explicitly; validateValues reads
     * every other field from the state as it was before this update.
     */
    fun setFirstName(value: String, isForUPC: Boolean = false) = viewModelScope.launch {
        validateValues(firstName = value, isForUPC = isForUPC)
        setState {
          it.copy(
            recipient =
                it.recipient
                  .copy(
                    first_name = value,
                ),
          )
        }
      }

    fun setLastName(value: String, isForUPC: Boolean = false) = viewModelScope.launch {
        validateValues(lastName = value, isForUPC = isForUPC)
        setState {
          it.copy(
            recipient =
                it.recipient
                    .copy(
                      last_name = value,
                    ),
          )
        }
      }

    fun setNickName(value: String, isForUPC: Boolean = false) = viewModelScope.launch {
      validateValues(nickname = value, isForUPC = isForUPC)
      setState {
        it.copy(
            recipient =
                it.recipient
                    .copy(
                      nickname = value,
                    ),
        )
      }
    }

    fun setEmail(value: String, isForUPC: Boolean = false) = viewModelScope.launch {
      validateValues(email = value, isForUPC = isForUPC)
      setState {
        it.copy(
            recipient =
                it.recipient
                    .copy(
                      email = value,
                    ),
        )
      }
    }

    /**
     * The confirmation is kept on the state itself, not on the recipient, so it is never part of
     * the recipient sent to the API.
     */
    fun setConfirmEmail(value: String, isForUPC: Boolean = false) = viewModelScope.launch {
      validateValues(confirmEmail = value, isForUPC = isForUPC)
      setState {
        it.copy(
            confirmEmail = value,
        )
      }
    }

    fun setSecurityQuestion(value: String, isForUPC: Boolean = false) = viewModelScope.launch {
      validateValues(securityQuestion = value, isForUPC = isForUPC)
      setState {
        it.copy(
            recipient =
                it.recipient
                    .copy(
                      securityQuestion = value,
                    ),
        )
      }
    }

    fun setSecurityAnswer(value: String, isForUPC: Boolean = false) = viewModelScope.launch {
      validateValues(securityAnswer = value, isForUPC = isForUPC)
      setState {
        it.copy(
            recipient =
                it.recipient
                    .copy(
                      securityAnswer = value,
                    ),
        )
      }
    }

    /**
     * Adds or replaces the message for one field, building a new map rather than changing the
     * previous state's map.
     */
    fun setErrorMessage(field: InteracRecipientFields, errorMessage: String) {
      viewModelScope.launch {
        setState { it.copy(fieldsErrorMap = (it.fieldsErrorMap + (field to errorMessage)).toMutableMap()) }
      }
    }

    /**
     * True when every value has non-whitespace content; an empty list gives true, and a value of "
     * " makes the result false.
     */
    internal fun validateNonEmptyFields(
        values: List<String>,
    ): Boolean = values.none { it.trim().isEmpty() }

    fun validateEmail(email1: String, email2: String): InteracRecipientFieldErrors {
      if (email1.isEmpty()) return InteracRecipientFieldErrors.NO_ERROR

      val isValid =
          if (email1.length <= 4) {
            true
          } else {
            Patterns.EMAIL_ADDRESS
                .matcher(email1)
                .matches()
          }

      if (!isValid) {
        return InteracRecipientFieldErrors.EMAIL_NOT_VALID
      }

      if (email2.isNotEmpty() && email1 != email2) {
        return InteracRecipientFieldErrors.EMAILS_DO_NOT_MATCH
      }

      return InteracRecipientFieldErrors.NO_ERROR
    }

    /**
     * Checks run in a fixed order and the first hit wins, so a value that trips both the number
     * check and the special-character check reports only NUMBERS_NOT_ALLOWED; the length limit is
     * tested last.
     */
    internal fun verifyFieldExceeded(value: String): InteracRecipientFieldErrors {
      return when {
        value.containsNumbers() -> InteracRecipientFieldErrors.NUMBERS_NOT_ALLOWED
        value.containsInvalidSpecialCharacters(ALLOWED_SPECIAL_CHARS) -> InteracRecipientFieldErrors.INVALID_SPECIAL_CHARACTER
        value.containsNonLatinCharacters() -> InteracRecipientFieldErrors.INVALID_LANGUAGE
        value.exceedsLengthLimit() -> InteracRecipientFieldErrors.LIMIT_EXCEEDED
        else -> InteracRecipientFieldErrors.NO_ERROR
      }
    }

    /**
     * An empty value is never flagged; otherwise the supplied predicate decides, and a false
     * result becomes INVALID_FIELD.
     */
    internal fun verifyInvalidField(value: String, validator: (String) -> Boolean): InteracRecipientFieldErrors =
        when {
          value.isEmpty() -> InteracRecipientFieldErrors.NO_ERROR
          validator(value) -> InteracRecipientFieldErrors.NO_ERROR
          else -> InteracRecipientFieldErrors.INVALID_FIELD
        }

    /**
     * Each default reads the current state, so callers pass only the field being changed; isForUPC
     * switches the security question and answer to the stricter rules.
     */
    internal fun validateValues(
        firstName: String = state.value.recipient.first_name.orEmpty(),
        lastName: String = state.value.recipient.last_name.orEmpty(),
        nickname: String = state.value.recipient.nickname.orEmpty(),
        email: String = state.value.recipient.email.orEmpty(),
        confirmEmail: String = state.value.confirmEmail,
        securityQuestion: String = state.value.recipient.securityQuestion.orEmpty(),
        securityAnswer: String = state.value.recipient.securityAnswer.orEmpty(),
        isForUPC: Boolean = false,
    ) {
      // The two email entries are checked against each other in both directions, so a mismatch
      // marks EMAIL and CONFIRM_EMAIL together.
      val fields =
          listOf(
            InteracRecipientFields.FIRST_NAME to verifyFieldExceeded(firstName),
            InteracRecipientFields.LAST_NAME to verifyFieldExceeded(lastName),
            InteracRecipientFields.NICK_NAME to verifyFieldExceeded(nickname),
            InteracRecipientFields.EMAIL to validateEmail(email, confirmEmail),
            InteracRecipientFields.CONFIRM_EMAIL to validateEmail(confirmEmail, email),
            InteracRecipientFields.SECURITY_QUESTION to verifySecurityQuestion(securityQuestion, isForUPC),
            InteracRecipientFields.SECURITY_ANSWER to verifySecurityAnswer(securityAnswer, isForUPC),
          )

      // The event carries every field's result, NO_ERROR included, so the screen can clear old
      // messages as well as show new ones.
      sendEvent(InteracRecipientViewModelEvent.InteracRecipientFieldError(fields))

      // Nickname is validated above but left out here, so an empty nickname still allows the Done
      // button.
      val fieldsToValidate = listOf(
        firstName,
        lastName,
        email,
        confirmEmail,
        securityQuestion,
        securityAnswer
      )

      // True only when all seven results are NO_ERROR.
      val hasFieldErrors = fields.all { it.second == InteracRecipientFieldErrors.NO_ERROR }
      enableButton(
        fieldsToValidate,
        hasFieldErrors,
      )
    }

    /**
     * With isForUPC, only letters, digits and spaces are allowed and at least five characters
     * after trimming are required. For example, "Pet?" gives SECURITY_QUESTION_INVALID_CHARACTER
     * and "Pet  " trims to 3 and gives INVALID_FIELD. Without isForUPC only the length rule
     * applies, and empty input gives NO_ERROR in both modes.
     */
    private fun verifySecurityQuestion(securityQuestion: String, isForUPC: Boolean): InteracRecipientFieldErrors {
        if (isForUPC) {
          if (securityQuestion.isEmpty()) return InteracRecipientFieldErrors.NO_ERROR
          val invalidQuestion = securityQuestion.any { !(it.isLetterOrDigit() || it == ' ') }
          if (invalidQuestion) return InteracRecipientFieldErrors.SECURITY_QUESTION_INVALID_CHARACTER
          val tooShort = securityQuestion.trim().length < 5
          return if (tooShort) InteracRecipientFieldErrors.INVALID_FIELD else InteracRecipientFieldErrors.NO_ERROR
        }

        return when {
          securityQuestion.isNotEmpty() && securityQuestion.trim().length < 5 ->
              InteracRecipientFieldErrors.INVALID_FIELD
          else -> InteracRecipientFieldErrors.NO_ERROR
        }
    }

    /**
     * Same shape as verifySecurityQuestion, except that in UPC mode a space is rejected, e.g.
     * "blue sky" gives SECURITY_ANSWER_INVALID_CHARACTER while "bluesky" passes; outside UPC mode
     * " abc " trims to 3 and gives INVALID_FIELD.
     */
    private fun verifySecurityAnswer(securityAnswer: String, isForUPC: Boolean): InteracRecipientFieldErrors {
        if (isForUPC) {
          if (securityAnswer.isEmpty()) return InteracRecipientFieldErrors.NO_ERROR
          // Unlike the question, the answer must not contain spaces
          val invalidChars = securityAnswer.any { !it.isLetterOrDigit() || it == ' ' }
          if (invalidChars) return InteracRecipientFieldErrors.SECURITY_ANSWER_INVALID_CHARACTER
          val tooShort = securityAnswer.trim().length < 5
          return if (tooShort) InteracRecipientFieldErrors.INVALID_FIELD else InteracRecipientFieldErrors.NO_ERROR
        }

        return when {
          securityAnswer.isNotEmpty() && securityAnswer.trim().length < 5 ->
              InteracRecipientFieldErrors.INVALID_FIELD
          else -> InteracRecipientFieldErrors.NO_ERROR
        }
    }

    /**
     * Done is active only when every listed value is non-blank and the validation results are all
     * clear.
     */
    fun enableButton(values: List<String>, areFieldsWithoutErrors: Boolean) {
        updateState {
            it.copy(
                isDoneActive = validateNonEmptyFields(values) && areFieldsWithoutErrors
            )
        }
    }

    /**
     * onCompletion clears isLoading after a failure as well as after success. The success event
     * carries the new recipient's ting, or an empty string if the response lacks it. flowOn runs
     * everything above it, catch included, on the IO dispatcher.
     */
    fun addETransferRecipient() = apiService
        .addETransferRecipientFlow(state.value.recipient)
        .onStart { setState { it.copy(isLoading = true) } }
        .onCompletion { setState { it.copy(isLoading = false) } }
        .onEach { response ->
            sendEvent(
                InteracRecipientViewModelEvent.OnRecipientAdded(response.data?.recipient?.ting.orEmpty()),
            )
        }.catch {
            sendEvent(
                InteracRecipientViewModelEvent.InteracRecipientError(it),
            )
        }
         .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * A response without a recipient resets the form to an empty RecipientsItem rather than
     * keeping the previous one.
     */
    fun getETransferRecipient(recipientTing: String) = apiService
        .getETransferRecipient(recipientTing, true)
        .onStart { setState { it.copy(isLoading = true) } }
        .onCompletion { setState { it.copy(isLoading = false) } }
        .onEach { response ->
            setState {
                it.copy(
                    isRecipientFound = response.success,
                    recipient = response.data?.recipient ?: RecipientsItem(),
                    isLoading = false,
                    message = response.message.orEmpty(),
                )
            }
        }.catch {
            sendEvent(
                InteracRecipientViewModelEvent.InteracRecipientError(it),
            )
        }
         .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * Names, nickname and the security fields are trimmed in a copy sent to the API, while email
     * is sent as typed and the stored state keeps the untrimmed values.
     */
    fun updateETransferRecipient(recipientTing: String) = (apiService as ETransferApiService)
        .updateETransferRecipientFlow(
          recipientTing,
          state.value.recipient.run {
            copy(
              first_name = first_name?.trim(),
              last_name = last_name?.trim(),
              nickname = nickname?.trim(),
              securityQuestion = securityQuestion?.trim(),
              securityAnswer = securityAnswer?.trim(),
            )
          },
      )
        .onStart { setState { it.copy(isLoading = true) } }
        .onCompletion { setState { it.copy(isLoading = false) } }
        .onEach {
            sendEvent(
                InteracRecipientViewModelEvent.OnRecipientEdited(it.data?.recipient?.ting.orEmpty()),
            )
        }.catch {
            sendEvent(
                InteracRecipientViewModelEvent.InteracRecipientError(it),
            )
        }
         .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * Matches the query as a case-insensitive substring of "first last nickname", e.g. "ann s"
     * finds first name Ann with last name Smith; null parts become empty strings. It searches only
     * recipientList, so it finds nothing until getETransferRecipientList has filled it.
     */
    fun searchRecipient(query: String) =
        viewModelScope.launch {
            val recipients = state.value.recipientList

            val searchResult =
                if (recipients.isEmpty()) {
                    recipients
                } else {
                    recipients.filter { (it.first_name.orEmpty() + " " + it.last_name.orEmpty() + " " + it.nickname.orEmpty()).lowercase().contains(query.lowercase()) }
                }

            // Update state only if the query is not blank
            if (query.isNotBlank()) {
                // A blank query leaves the previous queriedRecipients in place rather than
                // clearing them.
                setState { it.copy(queriedRecipients = searchResult) }
            }
        }

    /**
     * A response without a list stores an empty list, which also empties what searchRecipient can
     * match.
     */
    fun getETransferRecipientList() = apiService
        .getETransferRecipientListFlow()
        .onStart { setState { it.copy(isLoading = true) } }
        .onCompletion { setState { it.copy(isLoading = false) } }
        .onEach { response ->
            updateState {
                it.copy(
                    isRecipientFound = response.success,
                    recipientList = response.data?.recipients.orEmpty(),
                    isLoading = false,
                    message = response.message.orEmpty(),
                )
            }
        }.catch {
            sendEvent(
                InteracRecipientViewModelEvent.InteracRecipientError(it),
            )
        }
         .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * Success sends a deletion event with no payload; recipientList in state is not changed here,
     * so it keeps the deleted entry until fetched again.
     */
    fun deleteETransferRecipient(recipientTing: String) = apiService
        .deleteETransferRecipientFlow(recipientTing)
        .onStart { setState { it.copy(isLoading = true) } }
        .onCompletion { setState { it.copy(isLoading = false) } }
        .onEach { sendEvent(InteracRecipientViewModelEvent.OnRecipientDeleted) }
        .catch {
            sendEvent(
                InteracRecipientViewModelEvent.InteracRecipientError(it),
            )
        }
         .flowOn(dispatchers.io)
        .launchIn(viewModelScope)
}
