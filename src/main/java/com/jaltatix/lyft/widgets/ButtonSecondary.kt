package com.jaltatix.lyft.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import androidx.appcompat.widget.e_2
import com.jaltatix.lyft.R

/**
 * Wrapping the context applies SecondaryButtonStyle before the superclass reads its attributes.
 */
class ButtonSecondary @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : e_2(
    ContextThemeWrapper(context, R.style.SecondaryButtonStyle),
    attributeSet,
    defStyle
)
