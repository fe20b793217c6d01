package com.solsaren.poweredby.ui

import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod

/** Follows the links of the SDK's texts when they are tapped. */
object DoshLinkMovementMethod {
    fun getInstance(): MovementMethod = LinkMovementMethod.getInstance()
}
