/*
 * Listens for the SMS_RETRIEVED broadcast and publishes the consent intent it carries through
 * consentIntentFlow, so a caller can launch that intent to ask the user to share the message.
 * registerSmsReceiver must run before broadcasts can arrive, and unregisterReceiver undoes it on
 * the same context.
 */
package com.jaltatix.core.otp

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import kotlinx.coroutines.flow.MutableStateFlow

class OtpSmsBroadcastReceiver : BroadcastReceiver() {

    /**
     * Starts at DefaultOtpIntent, which has no extras, until a consent intent arrives.
     */
    val consentIntentFlow = MutableStateFlow<Intent>(DefaultOtpIntent)

    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts with any other action, or without extras or a consent intent, leave the flow
        // unchanged.
        if (intent.action == "com.google.android.gms.auth.api.phone.SMS_RETRIEVED") {
            intent.extras?.apply {
                (getParcelable<Intent>("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT"))?.let { consentIntent ->
                    consentIntentFlow.value = consentIntent
                }
            }
        }
    }

    /**
     * Only senders holding the SEND permission can reach this receiver. API 33 added the overload
     * that takes an export flag, so older versions use the overload without it.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    fun registerSmsReceiver(ctx: Context): Intent? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ctx.registerReceiver(
                this,
                IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
                "com.google.android.gms.auth.api.phone.permission.SEND",
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            ctx.registerReceiver(
                this,
                IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
                "com.google.android.gms.auth.api.phone.permission.SEND",
                null
            )
        }

    fun unregisterReceiver(ctx: Context) {
        ctx.unregisterReceiver(this)
    }
}
