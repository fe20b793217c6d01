/*
 * Models the outcomes the security-questions web flow reports: validation errors, a fetched page
 * URL, a failure, a return to login with an optional action code, or a successful post.
 */
package com.jaltatix.core.securityquestions

import com.jaltatix.core.viewmodel.welcome.WelcomeScreenViewModel

sealed class SecurityQuestionsWebEvent {
    data class OnSecurityQuestionValidationError(val errorList: List<SecurityQuestionError>): SecurityQuestionsWebEvent()
    data class OnWebUrlFetched(val url: String): SecurityQuestionsWebEvent()
    data class Error(val throwable: Throwable): SecurityQuestionsWebEvent()
    data class GoToLogin(val actionCode: WelcomeScreenViewModel.ActionCode?): SecurityQuestionsWebEvent()

    object OnPostSuccess : SecurityQuestionsWebEvent()
}
