/*
 * Invoking it opens system settings through the activity's result launcher rather than a plain
 * activity start.
 */
package com.jaltatix.lyft.ui.card

import android.content.Intent
import android.provider.Settings

class OpenSettingsAction(
    private val activity: CardManagementActivity,
) : () -> Unit {
    override fun invoke() {
        activity.openActivityForResult.launch(Intent(Settings.ACTION_SETTINGS))
    }
}
