package com.solsaren.poweredby.ui.brand.participating.locations

/** One row of a location's hours (HoursOfOperationView): the day, its hours, and whether it is today. */
data class LocationHoursUiModel(
    val displayDay: String,
    val displayTime: String,
    val isHighlighted: Boolean
)
