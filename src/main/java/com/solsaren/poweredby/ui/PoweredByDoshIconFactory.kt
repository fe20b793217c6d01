/*
 * Builds the library's drawables (backgrounds, pills, circles and recolored vector icons) from the
 * current theme returned by getPoweredByDoshTheme and from fixed common colors. Vector icons are
 * made by loading an IconResources entry into a VectorIcon, then recoloring named paths through
 * findPath; a path that findPath does not find is skipped through the safe call. Button
 * backgrounds go through the two getButtonBackground overloads: one resolves a color from the
 * palette, and the other builds a state list with focused, pressed, disabled and default entries.
 * The theme is read again on every call, so each drawable reflects the theme at the moment it is
 * requested.
 */
package com.solsaren.poweredby.ui

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.OvalShape

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.solsaren.poweredby.ui.common.extensions.setColor

import d8.VectorIcon

import dosh.core.extensions.isSDK
import dosh.core.extensions.toIntAlphaRange
import dosh.core.theme.PoweredByDoshColor
import dosh.core.theme.PoweredByDoshColorStateList
import dosh.core.theme.PoweredByDoshCommonColors
import dosh.core.theme.PoweredByDoshDimension
import dosh.core.theme.PoweredByDoshDrawableStateList
import dosh.core.theme.PoweredByDoshImage
import dosh.core.theme.PoweredByDoshPalette
import dosh.core.theme.PoweredByDoshStateAttrs
import dosh.core.theme.PoweredByDoshStateAttrsValue
import dosh.core.theme.PoweredByDoshTheme.Companion.getPoweredByDoshTheme
import dosh.core.theme.dp

import s7.IconResources

/**
 * A stateless singleton, so its methods can be called from any screen without setup; each call
 * returns a new drawable that the caller owns.
 */
object PoweredByDoshIconFactory {

    /** The opacity of a pressed button, of 255. */
    private const val BUTTON_PRESSED_ALPHA = 153

    /**
     * A filled oval in the palette's primary color, with the whole drawable's alpha set from the
     * fraction 0.1 converted by toIntAlphaRange, so the primary color shows as a faint tint.
     */
    fun getAddCardCircularBackground(context: Context): Drawable {
        return ShapeDrawable(OvalShape()).apply {
            paint.color = getPoweredByDoshTheme(context).palette.primary.nativeColor
            alpha = 0.1f.toIntAlphaRange
        }
    }

    /**
     * The disabled button look: the fixed disabled gray with the given corner radius, so a
     * disabled button keeps the same corner shape as its enabled states.
     */
    fun getButtonDisableBackground(context: Context, radiusInDp: PoweredByDoshDimension = getPoweredByDoshTheme(context).sizes.buttonRadius): Drawable {
        val radius = radiusInDp.toPixels(context)
        return GradientDrawable().apply {
            cornerRadius = radius
            setColor(PoweredByDoshCommonColors.GRAY_DISABLED.nativeColor)
        }
    }

    /* Icons */
    fun getPlusSign(context: Context, @ColorInt color: Int): Drawable {
        // The path named "path" gets the caller's packed color as its stroke; a fill color on that
        // path is left as the resource defines it.
        return VectorIcon(context, IconResources.plusSign).apply {
            findPath("path")?.strokeColor = color
        }
    }

    /**
     * When isSDK() is true, the "background" path takes the theme's interactive color; otherwise
     * it uses the fixed common green.
     */
    fun getFeedSearchIcon(context: Context): Drawable {
        return VectorIcon(context, IconResources.feedSearch).apply {
            val color = if (isSDK()) getPoweredByDoshTheme(context).palette.interactive else PoweredByDoshCommonColors.GREEN
            findPath("background")?.fillColor = color.nativeColor
        }
    }

    /* Buttons */

    fun getPrimaryButtonBackground(context: Context, radiusInDp: PoweredByDoshDimension = getPoweredByDoshTheme(context).sizes.buttonRadius): Drawable {
        // Uses the palette-delegate overload, so the color is looked up from the current theme's
        // primaryButton entry.
        return getButtonBackground(context, radiusInDp) { it.primaryButton }
    }

    fun getInteractiveButtonBackground(context: Context, radiusInDp: PoweredByDoshDimension = getPoweredByDoshTheme(context).sizes.buttonRadius): Drawable {
        // Same as the primary variant, but the color is looked up from the theme's
        // interactiveButton entry.
        return getButtonBackground(context, radiusInDp) { it.interactiveButton }
    }

    /**
     * Passing color by name selects the overload that takes a color directly, and the radius falls
     * back to the theme's buttonRadius.
     */
    fun getWhiteButtonBackground(context: Context): Drawable {
        return getButtonBackground(context, color = PoweredByDoshCommonColors.WHITE)
    }

    /* Offer */

    fun getOfferTitlePlaceHolder(context: Context): Drawable {
        // A grey rounded block with a 4 dp corner radius, for showing the title's place while the
        // offer title is still loading.
        return GradientDrawable().apply {
            setColor(PoweredByDoshCommonColors.GRAY_DISABLED)
            cornerRadius = 4.dp.toPixels(context)
        }
    }

    fun getOfferPlaceholderSubtitleBackground(context: Context): Drawable {
        return GradientDrawable().apply {
            // Takes lightGray from the theme palette through the extension setColor that accepts a
            // context and a palette selector.
            setColor(context) { it.lightGray }
            cornerRadius = 4.dp.toPixels(context)
        }
    }

    fun getOfferMoreInfoBackground(context: Context): Drawable {
        // The trailing lambda picks the palette's primary color, with a fixed 7 dp radius in place
        // of the theme's button radius.
        return getButtonBackground(context, 7.dp) { it.primary }
    }

    fun getMobileShoppingBag(context: Context): Drawable {
        // Looks up the primary color once and then reuses it for each named path in the list
        // below.
        return VectorIcon(context, IconResources.mobileShoppingBag).apply {
            val purple = getPoweredByDoshTheme(context).palette.primary
            // Only the stroke is recolored on these seven paths; their fills stay as the resource
            // defines them.
            listOf("card1", "card2", "dollar1", "dollar2", "dollar3", "bag1", "bag2").forEach { name ->
                findPath(name)?.strokeColor = purple.nativeColor
            }
        }
    }

    /**
     * The colors depend on isSDK(): when it is true the icon uses the theme's primary color, and
     * when it is false it uses the fixed cyan and purple common colors.
     */
    fun getAlertOctagon(context: Context): Drawable {
        return VectorIcon(context, IconResources.alertOctagon).apply {
            val color = getPoweredByDoshTheme(context).palette.primary.nativeColor

            // With isSDK() true, the background is primary at a fill alpha of 0.1, which makes a
            // tint of the same hue used for the outline.
            findPath("background")?.apply {
                if (isSDK()) {
                    fillColor = color
                    fillAlpha = 0.1f
                } else {
                    fillColor = PoweredByDoshCommonColors.CYAN_ULTRALIGHT.nativeColor
                }
            }

            // The outline and both parts of the exclamation mark share this one color, so the mark
            // always matches the octagon's outline.
            val mainPurple = if (isSDK()) color else PoweredByDoshCommonColors.PURPLE.nativeColor
            findPath("outer")?.strokeColor = mainPurple
            findPath("exclamationTop")?.strokeColor = mainPurple
            findPath("exclamationBottom")?.strokeColor = mainPurple
        }
    }

    /**
     * Both colors can be overridden by the caller, and the defaults are the fixed heart colors.
     */
    fun getHeart(context: Context, fillColor: PoweredByDoshColor = PoweredByDoshCommonColors.HEART_FILL, outlineColor: PoweredByDoshColor = PoweredByDoshCommonColors.HEART_OUTLINE): Drawable {
        return VectorIcon(context, IconResources.heart).apply {
            // For each path, the color's percentageAlpha goes into fillAlpha next to nativeColor.
            // "this." is needed because the fillColor parameter shadows the path's fillColor
            // property.
            findPath("fill")?.apply {
                fillAlpha = fillColor.percentageAlpha
                this.fillColor = fillColor.nativeColor
            }
            findPath("outline")?.apply {
                fillAlpha = outlineColor.percentageAlpha
                this.fillColor = outlineColor.nativeColor
            }
        }
    }

    /**
     * Only the "circle" path is recolored, using the interactive color; any number or label drawn
     * on top keeps the color from the resource.
     */
    fun getMarkerCluster(context: Context): Drawable {
        return VectorIcon(context, IconResources.markerCluster).apply {
            findPath("circle")?.fillColor = getPoweredByDoshTheme(context).palette.interactive.nativeColor
        }
    }

    /**
     * A solid primary-colored rectangle with 7 dp corners; the pill shape comes from the view's
     * height and is not set here.
     */
    fun getMainPill(context: Context): Drawable {
        return GradientDrawable().apply {
            setColor(context) { it.primary }
            cornerRadius = 7.dp.toPixels(context)
        }
    }

    /**
     * Only the "background" path takes the primary color; the glyph drawn on top keeps the
     * resource's color.
     */
    fun getOfferMapPin(context: Context): Drawable {
        return VectorIcon(context, IconResources.offerMapPin).apply {
            val purple = getPoweredByDoshTheme(context).palette.primary
            findPath("background")?.fillColor = purple.nativeColor
        }
    }

    /**
     * Needs no context because the caller passes the width and height already in pixels, as the
     * intrinsic sizes of a Drawable are in pixels.
     */
    fun getCircle(color: PoweredByDoshColor, intrinsicWidth: Int, intrinsicHeight: Int): Drawable {
        return ShapeDrawable(OvalShape()).apply {
            this.intrinsicWidth = intrinsicWidth
            this.intrinsicHeight = intrinsicHeight
            this.paint.color = color.nativeColor
        }
    }

    /**
     * An oval 18 dp wide and high in the primary color, ringed by a 3 dp white stroke.
     */
    fun getBrandCluster(context: Context): Drawable {
        return GradientDrawable().apply {
            setColor(context) { it.primary }
            // toInt() truncates the converted size; for example, a conversion of 47.25 pixels
            // gives a size of 47 pixels, and the same applies to the stroke width.
            val dim = 18.dp.toPixels(context).toInt()
            setSize(dim, dim)
            shape = GradientDrawable.OVAL
            setStroke(3.dp.toPixels(context).toInt(), PoweredByDoshCommonColors.WHITE.nativeColor)
        }
    }

    fun getLockInteractive(context: Context): Drawable {
        return VectorIcon(context, IconResources.lockInteractive).apply {
            // The "lock" path is filled with the palette's interactive color.
            findPath("lock")?.fillColor = getPoweredByDoshTheme(context).palette.interactive.nativeColor
        }
    }

    /**
     * Because the alpha is set on the drawable after the color, it fades the whole background (a
     * 0.1 tint of primary) rather than changing the palette color.
     */
    fun getTransactionInfoBackground(context: Context): Drawable {
        return GradientDrawable().apply {
            setColor(context) { it.primary }
            alpha = 0.1f.toIntAlphaRange
            cornerRadius = 6.dp.toPixels(context)
        }
    }

    /**
     * A solid primary fill with 5 dp corners for each timer item.
     */
    fun getTimerPillItemsBackground(context: Context): Drawable {
        return GradientDrawable().apply {
            setColor(context) { it.primary }
            cornerRadius = 5.dp.toPixels(context)
        }
    }

    /**
     * A color state list whose single entry has an empty state set, so it gives SEARCH_INPUT in
     * every state. With a 25 dp radius the background looks like a capsule on short fields.
     */
    fun getSearchInputBackground(context: Context): Drawable {
        return GradientDrawable().apply {
            setColor(
                PoweredByDoshColorStateList(
                    listOf(PoweredByDoshColorStateList.StateDef(setOf(), PoweredByDoshCommonColors.SEARCH_INPUT))
                ).toColorStateList()
            )
            cornerRadius = 25.dp.toPixels(context)
        }
    }

    fun getNavShareButton(context: Context): Drawable {
        return VectorIcon(context, IconResources.navShare).apply {
            val white = PoweredByDoshCommonColors.WHITE.nativeColor
            listOf("bottom", "arrow").forEach { name ->
                findPath(name)?.strokeColor = white
            }
        }
    }

    /**
     * The gray body gets the focus outline only in the focused state, and a ripple is drawn on top
     * when the view is touched.
     */
    fun getFilterBarShowByButtonBackground(context: Context): Drawable {
        val gray = PoweredByDoshCommonColors.GRAY_CONCRETE.nativeColor
        val cornerRadius = 6.dp.toPixels(context)
        // A StateListDrawable picks the first entry whose states match, so the catch-all empty set
        // must come after the focused entry, or focus would never show.
        val background: StateListDrawable = PoweredByDoshDrawableStateList(
            listOf(
                PoweredByDoshDrawableStateList.StateDef(
                    setOf(PoweredByDoshStateAttrsValue(PoweredByDoshStateAttrs.FOCUSED)),
                    GradientDrawable().apply {
                        // This cornerRadius refers to the local value in pixels computed above;
                        // "this." sets the drawable's own property.
                        this.cornerRadius = cornerRadius
                        setColor(gray)
                        applyFocusedOutLine(this, context)
                    }),
                PoweredByDoshDrawableStateList.StateDef(
                    setOf(),
                    GradientDrawable().apply {
                        this.cornerRadius = cornerRadius
                        setColor(gray)
                    })
            )
        ).toColorStateList()
        // The ripple uses darkGray from the palette in every state. With a null mask, the ripple
        // is clipped to the content layer, so it stays inside the rounded background.
        return RippleDrawable(
            PoweredByDoshColorStateList(
                listOf(PoweredByDoshColorStateList.StateDef(setOf(), getPoweredByDoshTheme(context).palette.darkGray))
            ).toColorStateList(),
            background,
            null
        )
    }

    /**
     * The arrow stroke takes the primary color so the dropdown matches the form's accents.
     */
    fun getFormDropdownArrow(context: Context): Drawable {
        return VectorIcon(context, IconResources.formDropdownArrow).apply {
            findPath("arrow")?.strokeColor = getPoweredByDoshTheme(context).palette.primary.nativeColor
        }
    }

    /**
     * A white body with a 2 dp primary outline and 9 dp corners.
     */
    fun getBoostToggleDarkBackground(context: Context): Drawable {
        return GradientDrawable().apply {
            setColor(PoweredByDoshCommonColors.WHITE)
            setStroke(2.dp.toPixels(context).toInt(), getPoweredByDoshTheme(context).palette.primary.nativeColor)
            cornerRadius = 9.dp.toPixels(context)
        }
    }

    /**
     * The "shadow" path gets the primary color for both fill and stroke, each at an alpha of 0.1,
     * while "rect" and "line" are drawn in full primary.
     */
    fun getCardAdd(context: Context): Drawable {
        return VectorIcon(context, IconResources.cardAdd).apply {
            val purple = getPoweredByDoshTheme(context).palette.primary.nativeColor
            findPath("shadow")?.apply {
                fillColor = purple
                fillAlpha = 0.1f
                strokeColor = purple
                strokeAlpha = 0.1f
            }
            findPath("rect")?.strokeColor = purple
            findPath("line")?.apply {
                strokeColor = purple
                fillColor = purple
            }
        }
    }

    /**
     * Recolors the strokes of paths path1 through path15 by index; any index missing from the
     * resource is skipped by findPath returning null.
     */
    fun getCreditCardPayment(context: Context): Drawable {
        return VectorIcon(context, IconResources.creditCardPayment).apply {
            val purple = getPoweredByDoshTheme(context).palette.primary.nativeColor
            (1..15).forEach { index ->
                findPath("path$index")?.strokeColor = purple
            }
        }
    }

    /**
     * Seven named paths (four card and three lock) get a primary stroke.
     */
    fun getCreditCardLock(context: Context): Drawable {
        return VectorIcon(context, IconResources.creditCardLock).apply {
            val purple = getPoweredByDoshTheme(context).palette.primary
            listOf("card1", "card2", "card3", "card4", "lock1", "lock2", "lock3").forEach { name ->
                findPath(name)?.strokeColor = purple.nativeColor
            }
        }
    }

    /**
     * The icon splits into two groups: machine3 to machine11 are filled, while machine1, machine2
     * and card1 to card7 are stroked, all in primary.
     */
    fun getCardLinkPayment(context: Context): Drawable {
        return VectorIcon(context, IconResources.cardLinkPayment).apply {
            val purple = getPoweredByDoshTheme(context).palette.primary
            listOf("machine3", "machine4", "machine5", "machine6", "machine7", "machine8", "machine9", "machine10", "machine11").forEach { name ->
                findPath(name)?.fillColor = purple.nativeColor
            }
            listOf("machine1", "machine2", "card1", "card2", "card3", "card4", "card5", "card6", "card7").forEach { name ->
                findPath(name)?.strokeColor = purple.nativeColor
            }
        }
    }

    /**
     * Only the "background" path takes the primary color.
     */
    fun getInstantOfferIcon(context: Context): Drawable {
        return VectorIcon(context, IconResources.instantOffer).apply {
            val purple = getPoweredByDoshTheme(context).palette.primary
            findPath("background")?.fillColor = purple.nativeColor
        }
    }

    /**
     * A primary-colored oval of 24 dp by 24 dp, with its intrinsic size set so the seekbar can
     * size the thumb without explicit bounds.
     */
    fun getSeekbarThumbBackground(context: Context): Drawable {
        return ShapeDrawable(OvalShape()).apply {
            intrinsicHeight = 24.dp.toPixels(context).toInt()
            intrinsicWidth = 24.dp.toPixels(context).toInt()
            paint.apply {
                color = getPoweredByDoshTheme(context).palette.primary.nativeColor
                strokeWidth = 3.dp.toPixels(context)
            }
        }
    }

    /**
     * The circle and both strokes of the cross share the theme's mediumGray.
     */
    fun getCloseCircle(context: Context): Drawable {
        return VectorIcon(context, IconResources.closeCircle).apply {
            val color = getPoweredByDoshTheme(context).palette.mediumGray.nativeColor
            listOf("circle", "cross1", "cross2").forEach { name ->
                findPath(name)?.strokeColor = color
            }
        }
    }

    /**
     * forDarkBackground selects lightGray so the cross stands out on a dark surface; by default it
     * uses darkGray.
     */
    fun getClose(context: Context, forDarkBackground: Boolean = false): Drawable {
        return VectorIcon(context, IconResources.close).apply {
            val color =  if (forDarkBackground) getPoweredByDoshTheme(context).palette.lightGray.nativeColor else getPoweredByDoshTheme(context).palette.darkGray.nativeColor
            listOf("cross1", "cross2").forEach { name ->
                findPath(name)?.strokeColor = color
            }
        }
    }

    /**
     * The paths are recolored only when isSDK() is true; otherwise the icon keeps the colors
     * defined in its resource.
     */
    fun getSecurityLockIcon(context: Context): Drawable {
        return VectorIcon(context, IconResources.securityLock).apply {
            if (isSDK() && isSDK()) {
                val purple = getPoweredByDoshTheme(context).palette.primary.nativeColor
                findPath("shadow")?.fillColor = purple
                listOf("point", "lockTop", "corner1", "corner2", "corner3", "corner4", "lockBottom").forEach { name ->
                    findPath(name)?.strokeColor = purple
                }
            }
        }
    }

    /**
     * This list has only the focused entry, so in any other state nothing is drawn, and the
     * drawable can sit behind content purely as a focus indicator.
     */
    fun getFocusedOutlineBackground(context: Context): Drawable {
        return PoweredByDoshDrawableStateList(
            listOf(
                PoweredByDoshDrawableStateList.StateDef(
                    setOf(PoweredByDoshStateAttrsValue(PoweredByDoshStateAttrs.FOCUSED)),
                    GradientDrawable().apply {
                        applyFocusedOutLine(this, context)
                    }))).toColorStateList()
    }

    /**
     * When focused, the circle is white at alpha 0.5; in every other state it is the theme's
     * darkText color at alpha 0.3. The focused entry comes first so that it matches before the
     * catch-all.
     */
    fun getDarkTextTransparentCircle(context: Context): Drawable {
        return PoweredByDoshDrawableStateList(
            listOf(
                PoweredByDoshDrawableStateList.StateDef(
                    setOf(PoweredByDoshStateAttrsValue(PoweredByDoshStateAttrs.FOCUSED)),
                    ShapeDrawable(OvalShape()).apply {
                        paint.color = PoweredByDoshCommonColors.WHITE.nativeColor
                        alpha = 0.5f.toIntAlphaRange
                    }),
                PoweredByDoshDrawableStateList.StateDef(
                    setOf(),
                    ShapeDrawable(OvalShape()).apply {
                        paint.color = getPoweredByDoshTheme(context).palette.darkText.nativeColor
                        alpha = 0.3f.toIntAlphaRange
                    })
            )
        ).toColorStateList()
    }

    /**
     * Only the arrow's fill takes the primary color.
     */
    fun getBrandInterstitialHeaderArrow(context: Context): Drawable {
        return VectorIcon(context, IconResources.brandInterstitialHeaderArrow).apply {
            val purple = getPoweredByDoshTheme(context).palette.primary
            findPath("arrow")?.fillColor = purple.nativeColor
        }
    }

    /**
     * The "background" path is filled with the primary color, like the offer and instant-offer
     * icons.
     */
    fun getProductOfferActivate(context: Context): Drawable {
        return VectorIcon(context, IconResources.productOfferActivate).apply {
            val purple = getPoweredByDoshTheme(context).palette.primary
            findPath("background")?.fillColor = purple.nativeColor
        }
    }

    /**
     * As with the security lock, recoloring happens only when isSDK() is true. The background then
     * gets a primary tint at alpha 0.1, and the strokes of path1 to path5 become primary.
     */
    fun getPhoneAddCardIcon(context: Context): Drawable {
        return VectorIcon(context, IconResources.phoneAddCard).apply {
            if (isSDK()) {
                val purple = getPoweredByDoshTheme(context).palette.primary.nativeColor
                findPath("background")?.apply {
                    fillAlpha = 0.1f
                    fillColor = purple
                }
                (1..5).forEach { i ->
                    findPath("path$i")?.strokeColor = purple
                }
            }
        }
    }

    /**
     * Primary fill with 10 dp corners.
     */
    fun getPrimaryFloatingButtonBackground(context: Context): Drawable {
        return GradientDrawable().apply {
            setColor(context) { it.primary }
            cornerRadius = 10.dp.toPixels(context)
        }
    }

    /**
     * No fill color is set, so only the 2 dp primary outline with 10 dp corners is drawn.
     */
    fun getPurpleOutlineBackground(context: Context): Drawable {
        return GradientDrawable().apply {
            setStroke(2.dp.toPixels(context).toInt(), getPoweredByDoshTheme(context).palette.primary.nativeColor)
            cornerRadius = 10.dp.toPixels(context)
        }
    }

    /**
     * A dashed 2 dp outline in mediumGray, using 5 dp dashes separated by 9 dp gaps, with no fill
     * color set.
     */
    fun getFeedBonusSectionBackground(context: Context): Drawable {
        return GradientDrawable().apply {
            setStroke(2.dp.toPixels(context).toInt(), getPoweredByDoshTheme(context).palette.mediumGray.nativeColor, 5.dp.toPixels(context), 9.dp.toPixels(context))
        }
    }

    /**
     * This variant fills the arrow with the interactive color, while the Alt variant below strokes
     * its arrow in fixed blue.
     */
    fun getCollapseArrow(context: Context): Drawable {
        return VectorIcon(context, IconResources.collapseArrow).apply {
            findPath("arrow")?.fillColor = getPoweredByDoshTheme(context).palette.interactive.nativeColor
        }
    }

    fun getCollapseArrowAlt(context: Context): Drawable {
        return VectorIcon(context, IconResources.collapseArrowAlt).apply {
            findPath("arrow")?.strokeColor = PoweredByDoshCommonColors.BLUE.nativeColor
        }
    }

    /**
     * The unchecked row shows only a mediumGray ring drawn as the circle's stroke.
     */
    fun getRowUnchecked(context: Context): Drawable {
        return VectorIcon(context, IconResources.rowUnchecked).apply {
            val color = getPoweredByDoshTheme(context).palette.mediumGray
            findPath("circle")?.strokeColor = color.nativeColor
        }
    }

    /**
     * Fill and stroke share the primary color, so the checked circle reads as one solid shape.
     */
    fun getRowChecked(context: Context): Drawable {
        return VectorIcon(context, IconResources.rowChecked).apply {
            val color = getPoweredByDoshTheme(context).palette.primary.nativeColor
            findPath("background")?.apply {
                fillColor = color
                strokeColor = color
            }
        }
    }

    /**
     * Changes the given drawable in place, adding a 2 dp stroke in the interactive color; it is
     * used by the focused entries of the state lists.
     */
    private fun applyFocusedOutLine(drawable: GradientDrawable, context: Context) {
        drawable.setStroke(2.dp.toPixels(context).toInt(), getPoweredByDoshTheme(context).palette.interactive.nativeColor)
    }

    /**
     * Built-in back arrow used when the theme provides no custom image: darkText on light
     * backgrounds and white otherwise.
     */
    private fun getInternalNavBackButton(context: Context, forLightBackground: Boolean): Drawable {
        val color = if (forLightBackground) getPoweredByDoshTheme(context).palette.darkText.nativeColor else PoweredByDoshCommonColors.WHITE.nativeColor
        return VectorIcon(context, IconResources.navBackButton).apply {
            findPath("arrow")?.strokeColor = color
        }
    }

    /**
     * A theme image, given either as a bitmap or as a resource id, takes priority over the
     * built-in arrow, and forLightBackground only affects that built-in arrow. The result is
     * nullable because ContextCompat.getDrawable can return null for a resource.
     */
    fun getNavBackButton(context: Context, forLightBackground: Boolean = false): Drawable? {
        val backButtonImage = getPoweredByDoshTheme(context).toolbarStyle.backButton
        return when (backButtonImage) {
            is PoweredByDoshImage.AsBitmap -> BitmapDrawable(context.resources, backButtonImage.bitmap)
            is PoweredByDoshImage.AsResource -> ContextCompat.getDrawable(context, backButtonImage.resId)
            else -> getInternalNavBackButton(context, forLightBackground)
        }
    }

    /**
     * Resolves the color by applying paletteDelegate to the current theme's palette, then passes
     * it to the overload below; with no delegate it uses primary.
     */
    fun getButtonBackground(context: Context, radiusInDp: PoweredByDoshDimension = getPoweredByDoshTheme(context).sizes.buttonRadius, paletteDelegate: (PoweredByDoshPalette) -> PoweredByDoshColor = { it.primary }): Drawable {
        return getButtonBackground(context, radiusInDp, getPoweredByDoshTheme(context).palette.run(paletteDelegate))
    }

    /**
     * Builds a four-entry state list. The radius is converted to pixels once and shared by the
     * three entries built here, while the disabled entry gets the raw radiusInDp and converts it
     * itself.
     */
    fun getButtonBackground(context: Context, radiusInDp: PoweredByDoshDimension = getPoweredByDoshTheme(context).sizes.buttonRadius, color: PoweredByDoshColor): Drawable {
        val radius = radiusInDp.toPixels(context)
        return PoweredByDoshDrawableStateList(
            listOf(
                PoweredByDoshDrawableStateList.StateDef(
                    setOf(PoweredByDoshStateAttrsValue(PoweredByDoshStateAttrs.FOCUSED)),
                    GradientDrawable().apply {
                        cornerRadius = radius
                        setColor(color)
                        applyFocusedOutLine(this, context)
                    }),

                PoweredByDoshDrawableStateList.StateDef(
                    setOf(PoweredByDoshStateAttrsValue(PoweredByDoshStateAttrs.PRESSED)),
                    GradientDrawable().apply {
                        cornerRadius = radius
                        setColor(color)
                        // 153 of 255 is 60% opacity, so a pressed button shows its color
                        // noticeably faded.
                        alpha = BUTTON_PRESSED_ALPHA
                    }),

                PoweredByDoshDrawableStateList.StateDef(
                    setOf(PoweredByDoshStateAttrsValue(PoweredByDoshStateAttrs.ENABLED, false)),
                    getButtonDisableBackground(context, radiusInDp)
                ),

                PoweredByDoshDrawableStateList.StateDef(
                    setOf(),
                    GradientDrawable().apply {
                        // The default entry has an empty state set, so it matches every state. It
                        // comes last so that the focused, pressed and disabled entries are checked
                        // first.
                        cornerRadius = radius
                        setColor(color)
                    })
            ))
            .toColorStateList()
    }
}
