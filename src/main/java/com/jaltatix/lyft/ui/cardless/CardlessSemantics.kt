package com.jaltatix.lyft.ui.cardless

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * Screens whose names prefix the content descriptions of their elements.
 */
@Suppress("ClassName")
enum class ACTIVITY_NAME {
    CardLessWithdrawalActivity,
}

/**
 * The content description read out for an element, from its semantics key such as
 * "CardLessWithdrawalActivity_Column".
 */
fun getContentDescriptionSemantics(key: String): String = key

/**
 * A visible label as a part of a semantics key: its words joined without spaces.
 */
fun getDescriptionLabel(label: String): String = label.split(Regex("\\s+")).joinToString("")

/**
 * Wraps a piece of the cardless screens so it takes its own content's size.
 */
@Composable
fun JaltatixLayout(content: @Composable () -> Unit) {
    Box { content() }
}

/**
 * Previews of the cardless screens, drawn on the screen background.
 */
@Preview(showBackground = true)
annotation class PreviewLayouts
