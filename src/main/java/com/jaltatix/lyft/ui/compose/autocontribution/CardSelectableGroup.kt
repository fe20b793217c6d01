/*
 * Draws auto-savings choice cards as a two-column grid inside a selectable group and reports taps
 * through a callback, while the caller keeps both the list and the selected card. Rows are
 * computed from the item count, and each row takes up to two consecutive items by index. Each item
 * picks its composable by subtype. An editable card with a zero or unknown percent shows as a
 * plain "custom" text card. The preview shows how a caller can swap the editable card for an
 * unknown-percent copy on selection.
 */
package com.jaltatix.lyft.ui.compose.autocontribution

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jaltatix.core.custom.Percent
import com.jaltatix.core.custom.UnknownPercent
import com.jaltatix.core.viewmodel.autosavings.AutoSavingsCard
import com.jaltatix.core.viewmodel.autosavings.EditablePercentAutoSavingsCard
import com.jaltatix.core.viewmodel.autosavings.OffTextAutoSavingsCard
import com.jaltatix.core.viewmodel.autosavings.PercentAutoSavingsCard
import com.jaltatix.lyft.R
import timber.log.Timber

/**
 * The opt-in is needed because testTagsAsResourceId, used in every branch below, is an
 * experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CardsSelectableGroup(
    modifier: Modifier,
    items:List<AutoSavingsCard>,
    selectedCard: AutoSavingsCard,
    setSelectedCard: (AutoSavingsCard) -> Unit
) {
    // The selectableGroup modifier marks the column for accessibility as a group of mutually
    // exclusive selectable items.
    Column(
        modifier = modifier.selectableGroup(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Cards are laid out two per row
        val gridRows = (items.size + 1) / 2

        // With 7 items, gridRows is (7 + 1) / 2 = 4. An empty list gives 0 rows and draws nothing.
        repeat(gridRows) { row ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val startIndex = row * 2
                // The end index is clamped to the list size, so the last row of an odd list holds
                // a single item. For example, with 7 items and row 3, startIndex is 6 and endIndex
                // is min(8, 7) = 7.
                val endIndex = minOf(startIndex + 2, items.size)



                for (index in startIndex until endIndex) {
                    val item = items[index]
                    // Selection is matched with ==, so a card is highlighted when it equals
                    // selectedCard, not only when it is the same instance.
                    val isSelected = item == selectedCard

                    val onSelect = { setSelectedCard(item) }

                    // This per-cell modifier shadows the parameter, which is applied only to the
                    // Column. Weight 1f splits the row width evenly, and the cell's height is its
                    // width divided by 1.67.
                    val modifier = Modifier.weight(
                        weight = 1f
                    ).aspectRatio(ratio = 1.67f)

                    when (item) {
                        is OffTextAutoSavingsCard -> {
                            TextSelectableCard(
                                modifier = modifier.semantics(mergeDescendants = false) {
                                    testTag = "offCard"
                                    // Exposing the test tag as a resource id lets UI tests outside
                                    // Compose find the card by that id.
                                    testTagsAsResourceId = true
                                },
                                isSelected = isSelected,
                                setSelected = onSelect,
                                text = stringResource(R.string.off)
                            )
                        }

                        is PercentAutoSavingsCard -> {
                            PercentSelectableCard(
                                modifier = modifier.semantics(mergeDescendants = false) {
                                    testTag = "percentCard"
                                    testTagsAsResourceId = true
                                },
                                isSelected = isSelected,
                                setSelected = onSelect,
                                percent = item.percent
                            )
                        }

                        is EditablePercentAutoSavingsCard -> {

                            // Both zero and UnknownPercent fall back to the "custom" text card,
                            // which is never drawn as selected even when it equals selectedCard.
                            if (item.percent.isZeroPercent || item.percent == UnknownPercent){
                                TextSelectableCard(
                                    modifier = modifier.semantics(mergeDescendants = false) {
                                        testTag = "customCard"
                                        testTagsAsResourceId = true
                                    },
                                    isSelected = false,
                                    setSelected = onSelect,
                                    text = stringResource(R.string.custom)
                                )
                            }else{
                                // The name is fully qualified because the imported view-model
                                // class has the same simple name. Qualifying it picks the
                                // composable in this package.
                                com.jaltatix.lyft.ui.compose.autocontribution.EditablePercentAutoSavingsCard(
                                    modifier = modifier.semantics(mergeDescendants = false) {
                                        testTag = "editableCustomCard"
                                        testTagsAsResourceId = true
                                    },
                                    isSelected = isSelected,
                                    setSelected = onSelect,
                                    percent = item.percent
                                )

                            }
                        }
                        else -> {
                            // An unmatched subtype draws nothing and only logs a warning, so its
                            // slot in the row stays empty.
                            Timber.tag("CardsSelectableGroup").w("Unknown AutoSavingsCard")
                        }
                    }


                    // Fill the empty slot of the last row when the item count is odd
                    if (row == gridRows - 1 && items.size % 2 != 0) {
                        // This runs inside the loop, but on the last row of an odd list the loop
                        // runs once, so exactly one spacer takes the second half of the width.
                        Spacer(modifier = Modifier.weight(weight = 1f))
                    }
                }
            }
        }
    }
}
@Preview
@Composable
fun CardsSelectableGroupPreview() {
    // The preview starts with 15% selected. Whether it highlights the list's 15% card depends on
    // how the card type defines equality.
    var selectedCard by remember { mutableStateOf<AutoSavingsCard>(PercentAutoSavingsCard(Percent.from(15))) }
    val items = remember { mutableStateListOf<AutoSavingsCard>(
        OffTextAutoSavingsCard,
        PercentAutoSavingsCard(Percent.from(5)),
        PercentAutoSavingsCard(Percent.from(10)),
        PercentAutoSavingsCard(Percent.from(15)),
        PercentAutoSavingsCard(Percent.from(20)),
        PercentAutoSavingsCard(Percent.from(25)),
        EditablePercentAutoSavingsCard(Percent.from(17)),
    )

    }


    CardsSelectableGroup(
        modifier = Modifier.padding(16.dp),
        items = items,
        selectedCard = selectedCard,
        setSelectedCard = {
            if(it is EditablePercentAutoSavingsCard){
                // The preview's list ends with the editable card, so removing the last index and
                // adding the copy replaces that card in place.
                items.removeAt(items.lastIndex)
                // The copy carries an unknown percent, so on the next composition it renders as
                // the "custom" text card.
                val item =it.copy(Percent.unknown())
                items.add(item)
                selectedCard = item
            }else{
                selectedCard = it
            }
        }
    )
}
