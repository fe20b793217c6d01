/*
 * Invokes the provider once and emits its string to the receiving flow collector.
 */
package com.jaltatix.core.viewmodel.twofa

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String>.emitOtpValue(otpProvider: () -> String) {
    emit(otpProvider())
}
