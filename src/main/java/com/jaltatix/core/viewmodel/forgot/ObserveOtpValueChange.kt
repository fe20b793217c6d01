/*
 * Each call reads otpProvider once and emits that string to the given collector.
 */
package com.jaltatix.core.viewmodel.forgot

import kotlinx.coroutines.flow.FlowCollector

class ObserveOtpValueChange(private val otpProvider: () -> String) {
    suspend operator fun invoke(collector: FlowCollector<String>) = collector.emit(otpProvider())
}
