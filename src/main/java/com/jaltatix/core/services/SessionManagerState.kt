package com.jaltatix.core.services

import com.jaltatix.core.model.PrimaryCard
import com.jaltatix.core.model.PrimaryPurse

/**
 * What SessionManager keeps in memory for the session: the primary card and purse once loaded, and
 * the attempt counters.
 */
data class SessionManagerState(
    val primaryCard: PrimaryCard?,
    val primaryPurse: PrimaryPurse?,
    val nbAttemptFor2Fa: Long,
    val nbAttemptFor2FaOnboarding: Long,
    val nbAttemptChangesReviewed: Long
)
