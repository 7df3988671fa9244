/*
 * Lays out boxes for the blanks over the exercise content and returns them as drag targets.
 * generateBlankViews suspends and posts a BlankFillTask to the view's message queue. The task
 * removes boxes left by an earlier run, adds one styled text view for each drawn BlankSpan at that
 * span's offsets, and records each box as a ViewDragTarget in dragTargets. It then resumes the
 * caller from a second post. Each ViewDragTarget turns its State into a background and text
 * colour, holds the item placed in it, and reports its geometry relative to container. Most
 * members first call PatchProxy.proxy and return that call's result instead when it is supported.
 */
package com.bytedance.eai.exercise.blank.widget

import android.content.Context
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.exercise.blank.DragItem
import com.bytedance.eai.exercise.blank.DragTarget
import com.bytedance.eai.exercise.blank.DragTarget.State
import com.bytedance.eai.exercise.blank.DragTarget.State.*
import com.bytedance.eai.exercise.blank.a.BlankExercise
import com.bytedance.eai.uikit.utils.FontCache
import com.bytedance.eai.uikit.utils.FontType
import com.bytedance.eai.uikit.utils.ResourceUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class BlankLayout : FrameLayout {
    /**
     * Backing field for container; it stays null until a caller assigns container.
     */
    var containerRef: ViewGroup? = null
    var container: ViewGroup
        get() {
            // When PatchProxy reports support, its result replaces the stored reference.
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 8905)
            if (result.isSupported) {
                return result.result as ViewGroup
            }
            // Throws if read before a value is assigned, so container must be set before any
            // target's getPosition or getBounds is called.
            return containerRef
                ?: throw UninitializedPropertyAccessException("lateinit property container has not been initialized")
        }
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 8903).isSupported) {
                return
            }
            containerRef = value
        }

    /**
     * Rebuilt by every fill run. The same list object is handed to the suspended caller, so a
     * later run clears the list that caller already holds.
     */
    var dragTargets: MutableList<DragTarget> = mutableListOf()

    /**
     * Resolved once per layout instance and shared by every box this layout creates.
     */
    val typeface: Typeface? = FontCache.instance.getTypeface(FontType.FONT_B_GB)


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Resumes only after the posted fill task has run on this view's thread. If the view's queue
     * never runs the post, the coroutine stays suspended until it is cancelled.
     */
    suspend fun generateBlankViews(items: List<BlankExercise.BlankSpan>): List<DragTarget> {
        val result = PatchProxy.proxy(arrayOf<Any?>(items), this, changeQuickRedirect, false, 8901)
        if (result.isSupported) {
            return result.result as List<DragTarget>
        }
        return suspendCancellableCoroutine<List<DragTarget>> {
            // Posting, rather than building inline, defers the work to a later message on the UI
            // thread's queue.
            post(BlankFillTask(it, this, items))
        }
    }

    private class BlankFillTask(
        val cont: CancellableContinuation<List<DragTarget>>,
        val layout: BlankLayout,
        val items: List<BlankExercise.BlankSpan>
    ) : Runnable {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Runs on the UI thread. Its steps, in order, are: remove old boxes, pick the vertical
         * base, add the new boxes, then schedule the resume.
         */
        override fun run() {
            if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 8899).isSupported) {
                return
            }
            // Collect the tagged blank views first so removing them does not shift the iteration
            layout.children
                .filter { it.getTag(R.integer.e) as? Boolean ?: false }
                .toList()
                .forEach { layout.removeView(it) }
            // Cleared together with the view removal so that no target refers to a detached view.
            layout.dragTargets.clear()
            // Default vertical base, used when no non-blank child is left after the removal.
            var drawY = 22.toPx(layout.context)
            // When a child remains, its top padding becomes the base. For example, with a
            // paddingTop of 30 and a span drawY of 40.7, the box's topMargin is 30 + 40 = 70.
            if (layout.childCount > 0) {
                val first = layout.getChildAt(0)
                drawY = first.paddingTop
            }

            // Spans with drawn set to false get no box. The list returned is therefore shorter
            // than items, and its indices no longer match the span indices.
            items.forEachIndexed { index, item ->
                if (item.drawn) {
                    val view = AppCompatTextView(layout.context).apply {
                        setBackgroundResource(R.drawable.hf)
                        typeface = this@BlankFillTask.layout.typeface
                        val padding = 16.toPx(context)
                        setPadding(padding, padding, padding, padding)
                        gravity = Gravity.CENTER
                        maxLines = 1
                        ellipsize = TextUtils.TruncateAt.END
                        // This tag is what the removal step at the start of run() filters on, so a
                        // box without it would survive the next refill.
                        setTag(R.integer.e, true)
                        setTextColor(ResourceUtils.getColor(R.color.a0))
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                    }

                    // Keeps a reference back to this task so the target can reach the layout's
                    // container for its geometry.
                    val target = ViewDragTarget(view, this)
                    // Span sizes and offsets are truncated toward zero by toInt. A width of 80.9
                    // becomes 80.
                    val params = FrameLayout.LayoutParams(
                        item.width.toInt(),
                        item.height.toInt()
                    )
                    params.marginStart = item.startX.toInt()
                    params.topMargin = drawY + item.drawY.toInt()
                    layout.addView(view, params)
                    layout.dragTargets += target
                } else {
                    Logger2.error("BlankLayout", "index = ${index} , blank span not drew!")
                }
            }
            // The resume is posted again, so the caller continues only after this run has returned
            // and after other messages already queued ahead of it.
            layout.post(object : Runnable {
                val changeQuickRedirect: ChangeQuickRedirect? = null

                override fun run() {
                    if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 8898).isSupported) {
                        return
                    }
                    // Passes the live dragTargets list, not a copy.
                    cont.resume(layout.dragTargets)
                }
            })
        }

        /**
         * Adapts one box view to the DragTarget interface. Its touch handling, state visuals,
         * stored item and geometry all act on that single view.
         */
        private class ViewDragTarget(
            val view: AppCompatTextView,
            val fillTask: BlankFillTask
        ) : DragTarget {
            /**
             * Every new box starts unfocused, which matches the background and text colour set
             * when the view is built.
             */
            private var state = UN_FOCUS
            /**
             * Set through setDropListener. It stays null until then, and touches do nothing while
             * it is null.
             */
            private var listener: ((DragItem<String>?) -> Unit)? = null
            private var content: DragItem<String>? = null

            companion object {
                @JvmField
                var changeQuickRedirect: ChangeQuickRedirect? = null
            }

            init {
                view.setOnTouchListener(object : View.OnTouchListener {
                    val changeQuickRedirect: ChangeQuickRedirect? = null

                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        val result = PatchProxy.proxy(
                            arrayOf<Any?>(v, event),
                            this,
                            changeQuickRedirect,
                            false,
                            8892
                        )
                        if (result.isSupported) {
                            return result.result as Boolean
                        }
                        // Only a press on a FILLED box reports its current item. Presses in any
                        // other state are ignored.
                        if (event.action == MotionEvent.ACTION_DOWN) {
                            if (getState() == FILLED) {
                                listener?.invoke(getItem())
                            }
                        }
                        // Returning false leaves the touch unconsumed, so the view's default touch
                        // handling still receives the event.
                        return false
                    }

                })
            }

            override fun getState(): State {
                return state
            }

            override fun setState(state: State) {
                if (PatchProxy.proxy(arrayOf<Any?>(state), this, changeQuickRedirect, false, 8893).isSupported) {
                    return
                }
                // Each state gets its own background. WRONG and RIGHT also switch the text colour;
                // the other states use the default text colour. FOCUS and REPLACE_FOCUS share the
                // same background.
                when (state) {
                    UN_FOCUS -> {
                        view.setBackgroundResource(R.drawable.hf)
                        view.setTextColor(ResourceUtils.getColor(R.color.a0))
                    }
                    FOCUS -> {
                        view.setBackgroundResource(R.drawable.hc)
                        view.setTextColor(ResourceUtils.getColor(R.color.a0))
                    }
                    FILLED -> {
                        view.setBackgroundResource(R.drawable.hb)
                        view.setTextColor(ResourceUtils.getColor(R.color.a0))
                    }
                    REPLACE -> {
                        view.setBackgroundResource(R.drawable.hd)
                        view.setTextColor(ResourceUtils.getColor(R.color.a0))
                    }
                    REPLACE_FOCUS -> {
                        view.setBackgroundResource(R.drawable.hc)
                        view.setTextColor(ResourceUtils.getColor(R.color.a0))
                    }
                    WRONG -> {
                        view.setBackgroundResource(R.drawable.hg)
                        view.setTextColor(ResourceUtils.getColor(R.color.rl))
                    }
                    RIGHT -> {
                        view.setBackgroundResource(R.drawable.he)
                        view.setTextColor(ResourceUtils.getColor(R.color.rl))
                    }
                    else -> {
                    }
                }
                // The new state is stored even when the else branch changed nothing on screen.
                this.state = state
            }

            /**
             * Only stores the item. The displayed text changes on the next call to reset.
             */
            override fun setItem(item: DragItem<String>?) {
                this.content = item
            }

            override fun getItem(): DragItem<String>? {
                return content
            }

            override fun getPosition(): Position {
                val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 8894)
                if (result.isSupported) {
                    return result.result as Position
                }
                // Computed from the view's current placement inside container on each call, so the
                // result follows later layout changes.
                return ViewGeometry.findPosition(fillTask.layout.container, view)
            }

            override fun getBounds(): RectF {
                val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 8896)
                if (result.isSupported) {
                    return result.result as RectF
                }
                return ViewGeometry.findBounds(fillTask.layout.container, view)
            }

            /**
             * Shows the stored item's data, or empty text when no item is stored, keeping the
             * label in step with setItem.
             */
            override fun reset() {
                if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 8895).isSupported) {
                    return
                }
                getItem()?.let {
                    view.text = it.getData()
                } ?: run {
                    view.text = ""
                }
            }

            /**
             * Replaces any earlier listener. Only the most recent one is invoked on touch.
             */
            override fun setDropListener(listener: (DragItem<String>?) -> Unit) {
                if (PatchProxy.proxy(arrayOf<Any?>(listener), this, changeQuickRedirect, false, 8897).isSupported) {
                    return
                }
                this.listener = listener
            }

        }

    }
}
