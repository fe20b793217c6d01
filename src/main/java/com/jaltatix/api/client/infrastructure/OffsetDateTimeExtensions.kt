package com.jaltatix.api.client.infrastructure

import org.threeten.bp.OffsetDateTime
import org.threeten.bp.temporal.ChronoUnit

/**
 * Midnight of the same day, keeping the offset.
 */
fun OffsetDateTime.toStartOfDay(): OffsetDateTime = truncatedTo(ChronoUnit.DAYS)
