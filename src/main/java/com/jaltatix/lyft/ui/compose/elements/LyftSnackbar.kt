/*
 * Renders snackbars from a SnackbarHostState as a white rounded row with an icon and a line of
 * text, inside a padded, shadowed host. LyftSnackBar owns the host and hands each snackbar to
 * SnackbarContent for drawing. A snackbar appears only while a showSnackbar call on the same state
 * is pending.
 */
package com.jaltatix.lyft.ui.compose.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.jaltatix.lyft.R
import com.jaltatix.lyft.ui.compose.styles.ComposeUiColor
import com.jaltatix.lyft.ui.compose.styles.s_17_pro_nova_500

/**
 * icon is a drawable resource id and defaults to the exclamation icon.
 */
@Composable
fun LyftSnackBar(modifier: Modifier = Modifier, snackState: SnackbarHostState, title: String, icon: Int = R.drawable.exclamation_icon) {
    // The snackbar slot ignores the SnackbarData it receives, so the text shown is always title
    // rather than the message passed to showSnackbar, and no action button appears. Padding comes
    // before shadow, so the shadow sits 16dp inside the host's bounds.
    SnackbarHost(
        hostState = snackState,
        modifier = modifier
            .padding(16.dp)
            .shadow(
                elevation = 20.dp,
                shape = RoundedCornerShape(12.dp),
                ambientColor = ComposeUiColor.textFieldBorderColor,
                spotColor =  ComposeUiColor.textFieldBorderColor
            ),
        snackbar = { SnackbarContent(title, icon) }
    )
}

/**
 * Draws one snackbar with the icon and title side by side, both centered vertically, across the
 * full width.
 */
@Composable
fun SnackbarContent(title: String, icon: Int) {
    val backgroundColor = Color.White

    // Background is applied before padding, so the white rounded fill also covers the 16dp inset
    // around the icon and text.
    Row(
        modifier = Modifier
            .background(backgroundColor, shape = RoundedCornerShape(8.dp))
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .size(24.dp)
        )
        // The 8dp horizontal padding keeps the title clear of the icon.
        Text(
            text = title,
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .align(Alignment.CenterVertically),
            textAlign = TextAlign.Start,
            style = s_17_pro_nova_500
        )
    }
}
