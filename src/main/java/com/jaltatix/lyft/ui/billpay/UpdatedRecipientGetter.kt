/*
 * Property reference reading updatedRecipient from a BillPayeeEditViewState, usable as a selector.
 */
package com.jaltatix.lyft.ui.billpay

import com.jaltatix.core.viewmodel.billpay.BillPayeeEditViewState

private val UpdatedRecipientGetter = (BillPayeeEditViewState::updatedRecipient)
