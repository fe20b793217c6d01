/*
 * Sealed base type whose subclasses must live in this package and module.
 */
package com.jaltatix.core.viewmodel.sendmoney

sealed class SendMoneyOCTConfirmationEvent
