package com.jaltatix.core.services.remoteconfig

import android.content.Context
import android.content.Intent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Reads the remote configuration after the server turned a login away as gone (410). When the flag
 * named [remoteConfigId] is on, the app goes back to its welcome screen, which shows what the
 * configuration asks for.
 */
class FirebaseRemoteConfigService(
    private val context: Context,
    private val remoteConfigId: String,
    private val welcomeScreenIntent: Intent,
    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
) {

    fun fetchRemoteConfigData() {
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            if (remoteConfig.getBoolean(remoteConfigId)) {
                context.startActivity(
                    Intent(welcomeScreenIntent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
            }
        }
    }
}
