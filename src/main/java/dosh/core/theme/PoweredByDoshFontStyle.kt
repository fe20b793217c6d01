/*
 * Turns the font resources set in the theme into Typefaces for four fixed weights. Each style
 * object looks up its own font resource id in the theme for the given context and pairs it with a
 * numeric weight. toTypeface then loads that font. If the id is null or the resource is missing,
 * it falls back to the default typeface at that weight.
 */
package dosh.core.theme

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.TypefaceCompat

sealed interface PoweredByDoshFontStyle {

    /**
     * A null result sends toTypeface to the default-typeface fallback.
     */
    fun getResId(context: Context): Int?

    val weight: Int

    fun toTypeface(context: Context): Typeface {
        return toTypeface(context, getResId(context), weight)
    }

    object Light : PoweredByDoshFontStyle {
        override fun getResId(context: Context): Int? = PoweredByDoshTheme.getPoweredByDoshTheme(context).fonts.light
        override val weight: Int = LIGHT_WEIGHT
    }

    object Regular : PoweredByDoshFontStyle {
        override fun getResId(context: Context): Int? =
            PoweredByDoshTheme.getPoweredByDoshTheme(context).fonts.regular

        override val weight: Int = REGULAR_WEIGHT
    }

    object Medium : PoweredByDoshFontStyle {
        override fun getResId(context: Context): Int? = PoweredByDoshTheme.getPoweredByDoshTheme(context).fonts.medium
        override val weight: Int = MEDIUM_WEIGHT
    }

    object Bold : PoweredByDoshFontStyle {
        override fun getResId(context: Context): Int? = PoweredByDoshTheme.getPoweredByDoshTheme(context).fonts.bold
        override val weight: Int = BOLD_WEIGHT
    }

    @Suppress("BlockingMethodInNonBlockingContext", "UsePropertyAccessSyntax")
    companion object {

        /**
         * Numeric font weights, such as 400 for regular and 700 for bold, used only by
         * TypefaceCompat.create in the fallback.
         */
        const val LIGHT_WEIGHT = 300
        const val REGULAR_WEIGHT = 400
        const val MEDIUM_WEIGHT = 500
        const val BOLD_WEIGHT = 700

        fun toTypeface(context: Context, fontResId: Int?, weight: Int): Typeface {
            // Falls back to the default typeface at the given weight when the font resource is missing
            return (fontResId?.let {
                try {
                    ResourcesCompat.getFont(context, it)
                } catch (exception: Resources.NotFoundException) {
                    null
                }
            } ?: TypefaceCompat.create(context, Typeface.DEFAULT, weight, false))
        }

    }
}
