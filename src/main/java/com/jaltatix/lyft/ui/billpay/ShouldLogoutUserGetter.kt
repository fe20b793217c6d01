/*
 * Property reference reading shouldLogoutUser from a BillPayeeEditViewState, usable as a selector.
 */
package com.jaltatix.lyft.ui.billpay

import com.jaltatix.core.viewmodel.billpay.BillPayeeEditViewState

private val ShouldLogoutUserGetter = (BillPayeeEditViewState::shouldLogoutUser)
