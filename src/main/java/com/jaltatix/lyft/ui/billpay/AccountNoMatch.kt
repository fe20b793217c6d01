/*
 * Reports two account-number strings equal only when identical and non-blank.
 */
package com.jaltatix.lyft.ui.billpay

private suspend fun accountNoMatches(arrayOfAccountNo1: String, arrayOfAccountNo2: String) =
    arrayOfAccountNo1 == arrayOfAccountNo2 && arrayOfAccountNo1.isNotBlank()
