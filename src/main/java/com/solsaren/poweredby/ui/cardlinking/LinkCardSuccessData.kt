/*
 * Parcelable title, message and button text for the link-card success screen.
 */
package com.solsaren.poweredby.ui.cardlinking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LinkCardSuccessData(val title: String, val message: String, val button: String) : Parcelable
