/*
 * Reads and updates the stored feature flag list in PreferenceService, matching each entry by
 * flagName. A flagStatus of 1 means the flag is on, and any other value means it is off.
 */
package com.jaltatix.core.services

class FeatureFlagService(private val preferences: PreferenceService) {

    fun featureFlagExists(featureFlag: FeatureFlag): Boolean =
        preferences.featureFlags?.any { it.flagName == featureFlag.featureRef } ?: false

    fun updateFeatureFlagData(flagRef:String, flagStatus:Boolean){
        val savedFlags = preferences.featureFlags
        // Only the first entry with a matching flagName is changed; an unknown ref or a null list
        // leaves the data as it was.
        savedFlags?.firstOrNull { flag-> flag.flagName == flagRef }?.apply {
            this.flagStatus=if (flagStatus) 1 else 0
        }
        preferences.featureFlags = savedFlags
    }

    fun isFeatureFlagActive(featureFlag: FeatureFlag): Boolean {
        val savedFlags = preferences.featureFlags
        // A null list or a missing flag returns false, the same as a stored status of 0.
        val flag = savedFlags?.firstOrNull { flag-> flag.flagName == featureFlag.featureRef } ?: return false
        return flag.flagStatus == 1
    }
}
