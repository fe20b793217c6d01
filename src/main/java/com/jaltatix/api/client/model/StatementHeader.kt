package com.jaltatix.api.client.model

/**
 * Year header of the statements list: [value] is its label, [count] the statements of the year.
 */
data class StatementHeader(
    val year: Int,
    val value: String,
    val count: Int = 0,
    var isExpanded: Boolean,
    val groupedStatementList: List<AccountStatements>?
)
