/*
 * Holds one snapshot of the security-question screen: loading and onboarding flags, an optional
 * popup, the questions with their list adapter, and three answers, each paired with its own field
 * error. Every property has a default, so the no-argument constructor gives the initial state.
 */
package com.jaltatix.core.securityquestions

import com.jaltatix.api.client.model.Popup
import com.jaltatix.api.client.model.new_onboarding.Question
import com.jaltatix.core.viewmodel.MviBaseViewState
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl

/**
 * copy() is shallow, so new states share the same mutable question list and adapter unless those
 * are replaced.
 */
data class SecurityQuestionWebViewState(
        val isLoading: Boolean = false,
        val isFromOnBoarding: Boolean = false,
        val popusData : Popup?=null,
        val questionList: ArrayList<Question> = arrayListOf(),
        val questionsAdapter: RecyclerViewAdapterImpl<Any> = RecyclerViewAdapterImpl(),
        val enableNextButton: Boolean = false,
        val isPushProvisioningEnabled: Boolean = false,
        val answer1: String = "",
        val answer2: String = "",
        val answer3: String = "",
        val answer1Error: SecurityQuestionsFieldError = SecurityQuestionsFieldError.NO_ERROR,
        val answer2Error: SecurityQuestionsFieldError = SecurityQuestionsFieldError.NO_ERROR,
        val answer3Error: SecurityQuestionsFieldError = SecurityQuestionsFieldError.NO_ERROR
) : MviBaseViewState
