/*
 * Builds a guide overlay over an activity's content view. Callers set the mask color, click
 * dismissal and guide items through chained setters, then call show(). show() finds or inserts a
 * GuideLayout as the topmost child of a FrameLayout. GuideLayout reads its settings and items from
 * the bound layer, computes each item's target rectangle in onLayout and clears that shape out of
 * the mask in onDraw. It sends taps that start inside a rectangle to that item's onConfigure
 * callback. The layer and the layout share state only through the layout's guideLayer reference,
 * which dismiss clears.
 */
package com.bytedance.eai.study.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import kotlin.math.abs

/**
 * Holds configuration only; the anchor view is its single link to the view hierarchy, and every
 * setter returns this so calls chain before show().
 */
class EasyGuideLayer private constructor(
    private val anchorView: View
) {
    /**
     * Read only by show(): while false, show() with an empty guide list dismisses the overlay
     * instead of binding it.
     */
    private var showWhenEmpty = false
    /**
     * Keeps insertion order; addGuide skips a builder already present by equals, so one builder is
     * never bound twice.
     */
    private val guides = mutableListOf<DecorationBuilder>()
    private var dismissOnClick = false
    /**
     * Used as the GuideLayout background; highlight shapes are cleared out of this color.
     */
    private var maskColor = 0x33000000
    /**
     * Invoked with true from GuideLayout.bindLayer and with false when the bound layout detaches
     * from its window.
     */
    var visibilityListener: ((visible: Boolean) -> Unit)? = null
    companion object {
        /**
         * Anchors on the activity's content view; show() adds the overlay straight into it when it
         * is a FrameLayout and wraps it otherwise.
         */
        fun from(activity: Activity): EasyGuideLayer {
            val contentView = activity.findViewById<View>(android.R.id.content)
            return create(contentView)
        }

        private fun create(contentView: View): EasyGuideLayer {
            return EasyGuideLayer(contentView)
        }
    }

    fun setMaskColor(@ColorInt color: Int): EasyGuideLayer {
        this.maskColor = color
        return this
    }

    fun setDismissOnClick(dismissOnClick: Boolean): EasyGuideLayer {
        this.dismissOnClick = dismissOnClick
        return this
    }

    fun addGuide(item: DecorationBuilder): EasyGuideLayer {
        if (!guides.contains(item)) {
            guides.add(item)
        }
        return this
    }

    /**
     * Reuses an overlay when the topmost child of the anchor, or of its parent, is already a
     * GuideLayout, so repeated calls rebind instead of stacking layers. Otherwise a new
     * GuideLayout is added on top, after wrapping a non-FrameLayout anchor. No GuideLayout is
     * created when no Activity is reachable from the anchor's context.
     */
    fun show() {
        var guideLayout: GuideLayout? = null
        val activity = findActivity(anchorView)
        val parent = anchorView.parent as ViewGroup?
        if (anchorView is FrameLayout &&
            findTopChild(anchorView) is GuideLayout) {
            guideLayout = findTopChild(anchorView) as GuideLayout
        } else if (parent is FrameLayout &&
            findTopChild(parent) is GuideLayout) {
            guideLayout = findTopChild(parent) as GuideLayout
        } else {
            if (anchorView is FrameLayout) {
                guideLayout = if (activity != null) GuideLayout(activity) else null
                (anchorView as FrameLayout).addView(guideLayout,
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
            } else {
                // The anchor is swapped for a new FrameLayout at the same index with the anchor's
                // old layout params, and the anchor and then the overlay are added full size, so
                // the overlay covers exactly the anchor's area.
                guideLayout = if (activity != null) GuideLayout(activity) else null
                val container = if (activity != null) FrameLayout(activity) else null
                val originalParams = anchorView.layoutParams
                val originIndex = parent?.indexOfChild(anchorView)
                parent?.removeView(anchorView)
                if (originIndex != null) {
                    parent?.addView(container, originIndex, originalParams)
                }
                container?.addView(anchorView,
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
                container?.addView(guideLayout,
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
            }
        }
        // With no guides, an overlay that was reused is torn down instead of showing a bare mask.
        if (guides.isEmpty() && !showWhenEmpty) {
            guideLayout?.dismiss()
        } else {
            guideLayout?.bindLayer(this)
        }
    }

    /**
     * The last child is drawn on top, which is where show() places the overlay.
     */
    private fun findTopChild(view: ViewGroup): View? {
        return if (view.childCount > 0) {
            view.getChildAt(view.childCount - 1)
        } else {
            null
        }
    }

    /**
     * Unwraps ContextWrapper layers until an Activity appears; a context that is neither an
     * Activity nor a wrapper ends the search with null.
     */
    private fun findActivity(view: View): Activity? {
        var context: Context = view.context
        while (context !is Activity) {
            if (context is ContextWrapper) {
                context = context.baseContext
            } else {
                return null
            }
        }
        return context
    }

    /**
     * Uses the mask as its background and clears highlight shapes from it. It listens to its own
     * clicks and covers the whole host area, so touches over it do not reach the views below.
     */
    class GuideLayout(context: Context)
        : FrameLayout(context), View.OnClickListener, Dismissible {

        var guideLayer: EasyGuideLayer? = null
            private set

        /**
         * Set on ACTION_DOWN and cleared once a move passes touch slop, so only taps reach item
         * callbacks.
         */
        private var touchDownPoint: PointF? = null
        /**
         * Rebuilt on every layout in child order, so drawing and hit testing visit items in the
         * order they were added. RectF compares by value, so two items with equal rectangles share
         * one entry and the later one wins.
         */
        private val itemRects = LinkedHashMap<RectF, DecorationBuilder>()
        /**
         * CLEAR zeroes destination pixels, punching transparent holes in the background mask; the
         * software layer set in init gives the view its own bitmap for the clear to act on.
         */
        private val maskPaint = Paint().apply {
            isAntiAlias = true
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        /**
         * Copy handed to custom onDraw callbacks, so their changes do not alter maskPaint.
         */
        private val highlightPaint = Paint(maskPaint)

        init {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            setWillNotDraw(true)
            setOnClickListener(this)
        }

        /**
         * Called by show() for new and reused overlays alike. It drops old item views, adopts the
         * layer's mask color and adds one child per guide in list order. Each child is tagged with
         * its builder so onLayout can find it, and onBind runs only after the child is attached.
         */
        fun bindLayer(guideLayer: EasyGuideLayer) {
            removeAllViews()
            this.guideLayer = guideLayer
            guideLayer.visibilityListener?.invoke(true)
            setBackgroundColor(guideLayer.maskColor)
            for (item in guideLayer.guides) {
                val itemView = createItemView(item)
                // tag key under which each child keeps its item
                itemView.setTag(0x0F000000, item)
                addView(itemView)
                item.onBind?.invoke(itemView, this)
            }
        }

        /**
         * Fires for dismiss() and for any other removal from the window.
         */
        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            guideLayer?.visibilityListener?.invoke(false)
        }

        /**
         * Reached only for taps that no item's onConfigure consumed, because onTouchEvent returns
         * before calling super for those.
         */
        override fun onClick(v: View?) {
            guideLayer?.let {
                if (it.dismissOnClick) {
                    dismiss()
                }
            }
        }

        /**
         * Runs after the normal FrameLayout pass: each tagged child's target rectangle is
         * recomputed in this view's coordinates, recorded for drawing and hit testing, and the
         * child is moved next to it through margins.
         */
        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            super.onLayout(changed, left, top, right, bottom)
            itemRects.clear()
            for (i in 0 until childCount) {
                val itemView = getChildAt(i)
                val item = itemView.getTag(0x0F000000) as? DecorationBuilder
                if (item != null) {
                    val rect = getItemRect(item)
                    itemRects[rect] = item
                    layoutItem(item, rect, itemView)
                }
            }
        }

        /**
         * The default position is the rectangle's bottom-left corner, so the child sits just below
         * the highlight, and onTouch may move the point first. Example: rect (40,100)-(200,160)
         * gives leftMargin 40 and topMargin 160.
         */
        private fun layoutItem(item: DecorationBuilder, rect: RectF, itemView: View) {
            val left = rect.left.toInt()
            val top = rect.bottom.toInt()
            val point = Point(left, top)
            item.onTouch?.invoke(point, rect, itemView)
            val layoutParams = itemView.layoutParams as FrameLayout.LayoutParams
            // Setting layoutParams requests another layout, so params are reassigned only when a
            // margin changes; this lets the next pass settle.
            if (layoutParams.leftMargin != point.x ||
                layoutParams.topMargin != point.y
            ) {
                layoutParams.leftMargin = point.x
                layoutParams.topMargin = point.y
                itemView.layoutParams = layoutParams
            }
        }

        /**
         * A fixed rect takes precedence. Otherwise the target's visible global bounds are shifted
         * into this view's coordinates and grown by padding on every side. Example: target
         * (50,300)-(150,340), overlay origin (0,80), padding 8 gives (42,212)-(158,268). A missing
         * view, or one not fully inside the overlay, yields an empty rectangle.
         */
        private fun getItemRect(item: DecorationBuilder): RectF {
            var rect = item.rect
            if (rect != null) {
                return rect
            }
            val targetView = item.view ?: return RectF(0F, 0F, 0F, 0F)
            val decorValue = Rect()
            val guideValue = Rect()
            targetView.getGlobalVisibleRect(decorValue)
            getGlobalVisibleRect(guideValue)
            if (!guideValue.contains(decorValue)) {
                return RectF(0F, 0F, 0F, 0F)
            }
            val l = decorValue.left - guideValue.left - item.padding.toFloat()
            val t = decorValue.top - guideValue.top - item.padding.toFloat()
            val r = decorValue.left - guideValue.left + decorValue.width() + item.padding.toFloat()
            val b = decorValue.top - guideValue.top + decorValue.height() + item.padding.toFloat()
            rect = RectF(l, t, r, b)
            return rect
        }

        /**
         * A layout resource takes precedence over a drawable; with neither, a zero-size
         * placeholder keeps the item among the children so onLayout still computes its rectangle.
         */
        private fun createItemView(item: DecorationBuilder): View {
            if (item.backgroundRes != 0) {
                return LayoutInflater.from(context)
                    .inflate(item.backgroundRes, this, false)
            }
            if (item.background != null) {
                return ImageView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    adjustViewBounds = true
                    setImageDrawable(item.background)
                }
            }
            return ZeroSizeView(context)
        }

        /**
         * Runs after the background is painted, so each shape erases mask pixels; an item's own
         * onDraw replaces the default shape and gets highlightPaint.
         */
        override fun onDraw(canvas: Canvas) {
            for (item in itemRects) {
                if (item.value.onDraw != null) {
                    item.value.onDraw?.invoke(canvas, item.key, highlightPaint)
                } else {
                    // 0 clears a rectangle, 1 an oval; other values draw nothing
                    when (item.value.position) {
                        0 -> {
                            canvas.drawRect(item.key, maskPaint)
                        }
                        1 -> {
                            canvas.drawOval(item.key, maskPaint)
                        }
                    }
                }
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownPoint = PointF(event.x, event.y)
                }

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    // A missing down point means the gesture moved beyond slop, so only the
                    // default handling runs.
                    val touchDownPoint = touchDownPoint ?: return super.onTouchEvent(event)
                    // The first matching item in insertion order that has onConfigure consumes the
                    // tap; returning true skips super, so click dismissal does not also fire.
                    for (item in itemRects) {
                        if (item.key.contains(touchDownPoint.x, touchDownPoint.y)) {
                            // -1 marks an item that takes no clicks
                            if (item.value.position != -1) {
                                if (item.value.onConfigure != null) {
                                    item.value.onConfigure?.invoke(this)
                                    return true
                                }
                            }
                        }
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    if (touchDownPoint != null) {
                        if (touchSlop.toFloat() < abs(event.x - touchDownPoint!!.x)
                            || touchSlop.toFloat() < abs(event.y - touchDownPoint!!.y)
                        ) {
                            touchDownPoint = null
                        }
                    }
                }
            }
            return super.onTouchEvent(event)
        }

        /**
         * removeView triggers onDetachedFromWindow while guideLayer is still set, so the false
         * visibility callback reaches the listener before the reference is cleared.
         */
        override fun dismiss() {
            itemRects.clear()
            val parent = this.parent as ViewGroup?
            parent?.removeView(this)
            guideLayer = null
        }
    }

    interface Dismissible {
        fun dismiss()
    }

    /**
     * Measures as zero by zero so an item with no visuals takes no space.
     */
    private class ZeroSizeView(context: Context): View(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            setMeasuredDimension(0, 0)
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            setMeasuredDimension(0, 0)
        }
    }

}
