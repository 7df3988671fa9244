/*
 * A text view that serves as a drag source: a touch down while it is undragged builds a new
 * floating, styled copy of it and passes that copy, with its own width, to a listener. Each copy
 * stores its target position in a view tag, and awaitDrop suspends while it animates the copy to
 * that target, shrinking it back to normal size and fading it out. Source and copy positions come
 * from ViewGeometry relative to containerGroup. The state setter dims the source whenever it is
 * not UN_DRAG.
 */
package com.bytedance.eai.exercise.blank.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.exercise.blank.DragItem
import com.bytedance.eai.exercise.blank.DragSource
import com.bytedance.eai.uikit.utils.ResourceUtils
import com.renrazo.campai.R
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class DragTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs), DragSource<String> {

    /**
     * Must be assigned before the first touch down or any position or bounds query, since lateinit
     * throws when it is read unset.
     */
    lateinit var containerGroup: ViewGroup

    /**
     * Called on each touch down while undragged; when this is null, touches create nothing.
     */
    var onDragCreateListener: ((DragItem<String>, itemWidth: Int) -> Unit)? = null

    override fun setDragCreateListener(listener: (DragItem<String>, itemWidth: Int) -> Unit) {
        onDragCreateListener = listener
    }

    private var state: DragSource.State = DragSource.State.UN_DRAG

    override fun getState(): DragSource.State {
        return state
    }

    /**
     * Any state other than UN_DRAG leaves the source at 40% opacity, so it stays visible but
     * faded.
     */
    override fun setState(value: DragSource.State) {
        if (value == DragSource.State.UN_DRAG) {
            alpha = 1f
        } else {
            alpha = 0.4f
        }
        state = value
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false lets parents keep the gesture, so this view receives no later events of
        // it.
        super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (state == DragSource.State.UN_DRAG) {
                // The new item's view is not attached to any parent here, so the receiver must add
                // it somewhere before it can show.
                onDragCreateListener?.invoke(getItem(), width)
            }
        }
        return false
    }

    override fun getPosition(): Position {
        return ViewGeometry.findPosition(containerGroup, this)
    }


    override fun getData(): String {
        return text.toString()
    }

    override fun getBounds() = ViewGeometry.findBounds(containerGroup, this)

    /**
     * Each call returns a separate object with its own floating view, so two calls give two
     * copies.
     */
    override fun getItem(): DragItem<String> {
        return object : DragItem<String> {
            // Floating copy of this text view, placed over it inside the container
            private val view = AppCompatTextView(context).apply {
                setBackgroundResource(R.drawable.h4)
                typeface = this@DragTextView.getTypeface()
                text = this@DragTextView.text
                val padding = 16.toPx(context)
                setPadding(padding, padding, padding, padding)
                maxLines = 1
                gravity = Gravity.CENTER
                ellipsize = TextUtils.TruncateAt.END
                setTextColor(ResourceUtils.getColor(R.color.rl))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                // The start is measured in containerGroup coordinates, so the copy lands over the
                // source only if its parent uses that same space.
                val startPosition = ViewGeometry.findPosition(containerGroup, this@DragTextView)
                x = startPosition.x
                y = startPosition.y
                setTag(R.integer.u, true)
                // R.integer.t holds the position the item animates back to on drop
                setTag(R.integer.t, Position(x, y))
                // Starts 10% larger, and awaitDrop animates the scale back to 1.
                scaleX = 1.1f
                scaleY = 1.1f
            }

            override fun getData(): String {
                return this@DragTextView.text.toString()
            }

            override fun getSource(): DragSource<String> {
                return this@DragTextView
            }

            override fun setPosition(position: Position) {
                // Only records the target; the view does not move until awaitDrop runs.
                view.setTag(R.integer.t, position)
            }

            override fun reset() {
                // Targets the source's current spot, so the next drop animates the copy back over
                // it.
                view.setTag(R.integer.t, getSource().getPosition())
            }

            /**
             * Both end and cancel resume the continuation, so a cancelled animation still lets the
             * caller continue.
             */
            override suspend fun awaitDrop() {
                return suspendCancellableCoroutine { continuation ->
                    if (view.alpha == 0f) {
                        view.alpha = 1f
                    }
                    // The tag is set when the view is built, so this cast finds a Position.
                    val targetPosition = view.getTag(R.integer.t) as Position
                    val xHolder =
                        PropertyValuesHolder.ofFloat(View.X, view.x, targetPosition.x)
                    val yHolder =
                        PropertyValuesHolder.ofFloat(View.Y, view.y, targetPosition.y)
                    val scaleXHolder =
                        PropertyValuesHolder.ofFloat(View.SCALE_X, view.scaleX, 1f)
                    val scaleYHolder =
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, view.scaleY, 1f)
                    val alphaHolder = PropertyValuesHolder.ofFloat(View.ALPHA, view.alpha, 0f)
                    // Animates all properties from their current values together, for example
                    // scale from 1.1 to 1 and alpha from 1 to 0, over 300 ms with slowing speed.
                    val animator = ObjectAnimator.ofPropertyValuesHolder(
                        view,
                        xHolder,
                        yHolder,
                        scaleXHolder,
                        scaleYHolder,
                        alphaHolder
                    )
                    animator.interpolator = DecelerateInterpolator()
                    animator.duration = 300L
                    animator.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator?) {
                        }

                        override fun onAnimationEnd(animation: Animator?) {
                            continuation.resume(Unit)
                        }

                        override fun onAnimationCancel(animation: Animator?) {
                            continuation.resume(Unit)
                        }

                        override fun onAnimationStart(animation: Animator?) {
                        }
                    })
                    animator.start()
                }
            }

            override fun getPosition(): Position {
                // Coordinates come from the floating view relative to its own parent, not from
                // ViewGeometry.
                return Position(view.x, view.y)
            }

            override fun getBounds(): RectF {
                // Width and height stay 0 until the view is laid out, so before that this is a
                // zero-size rectangle.
                return RectF(
                    view.x,
                    view.y,
                    view.x + view.width,
                    view.y + view.height
                )
            }

            override fun getView(): View {
                return view
            }
        }
    }
}
