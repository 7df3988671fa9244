/*
 * Draws a blurred copy of another view, then its own overlay colour, clipped to rounded corners
 * when a corner radius is set. Setting the target posts a capture on the target's queue: the
 * target is drawn into a bitmap shrunk by downSampleFactor, blurred with a RenderScript intrinsic
 * into a second bitmap, and the view is invalidated. onDraw then shifts by the offset between the
 * target and this view and scales up by the same factor, so any change of factor needs a fresh
 * capture, which setDownSampleFactor triggers.
 */
package com.bytedance.eai.uikit.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.AttributeSet
import android.view.View

import com.bytedance.eai.arch.log.Logger2
import com.renrazo.campai.R

class BlurView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val tag = "blurView"
    private var blurRadius: Float // 越大越糊
    private var downSampleFactor: Int // 越大越糊
    private val cornerRadius: Float
    private val clipPath = Path()
    private val clipRect = RectF()
    private var overlayColor: Int
    var blurredView: View? = null
    /**
     * Null until the first capture finishes, and onDraw then paints only the overlay.
     */
    var blurredBitmap: Bitmap? = null

    init {
        // Values are read by index into this array: 0 blur radius (default 4), 1 down-sample
        // factor (default 4), 2 overlay colour, 3 corner radius.
        val styledAttrs = context.obtainStyledAttributes(attrs,
                intArrayOf(R.attr.dc, R.attr.dd, R.attr.de, R.attr.df))
        cornerRadius = styledAttrs.getDimension(3, 0.0f)
        blurRadius = styledAttrs.getDimension(0, 4.0f)
        downSampleFactor = styledAttrs.getInt(1, 4)
        overlayColor = styledAttrs.getColor(2, 0xFFFFFF)
        styledAttrs.recycle()
    }

    /**
     * 设置高斯模糊View，先截图
     */
    fun setBlurredView(blurredView: View, delay: Long = 0) {
        this.blurredView = blurredView
        doBlur(delay)
    }

    /**
     * 设置downSampleFactor
     */
    private fun setDownSampleFactor(factor: Int) {
        // A factor of zero or less is ignored, since captureView divides by it, and an unchanged
        // factor skips the recapture.
        if (factor > 0) {
            if (downSampleFactor != factor) {
                downSampleFactor = factor
                doBlur(0)
            }
        }
    }

    private fun doBlur(delay: Long) {
        Logger2.info(tag, "doBlur... targetView ${blurredView?.id}")
        // Nothing is posted when there is no target, and the lambda rereads blurredView, so it
        // captures whichever target is set when it runs.
        blurredView?.postDelayed({
            blurredView?.let {
                blurredBitmap = captureView(it)
                invalidate()
            }
        }, delay)
    }

    public override fun onDraw(canvas: Canvas) {
        if (cornerRadius > 0.0f) {
            clipPath.reset()
            clipRect.right = width.toFloat()
            clipRect.bottom = height.toFloat()
            // clipRect keeps left and top at 0, so the rounded clip covers the whole view.
            clipPath.addRoundRect(clipRect, cornerRadius, cornerRadius, Path.Direction.CCW)
            canvas.clipPath(clipPath)
        }

        super.onDraw(canvas)
        canvas.save()
        // view.x and x are each relative to their own parent, so this lines the image up only when
        // both share a coordinate space.
        blurredView?.let { view -> canvas.translate(view.x - x, view.y - y) }
        // Undoes the 1/downSampleFactor scale used in captureView, e.g. a 252-pixel-wide bitmap at
        // factor 4 draws 1008 pixels wide.
        canvas.scale(downSampleFactor.toFloat(), downSampleFactor.toFloat())
        blurredBitmap?.let { bitmap -> canvas.drawBitmap(bitmap, 0f, 0f, null) }
        canvas.restore()
        // Drawn after restore, so the overlay covers the whole view unscaled, still inside the
        // corner clip.
        canvas.drawColor(overlayColor)
    }

    fun captureView(view: View): Bitmap {
        val width = view.width
        val height = view.height
        // Always adds 4 after rounding down to a multiple of 4: width 1000 at factor 4 gives 250,
        // then 250 - 2 + 4 = 252; 248 gives 252 as well, and zero size gives 4.
        val heightSection = width / downSampleFactor
        val contentHeightFromView = height / downSampleFactor
        val w = heightSection - heightSection % 4 + 4 // padded to a multiple of 4
        val h = contentHeightFromView - contentHeightFromView % 4 + 4
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val dstBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.scale(1 / downSampleFactor.toFloat(), 1 / downSampleFactor.toFloat())
        val bgDrawable = view.background
        // The padded strip beyond the scaled view takes the background colour rather than staying
        // transparent.
        if (bgDrawable is ColorDrawable) {
            val bgColor = bgDrawable.color
            bitmap.eraseColor(bgColor)
        } else {
            bitmap.eraseColor(Color.TRANSPARENT)
        }
        view.draw(canvas)
        // If the blur fails, the new dstBitmap is returned unpainted.
        blurBitmap(bitmap, dstBitmap)
        return dstBitmap
    }

    private fun blurBitmap(bitmap: Bitmap, dstBitmap: Bitmap) {
        context ?: return
        var mRenderScript: RenderScript? = null
        var mBlurScript: ScriptIntrinsicBlur? = null
        var allocationOut: Allocation? = null
        var allocationIn: Allocation? = null
        try {
            mRenderScript = RenderScript.create(context)
            mBlurScript = ScriptIntrinsicBlur.create(mRenderScript, Element.U8_4(mRenderScript))
            // Clamped to 0..25 and written back to the field, so later captures use the clamped
            // value.
            if (blurRadius < 0.0f) {
                blurRadius = 0.0f
            }
            if (blurRadius > 25.0f) {
                blurRadius = 25.0f
            }
            mBlurScript?.setRadius(blurRadius)
            allocationIn = Allocation.createFromBitmap(mRenderScript, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)
            // The output takes the input's type, so it matches dstBitmap's size and ARGB_8888
            // format for copyTo.
            allocationOut = Allocation.createTyped(mRenderScript, allocationIn?.type)
            allocationIn?.copyFrom(bitmap)
            mBlurScript?.setInput(allocationIn)
            mBlurScript?.forEach(allocationOut)
            allocationOut?.copyTo(dstBitmap)
        } catch (e: Exception) {
            Logger2.error(tag, "renderScript blur error $e")
        } finally {
            try {
                // Each capture creates and tears down its own RenderScript; on M and later every
                // context in the process is released.
                if (mRenderScript != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        RenderScript.releaseAllContexts()
                    } else {
                        mRenderScript.destroy()
                    }
                }
                mBlurScript?.destroy()
                allocationIn?.destroy()
                allocationOut?.destroy()
            } catch (e: Exception) {
                Logger2.error(tag, "renderScript destroy error $e")
            }
        }

    }

}
