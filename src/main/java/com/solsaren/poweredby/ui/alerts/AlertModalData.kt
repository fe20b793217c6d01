package com.solsaren.poweredby.ui.alerts

import android.os.Parcelable
import com.solsaren.poweredby.ui.common.ActionButtonsView
import kotlinx.parcelize.Parcelize

/** What an alert modal shows, as its builder sets it and its arguments carry it. */
@Parcelize
data class AlertModalData(
    val imageUrl: String?,
    val imageResId: Int?,
    val imageDelegate: DoshAlertModalFragment.DrawableDelegate?,
    val shouldHideImage: Boolean,
    val title: String?,
    val message: String?,
    val messageGravity: Int,
    val primaryButtonText: String?,
    val secondaryButtonText: String?,
    val tertiaryButtonText: String?,
    val dismissible: Boolean,
    val dismissibleType: DoshAlertModalFragment.AlertDismissibleType,
    val addSystemInsets: Boolean,
    val orientation: ActionButtonsView.Orientation?,
    val shouldPopWhenDismissed: Boolean
) : Parcelable
