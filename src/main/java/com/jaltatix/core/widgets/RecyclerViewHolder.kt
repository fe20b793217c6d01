package com.jaltatix.core.widgets

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A plain holder for delegates that bind their views themselves.
 */
open class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
