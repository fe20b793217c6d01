/*
 * Holds a loading flag, account info, a name pair, a banner, a help topic and a logout flag. The
 * name pair starts as two empty strings, not null, so reading it never needs a null check.
 */
package com.jaltatix.core.viewmodel.deposit

import com.jaltatix.api.client.model.BankAccountInfo
import com.jaltatix.core.contentful.DirectDepositBanner
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.viewmodel.MviBaseViewState

data class DirectDepositViewModelState(
    val isLoading: Boolean = false,
    val bankAccountInfo: BankAccountInfo? = null,
    val firstNameToLastName: Pair<String, String> = "" to "",
    val banner: DirectDepositBanner? = null,
    val helpTopic: HelpTopic? = null,
    val shouldLogoutUser: Boolean = false,
) : MviBaseViewState
