/*
 * A checkbox that wraps its context in a fixed theme, so inflating it from XML styles it through
 * that theme.
 */
package com.jaltatix.lyft.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatCheckBox

class Checkbox(context: Context, attrs: AttributeSet?) : AppCompatCheckBox(
    /* context = */ ContextThemeWrapper(context, 2132018390),
    /* attrs = */ attrs
)
