/*
 * Five Compose TextStyle factories for the cardless screens. Each call builds a new TextStyle with
 * a one-font FontFamily, a weight matching that font resource's name, and a font size and line
 * height in sp. Nothing is cached between calls.
 */
package com.jaltatix.lyft.ui.compose.styles

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.jaltatix.lyft.R

/**
 * Text styles of the cardless withdrawal receipt and amount screens. Colours are left to the
 * callers, which pass them with each Text.
 */
fun lyftPinkTextHeading3() = TextStyle(
    fontFamily = FontFamily(Font(R.font.lyft_pro_bold)),
    fontWeight = FontWeight.Bold,
    fontSize = 22.sp,
    lineHeight = 28.sp,
)

/**
 * 15sp on 21sp lines: the same size as buttonGhostText10, but in the regular font.
 */
fun bodyText1This() = TextStyle(
    fontFamily = FontFamily(Font(R.font.proxima_nova_regular)),
    fontWeight = FontWeight.Normal,
    fontSize = 15.sp,
    lineHeight = 21.sp,
)

/**
 * The smallest of the five, at 13sp on 18sp lines.
 */
fun signUpFormLabel() = TextStyle(
    fontFamily = FontFamily(Font(R.font.proxima_nova_regular)),
    fontWeight = FontWeight.Normal,
    fontSize = 13.sp,
    lineHeight = 18.sp,
)

/**
 * 17sp medium on 22sp lines.
 */
fun signUpFormValue() = TextStyle(
    fontFamily = FontFamily(Font(R.font.lyft_pro_medium)),
    fontWeight = FontWeight.Medium,
    fontSize = 17.sp,
    lineHeight = 22.sp,
)

/**
 * 15sp medium on 20sp lines, one sp tighter than bodyText1This at the same size.
 */
fun buttonGhostText10() = TextStyle(
    fontFamily = FontFamily(Font(R.font.lyft_pro_medium)),
    fontWeight = FontWeight.Medium,
    fontSize = 15.sp,
    lineHeight = 20.sp,
)
