/*
 * Draws a fixed-size on-screen keyboard of 27 keys, a to z plus a shift key, in a 9-column grid,
 * and reports taps on letter keys through clickListener. Each constructor loads the key drawables,
 * configures paint and precomputes label positions into keyCenters. onDraw and onTouchEvent then
 * recompute each key's rectangle into the shared keyBounds as they loop. A key fires only when the
 * finger goes down and comes up on that same key. Pressing shift instead flips the case of every
 * label and recomputes the label positions.
 */
package com.bytedance.eai.exercise.pen

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.uikit.utils.FontCache
import com.bytedance.eai.uikit.utils.FontType
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import java.util.Locale

class FloatKeyboardDrawView : View {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * This is a var because shift replaces the whole list with an upper- or lower-case copy. Order
     * and count (27) never change, so indices stay valid.
     */
    private var keyLabels = listOf(
        "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o",
        "p", "q", "r", "shift", "s", "t", "u", "v", "w", "x", "y", "z"
    )

    /**
     * Computed once from the lower-case list, giving 18. It stays correct after the labels turn
     * upper case, because shift detection compares indices, not text.
     */
    private val shiftIndex = keyLabels.indexOf("shift")

    /**
     * Text anchor for each label index, filled by layoutLabelCenters and read by onDraw. It must
     * be rebuilt whenever keyLabels changes.
     */
    private val keyCenters = ArrayList<PointF>()

    /**
     * Scratch rectangle shared by every loop. computeGridCellRect overwrites it for the current
     * index, so it describes only that key until the next call.
     */
    private val keyBounds = Rect()

    private val keyWidth = 48.toPx()
    private val keyHeight = 40.toPx()
    private val keySpacing = 8.toPx()
    private val columns = 9

    private val paint = Paint()

    /**
     * Index pressed on ACTION_DOWN, or -1 when no key is held. It drives highlight drawing and the
     * same-key check on ACTION_UP.
     */
    private var selectedIndex = -1

    var clickListener: (String) -> Unit = {}
        set(listener) {
            // A hot-patch redirect that reports isSupported swallows the assignment, leaving the
            // previous listener in place.
            if (PatchProxy.proxy(arrayOf<Any>(listener), this, changeQuickRedirect, false, 10141).isSupported) {
                return
            }
            field = listener
        }


    /**
     * All four must resolve in the constructor. onDraw reads them without checks, so a null from
     * getDrawable leaves one uninitialized and drawing throws.
     */
    private lateinit var keyDrawable: Drawable
    private lateinit var selectedKeyDrawable: Drawable
    private lateinit var shiftDrawable: Drawable
    private lateinit var selectedShiftDrawable: Drawable

    constructor(context: Context?) : super(context) {
        ContextCompat.getDrawable(getContext(), R.drawable.w7)?.let { keyDrawable = it }
        ContextCompat.getDrawable(getContext(), R.drawable.w8)?.let { selectedKeyDrawable = it }
        ContextCompat.getDrawable(getContext(), R.drawable.z1)?.let { shiftDrawable = it }
        ContextCompat.getDrawable(getContext(), R.drawable.z2)?.let { selectedShiftDrawable = it }

        // Paint is configured before layoutLabelCenters because that call receives paint.
        paint.textSize = 18.toPxF()
        paint.typeface = FontCache.getTypeface(FontType.FONT_B_GB)
        paint.color = ContextCompat.getColor(getContext(), R.color.fb)

        layoutLabelCenters(keyCenters, keyLabels, columns, keyWidth, keyHeight, keySpacing, keyBounds, paint)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        ContextCompat.getDrawable(getContext(), R.drawable.w7)?.let { keyDrawable = it }
        ContextCompat.getDrawable(getContext(), R.drawable.w8)?.let { selectedKeyDrawable = it }
        ContextCompat.getDrawable(getContext(), R.drawable.z1)?.let { shiftDrawable = it }
        ContextCompat.getDrawable(getContext(), R.drawable.z2)?.let { selectedShiftDrawable = it }

        paint.textSize = 18.toPxF()
        paint.typeface = FontCache.getTypeface(FontType.FONT_B_GB)
        paint.color = ContextCompat.getColor(getContext(), R.color.fb)

        layoutLabelCenters(keyCenters, keyLabels, columns, keyWidth, keyHeight, keySpacing, keyBounds, paint)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        ContextCompat.getDrawable(getContext(), R.drawable.w7)?.let { keyDrawable = it }
        ContextCompat.getDrawable(getContext(), R.drawable.w8)?.let { selectedKeyDrawable = it }
        ContextCompat.getDrawable(getContext(), R.drawable.z1)?.let { shiftDrawable = it }
        ContextCompat.getDrawable(getContext(), R.drawable.z2)?.let { selectedShiftDrawable = it }

        paint.textSize = 18.toPxF()
        paint.typeface = FontCache.getTypeface(FontType.FONT_B_GB)
        paint.color = ContextCompat.getColor(getContext(), R.color.fb)

        layoutLabelCenters(keyCenters, keyLabels, columns, keyWidth, keyHeight, keySpacing, keyBounds, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (PatchProxy.proxy(arrayOf(widthMeasureSpec, heightMeasureSpec), this, changeQuickRedirect, false, 10145).isSupported) {
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Ignores the measure specs. 496 equals 9 keys of 48 plus 8 gaps of 8, and 136 equals 3
        // rows of 40 plus 2 gaps of 8 for the 27 keys.
        setMeasuredDimension(496.toPx(), 136.toPx())
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val patch = PatchProxy.proxy(arrayOf<Any>(event), this, changeQuickRedirect, false, 10143)
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // No break, so every key is tested and, if rectangles overlapped, the last hit
                // would win. A touch outside all keys leaves selectedIndex at -1.
                keyLabels.forEachIndexed { index, label ->
                    computeGridCellRect(keyBounds, index, columns, keyWidth, keyHeight, keySpacing)
                    if (keyBounds.contains(event.x.toInt(), event.y.toInt())) {
                        selectedIndex = index
                        invalidate()
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                keyLabels.forEachIndexed { index, label ->
                    computeGridCellRect(keyBounds, index, columns, keyWidth, keyHeight, keySpacing)
                    // Requiring index == selectedIndex means sliding off the pressed key before
                    // lifting fires nothing. ACTION_MOVE is not handled, so the highlight stays on
                    // the originally pressed key meanwhile.
                    if (keyBounds.contains(event.x.toInt(), event.y.toInt()) && index == selectedIndex) {
                        if (index == shiftIndex) {
                            // Shift toggles the case of every label and re-lays them out
                            keyLabels = if (startsWithLowerCase(keyLabels)) {
                                keyLabels.map { it.uppercase(Locale.getDefault()) }
                            } else {
                                keyLabels.map { it.lowercase(Locale.getDefault()) }
                            }
                            layoutLabelCenters(keyCenters, keyLabels, columns, keyWidth, keyHeight, keySpacing, keyBounds, paint)
                        } else {
                            clickListener(label)
                        }
                    }
                }
                // Runs on every release, whether or not a key fired, so the highlight is always
                // cleared.
                invalidate()
                selectedIndex = -1
            }
            MotionEvent.ACTION_CANCEL -> {
                selectedIndex = -1
                invalidate()
            }
        }
        // Always consumes the event, including the down that starts a gesture, so this view keeps
        // receiving the later up or cancel.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        if (PatchProxy.proxy(arrayOf(canvas), this, changeQuickRedirect, false, 10146).isSupported) {
            return
        }
        super.onDraw(canvas)
        // The four branches cover selected or not against shift or letter. The shift key gets only
        // its drawable, while letter keys also get their label drawn at the precomputed center.
        keyLabels.forEachIndexed { index, label ->
            computeGridCellRect(keyBounds, index, columns, keyWidth, keyHeight, keySpacing)
            if (index == selectedIndex && index == shiftIndex) {
                selectedShiftDrawable.bounds = keyBounds
                selectedShiftDrawable.draw(canvas)
            } else if (index == selectedIndex && index != shiftIndex) {
                selectedKeyDrawable.bounds = keyBounds
                selectedKeyDrawable.draw(canvas)
                canvas.drawText(label, keyCenters[index].x, keyCenters[index].y, paint)
            } else if (index != selectedIndex && index == shiftIndex) {
                shiftDrawable.bounds = keyBounds
                shiftDrawable.draw(canvas)
            } else if (index != selectedIndex && index != shiftIndex) {
                keyDrawable.bounds = keyBounds
                keyDrawable.draw(canvas)
                canvas.drawText(label, keyCenters[index].x, keyCenters[index].y, paint)
            }
        }
    }
}
