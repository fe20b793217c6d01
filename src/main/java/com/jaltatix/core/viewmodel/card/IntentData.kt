/*
 * Only isFromOnboarding must be given; both other flags default to false.
 */
package com.jaltatix.core.viewmodel.card

data class IntentData(
    val isFromOnboarding: Boolean,
    val isFromActivateCard: Boolean = false,
    val isVirtual: Boolean = false
)
