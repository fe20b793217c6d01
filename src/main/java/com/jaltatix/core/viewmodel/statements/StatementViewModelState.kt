/*
 * Immutable statements view state, changed by copying. Every field has a default, so the
 * no-argument constructor gives the start state: no statements, nothing expanded, banner shown.
 */
package com.jaltatix.core.viewmodel.statements

import com.jaltatix.api.client.model.AccountStatements
import com.jaltatix.api.client.model.StatementHeader
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.contentful.StatementBannerInfo
import com.jaltatix.core.viewmodel.MviBaseViewState
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl

data class StatementViewModelState(
    val statementList: List<AccountStatements>? = null,
    val shouldGoToLogin: Boolean = false,
    val shouldAnimate: Boolean = false,
    val statementBannerInfo: StatementBannerInfo? = null,
    val accountStatementsAdapter: RecyclerViewAdapterImpl<Any> = RecyclerViewAdapterImpl(),
    val isExpanded: Boolean = false,
    val statementHeader: StatementHeader? = null,
    val helpTopic: HelpTopic? = null,
    val headerGroupForUPC: List<StatementHeader>? = null,
    val isStatementsBannerDisplayed : Boolean = true
) : MviBaseViewState
