/*
 * Builds a toolbar-style bar that inflates a fixed layout with left, middle and right containers,
 * a title, an icon and a separator, then sends children added later into one of those containers
 * according to their section. XML attributes are read into fields before inflation, and init
 * applies them once the binding exists. The initialized flag switches addView and layout-param
 * generation from plain FrameLayout behaviour, used while the binding inflates into this view, to
 * section routing. A shared layout-change listener on the side containers keeps the title margins
 * and the middle padding balanced so centre content stays centred.
 */
package com.solsaren.poweredby.ui.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.common.extensions.applyToolbarStyle
import com.solsaren.poweredby.ui.common.extensions.shouldUseDarkIcons
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.setBackgroundColor
import com.solsaren.poweredby.ui.common.extensions.updateMargin
import com.solsaren.poweredby.ui.common.extensions.visible

import dosh.core.theme.PoweredByDoshTheme

import s7.i_2
import s7.j_2
import s7.q_2
import s7.s_2

import x7.PoweredByNavigationBarLayoutBinding

class NavigationBarLayout : FrameLayout {

    // region Nested Enums

    enum class Section(private val index: Int) {
        /**
         * Indices start at 1, so the default 0 read by LayoutParams matches no entry and falls
         * back to MIDDLE.
         */
        LEFT(1),
        MIDDLE(2),
        RIGHT(3);

        companion object {
            fun getByIndex(index: Int): Section {
                return values().find { it.index == index } ?: MIDDLE
            }
        }
    }

    /**
     * Each index is its ordinal plus one, which loadFromAttributes relies on for its default
     * value.
     */
    enum class LeftIcon(private val index: Int) {
        NONE(1),
        CLOSE(2),
        BACK(3),
        HAMBURGER(4);

        companion object {
            fun getByIndex(index: Int): LeftIcon {
                // An index outside 1..4 yields HAMBURGER rather than NONE.
                return values().find { it.index == index } ?: HAMBURGER
            }
        }
    }
    // endregion

    // region ClickListener Stuff

    var leftContainerClickListener: (() -> Unit)? = null
        set(value) {
            // Uses binding, which every constructor inflates in init before returning, so
            // assigning is valid on any constructed view; the view listener is replaced before the
            // field is stored.
            setupClickListener(value, binding.leftContainer)

            field = value
        }
    var rightContainerClickListener: (() -> Unit)? = null
        set(value) {
            setupClickListener(value, binding.rightContainer)

            field = value
        }
    var iconClickListener: (() -> Unit)? = null
        set(value) {
            setupClickListener(value, binding.doshIcon)

            field = value
        }
    var middleContainerClickListener: (() -> Unit)? = null
        set(value) {
            setupClickListener(value, binding.middleContainer)

            field = value
        }

    /**
     * Wraps the Kotlin lambda in a view click listener, or detaches the previous one when given
     * null.
     */
    private fun setupClickListener(
        listener: (() -> Unit)?,
        container: View
    ) {
        if (listener != null) {
            container.setOnClickListener { listener() }
        } else {
            container.setOnClickListener(null)
        }
    }
    // endregion

    private var initialized = false
    /**
     * With the context-only constructor this default is applied as is, leaving the left container
     * empty with only start padding.
     */
    private var leftIcon: LeftIcon = LeftIcon.NONE
    private var showDoshIcon = false
    private var titleText: String? = null

    private lateinit var binding: PoweredByNavigationBarLayoutBinding

    // region Constructors

    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * Attributes must be loaded before init, because init applies leftIcon, titleText and
     * showDoshIcon; in the reverse order the defaults would be shown instead.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        loadFromAttributes(attrs)
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        loadFromAttributes(attrs)
        init()
    }
    // endregion

    private fun init() {
        // Inflating with this as parent adds the layout's views through addView while initialized
        // is still false, so they go to FrameLayout directly instead of being routed into
        // containers.
        binding = PoweredByNavigationBarLayoutBinding.inflate(LayoutInflater.from(context), this)
        minimumHeight = resources.getDimensionPixelSize(i_2.p)

        // From here on addView, checkLayoutParams and generateLayoutParams switch to section
        // routing.
        initialized = true

        // Apply the state read from the attributes once the view is inflated
        setLeftIcon(leftIcon)
        // A null title from attributes skips setTitle, leaving the title view as inflated.
        titleText?.let { setTitle(it) }
        // Runs after setTitle; both clear middleContainer when they show something.
        showDoshIcon(showDoshIcon)

        // Attach the middleContainer View to the middle of the div of the title and the left or right container views (whichever one is wider)
        setupTitleMiddleContainerAlignment()

        // Apply style to Title
        binding.title.applyToolbarStyle()

        // Apply styling to NavBar
        this.setBackgroundColor(
            PoweredByDoshTheme.getPoweredByDoshTheme(context).toolbarStyle.backgroundColor
        )
        binding.separator.setBackgroundColor(
            PoweredByDoshTheme.getPoweredByDoshTheme(binding.separator.context).toolbarStyle.separatorColor
        )
    }

    private fun loadFromAttributes(attrs: AttributeSet) {
        val typedArray =
            context.obtainStyledAttributes(attrs, s_2.q1)

        // The default NONE.ordinal + 1 equals 1, NONE's own index, so a missing attribute maps to
        // NONE.
        leftIcon =
            LeftIcon.getByIndex(typedArray.getInt(s_2.r1, LeftIcon.NONE.ordinal + 1))

        titleText = typedArray.getString(s_2.t1)
        showDoshIcon = typedArray.getBoolean(s_2.s1, false)

        typedArray.recycle()
    }

    private fun setIconDrawable(
        container: ViewGroup,
        icon: Drawable?,
        contentDescription: String? = null
    ) {
        // Any previous icon is replaced and padding cleared, unlike the no-icon case of
        // setIconRes, which keeps start padding.
        container.removeAllViews()
        container.setPadding(0, 0, 0, 0)
        val iconView = ImageView(context)
        iconView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        iconView.setImageDrawable(icon)
        container.addView(
            iconView,
            FrameLayout.LayoutParams(
                resources.getDimensionPixelSize(i_2.o),
                resources.getDimensionPixelSize(i_2.o),
                Gravity.CENTER
            )
        )
        // A null description leaves the container's earlier description in place.
        if (contentDescription != null) {
            container.contentDescription = contentDescription
        }
    }

    private fun setIconRes(container: ViewGroup, resource: Int) {
        container.removeAllViews()
        // -1 means no icon: only keep the start padding
        if (resource == -1) {
            // Start padding keeps the title from touching the edge when the left container is
            // empty.
            container.setPadding(resources.getDimensionPixelSize(i_2.q), 0, 0, 0)
        } else {
            container.setPadding(0, 0, 0, 0)
            val iconView = ImageView(context)
            iconView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            iconView.setImageResource(resource)
            container.addView(
                iconView,
                FrameLayout.LayoutParams(
                    resources.getDimensionPixelSize(i_2.o),
                    resources.getDimensionPixelSize(i_2.o),
                    Gravity.CENTER
                )
            )
        }
    }

    /**
     * One listener serves both side containers, so a width change in either recomputes margins and
     * padding.
     */
    private fun setupTitleMiddleContainerAlignment() {
        val layoutListener =
            OnLayoutChangeListener { _: View?, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int ->
                val leftContainerWidth = binding.leftContainer.width
                val rightContainerWidth = binding.rightContainer.width
                // We set the margins an the binding.title so it doesn't overlap with either the Left container or right container
                val margin = leftContainerWidth.coerceAtLeast(rightContainerWidth)
                binding.title.updateMargin(left = margin, right = margin)
                // We need to know the relative size our the two buttons on the left/right
                // So we can offset them so they are all aligned in the true center
                val diffInWidth = binding.leftContainer.width - binding.rightContainer.width
                if (diffInWidth < 0) {
                    // When the rightContainer is wider than the leftContainer
                    // we add padding to the left so that it's pushed towards the middle
                    // since the middeContainer is hidden if the title is being shown
                    // we don't worry about offsetting the title
                    binding.middleContainer.setPadding(
                        -diffInWidth,
                        binding.middleContainer.paddingTop,
                        0,
                        binding.middleContainer.paddingBottom
                    )
                } else {
                    // Otherwise if the diffInWidth is > 0 we add padding to the right
                    // since the middeContainer is hidden if the title is being shown
                    // we don't worry about offsetting the title
                    binding.middleContainer.setPadding(
                        0,
                        binding.middleContainer.paddingTop,
                        diffInWidth,
                        binding.middleContainer.paddingBottom
                    )
                }
            }
        // Fires only on layout changes of these two containers, not of the middle container or the
        // title.
        binding.leftContainer.addOnLayoutChangeListener(layoutListener)
        binding.rightContainer.addOnLayoutChangeListener(layoutListener)
    }

    // region Layout Overrides

    override fun generateDefaultLayoutParams(): FrameLayout.LayoutParams {
        // After init, default children are wrap-content and centred.
        return if (initialized) {
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER
            )
        } else {
            super.generateDefaultLayoutParams()
        }
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        return if (initialized) {
            // Only width and height are copied; margins from lp are dropped and gravity is forced
            // to centre.
            FrameLayout.LayoutParams(lp.width, lp.height, Gravity.CENTER)
        } else {
            super.generateLayoutParams(lp)
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet): FrameLayout.LayoutParams {
        return if (initialized) {
            // Builds the nested LayoutParams, reading the section attribute, so children declared
            // in XML inside this view get routed.
            LayoutParams(context, attrs)
        } else {
            super.generateLayoutParams(attrs)
        }
    }

    override fun addView(child: View, lp: ViewGroup.LayoutParams) {
        // Only the nested LayoutParams type is routed; any other params still add the child
        // directly to this FrameLayout.
        if (initialized && (lp is LayoutParams)) {
            val viewGroup = when (lp.section) {
                Section.LEFT -> binding.leftContainer
                Section.MIDDLE -> binding.middleContainer
                Section.RIGHT -> binding.rightContainer
            }
            // Overrides any gravity given in XML so each child is centred inside its container.
            lp.gravity = Gravity.CENTER
            viewGroup.addView(child, lp)
        } else {
            super.addView(child, lp)
        }
    }

    override fun checkLayoutParams(lp: ViewGroup.LayoutParams): Boolean {
        return if (initialized) {
            // After init any other params type fails the check, and ViewGroup then converts it
            // through generateLayoutParams.
            lp is LayoutParams
        } else {
            super.checkLayoutParams(lp)
        }
    }
    // endregion

    // region Accessors

    val leftContainer: FrameLayout
        get() = binding.leftContainer

    val middleContainer: FrameLayout
        get() = binding.middleContainer

    val rightContainer: FrameLayout
        get() = binding.rightContainer

    val title: String
        get() = binding.title.text.toString()
    // endregion

    fun reset() {
        // Going through the setters also detaches each view click listener, not just the stored
        // lambdas.
        leftContainerClickListener = null
        rightContainerClickListener = null
        iconClickListener = null
        middleContainerClickListener = null

        binding.leftContainer.removeAllViews()
        binding.middleContainer.removeAllViews()
        binding.rightContainer.removeAllViews()
        // The left icon padding and the separator are not restored here.
        binding.title.gone()
        binding.doshIcon.gone()
    }

    fun hideSeparator() {
        binding.separator.gone()
    }

    fun showDoshIcon(value: Boolean) {
        // Showing the icon removes all middle content; hiding it does not bring that content back.
        if (value) {
            // When the icon is shown we want to hide the middleContainer
            // so that we have enough room between the left/right buttons
            binding.middleContainer.removeAllViews()
            binding.doshIcon.visible()
        } else {
            binding.doshIcon.gone()
        }
    }

    fun setTitle(title: String) {
        // An empty title hides the view but still stores the empty text, and middle content is
        // kept.
        if (title.isEmpty()) {
            binding.title.gone()
            binding.title.text = title
            return
        }
        // When the Title is shown we want to hide the middleContainer
        // so that we have enough room between the left/right buttons
        // and the binding.title
        binding.middleContainer.removeAllViews()
        binding.title.visible()
        binding.title.text = title
    }

    fun setLeftIcon(icon: LeftIcon) {
        when (icon) {
            // HAMBURGER and CLOSE come from resources, while BACK is built at runtime with dark or
            // light tinting chosen from the theme's toolbar background colour.
            LeftIcon.HAMBURGER -> setLeftIconRes(j_2.k0)
            LeftIcon.CLOSE -> setLeftIconRes(j_2.j0)
            LeftIcon.BACK -> setLeftIconDrawable(
                PoweredByDoshIconFactory.getNavBackButton(context,
                    PoweredByDoshTheme.getPoweredByDoshTheme(context).toolbarStyle.backgroundColor.nativeColor.shouldUseDarkIcons),
                context.getString(q_2.k)
            )
            // -1 is the sentinel setIconRes treats as no icon.
            LeftIcon.NONE -> setLeftIconRes(-1)
        }
    }

    fun setLeftIconDrawable(icon: Drawable?, contentDescription: String? = null) {
        // Goes through the leftContainer accessor, which returns the same binding view as
        // setLeftIconRes uses.
        setIconDrawable(leftContainer, icon, contentDescription)
    }

    fun setLeftIconRes(resource: Int) {
        setIconRes(binding.leftContainer, resource)
    }

    fun setRightIconRes(resource: Int) {
        setIconRes(binding.rightContainer, resource)
    }

    /**
     * Carries the section that addView uses to pick the container for a child.
     */
    class LayoutParams : FrameLayout.LayoutParams {
        var section: Section

        constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

            val typedArray =
                context.obtainStyledAttributes(attrs, s_2.u1)
            // A missing section attribute reads as 0, which falls back to MIDDLE.
            section =
                Section.getByIndex(typedArray.getInt(s_2.v1, 0))
            typedArray.recycle()
        }

        /**
         * Params built in code always target the middle section, centred.
         */
        constructor(width: Int, height: Int) : super(width, height, Gravity.CENTER) {
            this.section = Section.MIDDLE
        }
    }
}
