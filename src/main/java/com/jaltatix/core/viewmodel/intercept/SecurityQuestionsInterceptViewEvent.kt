/*
 * Outcome events for the security-questions intercept: a successful post, or a failure carrying
 * its throwable.
 */
package com.jaltatix.core.viewmodel.intercept

sealed class SecurityQuestionsInterceptViewEvent {

    object OnPostSuccess : SecurityQuestionsInterceptViewEvent()

    data class SecurityQuestionsException(
        val exception: Throwable = Throwable()
    ) : SecurityQuestionsInterceptViewEvent()
}
