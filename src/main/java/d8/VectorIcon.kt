/*
 * Reads a vector drawable's XML itself and keeps each path's name, colours and alphas in a
 * PathModel, so a caller can recolour a path after loading. The constructor takes the size and
 * viewport from the vector tag and one model from each path tag that has path data. draw scales
 * every model from viewport units to the bounds and fills, then strokes, it with one shared paint.
 * Any colour or alpha change, and the drawable's own alpha or colour filter, invalidates the
 * drawable so the next draw shows it.
 */
package d8

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.Xml
import androidx.annotation.DrawableRes
import androidx.core.graphics.PathParser
import org.xmlpull.v1.XmlPullParser
import kotlin.math.roundToInt

/**
 * A vector drawable resource whose paths keep their names, so that a path's colours can be changed
 * by name ([findPath]) before or while it is shown.
 */
class VectorIcon(context: Context, @DrawableRes resId: Int) : Drawable() {

    /** A named path of the icon; setting a colour redraws the icon. */
    inner class PathModel(val name: String?, val path: Path, val strokeWidth: Float) {
        /**
         * A colour of 0 means draw skips the fill; the same rule holds for strokeColor.
         */
        var fillColor: Int = 0
            set(value) { field = value; invalidateSelf() }
        var strokeColor: Int = 0
            set(value) { field = value; invalidateSelf() }
        var fillAlpha: Float = 1f
            set(value) { field = value; invalidateSelf() }
        var strokeAlpha: Float = 1f
            set(value) { field = value; invalidateSelf() }
    }

    private val paths = mutableListOf<PathModel>()
    /**
     * The intrinsic size in pixels from the vector tag; it is 0 when the tag gives none.
     */
    private var width = 0
    private var height = 0
    /**
     * Starting at 1 keeps draw's division finite when no vector tag is read.
     */
    private var viewportWidth = 1f
    private var viewportHeight = 1f
    /**
     * The drawable's own alpha, 0 to 255, applied on top of each path's alpha.
     */
    private var drawAlpha = 255
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val matrix = Matrix()
    /**
     * Reused as the target of each path's transform, so draw allocates no Path per frame and the
     * models keep their viewport-space paths.
     */
    private val scaled = Path()

    init {
        // use closes the XML parser when parsing ends or throws.
        context.resources.getXml(resId).use { parser ->
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                // Only start tags matter; tags other than vector and path, such as group, are
                // passed over and their attributes are not read.
                if (parser.eventType != XmlPullParser.START_TAG) continue
                val attrs = Xml.asAttributeSet(parser)
                when (parser.name) {
                    "vector" -> context.obtainStyledAttributes(attrs, VECTOR_ATTRS).run {
                        width = getDimension(VECTOR_ATTRS.indexOf(android.R.attr.width), 0f).roundToInt()
                        height = getDimension(VECTOR_ATTRS.indexOf(android.R.attr.height), 0f).roundToInt()
                        // A missing viewport falls back to the pixel size read just above, so
                        // width and height must be read first.
                        viewportWidth = getFloat(VECTOR_ATTRS.indexOf(android.R.attr.viewportWidth), width.toFloat())
                        viewportHeight = getFloat(VECTOR_ATTRS.indexOf(android.R.attr.viewportHeight), height.toFloat())
                        recycle()
                    }
                    "path" -> context.obtainStyledAttributes(attrs, PATH_ATTRS).run {
                        val data = getString(PATH_ATTRS.indexOf(android.R.attr.pathData))
                        // A path tag without path data is dropped, name included, so findPath
                        // cannot find it.
                        if (data != null) {
                            paths += PathModel(
                                getString(PATH_ATTRS.indexOf(android.R.attr.name)),
                                PathParser.createPathFromPathData(data),
                                getFloat(PATH_ATTRS.indexOf(android.R.attr.strokeWidth), 0f)
                            ).apply {
                                // These setters call invalidateSelf here too; with no callback
                                // attached yet, that has no effect.
                                fillColor = getColor(PATH_ATTRS.indexOf(android.R.attr.fillColor), 0)
                                strokeColor = getColor(PATH_ATTRS.indexOf(android.R.attr.strokeColor), 0)
                                // Alphas are fractions from 0 to 1, multiplied into the colour's
                                // alpha in draw.
                                fillAlpha = getFloat(PATH_ATTRS.indexOf(android.R.attr.fillAlpha), 1f)
                                strokeAlpha = getFloat(PATH_ATTRS.indexOf(android.R.attr.strokeAlpha), 1f)
                            }
                        }
                        recycle()
                    }
                }
            }
        }
    }

    /** The path named [name], or null when the icon has none. */
    fun findPath(name: String): PathModel? = paths.firstOrNull { it.name == name }

    override fun getIntrinsicWidth(): Int = width

    override fun getIntrinsicHeight(): Int = height

    override fun draw(canvas: Canvas) {
        // Maps viewport units to the bounds: a 24 by 24 viewport in 48 by 48 bounds scales by 2,
        // then moves to the bounds' top-left corner.
        matrix.setScale(bounds.width() / viewportWidth, bounds.height() / viewportHeight)
        matrix.postTranslate(bounds.left.toFloat(), bounds.top.toFloat())
        for (model in paths) {
            model.path.transform(matrix, scaled)
            // Each path is filled before it is stroked, and later paths paint over earlier ones.
            if (model.fillColor != 0) {
                paint.style = Paint.Style.FILL
                paint.color = model.fillColor
                // Setting paint.color just set the colour's own alpha, so the result is colour
                // alpha × path alpha × drawAlpha / 255; for example, 255 × 0.5 × 128 / 255 = 64.
                paint.alpha = (paint.alpha * model.fillAlpha * drawAlpha / 255).roundToInt()
                canvas.drawPath(scaled, paint)
            }
            // A stroke needs both a colour and a positive width.
            if (model.strokeColor != 0 && model.strokeWidth > 0) {
                paint.style = Paint.Style.STROKE
                // Stroke width scales by the horizontal factor only, so in bounds stretched
                // unevenly it follows the x scale.
                paint.strokeWidth = model.strokeWidth * bounds.width() / viewportWidth
                paint.color = model.strokeColor
                paint.alpha = (paint.alpha * model.strokeAlpha * drawAlpha / 255).roundToInt()
                canvas.drawPath(scaled, paint)
            }
        }
    }

    /**
     * Kept apart from the paint's alpha, which setting paint.color overwrites for each path.
     */
    override fun setAlpha(alpha: Int) {
        drawAlpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    private companion object {
        /**
         * Sorted because obtainStyledAttributes expects attribute ids in ascending order; the
         * readers above find each attribute's position with indexOf instead of fixed indices.
         */
        val VECTOR_ATTRS = intArrayOf(android.R.attr.width, android.R.attr.height, android.R.attr.viewportWidth, android.R.attr.viewportHeight).sortedArray()
        val PATH_ATTRS = intArrayOf(
            android.R.attr.name, android.R.attr.fillColor, android.R.attr.strokeColor, android.R.attr.strokeWidth,
            android.R.attr.fillAlpha, android.R.attr.strokeAlpha, android.R.attr.pathData
        ).sortedArray()
    }
}
