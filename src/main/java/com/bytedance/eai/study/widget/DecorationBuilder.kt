/*
 * Holds the settings for one guide decoration: an optional view or rect, a padding, a position,
 * callbacks for bind, draw, configure and touch, and a background given as a resource id or a
 * drawable. Instances come only from Factory.create, because the constructor is private. Callers
 * then chain the setters, each of which assigns one field and returns the same builder. The fields
 * are JvmField, so Java callers read and write them directly.
 */
package com.bytedance.eai.study.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View

@Suppress("MemberVisibilityCanBePrivate", "unused")
class DecorationBuilder private constructor(
    val rect: RectF? = null,
    val view: View? = null,
    val padding: Int = 0
) {

    /**
     * create always leaves rect null and takes only the view and padding.
     */
    companion object Factory {
        fun create(view: View, padding: Int = 0): DecorationBuilder {
            return DecorationBuilder(view = view, padding = padding)
        }
    }

    @JvmField
    var position = -1

    @JvmField
    var onBind: ((view: View, dismissLayer: EasyGuideLayer.Dismissible) -> Unit)? = null

    @JvmField
    var onDraw: ((canvas: Canvas, highlightRectF: RectF, paint: Paint) -> Unit)? = null

    @JvmField
    var onConfigure: ((dismissLayer: EasyGuideLayer.Dismissible) -> Unit)? = null

    /**
     * There is no chained setter for this field, so it is assigned directly.
     */
    @JvmField
    var onTouch: ((point: Point, highlightRect: RectF, view: View) -> Unit)? = null

    @JvmField
    var backgroundRes: Int = 0

    /**
     * Only setBackgroundRes clears this field, and nothing here sets it, so it is assigned
     * directly.
     */
    @JvmField
    var background: Drawable? = null

    fun setPosition(position: Int): DecorationBuilder {
        this.position = position
        return this
    }

    fun setOnBind(onBind: ((view: View, dismissLayer: EasyGuideLayer.Dismissible) -> Unit)?): DecorationBuilder {
        this.onBind = onBind
        return this
    }

    fun setOnDraw(onDraw: ((canvas: Canvas, highlightRectF: RectF, paint: Paint) -> Unit)?): DecorationBuilder {
        this.onDraw = onDraw
        return this
    }

    fun setOnConfigure(onConfigure: ((dismissLayer: EasyGuideLayer.Dismissible) -> Unit)?): DecorationBuilder {
        this.onConfigure = onConfigure
        return this
    }

    fun setBackgroundRes(resId: Int): DecorationBuilder {
        backgroundRes = resId
        // A resource id replaces any drawable set before
        background = null
        return this
    }
}
