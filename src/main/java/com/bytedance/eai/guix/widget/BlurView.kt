/*
 * Renders a blurred, downscaled copy of another view inside this one, optionally clipped to
 * rounded corners. Each onDraw call runs prepareBitmaps. When the downsample factor changed, or
 * the source view's size differs from lastWidth and lastHeight, prepareBitmaps rebuilds the
 * RenderScript objects, bitmaps, scaled canvas and allocations. onDraw then draws the source view
 * into blurInputBitmap through inputCanvas, blur runs ScriptIntrinsicBlur into blurOutputBitmap,
 * and onDraw draws that bitmap scaled back up by downSampleFactor. setBlurredView must be called
 * before anything is blurred. onDetachedFromWindow releases the RenderScript objects and clears
 * inputCanvas, so the next draw rebuilds them.
 */
package com.bytedance.eai.guix.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.AttributeSet
import android.util.Log
import android.view.View

import com.bytedance.eai.arch.common.toPxF
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

class BlurView : View {
    companion object {
        /**
         * Passed to PatchProxy.proxy at the start of every method. When that call reports
         * isSupported, the method returns at once without running its own body, and prepareBitmaps
         * returns the proxy's result.
         */
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    // downsampleFactor determines the size of the downscaled bitmaps used in the blur algorithm.
    // Higher values correspond to better performance but more image artifacts.
    private var downSampleFactor = 0
    // blurredView that we're taking as input
    private var blurredView: View? = null
    // keep track of the last size that we blurred for when checking for view resizing
    private var lastWidth = 0
    private var lastHeight = 0
    // did any of our bitmaps change recently?
    private var bitmapsDirty = false
    // holds a view's rendering to be passed into the processor
    private var blurInputBitmap: Bitmap? = null
    // output from the blur
    private var blurOutputBitmap: Bitmap? = null
    // canvas for drawing the blurred view into blurInputBitmap
    private var inputCanvas: Canvas? = null
    /**
     * Created anew by each initRenderScript call, which first destroys blurScript, both
     * allocations and this context before replacing them.
     */
    private var renderScript: RenderScript? = null
    private var blurScript: ScriptIntrinsicBlur? = null
    private var inputAllocation: Allocation? = null
    private var outputAllocation: Allocation? = null
    /**
     * Corner radius in pixels; when above zero, onDraw clips everything it draws to a rounded
     * rectangle the size of this view.
     */
    private val cornerRadius: Float
    /**
     * Reused on every draw so no objects are allocated there; clipRect keeps left and top at zero,
     * and only right and bottom are updated.
     */
    private val clipPath = Path()
    private val clipRect = RectF()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Reads four attributes by their index in the requested array: 3 is the corner radius (default
     * 0), 0 the blur radius, 1 the downsample factor (default 4) and 2 the tint color. A factor
     * attribute of 0 or less makes setDownSampleFactor throw IllegalArgumentException.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val ta = context.obtainStyledAttributes(attrs, intArrayOf(R.attr.d9, R.attr.d_, R.attr.da, R.attr.db))
        cornerRadius = ta.getDimension(3, 0f)
        // Stored until initRenderScript creates the script that uses it.
        setBlurRadius(ta.getDimension(0, 4.toPxF()))
        setDownSampleFactor(ta.getInt(1, 4))
        tintColor = ta.getColor(2, 0xFFFFFF)
        ta.recycle()
    }

    /**
     * Declared below the constructor, but this initializer and the one for blurRadius run before
     * any secondary constructor body, so they do not overwrite the values that body sets.
     */
    private var tintColor = 0

    private var blurRadius = 0f

    /**
     * Changing the source view does not set bitmapsDirty, but prepareBitmaps still rebuilds when
     * the new view's size differs from lastWidth and lastHeight.
     */
    fun setBlurredView(blurredView: View) {
        if (PatchProxy.proxy(arrayOf<Any>(blurredView), this, patchRedirect, false, 8965).isSupported) {
            return
        }
        this.blurredView = blurredView
    }

    override fun onDraw(canvas: Canvas) {
        if (PatchProxy.proxy(arrayOf<Any>(canvas), this, patchRedirect, false, 8962).isSupported) {
            return
        }
        // The clip is applied before super.onDraw and before the blurred bitmap is drawn, so both
        // stay inside the rounded rectangle.
        if (cornerRadius > 0) {
            clipPath.reset()
            clipRect.right = width.toFloat()
            clipRect.bottom = height.toFloat()
            clipPath.addRoundRect(clipRect, cornerRadius, cornerRadius, Path.Direction.CCW)
            canvas.clipPath(clipPath)
        }
        super.onDraw(canvas)
        // With no source view, or when bitmap setup fails, only the clip and super.onDraw take
        // effect.
        if (blurredView == null || !prepareBitmaps()) {
            return
        }
        // The input bitmap is cleared every frame so the previous frame does not show through. It
        // is filled with the source view's background color when that background is a
        // ColorDrawable, otherwise with transparent.
        val bitmapToBlur = blurInputBitmap
        if (blurredView?.background is ColorDrawable) {
            bitmapToBlur?.eraseColor((blurredView?.background as ColorDrawable).color)
        } else {
            bitmapToBlur?.eraseColor(Color.TRANSPARENT)
        }
        // render the View to a bitmap
        blurredView?.draw(inputCanvas)
        blur()
        canvas.save()
        // x and y are each view's position in its parent plus translation, so this offset lines
        // the image up with the source view when both share that parent.
        canvas.translate(blurredView!!.x - x, blurredView!!.y - y)
        // Undoes the downscale: with factor 4, a 272-pixel-wide output bitmap is drawn 1088 pixels
        // wide.
        canvas.scale(downSampleFactor.toFloat(), downSampleFactor.toFloat())
        canvas.drawBitmap(blurOutputBitmap!!, 0f, 0f, null)
        canvas.restore()
    }

    /**
     * initRenderScript applies the stored value to every new script it creates.
     */
    private fun setBlurRadius(radius: Float) {
        if (PatchProxy.proxy(arrayOf<Any>(radius), this, patchRedirect, false, 8963).isSupported) {
            return
        }
        blurRadius = radius
        blurScript?.setRadius(radius)
    }

    /**
     * Set the factor by which the blurred view is scaled down before blurring.
     *
     * @param factor Must be greater than 0.
     */
    private fun setDownSampleFactor(factor: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(factor), this, patchRedirect, false, 8959).isSupported) {
            return
        }
        // Setting the same factor again leaves bitmapsDirty untouched and so causes no rebuild.
        require(factor > 0) { "Downsample factor must be greater than 0." }
        if (downSampleFactor != factor) {
            downSampleFactor = factor
            bitmapsDirty = true
        }
    }

    /**
     * The script works on four 8-bit channels, matching the ARGB_8888 bitmaps. The old allocations
     * are destroyed here, so prepareBitmaps must create new ones after each call.
     */
    private fun initRenderScript(context: Context) {
        if (PatchProxy.proxy(arrayOf<Any>(context), this, patchRedirect, false, 8961).isSupported) {
            return
        }
        inputAllocation?.destroy()
        outputAllocation?.destroy()
        blurScript?.destroy()
        renderScript?.destroy()
        renderScript = RenderScript.create(context)
        blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        blurScript?.setRadius(blurRadius)
    }

    /**
     * Returns false only when there is no source view or a bitmap could not be created; otherwise
     * it returns true, whether or not anything was rebuilt.
     */
    private fun prepareBitmaps(): Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 8958)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        if (blurredView == null) {
            return false
        }
        val width = blurredView!!.width
        val height = blurredView!!.height
        // Rebuilds on the first draw, after onDetachedFromWindow cleared inputCanvas, after a
        // factor change, or when the source view was resized.
        if (inputCanvas == null || bitmapsDirty || lastWidth != width || lastHeight != height) {
            // recreate the RenderScript whenever the bitmaps need to be rebuilt
            initRenderScript(context)
            bitmapsDirty = false
            lastWidth = width
            lastHeight = height
            // Each scaled side becomes the next multiple of 4 above it, so 4 is added even when it
            // already is a multiple. A 1080-pixel width with factor 4 gives 270, then 270 - 2 + 4
            // = 272, and 268 also becomes 272. A zero size becomes 4, so the bitmaps are never
            // empty.
            var scaledWidth = width / downSampleFactor
            var scaledHeight = height / downSampleFactor
            // width needs to be multiple of 4
            // height needs to be multiple of 4
            scaledWidth = scaledWidth - scaledWidth % 4 + 4
            scaledHeight = scaledHeight - scaledHeight % 4 + 4
            // Existing bitmaps are kept when the scaled size matches. The canvas and allocations
            // below are still always rebuilt, because initRenderScript destroyed the old
            // allocations.
            val isSizeUnchanged = blurOutputBitmap != null && blurOutputBitmap!!.width == scaledWidth && blurOutputBitmap!!.height == scaledHeight
            if (!isSizeUnchanged) {
                blurInputBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
                if (blurInputBitmap == null) {
                    return false
                }
                blurOutputBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
                if (blurOutputBitmap == null) {
                    return false
                }
            }
            inputCanvas = if (blurInputBitmap != null) {
                Canvas(blurInputBitmap!!)
            } else {
                null
            }
            // Scaling by 1/factor lets the source view draw at full size into the downscaled
            // bitmap.
            inputCanvas?.scale(1f / downSampleFactor, 1f / downSampleFactor)
            inputAllocation = Allocation.createFromBitmap(renderScript, blurInputBitmap,
                Allocation.MipmapControl.MIPMAP_NONE,
                Allocation.USAGE_SCRIPT)
            // The output allocation takes the input's type, so both have the same size and element
            // format.
            if (inputAllocation != null) {
                outputAllocation = Allocation.createTyped(renderScript, inputAllocation!!.type)
            }
        }
        return true
    }

    /**
     * Relies on prepareBitmaps having created the allocations and bitmaps for the current size.
     */
    private fun blur() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 8964).isSupported) {
            return
        }
        try {
            // If any step throws, the error is logged and blurOutputBitmap keeps its last
            // content.
            inputAllocation?.copyFrom(blurInputBitmap)
            blurScript?.setInput(inputAllocation)
            blurScript?.forEach(outputAllocation)
            outputAllocation?.copyTo(blurOutputBitmap)
        } catch (e: Exception) {
            Log.e("BlurView", "blur failed", e)
        }
    }

    /**
     * Errors while destroying are ignored, so the references are always cleared. The null
     * inputCanvas makes the next prepareBitmaps rebuild everything, while the bitmaps stay and are
     * reused if the size still matches.
     */
    override fun onDetachedFromWindow() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 8966).isSupported) {
            return
        }
        super.onDetachedFromWindow()
        try {
            blurScript?.destroy()
            inputAllocation?.destroy()
            outputAllocation?.destroy()
            renderScript?.destroy()
        } catch (e: Exception) { }
        inputCanvas = null
        renderScript = null
        blurScript = null
        inputAllocation = null
        outputAllocation = null
    }

}
