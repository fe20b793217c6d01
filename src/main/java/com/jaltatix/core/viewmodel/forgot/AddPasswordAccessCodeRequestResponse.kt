package com.jaltatix.core.viewmodel.forgot

/**
 * The outcome of asking for an access code by phone: the first code (which starts the countdown),
 * a resent code, the limit of codes reached, or a failure.
 */
sealed class AddPasswordAccessCodeRequestResponse {
    object SuccessInitialTime : AddPasswordAccessCodeRequestResponse()
    object SuccessResendTime : AddPasswordAccessCodeRequestResponse()
    object LimitExhausted : AddPasswordAccessCodeRequestResponse()
    object Error : AddPasswordAccessCodeRequestResponse()
}
