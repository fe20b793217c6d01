package com.jaltatix.core.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatButton
import com.jaltatix.core.R

/**
 * The core call-to-action button.
 * Wrapping the context applies PrimaryButtonStyle before the superclass reads its attributes.
 */
class ButtonCTA @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatButton(
    ContextThemeWrapper(context, R.style.PrimaryButtonStyle),
    attributeSet,
    defStyle
)
