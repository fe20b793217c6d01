/*
 * Shows a white sheet with rounded top corners that holds a heading bar above a scrollable list of
 * string options. Tapping a row passes its string to onOptionSelected. The sheet keeps no
 * selection state, so the caller must pass the new selectedValue back in for the check mark to
 * move.
 */
package com.jaltatix.lyft.ui.compose.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jaltatix.lyft.R
import com.jaltatix.lyft.ui.compose.styles.ComposeUiColor
import com.jaltatix.lyft.ui.compose.styles.s_17_pro_nova_500

@Preview(device = Devices.PIXEL_2)
@Composable
fun PreviewStringListBottomSheet() {
    StringListBottomSheet(
        title = "Test",
        selectedValue = "2",
        hasBackButton = true,
        options = listOf("1", "2", "3"),
        onOptionSelected = { },
        onBack = { }
    )
}

@Composable
fun StringListBottomSheet(
    title: String = "",
    selectedValue: String = "",
    hasBackButton: Boolean = false,
    options: List<String>,
    onOptionSelected: (String) -> Unit,
    onBack: () -> Unit,
) {
    // The background comes before the padding in the modifier chain, so the white area reaches
    // through the 32.dp bottom space.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Color.White,
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
            )
            .padding(bottom = 32.dp)
    ) {
        // The back arrow shows only when there is a back button.
        HeadingBar(
            title = title,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            showNavigationIcon = hasBackButton,
            onBackClick = onBack
        )

        // No item keys are given, so rows are tracked by position. The index is also needed for
        // the divider check below.
        LazyColumn {
            itemsIndexed(items = options) { index, item: String ->
                Column(
                    modifier = Modifier.clickable {
                        // The raw string is passed back, so the callback cannot tell duplicate
                        // options apart. Every copy of the selected value is also marked.
                        onOptionSelected.invoke(item)
                    }
                ) {
                    Row(
                        modifier = Modifier.padding(
                            horizontal = 16.dp,
                            vertical = 12.dp
                        ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) lets the text fill the rest of the row, which pushes the icon
                        // to the right edge.
                        Text(
                            text = item,
                            style = s_17_pro_nova_500.copy(lineHeight = 18.7.sp),
                            modifier = Modifier.weight(1f)
                        )

                        // The isNotEmpty check means the default empty selectedValue marks
                        // nothing, even if options contains "". With "2" and options 1, 2, 3, only
                        // the middle row is marked.
                        if (selectedValue.isNotEmpty() && selectedValue == item) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_radio_button_darl_mode),
                                contentDescription = item
                            )
                        }
                    }
                    // Dividers appear only between rows. With three options, lastIndex is 2, so
                    // rows 0 and 1 get a divider. A single option gets none.
                    if (index != options.lastIndex) {
                        Divider(
                            color = ComposeUiColor.borderColor,
                            modifier = Modifier.padding(start = 16.dp)
                        )
                    }
                }
            }
        }
    }
}
