/*
 * Button that takes its look from SecondaryButtonStyle. The given context is wrapped in a
 * ContextThemeWrapper before AppCompatButton's constructor reads its attributes.
 */
package com.jaltatix.lyft.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatButton
import com.jaltatix.lyft.R

class ButtonSecondary @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatButton(
    ContextThemeWrapper(context, R.style.SecondaryButtonStyle),
    attributeSet,
    defStyle
)
