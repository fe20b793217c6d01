/*
 * Models a percentage that is either a known rounded value or the single unknown value. Factories
 * turn ints, doubles, strings and ratios into one or the other, and helpers convert back to a
 * number or a progress fraction. Non-finite or unparsable input yields unknown instead of
 * throwing.
 */
package com.jaltatix.core.custom

sealed interface Percent : Comparable<Percent> {

    val isZeroPercent: Boolean

    companion object {
        enum class Precision {
            TENTH,
            HUNDREDTH
        }

        fun from(percent: Int, precision: Precision = Precision.TENTH): Percent {
            return PercentImpl.from(percent.toDouble(), precision)
        }

        fun from(percent: Double, precision: Precision = Precision.TENTH): Percent {
            // NaN and infinities become unknown rather than a rounded value.
            return if (percent.isNaN() || percent.isInfinite()) {
                UnknownPercent
            } else {
                PercentImpl.from(percent, precision)
            }

        }

        fun calculate(value: Double, total: Double): Percent {
            // A zero total gives NaN or infinity, which becomes unknown; 1 of 4 gives 25.0 before
            // rounding.
            val percentValue = (value / total) * 100
            return from(percentValue, Precision.HUNDREDTH)
        }

        fun from(percent: String, precision: Precision = Precision.TENTH): Percent {
            return try {
                if (percent.isNotBlank()) {
                    PercentImpl.from(percent.toDouble(), precision)
                } else {
                    unknown()
                }
            } catch (e: NumberFormatException) {
                // Non-numeric text such as "abc" yields unknown instead of letting the exception
                // escape.
                unknown()
            }
        }

        fun unknown(): UnknownPercent {
            return UnknownPercent
        }

        fun toDouble(value: Percent): Double {
            return when (value) {
                is PercentImpl -> value.toString().removeSuffix("%").toDouble()
                else -> Double.NaN
            }
        }

        fun toProgress(value: Percent): Float {
            return when (value) {
                is PercentImpl -> {
                    // Maps the percent onto 0..1 and clamps it, so 150% gives 1.0, -20% gives 0.0,
                    // and unknown gives 0.0.
                    val progress = (value.percent / 100).toFloat()
                    when {
                        progress > 1.0f -> 1.0f
                        progress < 0.0 -> 0.0f
                        else -> progress
                    }
                }

                else -> 0.0f
            }
        }
    }
}
