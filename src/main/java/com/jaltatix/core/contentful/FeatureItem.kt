package com.jaltatix.core.contentful

/**
 * One feature of the guided tour; icon is a full https URL.
 */
data class FeatureItem(
    val id: String,
    val title: String,
    val description: String,
    val icon: String,
    val order: Double = 0.0
)
