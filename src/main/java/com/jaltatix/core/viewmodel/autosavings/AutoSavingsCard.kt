package com.jaltatix.core.viewmodel.autosavings

import com.jaltatix.core.custom.Percent

/**
 * One choice in the auto savings percent picker.
 */
interface AutoSavingsCard

/**
 * A choice that carries a percent, fixed or typed by the user.
 */
interface AnyPercentAutoSavingsCard : AutoSavingsCard {
    val percent: Percent
}

data class PercentAutoSavingsCard(override val percent: Percent) : AnyPercentAutoSavingsCard

/**
 * The custom choice; its percent is unknown until the user types one.
 */
data class EditablePercentAutoSavingsCard(override val percent: Percent) : AnyPercentAutoSavingsCard

/**
 * The choice that turns auto savings off.
 */
object OffTextAutoSavingsCard : AutoSavingsCard
