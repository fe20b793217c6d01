/*
 * Signals of the personal info registration screen: user creation, SIN check, loaded data and
 * questions, legal links, field checks and failures.
 */
package com.jaltatix.core.viewmodel.register

import com.jaltatix.api.client.model.Questions
import com.jaltatix.api.client.model.UserInformation
import com.jaltatix.core.contentful.LegalTopic
import com.jaltatix.core.model.FieldType

sealed class PersonalInfoScreenViewEvent {
    object OnUserCreated : PersonalInfoScreenViewEvent()
    object OnVerifySinSuccess : PersonalInfoScreenViewEvent()
    /**
     * Carries the token beside the loaded UserInformation.
     */
    data class OnInfoLoaded(val userInformation: UserInformation, val token: String) : PersonalInfoScreenViewEvent()
    /**
     * email may be null, so the receiver must handle a missing address.
     */
    data class DisplayExistingUserPopUp(val email: String?) : PersonalInfoScreenViewEvent()
    data class OnSecurityQuestionsLoaded(val questions: List<Questions>) : PersonalInfoScreenViewEvent()
    data class LaunchLegalScreen(val legalTopic: LegalTopic) : PersonalInfoScreenViewEvent()
    /**
     * The valid, invalid-input and invalid-password events share a FieldType payload and differ
     * only by subclass.
     */
    data class PasswordFieldValid(val fieldType: FieldType) : PersonalInfoScreenViewEvent()
    data class InputFieldInvalidError(val fieldType: FieldType) : PersonalInfoScreenViewEvent()
    data class PasswordInvalidError(val fieldType: FieldType) : PersonalInfoScreenViewEvent()
    /**
     * The failure keeps the token too, so the receiver has it on both the success and failure
     * paths.
     */
    data class PersonalInfoException(val exception: Throwable, val token: String) : PersonalInfoScreenViewEvent()
    data class SecurityQuestionException(val exception: Throwable) : PersonalInfoScreenViewEvent()
}
