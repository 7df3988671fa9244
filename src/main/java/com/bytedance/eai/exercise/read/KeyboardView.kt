/*
 * Draws a custom on-screen keyboard on a Canvas and turns taps on its keys into calls on a
 * KeyboardCallbacks listener. setKeyboard fills the key lists for the chosen layout, onMeasure
 * sizes the view and gives every key its bounds through layoutKeys, onDraw paints key backgrounds
 * and then labels, and onTouchEvent hit-tests the same keys. Two lists live side by side:
 * letterMode picks which one is drawn and touched, and uppercase picks each letter's text and
 * position. Keys get bounds only in onMeasure, so a measure pass must run after setKeyboard before
 * drawing or touches line up with anything.
 */
package com.bytedance.eai.exercise.read

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.exercise.read.ActionType.*
import com.bytedance.eai.uikit.utils.FontCache
import com.bytedance.eai.uikit.utils.FontType
import com.renrazo.campai.R
import kotlin.math.max

class KeyboardView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Stays null until setKeyboard; every dispatch goes through ?., so taps before then change
     * modes but reach no listener.
     */
    private var listener: KeyboardCallbacks? = null

    /**
     * These are converted through toPx, which needs context, so they are instance fields computed
     * at construction rather than constants.
     */
    private val keyOffsetOne = 1.toPx()
    private val keyOffsetNegTwo = (-2).toPx()
    private val keyMarginTwo = 2.toPx()
    private val keyMarginThree = 3.toPx()
    private val keyMarginFour = 4.toPx()
    private val keyMarginFive = 5.toPx()
    /**
     * One horizontal text offset shared by every number-pad key.
     */
    private val numKeyX = 30.toPx()

    /**
     * Keys are held in on-screen order: layoutKeys places each key relative to the one before it,
     * so the order of the add calls is the row order.
     */
    private val letterKeys = ArrayList<ExerciseKey>()
    private val numberKeys = ArrayList<ExerciseKey>()

    /**
     * keyWidth is used for letter keys and wideKeyWidth for number keys.
     */
    private val keyWidth = 48.toPx()
    private val wideKeyWidth = 104.toPx()
    private val keyHeight = 40.toPx()

    private val keyGap = 8.toPx()
    /**
     * Ten keys and nine gaps give 10*48 + 9*8 = 552 before conversion; five wide number keys give
     * 5*104 + 4*8 = 552 as well, so both layouts span the same width. Height is 3*40 + 2*8 = 136
     * for three rows.
     */
    private val contentWidth = keyWidth * 10 + 9 * keyGap
    private val contentHeight = keyHeight * 3 + 2 * keyGap

    /**
     * Reset to false whenever the mode switches; passed to ExerciseKey when reading text and label
     * position.
     */
    private var uppercase = false
    private val paint: Paint = Paint()
    /**
     * May be null; drawKeyLabels then leaves the paint's current typeface in place.
     */
    private var typeface: Typeface? = FontCache.instance.getTypeface(FontType.FONT_B_GB)
    private var textSize = 18.toPxF()
    private var letterMode = true // 是否是字母模式，默认是字母模式

    /**
     * Keys are appended to the lists already held; nothing here clears them. KeyboardType values
     * other than the two handled leave both lists unchanged.
     */
    fun setKeyboard(listener: KeyboardCallbacks, type: KeyboardType) {
        this.listener = listener
        when (type) {
            KeyboardType.DEFAULT_KEYBOARD -> {
                buildLetterKeys()
                buildNumberKeys()
            }
            // Fills only letterKeys; numberKeys stays empty for this layout.
            KeyboardType.COMMIT_KEYBOARD -> {
                buildCommitLayout()
            }
            else -> {
            }
        }
        // Only schedules a redraw; bounds come from onMeasure, so keys are placed at the next
        // measure pass.
        postInvalidate()
    }

    /**
     * The width is taken straight from the spec; scale only shrinks keys when that width is below
     * contentWidth and never enlarges them.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSpecSize: Int = MeasureSpec.getSize(widthMeasureSpec)
        val scale: Float
        val contentHeight = contentHeight.toFloat()
        val contentWidth = contentWidth.toFloat()
        // Example: with contentWidth 1104 and a spec width of 828, scale is 0.75; any spec width
        // of 1104 or more keeps scale at 1.
        scale = if (widthSpecSize.toFloat() < contentWidth) {
            widthSpecSize.toFloat() / contentWidth
        } else {
            1f
        }

        // Both lists are laid out on every measure, including the hidden one, so switching modes
        // needs no new layout pass.
        layoutKeys(letterKeys, true, widthSpecSize.toFloat(), scale)

        layoutKeys(numberKeys, false, widthSpecSize.toFloat(), scale)

        // Height is the larger of the scaled content height and the spec height; at scale 0.75 a
        // content height of 272 gives 204.
        setMeasuredDimension(
            widthSpecSize, max(
                (contentHeight * scale).toInt(),
                MeasureSpec.getSize(heightMeasureSpec)
            )
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Backgrounds are painted before labels so icons and text land on top of them.
        paint.isAntiAlias = true

        /* 1. 绘制键盘背景*/
        drawKeyBitmaps(canvas, paint)

        /* 2. 绘制键盘文字*/
        drawKeyLabels(canvas, paint)

    }

    /**
     * Returns true for every event so the view keeps receiving the gesture; only ACTION_DOWN and
     * ACTION_UP change state.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // The list is chosen once here, so a mode switch inside this loop still finishes
            // iterating the old list.
            val iterator = (if (letterMode) letterKeys else numberKeys).iterator()
            while (iterator.hasNext()) {
                val key = iterator.next()
                // Every key in the list loses its pressed flag on release, whether it was hit or
                // not.
                key.pressed = false
                // The key acted on is the one under the release point, regardless of which key was
                // pressed on ACTION_DOWN.
                if (key.hitTest(event)) {
                    // Letter keys and the blank key send text through showText, digit keys through
                    // hideText, both delete keys call show and commit calls hide.
                    when (key.action) {
                        ActionType.ACTION_LETTER -> {
                            uppercase = false
                            letterMode = true;
                            postInvalidate()
                        }
                        ActionType.ACTION_LETTER_DELETE, ActionType.ACTION_NUM_DELETE ->{
                            listener?.show()
                        }
                        ActionType.ACTION_NUM -> {
                            uppercase = false
                            letterMode = false;
                            postInvalidate()
                        }
                        ActionType.ACTION_CASE -> {
                            uppercase = !uppercase
                            postInvalidate()
                        }
                        // Also covers the number pad's punctuation keys, which are built as
                        // TYPE_LETTER.
                        ActionType.TYPE_LETTER -> {
                            listener?.showText(key.getText(uppercase))
                        }
                        ActionType.TYPE_NUM -> {
                            listener?.hideText(key.getText(uppercase))
                        }
                        ActionType.ACTION_COMMIT ->{
                            listener?.hide()
                        }
                        ActionType.ACTION_BLANK ->{
                            listener?.showText(" ")
                        }
                        else -> {}
                    }
                }
            }
            // Redraws so the cleared pressed flags show.
            postInvalidate()
        } else if (event.action == MotionEvent.ACTION_DOWN) {
            // Marks every key under the touch as pressed; other actions such as moves leave the
            // flags as they are.
            val iterator = (if (letterMode) letterKeys else numberKeys).iterator()
            while (iterator.hasNext()) {
                val key = iterator.next()
                if (key.hitTest(event)) {
                    key.pressed = true
                    postInvalidate()
                }
            }
        }
        return true
    }

    /**
     * Decodes one normal and one pressed background on each draw and stamps the matching one at
     * each key's top-left at its decoded size; the layout scale is not applied to the bitmaps.
     */
    private fun drawKeyBitmaps(canvas: Canvas, paint: Paint) {
        val kbDrawable = loadBitmap(if (letterMode) R.drawable.w7 else R.drawable.a13)
        val kbPressedDrawable = loadBitmap(if (letterMode) R.drawable.w8 else R.drawable.a14)
        (if (letterMode) letterKeys else numberKeys).forEach {
            if (it.pressed) {
                kbPressedDrawable?.let { bitmap -> canvas.drawBitmap(bitmap, it.left, it.top, paint) }
            } else {
                kbDrawable?.let { bitmap -> canvas.drawBitmap(bitmap, it.left, it.top, paint) }
            }
        }
        // The bitmaps are local to this call, so they are recycled once every key has been drawn.
        kbPressedDrawable?.recycle()
        kbDrawable?.recycle()
    }

    private fun drawKeyLabels(canvas: Canvas, paint: Paint) {
        paint.color = ContextCompat.getColor(
            ApplicationHolder.instance.application,
            R.color.fb
        )
        paint.textSize = textSize

        // Skipped when the cached typeface is null.
        typeface?.also {
            paint.typeface = it
        }
        (if (letterMode) letterKeys else numberKeys).forEach {
            // Keys with an action draw an icon pair from drawKeyIcon; text keys draw their string;
            // keys with no matching branch draw nothing here.
            when (it.action) {
                ActionType.ACTION_LETTER -> {
                    drawKeyIcon(
                        it, R.drawable.za, R.drawable.zb,
                        canvas, paint
                    )
                }
                ActionType.ACTION_LETTER_DELETE -> {
                    drawKeyIcon(
                        it, R.drawable.z4, R.drawable.z5,
                        canvas, paint
                    )
                }
                ActionType.ACTION_NUM_DELETE -> {
                    drawKeyIcon(
                        it, R.drawable.z9, R.drawable.z_,
                        canvas, paint
                    )
                }
                ActionType.ACTION_NUM -> {
                    drawKeyIcon(
                        it, R.drawable.z6, R.drawable.z7,
                        canvas, paint
                    )
                }
                ActionType.ACTION_CASE -> {
                    drawKeyIcon(
                        it, R.drawable.z1, R.drawable.z2,
                        canvas, paint
                    )
                }
                // Text position comes from the key and depends on uppercase, so each letter can
                // sit differently in its two cases.
                ActionType.TYPE_LETTER -> {
                    canvas.drawText(
                        it.getText(uppercase),
                        it.getStartX(uppercase, context),
                        it.getEndY(uppercase, context), paint
                    )
                }
                ActionType.TYPE_NUM -> {
                    canvas.drawText(
                        it.getText(uppercase),
                        it.getStartX(uppercase, context),
                        it.getEndY(uppercase, context), paint
                    )
                }
                // The commit key has a single bitmap and shows no pressed variant.
                ActionType.ACTION_COMMIT ->{
                    loadBitmap(R.drawable.z3)?.apply {
                        canvas.drawBitmap(this, it.left, it.top, paint)
                        this.recycle()
                    }
                }
                ActionType.ACTION_BLANK ->{
                    drawKeyIcon(
                        it, R.drawable.yz, R.drawable.z0,
                        canvas, paint
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Decodes both variants on each call, draws the one matching key.pressed and recycles both; a
     * bitmap that fails to decode is simply not drawn.
     */
    private fun drawKeyIcon(
        key: ExerciseKey,
        normalRes: Int, pressedRes: Int,
        canvas: Canvas, paint: Paint
    ) {
        val normal = loadBitmap(normalRes)
        val pressed = loadBitmap(pressedRes)
        if (key.pressed) {
            pressed?.let { canvas.drawBitmap(it, key.left, key.top, paint) }
        } else {
            normal?.let { canvas.drawBitmap(it, key.left, key.top, paint) }
        }
        normal?.recycle()
        pressed?.recycle()
    }

    /**
     * Places keys in rows: each key follows the previous one on the same line, and a change of
     * line starts a new row at leftMargin below the previous key.
     */
    private fun layoutKeys(
        keys: List<ExerciseKey>, alphaMode: Boolean,
        maxWidth: Float, scale: Float
    ) {
        val contentWidth = contentWidth
        var leftMargin = 0f
        // Centers the keys only when unscaled content is narrower than the view; when scale is
        // below 1 the content is wider, so the margin stays 0.
        if (contentWidth < maxWidth) {
            leftMargin = (maxWidth - contentWidth) / 2
        }
        val key_width = if (alphaMode) keyWidth else wideKeyWidth
        for (i in keys.indices) {
            when (i) {
                // The first key anchors the layout at top 0 and the left margin.
                0 -> {
                    keys[i].setBounds(
                        0f, leftMargin, leftMargin + key_width * scale,
                        keyHeight * scale, scale
                    )
                }
                else -> {
                    val pre = keys[i - 1]
                    // Example at scale 1 with leftMargin 0: q spans 0..48, so w starts at 48 + 8 =
                    // 56.
                    var left = pre.right + keyGap * scale
                    var top = pre.top
                    // Only the previous key's line is compared, so keys of one row must be added
                    // together.
                    if (pre.line != keys[i].line) {
                        top = pre.bottom + keyGap * scale
                        left = leftMargin
                    }
                    keys[i].setBounds(
                        top, left, left + key_width * scale,
                        top + keyHeight * scale, scale
                    )
                }
            }
        }
    }

    /**
     * Asks for RGB_565, a 16-bit config without an alpha channel; the decoder treats the config as
     * a preference and may return null for a resource it cannot decode.
     */
    private fun loadBitmap(@DrawableRes res: Int): Bitmap? {
        val option = BitmapFactory.Options()
        option.inPreferredConfig = Bitmap.Config.RGB_565
        return BitmapFactory.decodeResource(resources, res, option)
    }

    // Qwerty 键盘构建
    private fun buildLetterKeys() {
        // After the action come the glyph offsets; the named upperCaseOffsetX and upperCaseOffsetY
        // apply to the uppercase glyph.
        letterKeys.add(ExerciseKey("q", 0, TYPE_LETTER, keyMarginThree, (-3).toPx(), keyMarginTwo, keyOffsetOne))
        letterKeys.add(ExerciseKey("w", 0, TYPE_LETTER, keyOffsetOne, upperCaseOffsetY = keyMarginTwo))
        letterKeys.add(ExerciseKey("e", 0, TYPE_LETTER, keyMarginTwo, upperCaseOffsetX = keyMarginThree, upperCaseOffsetY = keyMarginTwo))
        letterKeys.add(ExerciseKey("r", 0, TYPE_LETTER, keyMarginFive, upperCaseOffsetX = keyMarginThree, upperCaseOffsetY = keyMarginTwo))
        letterKeys.add(ExerciseKey("t", 0, TYPE_LETTER, keyMarginFour, keyOffsetOne, keyMarginThree, keyMarginThree))
        letterKeys.add(ExerciseKey("y", 0, TYPE_LETTER, keyMarginThree, keyOffsetNegTwo, keyMarginThree, keyMarginTwo))
        letterKeys.add(ExerciseKey("u", 0, TYPE_LETTER, keyMarginThree, upperCaseOffsetX = keyMarginThree, upperCaseOffsetY = keyMarginThree))
        letterKeys.add(ExerciseKey("i", 0, TYPE_LETTER, keyMarginFive, keyOffsetOne, 6.toPx(), keyMarginThree))
        letterKeys.add(ExerciseKey("o", 0, TYPE_LETTER, keyMarginThree, upperCaseOffsetX = keyMarginTwo, upperCaseOffsetY = keyMarginTwo))
        letterKeys.add(ExerciseKey("p", 0, TYPE_LETTER, keyMarginFour, keyOffsetNegTwo, keyMarginFour, keyMarginTwo))

        letterKeys.add(ExerciseKey("a", 1, TYPE_LETTER, keyMarginThree, upperCaseOffsetX = keyMarginTwo, upperCaseOffsetY = keyMarginTwo))
        letterKeys.add(ExerciseKey("s", 1, TYPE_LETTER, keyMarginThree, upperCaseOffsetX = keyMarginThree, upperCaseOffsetY = keyMarginTwo))
        letterKeys.add(ExerciseKey("d", 1, TYPE_LETTER, keyMarginThree, keyOffsetOne, keyMarginThree, keyMarginTwo))
        letterKeys.add(ExerciseKey("f", 1, TYPE_LETTER, keyMarginFour, keyMarginTwo, keyMarginFour, keyMarginTwo))
        letterKeys.add(ExerciseKey("g", 1, TYPE_LETTER, keyMarginThree, keyOffsetNegTwo, keyMarginTwo, keyMarginTwo))
        letterKeys.add(ExerciseKey("h", 1, TYPE_LETTER, keyMarginFour, upperCaseOffsetX = keyMarginThree, upperCaseOffsetY = keyMarginTwo))
        letterKeys.add(ExerciseKey("j", 1, TYPE_LETTER, keyMarginFive, upperCaseOffsetX = keyMarginThree, upperCaseOffsetY = keyMarginTwo))
        letterKeys.add(ExerciseKey("k", 1, TYPE_LETTER, keyMarginFour, upperCaseOffsetX = keyMarginThree, upperCaseOffsetY = keyMarginTwo))
        letterKeys.add(ExerciseKey("l", 1, TYPE_LETTER, keyMarginFive, keyOffsetOne, keyMarginFour, keyMarginTwo))
        // The blank key completes row 1 to ten keys, so it has the same width as the other rows.
        letterKeys.add(ExerciseKey(" ", 1, ACTION_BLANK))

        // Row 2 opens with the switch to the number pad.
        letterKeys.add(ExerciseKey("num", 2, ACTION_NUM))
        letterKeys.add(ExerciseKey("z", 2, TYPE_LETTER, keyMarginThree, upperCaseOffsetX = keyMarginThree, upperCaseOffsetY = keyMarginTwo))
        letterKeys.add(ExerciseKey("x", 2, TYPE_LETTER, keyMarginThree, upperCaseOffsetX = keyMarginTwo, upperCaseOffsetY = keyMarginTwo))
        letterKeys.add(ExerciseKey("c", 2, TYPE_LETTER, keyMarginThree, upperCaseOffsetX = keyMarginTwo, upperCaseOffsetY = keyMarginTwo))
        letterKeys.add(ExerciseKey("v", 2, TYPE_LETTER, keyMarginThree, upperCaseOffsetX = keyMarginThree, upperCaseOffsetY = keyMarginTwo))
        letterKeys.add(ExerciseKey("b", 2, TYPE_LETTER, keyMarginFour, keyOffsetOne, keyMarginTwo, keyMarginTwo))
        letterKeys.add(ExerciseKey("n", 2, TYPE_LETTER, keyMarginThree, upperCaseOffsetX = keyMarginThree, upperCaseOffsetY = keyMarginTwo))
        letterKeys.add(ExerciseKey("m", 2, TYPE_LETTER, keyMarginTwo, upperCaseOffsetX = keyMarginTwo, upperCaseOffsetY = keyMarginTwo))
        letterKeys.add(ExerciseKey("case", 2, ACTION_CASE))
        letterKeys.add(ExerciseKey("delete", 2, ACTION_LETTER_DELETE))
    }

    // 带提交键的 Qwerty 键盘构建
    private fun buildCommitLayout() {
        // No uppercase offsets are passed here, so ExerciseKey's defaults apply when uppercase is
        // on.
        letterKeys.add(ExerciseKey("q", 0, TYPE_LETTER, keyMarginThree, (-3).toPx()))
        letterKeys.add(ExerciseKey("w", 0, TYPE_LETTER, keyOffsetOne))
        letterKeys.add(ExerciseKey("e", 0, TYPE_LETTER, keyMarginTwo))
        letterKeys.add(ExerciseKey("r", 0, TYPE_LETTER, keyMarginFive))
        letterKeys.add(ExerciseKey("t", 0, TYPE_LETTER, keyMarginFour, keyOffsetOne))
        letterKeys.add(ExerciseKey("y", 0, TYPE_LETTER, keyMarginThree, keyOffsetNegTwo))
        letterKeys.add(ExerciseKey("u", 0, TYPE_LETTER, keyMarginThree))
        letterKeys.add(ExerciseKey("i", 0, TYPE_LETTER, keyMarginFive, keyOffsetOne))
        letterKeys.add(ExerciseKey("o", 0, TYPE_LETTER, keyMarginThree))
        letterKeys.add(ExerciseKey("p", 0, TYPE_LETTER, keyMarginFour, keyOffsetNegTwo))

        letterKeys.add(ExerciseKey("a", 1, TYPE_LETTER, keyMarginThree))
        letterKeys.add(ExerciseKey("s", 1, TYPE_LETTER, keyMarginThree))
        letterKeys.add(ExerciseKey("d", 1, TYPE_LETTER, keyMarginThree, keyOffsetOne))
        letterKeys.add(ExerciseKey("f", 1, TYPE_LETTER, keyMarginFour, keyMarginTwo))
        letterKeys.add(ExerciseKey("g", 1, TYPE_LETTER, keyMarginThree, keyOffsetNegTwo))
        letterKeys.add(ExerciseKey("h", 1, TYPE_LETTER, keyMarginFour))
        letterKeys.add(ExerciseKey("j", 1, TYPE_LETTER, keyMarginFive))
        letterKeys.add(ExerciseKey("k", 1, TYPE_LETTER, keyMarginFour))
        letterKeys.add(ExerciseKey("l", 1, TYPE_LETTER, keyMarginFive, keyOffsetOne))
        letterKeys.add(ExerciseKey(" ", 1, ACTION_BLANK))

        // Row 2 has no num key, so this layout never leaves letter mode.
        letterKeys.add(ExerciseKey("case", 2, ACTION_CASE))
        letterKeys.add(ExerciseKey("z", 2, TYPE_LETTER, keyMarginThree))
        letterKeys.add(ExerciseKey("x", 2, TYPE_LETTER, keyMarginThree))
        letterKeys.add(ExerciseKey("c", 2, TYPE_LETTER, keyMarginThree))
        letterKeys.add(ExerciseKey("v", 2, TYPE_LETTER, keyMarginThree))
        letterKeys.add(ExerciseKey("b", 2, TYPE_LETTER, keyMarginFour, keyOffsetOne))
        letterKeys.add(ExerciseKey("n", 2, TYPE_LETTER, keyMarginThree))
        letterKeys.add(ExerciseKey("m", 2, TYPE_LETTER, keyMarginTwo))
        letterKeys.add(ExerciseKey("delete", 2, ACTION_LETTER_DELETE))
        // The commit key takes the last slot in row 2, after delete.
        letterKeys.add(ExerciseKey("commit", 2, ACTION_COMMIT))
    }

    // Number 键盘构建
    private fun buildNumberKeys() {
        // Five keys per row at wideKeyWidth fill contentWidth. Punctuation keys are TYPE_LETTER
        // and go through showText, while digits are TYPE_NUM and go through hideText.
        numberKeys.add(ExerciseKey("，", 0, ActionType.TYPE_LETTER, numKeyX, keyOffsetNegTwo))
        numberKeys.add(ExerciseKey("1", 0, TYPE_NUM, numKeyX, keyMarginTwo))
        numberKeys.add(ExerciseKey("2", 0, TYPE_NUM, numKeyX, keyMarginTwo))
        numberKeys.add(ExerciseKey("3", 0, TYPE_NUM, numKeyX, keyMarginTwo))
        numberKeys.add(ExerciseKey("'", 0, ActionType.TYPE_LETTER, numKeyX, 7.toPx()))

        numberKeys.add(ExerciseKey("-", 1, ActionType.TYPE_LETTER, numKeyX, keyMarginFour))
        numberKeys.add(ExerciseKey("4", 1, TYPE_NUM, numKeyX, keyMarginTwo))
        numberKeys.add(ExerciseKey("5", 1, TYPE_NUM, numKeyX, keyMarginTwo))
        numberKeys.add(ExerciseKey("6", 1, TYPE_NUM, numKeyX, keyMarginTwo))
        numberKeys.add(ExerciseKey("0", 1, TYPE_NUM, numKeyX, keyMarginTwo))

        // Keys with empty text are drawn as icons by their action, not as text.
        numberKeys.add(ExerciseKey("", 2, ActionType.ACTION_LETTER))
        numberKeys.add(ExerciseKey("7", 2, TYPE_NUM, numKeyX, keyMarginTwo))
        numberKeys.add(ExerciseKey("8", 2, TYPE_NUM, numKeyX, keyMarginTwo))
        numberKeys.add(ExerciseKey("9", 2, TYPE_NUM, numKeyX, keyMarginTwo))
        numberKeys.add(ExerciseKey("", 2, ACTION_NUM_DELETE))
    }

    /**
     * Converts through the shared toPxF helper using this view's context.
     */
    private fun Int.toPx(): Float {
        return this.toPxF(context)
    }
}
