package com.jaltatix.core.model

import com.jaltatix.api.client.model.Purse

/**
 * The purse the session works on; a null ting means none is known.
 */
data class PrimaryPurse(
    val ting: String? = null,
    val status: Purse.PurseStatus = Purse.PurseStatus.INACTIVE
)
