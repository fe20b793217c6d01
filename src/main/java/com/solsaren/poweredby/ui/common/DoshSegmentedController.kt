package com.solsaren.poweredby.ui.common

import android.animation.Animator
import android.animation.RectEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.utils.AbstractAnimatorListener
import dosh.core.theme.PoweredByDoshTheme

/**
 * @suppress
 */
class DoshSegmentedController @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

  private var selectedPaint: Paint
  private val unselectedPaint: Paint

  private var animation: ValueAnimator? = null

  private var clickListener: View.OnClickListener? = null
  private var selectedRect = Rect()

  /**
   * Contains the index of the currently selected item. This property is backed by
   * [setSelectedChild].
   */
  var selectedItem: Int = NOT_SET

  /**
   * Contains a reference to a callback that will be invoked when the current selection
   * is changed via [setSelectedChild].
   */
  var beforeTabChangedListener: ((Int) -> Unit)? = null

  var selectedTabChangedListener: ((Int) -> Unit)? = null

  /**
   * Contains the duration in milliseconds of the transition animation when selection is
   * changed.
   */
  var tabChangeDuration: Long = DEFAULT_DURATION

  /**
   * Contains the index of the child to be selected when a child of this view is clicked on.
   *
   * If this property is null then the view that was clicked on will be used to
   * determine the new selection. (default behavior)
   */
  var selectChildIndexOnClick: Int? = null

  /**
   * The setter redraws because onDraw reads this radius for the selection shape.
   */
  var cornerRadius: Float = context.applicationContext.resources.getDimension(R.dimen.corner_radius)
    set(value) {
      field = value
      invalidate()
    }

  init {
    selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
      style = Paint.Style.FILL
      color = PoweredByDoshTheme.getPoweredByDoshTheme(context).palette.primary.nativeColor
    }
    unselectedPaint = Paint().apply {
      color = ContextCompat.getColor(context,R.color.unselected_segment)
      xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }
    // ViewGroups skip onDraw by default; the selection shape is drawn there.
    setWillNotDraw(false)
    // The software layer gives this view its own offscreen bitmap. The SRC_IN paint in
    // dispatchDraw then only recolours pixels the children already drew.
    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
  }

  /******************
   *  Drawing
   ******************/

  private fun animateLastRectToNewRect(lastRect: Rect, newRect: Rect) {
    // RectEvaluator built without a reusable Rect returns a new Rect on each frame, so
    // selectedRect is replaced rather than mutated.
    animation = ValueAnimator.ofObject(RectEvaluator(), lastRect, newRect).apply {
      duration = tabChangeDuration
      addUpdateListener { va ->
        selectedRect = va.animatedValue as Rect
        invalidate()
      }
      addListener(object : AbstractAnimatorListener() {
        override fun onAnimationEnd(animation: Animator) {
          super.onAnimationEnd(animation)
          // Fires only when an animation ends. A non-animated reset never calls this listener.
          selectedTabChangedListener?.invoke(selectedItem)
        }
      })
      start()
    }
  }

  /**
   * Finds the given view in the ViewGroup and sets its' isSelected property. We know that the view is
   * a direct child of the ViewGroup if the index of the View is not -1.
   */
  private fun findChildAndSetSelected(view: View) {
    // If the child is a direct child of the ViewGroup
    if (indexOfChild(view) != -1) {
      // The index is the child's position in this ViewGroup. A view that is not a direct child is
      // only logged and leaves selectedItem unchanged.
      getChildAt(selectedItem)?.isSelected = false
      selectedItem = indexOfChild(view)
      view.isSelected = true
    } else {
      Log.e(TAG, "Couldn't find $view view in the ViewGroup. Please check that the view has been added!"
      )
    }
  }

  /**
   * Create a Rect of the Child's selected rect that has the child in a position that is relative to the position
   * of its parent.
   *
   * @param child View containing the child's selection Rect
   * @return Rect representing the child's selected Rect from its local coordinates to the parent coordinates
   */
  private fun getNewSegmentRect(child: View): Rect {
    // Start from a copy of the current selection rect
    val newRect = Rect(selectedRect)

    // Get the frame of the child
    child.getDrawingRect(newRect)
    // Move the frame to the parent view's coordinates.
    offsetDescendantRectToMyCoords(child, newRect)
    return newRect
  }

  /**
   * Resets your segmented controller with the given index representing the new selectedIndex.
   */
  fun resetSelectedChild(index: Int, animate: Boolean = true) {
    // An out-of-range index is ignored without logging.
    if (index >= 0 && index < childCount) {
      val view = getChildAt(index)
      if (animate) {
        setSelectedChild(view)
      } else {
        findChildAndSetSelected(view)
        // This path fires neither listener.
        selectedRect = getNewSegmentRect(view)
        invalidate()
      }
    }
  }

  /**
   * Marks the given child as selected; its frame is picked up at the next layout.
   * Note, if the view is not a child of this view it will not be able to be selected. (i.e. not added to this view)
   * @param view
   */
  fun setFirstSelectedChild(view: View) {
    findChildAndSetSelected(view)
  }

  /**
   * Selects the child that the view is added to and sets its' frame properly.
   * Note, if the view is not a child of this view it will not be able to be selected. (i.e. not added to this view)
   * @param view
   */
  fun setSelectedChild(view: View) {
    findChildAndSetSelected(view)
    // Called before the animation starts and receives the new index.
    beforeTabChangedListener?.invoke(selectedItem)
    // The start value is copied because selectedRect is reassigned on every animation frame.
    animateLastRectToNewRect(Rect(selectedRect), getNewSegmentRect(view))
  }

  fun setUnselectedColor(color: Int) {
    unselectedPaint.color = color
    invalidate()
  }

  override fun dispatchDraw(canvas: Canvas?) {
    super.dispatchDraw(canvas)
    canvas?.drawRect(
        Rect(
          selectedRect.left,
          0,
          0,
          height
       ),
      unselectedPaint
    )

    // Runs after the children are drawn. With SRC_IN, children's pixels to the right of the
    // selection take the unselected colour while keeping their alpha.
    canvas?.drawRect(
        Rect(
          selectedRect.right,
          0,
          width,
          height
        ),
      unselectedPaint
    )
  }

  /**
   * ViewGroup draws onDraw before its children, so the selection shape sits behind the segment
   * contents.
   */
  override fun onDraw(canvas: Canvas?) {
    super.onDraw(canvas)
    canvas?.drawRoundRect(
        RectF(selectedRect),
        cornerRadius,
        cornerRadius,
      selectedPaint
    )
  }

  /**************
   * Lifecycle
   **************/

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    super.onLayout(changed, l, t, r, b)
    // The rect is recomputed from the laid-out frame because a child selected before layout has no
    // size yet. It is skipped while animating so layout passes don't make the indicator jump
    // mid-transition.
    if (selectedItem != NOT_SET) {
      // Reset the rect if we're not animating
      if (animation === null || !animation!!.isRunning) {
        val view = getChildAt(selectedItem)
        selectedRect = getNewSegmentRect(view)
      }
    }
  }

  override fun onViewAdded(child: View) {
    // The first child added becomes the selection automatically.
    if (selectedItem == NOT_SET) {
      findChildAndSetSelected(child)
    }
    child.setOnClickListener {
      // getChildAt returns null for an out-of-range index, so the clicked view is used instead.
      val viewToSelect = selectChildIndexOnClick?.let { getChildAt(it) } ?: it
      clickListener?.onClick(viewToSelect)
      setSelectedChild(viewToSelect)
    }
  }

  /**
   * Stores the listener that is notified when a segment is clicked, before that segment gets selected.
   * @param l Listener to be notified when a segment is clicked.
   */
  override fun setOnClickListener(l: View.OnClickListener?) {
    // Super is not called, so this listener only hears child clicks. It runs before the clicked
    // segment is selected.
    clickListener = l
  }

  companion object {
    private val TAG = DoshSegmentedController::class.qualifiedName
    private const val DEFAULT_DURATION: Long = 250
    const val NOT_SET = -1
  }

}
