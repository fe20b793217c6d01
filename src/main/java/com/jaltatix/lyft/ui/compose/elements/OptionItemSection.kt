/*
 * Draws one option row: an optional leading icon, a title and subtitle column, caller-supplied tag
 * content, and an optional trailing icon. Taps on the text column call onItemAction, and taps on
 * the trailing icon call onEndIconAction. Each icon is drawn only when its drawable id is
 * non-null. The title also serves as the leading icon's content description.
 */
package com.jaltatix.lyft.ui.compose.elements

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

import com.jaltatix.lyft.R
import com.jaltatix.lyft.ui.compose.styles.s_15_pro_nova_400_light_blue
import com.jaltatix.lyft.ui.compose.styles.s_17_pro_nova_500

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OptionItemSection(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    @DrawableRes startIcon: Int? = null,
    @DrawableRes endIcon: Int? = null,
    tag: @Composable RowScope.() -> Unit = {},
    onItemAction: () -> Unit,
    onEndIconAction: () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        if (startIcon != null) {
            Icon(
                painter = painterResource(id = startIcon),
                contentDescription = title
            )
        }

        // weight(1f) gives this column all the width the icons and tag leave free, which pushes
        // the tag and end icon to the row's end. The clickable covers only this column, so taps on
        // the leading icon or the tag do not reach onItemAction.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp)
                .clickable { onItemAction() },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = title, style = s_17_pro_nova_500)
            Text(text = subtitle, style = s_15_pro_nova_400_light_blue)
        }

        // The tag runs in RowScope, so it can use Row modifiers such as weight or align. With the
        // default empty lambda, nothing is placed between the text and the end icon.
        tag()

        // onEndIconAction must always be passed, but when endIcon is null no icon is drawn and
        // onEndIconAction is never called.
        if (endIcon != null) {
            Icon(
                painter = painterResource(id = endIcon),
                contentDescription = stringResource(R.string.edit_btn_cd),
                modifier = Modifier
                    .padding(start = 8.dp)
                    .clickable { onEndIconAction() }
                    .semantics(mergeDescendants = false) { 
                        // Together with testTagsAsResourceId below, this makes the "editBtn" tag
                        // visible as a resource id to UI automation tools. With mergeDescendants =
                        // false, this node's semantics are not merged with those of its children.
                        testTag = "editBtn"
                        testTagsAsResourceId = true
                    }
            )
        }
    }
}
