/*
 * Hosts a subclass's content inside a shared modal frame from FragmentModalBinding that slides up
 * from the bottom, can be dragged down, and closes on a tap above it. onCreateView inflates the
 * frame. onViewCreated inflates the content layout and the optional top and floating layouts into
 * it, binds the content, wires the slidable layout's listeners and sets up the nav bar and window
 * insets. Once onContentSetupFinished is called, it waits for the first pre-draw, optionally caps
 * the height, then starts the slide-in. A finished drag-out or a blur tap goes through dismiss and
 * the activity's back press, and ModalReturnTransition fades and slides the frame out on removal.
 */
package com.solsaren.poweredby.ui.common.modals

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.Lifecycle
import androidx.transition.TransitionValues
import androidx.transition.Visibility
import androidx.viewbinding.ViewBinding

import com.solsaren.poweredby.R
import com.solsaren.poweredby.databinding.FragmentModalBinding
import com.solsaren.poweredby.ui.common.DraggableScrollView
import com.solsaren.poweredby.ui.common.FragmentOpenAnimationCaller
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.utils.FragmentKeyboardHelper
import com.solsaren.poweredby.ui.utils.PendingTaskManager
import com.solsaren.poweredby.ui.utils.WindowInsetsHelper

import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.utils.noOp

/**
 * Base Modal screen
 *  - Slide up from bottom with animation
 *  - Slide down when user drag down the slidable layout
 *  - Allowed to tap empty space above the slidable layout to dismiss
 * Subclasses only need to provide [contentLayout], [bindView] & settings
 */
abstract class ModalFragment<T : ViewBinding> : Fragment(),
    FragmentOpenAnimationCaller,
    DraggableScrollView.SlideListener,
    DraggableScrollView.MovementListener {

    /**
     * The two -1 values mark "no layout resource" for hasTopLayout and hasFloatingLayout; the 300
     * ms duration is shared by the slide-in, the floating fade-in and the return transition.
     */
    companion object {
        private const val NO_TOP_LAYOUT = -1
        private const val NO_FLOATING_LAYOUT = -1
        private const val ANIMATION_DURATION = 300L
    }

    @get:LayoutRes
    abstract val contentLayout: Int

    abstract fun bindView(contentView: View): T

    /**
     * Set in onViewCreated and cleared in onDestroyView, so reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: T? = null
    /**
     * Lives from onCreateView to onDestroyView; the dismissable and draggable setters skip view
     * updates while it is null.
     */
    private var _rootBinding: FragmentModalBinding? = null

    val binding: T
        get() = _binding!!

    val rootBinding: FragmentModalBinding
        get() = _rootBinding!!

    open val floatingLayout: Int
        get() = NO_FLOATING_LAYOUT

    /**
     * Read only by calculateMaxAvailableHeightForContent as the height reserved above the content
     * when a top layout exists.
     */
    protected open val topLayoutMinHeight: Int
        get() = 200.dp

    open val topLayout: Int
        get() = NO_TOP_LAYOUT

    /**
     * -1 means no icon; together with a blank label it hides the nav bar in onViewCreated.
     */
    open val topLeftIconRes: Int
        get() = -1

    open val topLeftLabelString: String
        get() = ""

    /**
     * Reused by every updateMaxHeightConstraints call, which clones the live layout into it first,
     * so earlier contents are overwritten.
     */
    protected open val constraintSet = ConstraintSet()

    protected open var constrainedHeight: Boolean = false

    private var floatingView: View? = null

    protected val insetsHelper: WindowInsetsHelper by lazy { WindowInsetsHelper() }

    /**
     * Lazy, so topLayout is read once on first access and later changes to its value are ignored;
     * hasFloatingLayout works the same way.
     */
    private val hasTopLayout: Boolean by lazy { topLayout != NO_TOP_LAYOUT }

    private val hasFloatingLayout: Boolean by lazy { floatingLayout != NO_FLOATING_LAYOUT }

    protected val pendingTaskManager: PendingTaskManager by lazy { PendingTaskManager() }

    /** Whether this screen should allow the user to swipe down to dismiss. This can only take
     * effect if the screen is draggable. */
    var dismissable: Boolean = true
        set(value) {
            // The field is stored even before views exist, but onViewCreated later resets it to
            // true, so subclasses must change it after super.onViewCreated.
            field = value
            _rootBinding?.apply {
                // Enabling restores the blur tap-to-dismiss at once, but dragging and the arrow
                // come back only when draggable is also true.
                if (value) {
                    if (draggable) dragArrowIndicator.visible()
                    blurView.setOnClickListener { dismiss() }
                    slidableLayout.setDraggable(draggable)
                } else {
                    dragArrowIndicator.gone()
                    blurView.setOnClickListener(null)
                    slidableLayout.setDraggable(false)
                }
            }
        }

    /** Whether this screen should allow the user to swipe down to dismiss or not. Even if you indicate
     * whether or not this screen is dismissible with @see dismissable, the widget that performs the
     * dragging can only be made visible if you indicate this screen is draggable. Note that if you
     * want to allow dragging to dismiss, you can only do so if the screen would otherwise be
     * dismissable. Also note that the default value is true.
     */
    var draggable: Boolean = true
        set(value) {
            field = value
            _rootBinding?.apply {
                if (value) {
                    // We only need to enable the drag widget if it can dismiss
                    if (dismissable) {
                        dragArrowIndicator.visible()
                        slidableLayout.setDraggable(true)
                    }
                } else {
                    // Disabling drag leaves the blur tap listener as dismissable last set it.
                    dragArrowIndicator.gone()
                    slidableLayout.setDraggable(false)
                }
            }
        }

    /**
     * When false, onBackPressed always consumes the back press, even after calling onDismissed.
     */
    protected var shouldPopWhenDismissed: Boolean = true
        protected set

    private lateinit var fragmentKeyboardHelper: FragmentKeyboardHelper
    /**
     * Reports false until onViewCreated has created the keyboard helper.
     */
    val keyboardVisible : Boolean
        get() = if(::fragmentKeyboardHelper.isInitialized) fragmentKeyboardHelper.isKeyboardVisible() else  false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only when the fragment is removed, animating modalLayout out.
        setReturnTransition(ModalReturnTransition())
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        val anim: Animation? = super.onCreateAnimation(transit, enter, nextAnim)
        // If super supplies no animation, the nextAnim resource is loaded; a nextAnim of 0 means
        // none.
        var animation = if (anim != null) anim else if (nextAnim != 0) AnimationUtils.loadAnimation(activity, nextAnim) else null
        // Each Animation callback is forwarded to the matching FragmentOpenAnimationCaller hook
        // with the enter flag; with no animation, onNoAnimation fires at once so subclasses still
        // get a signal.
        if (animation != null) {
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    this@ModalFragment.onAnimationStart(animation, enter)
                }

                override fun onAnimationEnd(animation: Animation?) {
                    this@ModalFragment.onAnimationEnd(animation, enter)
                }

                override fun onAnimationRepeat(animation: Animation?) {
                    this@ModalFragment.onAnimationRepeat(animation, enter)
                }
            })
        } else {
            onNoAnimation(enter)
        }
        return animation
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        _rootBinding = FragmentModalBinding.inflate(layoutInflater, container, false)
        val root = rootBinding.root
        rootBinding.slidableLayout.setTopCornerClipRadius(root.context.resources.getDimension(R.dimen.rounded_corner_radius))
        return root
    }

    override fun onDestroyView() {
        // Listeners are detached before the bindings are nulled, because onMoved reads rootBinding
        // and would throw if the slidable layout called back afterwards.
        rootBinding.slidableLayout.apply {
            setSlideListener(null)
            setMovementListener(null)
        }
        _rootBinding = null
        _binding = null
        super.onDestroyView()
    }

    /**
     * The reported fraction is used directly as alpha: at 0.5, the blur, nav bar and top container
     * are all half transparent.
     */
    override fun onMoved(percentage: Float) {
        rootBinding.blurView.alpha = percentage
        rootBinding.navBarLayout.alpha = percentage
        if (hasTopLayout) {
            rootBinding.topContainer.alpha = percentage
        }
    }

    override fun onSlideInFinished() {
    }

    /**
     * A completed drag-out is handled like any other dismissal, through dismiss.
     */
    override fun onSlideOutFinished() {
        dismiss()
    }

    override fun onAnimationEnd(animation: Animation?, enter: Boolean) {
        noOp()
    }

    override fun onAnimationRepeat(animation: Animation?, enter: Boolean) {
        noOp()
    }

    override fun onAnimationStart(animation: Animation?, enter: Boolean) {
        noOp()
    }

    override fun onNoAnimation(enter: Boolean) {
        noOp()
    }

    /**
     * Returns true to consume the press. If dismissable and popping, onDismissed runs and false is
     * returned so the press carries on. If not dismissable, it returns true and onDismissed is
     * skipped. If shouldPopWhenDismissed is false, it returns true either way.
     */
    override fun onBackPressed(): Boolean {
        if (dismissable) {
            onDismissed()
        }
        if (!shouldPopWhenDismissed) {
            return true
        } else {
            return !dismissable
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootBinding.topLeftLabel.setTypeface(PoweredByDoshFontStyle.Bold)
        fragmentKeyboardHelper = FragmentKeyboardHelper(this) { isVisible, keyboardSize ->
            onKeyboardVisibilityChanged(isVisible, keyboardSize)
        }
        // The content is attached as modalContainer's second child, so getChildAt(1) finds its
        // root only if the frame already put exactly one child there.
        View.inflate(requireContext(), contentLayout, rootBinding.modalContainer)
        _binding = bindView(rootBinding.modalContainer.getChildAt(1))
        if (hasTopLayout) {
            View.inflate(requireContext(), topLayout, rootBinding.topContainer)
        }
        if (hasFloatingLayout) {
            // View.inflate with a root returns that root, so floatingView holds floatingContainer
            // itself, and the later fade-in affects the whole container.
            floatingView = View.inflate(requireContext(), floatingLayout, rootBinding.floatingContainer)
        }

        rootBinding.slidableLayout.apply {
            direction = DraggableScrollView.Direction.DOWN
            setSlideListener(this@ModalFragment)
            setMovementListener(this@ModalFragment)
        }
        // Reassigning after the bindings exist runs both setters against the views, showing the
        // arrow, enabling drag and setting the blur tap listener.
        dismissable = true
        draggable = true

        // The nav bar is hidden only when there is no label and no icon; if an icon exists, the
        // label text is still set, even if blank.
        if (topLeftLabelString.isBlank() && topLeftIconRes == -1) {
            rootBinding.navBarLayout.gone()
        } else {
            rootBinding.topLeftLabel.text = topLeftLabelString
            if (topLeftIconRes != -1) {
                rootBinding.topLeftIcon.setImageResource(topLeftIconRes)
            }
        }
        insetsHelper.setTopViewForInsets(rootBinding.navBarLayout)
        insetsHelper.setListener(object : WindowInsetsHelper.InsetsSetListener {
            override fun onInsetsSet(view: View) {
                this@ModalFragment.onInsetsSet(view)
            }
        })
        insetsHelper.handleInsets(view, false)
    }

    protected open fun onInsetsSet(view: View) {
        noOp()
    }

    /**
     * Forces dismissable to true first, which also re-enables the blur tap and dragging, so a back
     * press that reaches onBackPressed calls onDismissed and is not consumed.
     */
    open fun dismiss() {
        dismissable = true
        activity?.onBackPressed()
    }

    open fun onDismissed() {
        // Default: do nothing.
    }

    protected open fun onKeyboardVisibilityChanged(isVisible: Boolean, keyboardSize: Int) {
        //do nothing
    }

    /**
     * Without a top layout, a root of 800 px with a 56 px nav bar and a 24 px top margin gives 800
     * - 80 = 720. With a top layout, topLayoutMinHeight is subtracted instead. Returns 0 when
     * there is no view.
     */
    protected fun calculateMaxAvailableHeightForContent(): Int {
        view?.let { view ->
            val nonScrollableHeight = if (hasTopLayout) {
                topLayoutMinHeight
            } else {
                val topSpace = rootBinding.navBarLayout.height
                val topMargin = topSpace + (rootBinding.navBarLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin
                topMargin
            }
            return view.height - nonScrollableHeight
        }

        return 0
    }

    /**
     * The action is dropped, not deferred, when the fragment is not currently resumed.
     */
    protected fun whenResumed(action: () -> Unit) {
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            action()
        }
    }

    /**
     * The running animator is registered with pendingTaskManager; the floating view starts fully
     * transparent and fades in over the same 300 ms.
     */
    fun openContentModal() {
        rootBinding.slidableLayout.slideInAnimator().apply {
            duration = ANIMATION_DURATION
            start()
            pendingTaskManager.addPendingAnimator(this)
        }
        if (hasFloatingLayout && fadeInFloatingLayout()) {
            floatingView?.alpha = 0f
            floatingView?.animate()?.alpha(1f)?.setDuration(ANIMATION_DURATION)?.setInterpolator(FastOutSlowInInterpolator())?.start()
        }
    }

    /**
     * Clones modalLayout's current constraints, adds a maximum height for slidableLayout and
     * writes them back; view is unused here but passed on to overrides.
     */
    protected open fun updateMaxHeightConstraints(view: View, maxAvailableHeight: Int) {
        constraintSet.apply {
            clone(rootBinding.modalLayout)
            constrainMaxHeight(R.id.slidableLayout, maxAvailableHeight)
            applyTo(rootBinding.modalLayout)
        }
    }

    // Only applies to modals that have a floating layout
    open fun fadeInFloatingLayout(): Boolean = true

    // Once the slidable layout is measured, constrain its height if needed and open the modal
    open fun onContentSetupFinished(view: View) {
        rootBinding.slidableLayout.apply {
            val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Removes itself on the first pre-draw, so the height cap and the opening run
                    // only once per call.
                    viewTreeObserver.removeOnPreDrawListener(this)

                    val width = this@apply.width
                    val height = this@apply.height

                    if (constrainedHeight) {
                        (this@apply.layoutParams as ConstraintLayout.LayoutParams).apply {
                            // Inside apply this sets
                            // ConstraintLayout.LayoutParams.constrainedHeight, not the fragment
                            // property, so a wrap-content height obeys the maximum.
                            constrainedHeight = true
                        }
                        // The cap is the smaller of the measured and available heights: a height
                        // of 900 with 720 available gives a maximum of 720.
                        updateMaxHeightConstraints(view, height.coerceAtMost(calculateMaxAvailableHeightForContent()))
                    }
                    // Start showing the modal after setting constraints
                    openContentModal()
                    // Returning true lets the current frame draw.
                    return true
                }
            }
            viewTreeObserver.addOnPreDrawListener(preDrawListener)
            // Registered with pendingTaskManager alongside the layout, as the slide-in animator
            // is.
            pendingTaskManager.addPendingPreDrawListener(this, preDrawListener)
        }
    }

    // Fades out the modal parts and slides the content down when the modal is removed
    private class ModalReturnTransition : Visibility()  {
        init {
            // MODE_OUT limits this transition to disappearing views, and only modalLayout is
            // targeted.
            mode = Visibility.MODE_OUT
            addTarget(R.id.modalLayout)
        }

        private fun createAlphaReturnAnimator(layout: View): Animator {
            return ObjectAnimator.ofFloat(
                layout,
                View.ALPHA,
                layout.alpha,
                0f
            )
        }

        override fun onDisappear(rootView: ViewGroup, view: View, start: TransitionValues?, end: TransitionValues?): Animator? {
            // Rebinds the frame from the starting view to reach its parts; with no start view, no
            // animator is produced.
            val root = start?.view?.let { FragmentModalBinding.bind(it) }
                ?: return null
            return AnimatorSet().apply {
                // add all animators to the list to run
                val list = mutableListOf<Animator>(
                    createAlphaReturnAnimator(root.blurView),
                    root.slidableLayout.slideOutAnimator(animation = false),
                    createAlphaReturnAnimator(root.navBarLayout)
                )

                // The top and floating containers fade only when something was inflated into them.
                if (root.topContainer.childCount > 0) {
                    list.add(createAlphaReturnAnimator(root.topContainer))
                }
                if (root.floatingContainer.childCount > 0) {
                    list.add(createAlphaReturnAnimator(root.floatingContainer))
                }

                playTogether(list)
                // The set's duration applies to every child animator played together.
                duration = ANIMATION_DURATION
            }
        }
    }
}
