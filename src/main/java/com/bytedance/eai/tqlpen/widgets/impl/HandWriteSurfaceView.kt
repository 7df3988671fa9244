/*
 * Renders pen tracks, each a list of TrackPoint, into an offscreen ARGB bitmap and copies that
 * bitmap onto a transparent, top-ordered surface from a dedicated draw thread. Surface callbacks
 * start and stop that thread, and each loop pass locks the surface canvas and calls drawTracks.
 * Completed tracks are rasterized into the bitmap once, counted by drawnTrackCount, while the
 * current track is redrawn every frame. The bitmap is created on the UI thread once the view has a
 * size, recycled on detach and recreated on reattach with the counter reset. Both threads
 * synchronize on the bitmap object so it is not drawn after recycling.
 */
package com.bytedance.eai.tqlpen.widgets.impl

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.RectF
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.bytedance.eai.tqlpen.TrackBuilder
import com.bytedance.eai.tqlpen.entity.InputLocation
import com.bytedance.eai.tqlpen.entity.TrackPoint
import com.bytedance.eai.tqlpen.widgets.TrackDetectListener
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger

class HandWriteSurfaceView : SurfaceView {

    private lateinit var surfaceHolder: SurfaceHolder
    private lateinit var drawThread: Thread

    var lockedCanvas: Canvas? = null
    /**
     * Draws into bitmap; null until BitmapInitializer runs, and drawTracks skips rasterizing while
     * it is null.
     */
    var bitmapCanvas: Canvas? = null
    /**
     * Written by surface callbacks on the UI thread and read by the draw loop, so it must be
     * volatile for the loop to see the stop.
     */
    @Volatile var running = false
    /**
     * Shared by both threads; recycling and blitting both lock this object.
     */
    @Volatile var bitmap: Bitmap? = null
    lateinit var location: InputLocation

    private var trackDetectListener: TrackDetectListener? = null

    private val blackPaint = Paint()
    private val redPaint = Paint()
    private val trackStore = TrackBuilder()

    /**
     * Half the density times dip, so at density 3.0 this is 1.5 px; it also chooses the step rate
     * in drawPencilLine.
     */
    private var strokeWidth = dipToPx(1)

    /**
     * Tracks here are drawn into the bitmap once, in index order, so only appending keeps
     * drawnTrackCount meaningful.
     */
    private val completedTracks = Collections.synchronizedList(ArrayList<List<TrackPoint>>())
    private val archivedTracks = Collections.synchronizedList(ArrayList<List<TrackPoint>>())
    /**
     * May still grow, so it is redrawn in full each frame instead of being counted.
     */
    private var currentTrack: List<TrackPoint> = Collections.emptyList()

    private var pendingCount = AtomicInteger(0)
    /**
     * Length of the completedTracks prefix already in the bitmap; resetting it to 0 forces a full
     * redraw.
     */
    private var drawnTrackCount = AtomicInteger(0)

    private val bitmapInitializer = BitmapInitializer()
    private var dotBuffer = ArrayList<TrackPoint>()

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    /**
     * Returns a new list holding completed tracks then the current one, if non-empty; the inner
     * lists are the same references.
     */
    fun getAllTrack(): List<List<TrackPoint>> {
        val result = mutableListOf<List<TrackPoint>>()
        if (completedTracks.isNotEmpty()) {
            result.addAll(completedTracks)
        }
        if (currentTrack.isNotEmpty()) {
            result.add(currentTrack)
        }
        return result
    }

    fun setTrackDetectListener(listener: TrackDetectListener) {
        this.trackDetectListener = listener
    }

    // 在 surface view 上绘制的 runnable
    private var drawRunnable: Runnable = DrawLoop()

    private fun init(){
        initPaints()
        initSurfaceHolder()
        // Deferred to the message queue because the view has no size yet during construction.
        post(bitmapInitializer)
    }

    private fun initSurfaceHolder() {
        // With the transparent format set below, undrawn pixels show the content beneath the
        // surface.
        setZOrderOnTop(true)
        surfaceHolder = holder
        surfaceHolder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceChanged(
                holder: SurfaceHolder?,
                format: Int,
                width: Int,
                height: Int
            ) {}

            // Blocks the UI thread until the loop finishes its current pass, so no canvas is
            // locked on a destroyed surface.
            override fun surfaceDestroyed(holder: SurfaceHolder?) {
                running = false
                drawThread.join()
            }

            override fun surfaceCreated(holder: SurfaceHolder?) {
                running = true
                // A new Thread each time, since a finished Thread cannot be restarted.
                drawThread = Thread(drawRunnable)
                drawThread.start()
            }

        })
        surfaceHolder.setFormat(PixelFormat.TRANSPARENT)
    }

    private fun initPaints() {
        blackPaint.apply {
            isAntiAlias = true
            color = Color.BLACK
            style = Paint.Style.FILL
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = this@HandWriteSurfaceView.strokeWidth
            strokeMiter = 1f
            isDither = true
        }

        redPaint.apply {
            isAntiAlias = true
            color = Color.RED
            style = Paint.Style.FILL
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = this@HandWriteSurfaceView.strokeWidth
            strokeMiter = 1f
            isDither = true
        }
    }

    private fun dipToPx(dip: Int): Float {
        val displayMetrics = resources.displayMetrics
        return (dip * displayMetrics.density * 0.5f)
    }

    /**
     * The early return still runs the finally block, so the surface is cleared and shown even when
     * nothing new is rasterized.
     */
    fun drawTracks(canvas: Canvas) {
        val start = System.currentTimeMillis()
        val buffer = bitmapCanvas
        try {
            if (buffer == null || !bitmap.isValid()) {
                return
            }
            val startIndex = drawnTrackCount.get()
            if (startIndex < completedTracks.size) {
                // Captured once; tracks appended during this loop are picked up next frame. E.g.
                // count 2, size 5 draws indices 2 to 4 and stores 5.
                var endIndex = completedTracks.size
                for (index in startIndex until endIndex) {
                    val track = completedTracks[index]
                    // A track with 0 or 1 point draws nothing.
                    for (i in 1 until track.size) {
                        drawPencilLine(buffer, track[i - 1], track[i])
                    }
                }
                drawnTrackCount.set(endIndex)
                log("drawTrack trackList size ${completedTracks.size}")
            }
            for (i in 1 until currentTrack.size) {
                drawPencilLine(buffer, currentTrack[i - 1], currentTrack[i])
            }
        } finally {
            val shown = bitmap
            // Holding the bitmap lock keeps onDetachedFromWindow from recycling it between the
            // check and drawBitmap.
            if (shown != null) synchronized(shown) {
                if (shown.isValid()) {
                    // Clears the locked buffer first, since the bitmap has transparent areas and
                    // the buffer may hold an older frame.
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                    canvas.drawBitmap(shown, 0f, 0f, blackPaint)
                }
            }
            log("drawTrack lasts : ${System.currentTimeMillis() - start}")
        }
    }

    // 两点绘制线
    private fun drawPencilLine(
        canvas: Canvas,
        d1: TrackPoint,
        d2: TrackPoint
    ) {
        // Stamps filled ovals along the segment, interpolating centre and diameter from d1 toward
        // d2.
        val length = Math.hypot((d1.x - d2.x).toDouble(), (d1.y - d2.y).toDouble())

        // 根据画笔宽度对绘制轨迹进行补偿
        var steps = length
        // Fewer stamps for wider strokes: one per pixel of length up to width 6, one per 3 px up
        // to 60, else one per 4 px.
        steps = if (strokeWidth <= 6) steps else if (strokeWidth <= 60) steps / 3 else steps / 4
        // At least 1, so identical points still get one oval and no division by zero. Length 10 at
        // width 1.5 gives gap 11.
        val gap = steps.toInt() + 1
        // 宽度也要补偿
        val dx = (d2.x - d1.x) / gap
        val dy = (d2.y - d1.y) / gap
        val delta = (d2.size - d1.size) / gap

        var x: Double = d1.x.toDouble()
        var y: Double = d1.y.toDouble()
        var size: Double = d1.size.toDouble()

        // Stamps run from i 0 to gap-1, so d2 itself is stamped only as the start of the next
        // segment.
        for (i in 0 until gap) {
            val rect = RectF()
            rect.set(
                (x - size / 2.0f).toFloat(),
                (y - size / 2.0f).toFloat(),
                (x + size / 2.0f).toFloat(),
                (y + size / 2.0f).toFloat()
            )
            canvas.drawOval(rect, blackPaint)
            x += dx
            y += dy
            size += delta
        }
    }

    /**
     * Loops with no delay between passes; exceptions are printed and the loop continues.
     */
    inner class DrawLoop : Runnable {
        override fun run() {
            while (running) {
                try {
                    lockedCanvas = surfaceHolder.lockCanvas()
                    lockedCanvas?.let { drawTracks(it) }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // Posting in finally releases the lock even when drawTracks throws.
                    lockedCanvas?.let { holder.unlockCanvasAndPost(it) }
                }
            }
        }
    }

    inner class BitmapInitializer : Runnable {
        override fun run() {
            // Before layout, a side may be 0. Retry every 5 ms until the view has a size, since a
            // bitmap cannot have a side of 0.
            if (width == 0 || height == 0) {
                this@HandWriteSurfaceView.postDelayed(this, 5)
                return
            }
            // The size is fixed here; surfaceChanged is empty, so later resizes keep this size.
            bitmap = Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.ARGB_8888
            )
            bitmapCanvas = Canvas(bitmap!!)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // True only after a detach recycled the bitmap; on first attach it is null and init has
        // already posted the initializer.
        if (bitmap?.isRecycled == true) {
            // Reset before recreation so the next frame rasterizes every completed track into the
            // fresh bitmap.
            drawnTrackCount.set(0)
            post(bitmapInitializer)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Same lock as the blit in drawTracks.
        bitmap?.let { synchronized(it) { it.recycle() } }
    }

    private fun Bitmap?.isValid(): Boolean {
        return this != null && !this.isRecycled
    }

    private fun log(msg: String) {}

    companion object
}
