/*
 * Holds the content, dialog type, dismissal behaviour and click callbacks for an alert dialog;
 * every field except title, text and primary button text has a default.
 */
package com.jaltatix.core.model

import android.graphics.Bitmap

data class AlertDialogModel(
    val title: String,
    val text: String,
    val primaryButtonText: String,
    val secondaryButtonText: String = "",
    val type: UberProDialogType = UberProDialogType.INFORMATIVE,
    val showCloseIcon: Boolean = true,
    val dismissOnClickOutside: Boolean = true,
    val dismissOnClickCTA: Boolean = true,
    val onPrimaryButtonClick: () -> Unit = {},
    var onSecondaryButtonClicked: () -> Unit = {},
    var image: Bitmap? = null,
)
