/*
 * Draws an on-screen keyboard with a letter page and a number page, and turns taps into callbacks
 * on a KeyboardListener. setKeyboard fills the key lists; onMeasure then gives every key its
 * bounds, scaled so a full row fits the width; onDraw and onTouchEvent both read those bounds.
 * isLetterMode picks which list is drawn and hit-tested. isUpperCase picks the label and its
 * offsets, and each key's pressed flag picks its normal or pressed image. Keys are pressed on
 * touch down and fire on touch up.
 */
package com.bytedance.eai.guix.exercise.widget.keyboard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.bytedance.eai.arch.app.AppContextHolder
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.guix.FontType
import com.bytedance.eai.guix.FontManager
import com.renrazo.campai.R

/**
 * 键盘布局
 */
class KeyboardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Flipped by the case key and reset to false whenever the page changes. It is passed to
     * getText, getTextX and getTextY, so it decides both the typed character and where its label
     * is drawn.
     */
    private var isUpperCase: Boolean = false

    /**
     * Set only by setKeyboard. Every callback goes through a safe call, so touches before
     * setKeyboard do nothing.
     */
    private var listener: KeyboardListener? = null

    private val dTwoPx: Float = dpToPx(2)

    private val dThreePx: Float = dpToPx(3)

    private val dFourPx: Float = dpToPx(4)

    private val dFivePx: Float = dpToPx(5)

    /**
     * Passed as the first pixel argument to every labelled key on the number page.
     */
    private val dleftMargin: Float = dpToPx(30)

    /**
     * Holds letter-page keys in row order. layoutKeys starts a new row when the row number
     * changes, so keys of one row must be added next to each other. The commit layout also fills
     * this list.
     */
    private val mLetterKeys = mutableListOf<KeyboardKey>()

    /**
     * Stays empty for the commit layout, because only setKeyboard with DEFAULT_KEYBOARD fills it.
     */
    private val mNumberKeys = mutableListOf<KeyboardKey>()

    private val dKeyWidthSmall: Float = dpToPx(48)

    private val dKeyWidthBig: Float = dpToPx(104)

    private val dKeyHeight: Float = dpToPx(40)

    private val dKeyXMargin: Float = dpToPx(8)

    /**
     * Unscaled width of ten small keys and nine gaps: 48 * 10 + 8 * 9 = 552 dp. Five big keys give
     * the same width (104 * 5 + 8 * 4 = 552 dp), so number rows line up with letter rows.
     */
    private val dMinWidth: Float = dKeyWidthSmall * 10 + dKeyXMargin * 9

    /**
     * Three key rows and two gaps, each gap the same size as the horizontal gap: 40 * 3 + 8 * 2 =
     * 136 dp.
     */
    private val dMinHeight: Float = dKeyHeight * 3 + dKeyXMargin * 2

    private val mPaint: Paint = Paint()

    private var mTypeface: Typeface? = null

    private var mTextSize: Float = 0f

    private val dOnePx: Float = dpToPx(1)

    private val dMinusTwo: Float = dpToPx(-2)

    /**
     * True shows the letter list and false the number list. Only the letter and num keys change
     * it, and the commit layout has neither, so that layout always stays on the letter page.
     */
    private var isLetterMode = true

    /**
     * The typeface and text size are set once here and applied to the shared paint in drawLabels
     * on every draw.
     */
    init {
        mTypeface = FontManager.getTypeface(FontType.FONT_B_GB)
        mTextSize = 18.toPxF()
    }

    /**
     * Keys are appended to the lists, not replaced. Bounds are only assigned in onMeasure, so the
     * keys are hit-testable only after a measure pass that runs after this call.
     */
    fun setKeyboard(keyboardListener: KeyboardListener, type: KeyboardType) {
        listener = keyboardListener
        when (type) {
            KeyboardType.DEFAULT_KEYBOARD -> {
                initLetterKeys()
                initNumberKeys()
            }
            KeyboardType.COMMIT_KEYBOARD -> initCommitKeys()
        }
        postInvalidate()
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Only the size part of the spec is used. Its mode is ignored, so with an unspecified
        // width the size can be 0.
        val inWidth = MeasureSpec.getSize(widthMeasureSpec).toFloat()

        // Shrinks all keys evenly when the width is less than 552 dp; a wider view keeps full size
        // and centres the rows. For example, a width of 276 dp gives a scale of 0.5.
        val scale = if (inWidth < dMinWidth) {
            inWidth / dMinWidth
        } else {
            1f
        }

        // layout letter keys
        layoutKeys(mLetterKeys, true, inWidth, scale)
        // layout num keys
        layoutKeys(mNumberKeys, false, inWidth, scale)

        // measure view height
        val scaledHeight = (scale * dMinHeight).toInt()
        // The height is the larger of the scaled key block and the offered height. With a scale of
        // 0.5, the block is 68 dp, so an offered 200 dp wins and the keys sit at the top.
        val outHeight = MeasureSpec.getSize(heightMeasureSpec)
        val realHeight = if (scaledHeight > outHeight) scaledHeight else outHeight

        setMeasuredDimension(inWidth.toInt(), realHeight)
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mPaint.isAntiAlias = true

        // draw key backgrounds
        drawKeys(canvas, mPaint)
        // draw key labels

        drawLabels(canvas, mPaint)
    }

    /**
     * A key fires on the up event under the finger, whatever key the down landed on. Moving does
     * not update the pressed highlight.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // The list is chosen once when the loop starts, so switching pages inside the loop
            // still finishes walking the old page.
            for (keyboardKey in if (isLetterMode) mLetterKeys else mNumberKeys) {
                // Every key on the page is un-pressed, including keys the finger did not touch.
                keyboardKey.pressed = false
                if (keyboardKey.contains(event)) {
                    when (keyboardKey.actionType) {
                        ActionType.ACTION_LETTER -> {
                            // Switching pages in either direction also drops upper case.
                            isLetterMode = true
                            isUpperCase = false
                            postInvalidate()
                        }

                        ActionType.ACTION_NUM -> {
                            isLetterMode = false
                            isUpperCase = false
                            postInvalidate()
                        }

                        ActionType.ACTION_CASE -> {
                            isUpperCase = !isUpperCase
                            postInvalidate()
                        }

                        ActionType.ACTION_LETTER_DELETE, ActionType.ACTION_NUM_DELETE -> {
                            this.listener?.onDelete()
                        }

                        // Letter-typed keys on the number page, such as the punctuation keys, also
                        // go through onLetterInput.
                        ActionType.TYPE_LETTER -> {
                            this.listener?.onLetterInput(keyboardKey.getText(isUpperCase))
                        }

                        ActionType.TYPE_NUM -> {
                            this.listener?.onNumberInput(keyboardKey.getText(isUpperCase))
                        }

                        // The space key sends a fixed space instead of using getText.
                        ActionType.ACTION_BLANK -> {
                            this.listener?.onLetterInput(" ")
                        }

                        ActionType.ACTION_COMMIT -> {
                            this.listener?.onCommit()
                        }
                    }

                }
            }

            postInvalidate()
        } else if (event.action == MotionEvent.ACTION_DOWN) {
            // More than one key can be marked pressed if their bounds overlap the touch point.
            // Each hit posts its own invalidate.
            for (keyboardKey in if (isLetterMode) mLetterKeys else mNumberKeys) {
                if (keyboardKey.contains(event)) {
                    keyboardKey.pressed = true
                    postInvalidate()
                }
            }
        } else if (event.action == MotionEvent.ACTION_CANCEL) {
            // A cancelled gesture clears the highlight on the visible page without firing any key.
            for (keyboardKey in if (isLetterMode) mLetterKeys else mNumberKeys) {
                keyboardKey.pressed = false
            }
            postInvalidate()
        }
        // Returning true keeps the rest of the gesture coming to this view. Events other than down,
        // up and cancel are ignored.
        return true
    }

    private fun drawKeys(canvas: Canvas, paint: Paint) {
        // Key backgrounds are decoded on every draw and recycled at the end of this method. No
        // bitmap outlives one onDraw. They are drawn at each key's top-left, scaled with the key.
        val normalBitmap = loadBitmap(if (isLetterMode) R.drawable.o6 else R.drawable.rj)
        val pressedBitmap = loadBitmap(if (isLetterMode) R.drawable.o7 else R.drawable.rk)

        // Keys on the letter page use the small width and keys on the number page use the big one,
        // which matches how drawScaledBitmap works out its scale.
        for (keyboardKey in if (isLetterMode) mLetterKeys else mNumberKeys) {
            if (keyboardKey.pressed) {
                if (pressedBitmap != null) {
                    drawScaledBitmap(canvas, pressedBitmap, keyboardKey, paint)
                }
            } else {
                if (normalBitmap != null) {
                    drawScaledBitmap(canvas, normalBitmap, keyboardKey, paint)
                }
            }
        }
        pressedBitmap?.recycle()
        normalBitmap?.recycle()
    }

    /**
     * Runs after drawKeys, so labels and icons are drawn on top of the backgrounds. Colour, size
     * and typeface are reset on the shared paint on every call.
     */
    private fun drawLabels(canvas: Canvas, paint: Paint) {
        paint.color = ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.f2)
        paint.textSize = mTextSize

        mTypeface?.let {
            paint.typeface = it
        }

        for (keyboardKey in if (isLetterMode) mLetterKeys else mNumberKeys) {
            when (keyboardKey.actionType) {
                ActionType.ACTION_LETTER -> {
                    drawKeyIcon(keyboardKey, R.drawable.px, R.drawable.py, canvas, paint)
                }

                ActionType.ACTION_NUM -> {
                    drawKeyIcon(keyboardKey, R.drawable.ps, R.drawable.pt, canvas, paint)
                }

                ActionType.ACTION_CASE -> {
                    drawKeyIcon(keyboardKey, R.drawable.pn, R.drawable.po, canvas, paint)
                }

                ActionType.ACTION_LETTER_DELETE -> {
                    drawKeyIcon(keyboardKey, R.drawable.pq, R.drawable.pr, canvas, paint)
                }

                ActionType.ACTION_NUM_DELETE -> {
                    drawKeyIcon(keyboardKey, R.drawable.pv, R.drawable.pw, canvas, paint)
                }

                // The label and its x and y come from the key and the current case, so each letter
                // can be placed differently in upper and lower case.
                ActionType.TYPE_LETTER -> {
                    canvas.drawText(keyboardKey.getText(isUpperCase), keyboardKey.getTextX(isUpperCase, context), keyboardKey.getTextY(isUpperCase, context), paint)
                }

                ActionType.TYPE_NUM -> {
                    canvas.drawText(keyboardKey.getText(isUpperCase), keyboardKey.getTextX(isUpperCase, context), keyboardKey.getTextY(isUpperCase, context), paint)
                }

                ActionType.ACTION_BLANK -> {
                    drawKeyIcon(keyboardKey, R.drawable.pl, R.drawable.pm, canvas, paint)
                }
                ActionType.ACTION_COMMIT -> {
                    // The commit image is decoded, drawn at the key's top-left without scaling,
                    // and recycled within this single draw. It does not change when the key is
                    // pressed.
                    val commitBitmap = loadBitmap(R.drawable.pp)
                    if (commitBitmap != null) {
                        canvas.drawBitmap(commitBitmap, keyboardKey.left, keyboardKey.top, paint)
                    }
                    commitBitmap?.recycle()
                }
            }
        }
    }

    /**
     * Both images are decoded on every call, although only the one matching the pressed flag is
     * drawn. Icons are drawn at their decoded size from the key's top-left corner and are not
     * scaled with the key.
     */
    private fun drawKeyIcon(keyboardKey: KeyboardKey, normalResId: Int, pressedResId: Int, canvas: Canvas, paint: Paint) {
        val normalBitmap = loadBitmap(normalResId)
        val pressedBitmap = loadBitmap(pressedResId)

        if (keyboardKey.pressed) {
            if (pressedBitmap != null) {
                canvas.drawBitmap(pressedBitmap, keyboardKey.left, keyboardKey.top, paint)
            }
        } else {
            if (normalBitmap != null) {
                canvas.drawBitmap(normalBitmap, keyboardKey.left, keyboardKey.top, paint)
            }
        }

        normalBitmap?.recycle()
        pressedBitmap?.recycle()
    }


    /**
     * Lays keys out in list order. Each key goes to the right of the one before it, and the first
     * key of a new row goes below the previous key. Bounds are passed as top, left, right, bottom,
     * and then scale.
     */
    private fun layoutKeys(keys: MutableList<KeyboardKey>, isLetter: Boolean, inWidth: Float, scale: Float) {
        val dDualWidth = dMinWidth

        // The left edge for centring, worked out from the unscaled width. This only matters when
        // the scale is 1. For example, a 652 dp width gives a left edge of 50 dp.
        val left = if (dDualWidth < inWidth) (inWidth - dDualWidth) / 2 else 0f

        // Every key in a list gets the same size. There are no wide keys, so each row must hold
        // exactly the number of keys that fits the minimum width.
        val firstKeyWidth = if (isLetter) dKeyWidthSmall else dKeyWidthBig
        val firstKeyHeight = dKeyHeight
        for (index in keys.indices) {
            if (index == 0) {
                // The first key starts at the top of the view.
                keys[index].setBounds(0f, left, left + firstKeyWidth * scale, firstKeyHeight * scale, scale)
            } else {
                val previousKey = keys[index - 1]
                // Gaps scale with the keys, so a scaled row still adds up to the view width.
                var keyLeft = previousKey.right + dKeyXMargin * scale
                var keyTop = previousKey.top
                // a new row starts below the previous key, back at the left edge
                if (previousKey.row != keys[index].row) {
                    // The new row's top is taken from the previous key's bottom, so every row is
                    // exactly one gap below the row before it.
                    keyTop = previousKey.bottom + dKeyXMargin * scale
                    keyLeft = left
                }

                keys[index].setBounds(keyTop, keyLeft, keyLeft + firstKeyWidth * scale, keyTop + firstKeyHeight * scale, scale)
            }
        }
    }

    private fun drawScaledBitmap(canvas: Canvas, bitmap: Bitmap, key: KeyboardKey, paint: Paint) {
        // Dividing the key's laid-out width by the unscaled key width gives back the layout scale.
        // For example, a 24 dp small key gives 24 / 48 = 0.5, so the bitmap is drawn at half its
        // decoded size from the key's top-left.
        val s = (key.right - key.left) / (if (isLetterMode) dKeyWidthSmall else dKeyWidthBig)
        canvas.drawBitmap(bitmap, null, RectF(key.left, key.top, key.left + bitmap.width * s, key.top + bitmap.height * s), paint)
    }

    private fun loadBitmap(resId: Int): Bitmap? {
        val options = BitmapFactory.Options()
        // RGB_565 stores two bytes per pixel and has no alpha channel.
        options.inPreferredConfig = Bitmap.Config.RGB_565
        // BitmapFactory returns null when the resource cannot be decoded. Every caller checks for
        // null before drawing.
        val bitmap: Bitmap? = BitmapFactory.decodeResource(resources, resId, options)
        return bitmap
    }

    /**
     * Lays out three rows of ten keys each. The second row ends with space, and the third row
     * starts with the num key and ends with case and delete. The pixel arguments are per-key
     * values for placing labels; the named ones apply to upper case.
     */
    private fun initLetterKeys() {
        mLetterKeys.add(KeyboardKey("q", 0, ActionType.TYPE_LETTER, dThreePx, dpToPx(-3), dTwoPx, dOnePx))
        mLetterKeys.add(KeyboardKey("w", 0, ActionType.TYPE_LETTER, dOnePx, upperOffsetY = dTwoPx))
        mLetterKeys.add(KeyboardKey("e", 0, ActionType.TYPE_LETTER, dTwoPx, upperOffsetX = dThreePx, upperOffsetY = dTwoPx))
        mLetterKeys.add(KeyboardKey("r", 0, ActionType.TYPE_LETTER, dFivePx, upperOffsetX = dThreePx, upperOffsetY = dTwoPx))
        mLetterKeys.add(KeyboardKey("t", 0, ActionType.TYPE_LETTER, dFourPx, dOnePx, dThreePx, dThreePx))
        mLetterKeys.add(KeyboardKey("y", 0, ActionType.TYPE_LETTER, dThreePx, dMinusTwo, dThreePx, dTwoPx))
        mLetterKeys.add(KeyboardKey("u", 0, ActionType.TYPE_LETTER, dThreePx, upperOffsetX = dThreePx, upperOffsetY = dThreePx))
        mLetterKeys.add(KeyboardKey("i", 0, ActionType.TYPE_LETTER, dFivePx, dOnePx, dpToPx(6), dThreePx))
        mLetterKeys.add(KeyboardKey("o", 0, ActionType.TYPE_LETTER, dThreePx, upperOffsetX = dTwoPx, upperOffsetY = dTwoPx))
        mLetterKeys.add(KeyboardKey("p", 0, ActionType.TYPE_LETTER, dFourPx, dMinusTwo, dFourPx, dTwoPx))
        mLetterKeys.add(KeyboardKey("a", 1, ActionType.TYPE_LETTER, dThreePx, upperOffsetX = dTwoPx, upperOffsetY = dTwoPx))
        mLetterKeys.add(KeyboardKey("s", 1, ActionType.TYPE_LETTER, dThreePx, upperOffsetX = dThreePx, upperOffsetY = dTwoPx))
        mLetterKeys.add(KeyboardKey("d", 1, ActionType.TYPE_LETTER, dThreePx, dOnePx, dThreePx, dTwoPx))
        mLetterKeys.add(KeyboardKey("f", 1, ActionType.TYPE_LETTER, dFourPx, dTwoPx, dFourPx, dTwoPx))
        mLetterKeys.add(KeyboardKey("g", 1, ActionType.TYPE_LETTER, dThreePx, dMinusTwo, dTwoPx, dTwoPx))
        mLetterKeys.add(KeyboardKey("h", 1, ActionType.TYPE_LETTER, dFourPx, upperOffsetX = dThreePx, upperOffsetY = dTwoPx))
        mLetterKeys.add(KeyboardKey("j", 1, ActionType.TYPE_LETTER, dFivePx, upperOffsetX = dThreePx, upperOffsetY = dTwoPx))
        mLetterKeys.add(KeyboardKey("k", 1, ActionType.TYPE_LETTER, dFourPx, upperOffsetX = dThreePx, upperOffsetY = dTwoPx))
        mLetterKeys.add(KeyboardKey("l", 1, ActionType.TYPE_LETTER, dFivePx, dOnePx, dFourPx, dTwoPx))

        // The space key is the last key of the second row, so it comes straight after l.
        mLetterKeys.add(KeyboardKey(" ", 1, ActionType.ACTION_BLANK))
        mLetterKeys.add(KeyboardKey("num", 2, ActionType.ACTION_NUM))

        mLetterKeys.add(KeyboardKey("z", 2, ActionType.TYPE_LETTER, dThreePx, upperOffsetX = dThreePx, upperOffsetY = dTwoPx))
        mLetterKeys.add(KeyboardKey("x", 2, ActionType.TYPE_LETTER, dThreePx, upperOffsetX = dTwoPx, upperOffsetY = dTwoPx))
        mLetterKeys.add(KeyboardKey("c", 2, ActionType.TYPE_LETTER, dThreePx, upperOffsetX = dTwoPx, upperOffsetY = dTwoPx))
        mLetterKeys.add(KeyboardKey("v", 2, ActionType.TYPE_LETTER, dThreePx, upperOffsetX = dThreePx, upperOffsetY = dTwoPx))
        mLetterKeys.add(KeyboardKey("b", 2, ActionType.TYPE_LETTER, dFourPx, dOnePx, dTwoPx, dTwoPx))
        mLetterKeys.add(KeyboardKey("n", 2, ActionType.TYPE_LETTER, dThreePx, upperOffsetX = dThreePx, upperOffsetY = dTwoPx))
        mLetterKeys.add(KeyboardKey("m", 2, ActionType.TYPE_LETTER, dTwoPx, upperOffsetX = dTwoPx, upperOffsetY = dTwoPx))
        // Case and delete end the third row. Together with num and the seven letters, that makes
        // ten keys.
        mLetterKeys.add(KeyboardKey("case", 2, ActionType.ACTION_CASE))
        mLetterKeys.add(KeyboardKey("delete", 2, ActionType.ACTION_LETTER_DELETE))
    }

    /**
     * Fills the letter list only, with three rows of ten keys each. This layout has no num key,
     * case comes first in the third row, and the row ends with delete and commit. The positional
     * pixel arguments match the default layout, but no upper-case offsets are given.
     */
    private fun initCommitKeys() {
        mLetterKeys.add(KeyboardKey("q", 0, ActionType.TYPE_LETTER, dThreePx, dpToPx(-3)))
        mLetterKeys.add(KeyboardKey("w", 0, ActionType.TYPE_LETTER, dOnePx))
        mLetterKeys.add(KeyboardKey("e", 0, ActionType.TYPE_LETTER, dTwoPx))
        mLetterKeys.add(KeyboardKey("r", 0, ActionType.TYPE_LETTER, dFivePx))
        mLetterKeys.add(KeyboardKey("t", 0, ActionType.TYPE_LETTER, dFourPx, dOnePx))
        mLetterKeys.add(KeyboardKey("y", 0, ActionType.TYPE_LETTER, dThreePx, dMinusTwo))
        mLetterKeys.add(KeyboardKey("u", 0, ActionType.TYPE_LETTER, dThreePx))
        mLetterKeys.add(KeyboardKey("i", 0, ActionType.TYPE_LETTER, dFivePx, dOnePx))
        mLetterKeys.add(KeyboardKey("o", 0, ActionType.TYPE_LETTER, dThreePx))
        mLetterKeys.add(KeyboardKey("p", 0, ActionType.TYPE_LETTER, dFourPx, dMinusTwo))
        mLetterKeys.add(KeyboardKey("a", 1, ActionType.TYPE_LETTER, dThreePx))
        mLetterKeys.add(KeyboardKey("s", 1, ActionType.TYPE_LETTER, dThreePx))
        mLetterKeys.add(KeyboardKey("d", 1, ActionType.TYPE_LETTER, dThreePx, dOnePx))
        mLetterKeys.add(KeyboardKey("f", 1, ActionType.TYPE_LETTER, dFourPx, dTwoPx))
        mLetterKeys.add(KeyboardKey("g", 1, ActionType.TYPE_LETTER, dThreePx, dMinusTwo))
        mLetterKeys.add(KeyboardKey("h", 1, ActionType.TYPE_LETTER, dFourPx))
        mLetterKeys.add(KeyboardKey("j", 1, ActionType.TYPE_LETTER, dFivePx))
        mLetterKeys.add(KeyboardKey("k", 1, ActionType.TYPE_LETTER, dFourPx))
        mLetterKeys.add(KeyboardKey("l", 1, ActionType.TYPE_LETTER, dFivePx, dOnePx))

        mLetterKeys.add(KeyboardKey(" ", 1, ActionType.ACTION_BLANK))

        mLetterKeys.add(KeyboardKey("case", 2, ActionType.ACTION_CASE))
        mLetterKeys.add(KeyboardKey("z", 2, ActionType.TYPE_LETTER, dThreePx))
        mLetterKeys.add(KeyboardKey("x", 2, ActionType.TYPE_LETTER, dThreePx))
        mLetterKeys.add(KeyboardKey("c", 2, ActionType.TYPE_LETTER, dThreePx))
        mLetterKeys.add(KeyboardKey("v", 2, ActionType.TYPE_LETTER, dThreePx))
        mLetterKeys.add(KeyboardKey("b", 2, ActionType.TYPE_LETTER, dFourPx, dOnePx))
        mLetterKeys.add(KeyboardKey("n", 2, ActionType.TYPE_LETTER, dThreePx))
        mLetterKeys.add(KeyboardKey("m", 2, ActionType.TYPE_LETTER, dTwoPx))
        mLetterKeys.add(KeyboardKey("delete", 2, ActionType.ACTION_LETTER_DELETE))
        mLetterKeys.add(KeyboardKey("commit", 2, ActionType.ACTION_COMMIT))
    }

    /**
     * Lays out three rows of five big keys. The page-switch and delete keys have empty text
     * because drawLabels draws them as icons.
     */
    private fun initNumberKeys() {
        // Typed as a letter, so tapping it calls onLetterInput, not onNumberInput.
        mNumberKeys.add(KeyboardKey("，", 0, ActionType.TYPE_LETTER, dleftMargin, dMinusTwo))
        mNumberKeys.add(KeyboardKey("1", 0, ActionType.TYPE_NUM, dleftMargin, dTwoPx))
        mNumberKeys.add(KeyboardKey("2", 0, ActionType.TYPE_NUM, dleftMargin, dTwoPx))
        mNumberKeys.add(KeyboardKey("3", 0, ActionType.TYPE_NUM, dleftMargin, dTwoPx))
        mNumberKeys.add(KeyboardKey("'", 0, ActionType.TYPE_LETTER, dleftMargin, dpToPx(7)))

        mNumberKeys.add(KeyboardKey("-", 1, ActionType.TYPE_LETTER, dleftMargin, dFourPx))
        mNumberKeys.add(KeyboardKey("4", 1, ActionType.TYPE_NUM, dleftMargin, dTwoPx))
        mNumberKeys.add(KeyboardKey("5", 1, ActionType.TYPE_NUM, dleftMargin, dTwoPx))
        mNumberKeys.add(KeyboardKey("6", 1, ActionType.TYPE_NUM, dleftMargin, dTwoPx))
        mNumberKeys.add(KeyboardKey("0", 1, ActionType.TYPE_NUM, dleftMargin, dTwoPx))

        // The key that switches back to the letter page, placed first in the bottom row.
        mNumberKeys.add(KeyboardKey("", 2, ActionType.ACTION_LETTER))
        mNumberKeys.add(KeyboardKey("7", 2, ActionType.TYPE_NUM, dleftMargin, dTwoPx))
        mNumberKeys.add(KeyboardKey("8", 2, ActionType.TYPE_NUM, dleftMargin, dTwoPx))
        mNumberKeys.add(KeyboardKey("9", 2, ActionType.TYPE_NUM, dleftMargin, dTwoPx))
        mNumberKeys.add(KeyboardKey("", 2, ActionType.ACTION_NUM_DELETE))
    }

    /**
     * Converts using this view's context. The text size in init is converted with the overload
     * that takes no context.
     */
    private fun dpToPx(dp: Int): Float = dp.toPxF(context)

}
