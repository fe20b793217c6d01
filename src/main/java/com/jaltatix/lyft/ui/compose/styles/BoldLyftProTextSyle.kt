/*
 * Holds shared Compose text styles as top-level values. Each one pairs a bundled font resource
 * with a size, line height and, for most, a colour from ComposeUiColor. These values are built
 * once, when the file's top-level values are first initialised, so every screen that uses them
 * gets the same instances. boldLyftProTextStyle instead builds a new style on each call, so
 * callers can pick the size.
 */
package com.jaltatix.lyft.ui.compose.styles

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.jaltatix.lyft.R

/**
 * A line height of 29.9sp on a 17sp font leaves extra space above and below each line of the
 * header.
 */
@Stable
val toolbarHeaderStyle = TextStyle(
    color = ComposeUiColor.primaryColor,
    fontSize = 17.sp,
    lineHeight = 29.9.sp,
    fontFamily = FontFamily(Font(R.font.proxima_nova_medium)),
    letterSpacing = 0.5.sp,
    fontWeight = FontWeight.Medium,
)

@Stable
val pageTitleText = TextStyle(
    color = ComposeUiColor.primaryColor,
    fontSize = 26.sp,
    lineHeight = 25.96.sp,
    fontFamily = FontFamily(Font(R.font.lyft_pro_ui_bold)),
    fontWeight = FontWeight.Bold,
)

@Stable
val dialogPageBodyStyle = TextStyle(
    fontSize = 17.sp,
    color = ComposeUiColor.primaryColor,
    fontWeight = FontWeight.Medium,
    fontFamily = FontFamily(Font(R.font.proxima_nova_medium)),
    lineHeight = 18.sp,
    letterSpacing = 0.5.sp,
)

/**
 * No fontWeight is set, so the weight is not requested explicitly and the boldness comes from the
 * font file named here.
 */
@Stable
val primaryButtonTextStyle = TextStyle(
    color = Color.White,
    fontSize = 20.sp,
    lineHeight = 20.sp,
    fontFamily = FontFamily(Font(R.font.lyft_pro_ui_bold)),
    letterSpacing = 0.5.sp,
)

/**
 * No colour is set, so the text takes its colour from whatever the caller merges in or from the
 * surrounding content colour.
 */
@Stable
val amountOptionForCardlessText = TextStyle(
    fontSize = 20.sp,
    lineHeight = 23.sp,
    fontFamily = FontFamily(Font(R.font.lyft_pro_ui_bold)),
    fontWeight = FontWeight.Bold,
)

/**
 * A Light weight is requested from a family that holds only the regular font file.
 */
@Stable
val pageSubTitleText = TextStyle(
    fontSize = 17.sp,
    color = ComposeUiColor.lightBlue,
    fontWeight = FontWeight.Light,
    fontFamily = FontFamily(Font(R.font.proxima_nova_regular)),
    lineHeight = 18.7.sp,
)

@Stable
val cardTitleText = TextStyle(
    fontSize = 15.sp,
    color = ComposeUiColor.lightBlue,
    fontWeight = FontWeight.Light,
    fontFamily = FontFamily(Font(R.font.proxima_nova_regular)),
    lineHeight = 15.5.sp,
)

@Stable
val cardDetailsTitleText = TextStyle(
    fontSize = 15.sp,
    color = ComposeUiColor.lightBlue,
    fontWeight = FontWeight.Medium,
    fontFamily = FontFamily(Font(R.font.proxima_nova_medium)),
    lineHeight = 15.5.sp,
)

/**
 * The line height of 15.5sp is below the 17sp font size, so the lines are set tighter than the
 * glyph size.
 */
@Stable
val limitsTitleText = TextStyle(
    fontSize = 17.sp,
    color = ComposeUiColor.primaryColor,
    fontWeight = FontWeight.Medium,
    fontFamily = FontFamily(Font(R.font.proxima_nova_medium)),
    lineHeight = 15.5.sp,
)

@Stable
val amountTitleText = TextStyle(
    fontSize = 15.sp,
    color = ComposeUiColor.primaryColor,
    fontWeight = FontWeight.Bold,
    fontFamily = FontFamily(Font(R.font.proxima_nova_bold)),
    lineHeight = 15.5.sp,
)

@Stable
val tertiaryText = TextStyle(
    fontSize = 15.sp,
    color = ComposeUiColor.tertiaryColor,
    fontWeight = FontWeight.Medium,
    fontFamily = FontFamily(Font(R.font.proxima_nova_medium)),
    lineHeight = 16.5.sp,
)

@Stable
val cashCodePrimaryText = TextStyle(
    fontSize = 24.sp,
    color = ComposeUiColor.primaryColor,
    fontWeight = FontWeight.Medium,
    fontFamily = FontFamily(Font(R.font.proxima_nova_medium)),
    lineHeight = 26.4.sp,
)

@Stable
val cardLessErrorTextStyle = TextStyle(
    fontSize = 15.sp,
    lineHeight = 16.4.sp,
    color = ComposeUiColor.errorColor,
    fontFamily = FontFamily(Font(R.font.proxima_nova_regular)),
    fontWeight = FontWeight.Light,
)

/**
 * Like amountOptionForCardlessText, this style has no colour of its own.
 */
@Stable
val secondHeadingTextStyle = TextStyle(
    fontSize = 15.sp,
    lineHeight = 17.2.sp,
    fontFamily = FontFamily(Font(R.font.lyft_pro_ui_bold)),
    fontWeight = FontWeight.Bold,
)

@Stable
val transactionCardText = TextStyle(
    fontSize = 13.sp,
    lineHeight = 15.5.sp,
    color = ComposeUiColor.primaryColor,
    fontWeight = FontWeight.Medium,
    fontFamily = FontFamily(Font(R.font.proxima_nova_medium)),
)

/**
 * Nothing from the composition is read here, so each call simply returns a new TextStyle and a new
 * FontFamily. For example, boldLyftProTextStyle() gives 22sp, and boldLyftProTextStyle(30.sp)
 * gives 30sp.
 */
@Composable
@Stable
fun boldLyftProTextStyle(
    fontSize: TextUnit = 22.sp,
): TextStyle {
    // A null fontWeight leaves the weight unspecified, and letterSpacing is pinned to 0sp, unlike
    // the 0.5sp used by several styles above.
    return TextStyle(
        fontSize = fontSize,
        color = ComposeUiColor.primaryColor,
        fontWeight = null,
        fontFamily = FontFamily(Font(R.font.lyft_pro_ui_bold)),
        letterSpacing = 0.sp,
    )
}
