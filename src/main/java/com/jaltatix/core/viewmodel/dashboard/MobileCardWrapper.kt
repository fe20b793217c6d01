package com.jaltatix.core.viewmodel.dashboard

import android.graphics.Bitmap
import com.jaltatix.api.client.model.MobileCard

/** A "what's new" card with its loaded icon. */
data class MobileCardWrapper(val card: MobileCard, val icon: Bitmap)
