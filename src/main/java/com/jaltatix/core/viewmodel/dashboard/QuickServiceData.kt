/*
 * Holds what one quick service tile shows and the action its click runs.
 */
package com.jaltatix.core.viewmodel.dashboard

import android.graphics.Bitmap

data class QuickServiceData(
    val backgroundColor: Int,
    val iconR: Bitmap,
    val text: String,
    val onClick: () -> Unit,
)
