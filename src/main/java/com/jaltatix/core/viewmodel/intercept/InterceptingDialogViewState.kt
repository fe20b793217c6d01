package com.jaltatix.core.viewmodel.intercept

import android.graphics.Bitmap
import android.text.Spanned
import com.jaltatix.api.client.model.Popup
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.viewmodel.MviBaseViewState

/** The popup shown by the intercepting dialog, ready to display. */
data class InterceptingDialogViewState(
    val iconBitmap: Bitmap?,
    val helpTopic: HelpTopic?,
    val title: String,
    val htmlText: Spanned,
    val acceptClickActionType: String,
    val acceptClickAction: String,
    val acceptTextColorInt: Int,
    val acceptButtonText: String,
    val full_screen: Boolean,
    val id: Int,
    val secondaryButtonText: String,
    val secondaryClickAction: String,
    val secondaryTextColorInt: Int,
    val showX: Boolean,
    val popup: Popup?
) : MviBaseViewState
