/*
 * Property reference reading isRecipientDeleted from a BillPayeeEditViewState, usable as a
 * selector.
 */
package com.jaltatix.lyft.ui.billpay

import com.jaltatix.core.viewmodel.billpay.BillPayeeEditViewState

private val IsRecipientDeletedGetter = (BillPayeeEditViewState::isRecipientDeleted)
