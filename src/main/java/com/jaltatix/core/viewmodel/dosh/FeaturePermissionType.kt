package com.jaltatix.core.viewmodel.dosh

/**
 * The feature a location permission request is made for.
 */
enum class FeaturePermissionType {
    DOSH_REWARDS
}
