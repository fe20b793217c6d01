/*
 * Defines shared Compose TextStyle values that screens pass to text composables. Each one pairs a
 * bundled font resource with a size and, in most cases, a line height, weight, letter spacing and
 * color from ComposeUiColor. Every style except one is a top-level val. It is built once, when
 * this file's properties are first initialized, and the same instance is reused after that, so any
 * ComposeUiColor value is read at that moment and kept inside the style. The one function,
 * boldLyftProTextStyle, builds a new style on each call so callers can choose the size. Sizes,
 * line heights and spacing are in sp, so they scale with the user's system font size setting.
 */
package com.jaltatix.lyft.ui.compose.styles

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.jaltatix.lyft.R

/**
 * A 29.9sp line height on a 17sp font is about 1.76 times the glyph size, which leaves extra
 * vertical space around a single toolbar line.
 */
val toolbarHeaderStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.lyft_pro_medium)),
    fontWeight = FontWeight.Medium,
    fontSize = 17.sp,
    lineHeight = 29.9.sp,
    letterSpacing = 0.5.sp,
    color = ComposeUiColor.primaryColor,
)

/**
 * The 25.96sp line height is just under the 26sp font size, so wrapped title lines sit tightly
 * together. Compare s_26_lyft_pro_700, which has the same font and size but a 29.9sp line height.
 */
val pageTitleText =
    TextStyle(
        fontFamily = FontFamily(Font(R.font.lyft_pro_bold)),
        fontWeight = FontWeight.Bold,
        fontSize = 26.sp,
        lineHeight = 25.96.sp,
        color = ComposeUiColor.primaryColor,
    )

val dialogPageBodyStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.lyft_pro_medium)),
    fontWeight = FontWeight.Medium,
    fontSize = 17.sp,
    lineHeight = 18.sp,
    letterSpacing = 0.5.sp,
    color = ComposeUiColor.primaryColor,
)

/**
 * Uses Color.White directly instead of a ComposeUiColor value. It sets no fontWeight, so the
 * weight falls back to the default or to a style it is merged with.
 */
val primaryButtonTextStyle =
    TextStyle(
        fontFamily = FontFamily(Font(R.font.lyft_pro_bold)),
        fontSize = 20.sp,
        lineHeight = 20.sp,
        letterSpacing = 0.5.sp,
        color = Color.White,
    )

/**
 * No color is set, so Text uses a color passed to it directly, or otherwise the ambient content
 * color. secondHeadingTextStyle below behaves the same way.
 */
val amountOptionForCardlessText =
    TextStyle(
        fontFamily = FontFamily(Font(R.font.lyft_pro_bold)),
        fontWeight = FontWeight.Bold,
        fontSize = 20.sp,
        lineHeight = 23.sp,
    )

val pageSubTitleText = TextStyle(
    fontFamily = FontFamily(Font(R.font.proxima_nova_regular)),
    fontWeight = FontWeight.Normal,
    fontSize = 17.sp,
    lineHeight = 18.7.sp,
    color = ComposeUiColor.lightBlue,
)

val cardTitleText = TextStyle(
    fontFamily = FontFamily(Font(R.font.proxima_nova_regular)),
    fontWeight = FontWeight.Normal,
    fontSize = 15.sp,
    lineHeight = 15.5.sp,
    color = ComposeUiColor.lightBlue,
)

val cardDetailsTitleText = TextStyle(
    fontFamily = FontFamily(Font(R.font.lyft_pro_medium)),
    fontWeight = FontWeight.Medium,
    fontSize = 15.sp,
    lineHeight = 15.5.sp,
    color = ComposeUiColor.lightBlue,
)

val limitsTitleText = TextStyle(
    fontFamily = FontFamily(Font(R.font.lyft_pro_medium)),
    fontWeight = FontWeight.Medium,
    fontSize = 17.sp,
    lineHeight = 15.5.sp,
    color = ComposeUiColor.primaryColor,
)

val amountTitleText = TextStyle(
    fontFamily = FontFamily(Font(R.font.lyft_pro_extra_bold)),
    fontWeight = FontWeight.Bold,
    fontSize = 15.sp,
    lineHeight = 15.5.sp,
    color = ComposeUiColor.primaryColor,
)

val tertiaryText = TextStyle(
    fontFamily = FontFamily(Font(R.font.lyft_pro_medium)),
    fontWeight = FontWeight.Medium,
    fontSize = 15.sp,
    lineHeight = 16.5.sp,
    color = ComposeUiColor.tertiaryColor,
)

val cashCodePrimaryText = TextStyle(
    fontFamily = FontFamily(Font(R.font.lyft_pro_medium)),
    fontWeight = FontWeight.Medium,
    fontSize = 24.sp,
    lineHeight = 26.4.sp,
    color = ComposeUiColor.primaryColor,
)

/**
 * Same regular face, 15sp size and 16.5sp line height as s_15_pro_nova_400, differing only in
 * color.
 */
val errorTextStyle =
    TextStyle(
        fontFamily = FontFamily(Font(R.font.proxima_nova_regular)),
        fontWeight = FontWeight.Normal,
        fontSize = 15.sp,
        lineHeight = 16.5.sp,
        color = ComposeUiColor.errorColor,
    )

val secondHeadingTextStyle =
    TextStyle(
        fontFamily = FontFamily(Font(R.font.lyft_pro_bold)),
        fontWeight = FontWeight.Bold,
        fontSize = 15.sp,
        lineHeight = 17.2.sp,
    )

val transactionCardText = TextStyle(
    fontFamily = FontFamily(Font(R.font.lyft_pro_medium)),
    fontWeight = FontWeight.Medium,
    fontSize = 13.sp,
    lineHeight = 15.5.sp,
    color = ComposeUiColor.primaryColor,
)

/**
 * Same font, weight and size as pageTitleText, but the 29.9sp line height gives wrapped lines more
 * room.
 */
val s_26_lyft_pro_700 = TextStyle(
    fontFamily = FontFamily(Font(R.font.lyft_pro_bold)),
    fontWeight = FontWeight.Bold,
    fontSize = 26.sp,
    lineHeight = 29.9.sp,
    color = ComposeUiColor.primaryColor,
)

val s_15_pro_nova_400 = TextStyle(
    fontFamily = FontFamily(Font(R.font.proxima_nova_regular)),
    fontWeight = FontWeight.Normal,
    fontSize = 15.sp,
    lineHeight = 16.5.sp,
    color = ComposeUiColor.primaryColor,
)

val s_15_pro_nova_400_lightBlue = TextStyle(
    fontFamily = FontFamily(Font(R.font.proxima_nova_regular)),
    fontWeight = FontWeight.Normal,
    fontSize = 15.sp,
    lineHeight = 16.5.sp,
    color = ComposeUiColor.lightBlue,
)

val s_17_pro_nova_500 = TextStyle(
    fontFamily = FontFamily(Font(R.font.lyft_pro_medium)),
    fontWeight = FontWeight.Medium,
    fontSize = 17.sp,
    lineHeight = 16.5.sp,
    color = ComposeUiColor.primaryColor,
)

val s_17_sans_400_tertiary = TextStyle(
    fontFamily = FontFamily(Font(R.font.proxima_nova_regular)),
    fontWeight = FontWeight.Normal,
    fontSize = 17.sp,
    lineHeight = 20.sp,
    color = ComposeUiColor.tertiaryColor,
)

val s_17_sans_400 = TextStyle(
    fontFamily = FontFamily(Font(R.font.proxima_nova_regular)),
    fontWeight = FontWeight.Normal,
    fontSize = 17.sp,
    lineHeight = 20.sp,
    color = ComposeUiColor.primaryColor,
)

val s_17_pro_nova_400_light_blue = TextStyle(
    fontFamily = FontFamily(Font(R.font.proxima_nova_regular)),
    fontWeight = FontWeight.Normal,
    fontSize = 17.sp,
    lineHeight = 18.7.sp,
    color = ComposeUiColor.lightBlue,
)

val s_15_pro_nova_400_light_blue = TextStyle(
    fontFamily = FontFamily(Font(R.font.proxima_nova_regular)),
    fontWeight = FontWeight.Normal,
    fontSize = 15.sp,
    lineHeight = 16.5.sp,
    color = ComposeUiColor.lightBlue,
)

/**
 * Declares no fontWeight, unlike most of the other styles here that use the bold font file.
 */
val s_17_lyft_pro_700 = TextStyle(
    fontFamily = FontFamily(Font(R.font.lyft_pro_bold)),
    fontSize = 17.sp,
    lineHeight = 22.sp,
    color = ComposeUiColor.primaryColor,
)

/**
 * The enabled and disabled variants differ only in color, so a caller can swap between them on a
 * flag without changing size or layout. Neither sets a lineHeight, so line spacing comes from the
 * font's own metrics.
 */
val s_20_send_email_enabled = TextStyle(
    fontFamily = FontFamily(Font(R.font.lyft_pro_bold)),
    fontWeight = FontWeight.Bold,
    fontSize = 20.sp,
    color = ComposeUiColor.progressBarFillColor,
)

val s_20_send_email_disabled = TextStyle(
    fontFamily = FontFamily(Font(R.font.lyft_pro_bold)),
    fontWeight = FontWeight.Bold,
    fontSize = 20.sp,
    color = ComposeUiColor.sendCodeTextColorDisabled,
)
@Composable
fun boldLyftProTextStyle(fontSize: TextUnit = 22.sp): TextStyle {
    // fontWeight is left unset here, so any weight comes from a style this one is merged with.
    return TextStyle(
        fontFamily = FontFamily(Font(R.font.lyft_pro_bold)),
        letterSpacing = 0.sp,
        fontSize = fontSize,
        color = ComposeUiColor.primaryColor,
    )
}

/**
 * Sets no lineHeight, so wrapped lines are spaced by the font's own metrics instead of a fixed
 * value.
 */
val primaryTextRegular = TextStyle(
    fontFamily = FontFamily(Font(R.font.proxima_nova_regular)),
    fontWeight = FontWeight.Normal,
    fontSize = 17.sp,
    color = ComposeUiColor.primaryColor,
)
