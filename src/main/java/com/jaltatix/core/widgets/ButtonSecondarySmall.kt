package com.jaltatix.core.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatButton
import com.jaltatix.core.R

/**
 * The core small secondary button.
 * Wrapping the context applies SecondaryButtonStyle before the superclass reads its attributes.
 */
class ButtonSecondarySmall @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatButton(
    ContextThemeWrapper(context, R.style.SecondaryButtonStyle),
    attributeSet,
    defStyle
)
