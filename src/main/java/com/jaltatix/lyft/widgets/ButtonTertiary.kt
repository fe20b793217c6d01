/*
 * A text view whose look comes from a fixed theme: the caller's context is wrapped in a
 * ContextThemeWrapper before it reaches AppCompatTextView.
 */
package com.jaltatix.lyft.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper

import androidx.appcompat.widget.AppCompatTextView

class ButtonTertiary @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
) : AppCompatTextView(
    /* context = */ ContextThemeWrapper(
        context,
        2132018495
    ),
    /* attrs = */ attributeSet,
    /* defStyle = */ defStyle
)
