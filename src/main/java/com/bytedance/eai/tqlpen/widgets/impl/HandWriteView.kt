/*
 * Turns pen dots into ink strokes drawn on an offscreen bitmap, keeping only the parts that fall
 * inside an input area. addDot moves each dot onto the main thread. convertDot maps it from
 * `location.area` onto view pixels. The dot is then sorted by whether it and the previous dot lie
 * inside the area, and the points built from trackBuilder's curve are appended to currentTrack.
 * undo_end commits that stroke to allTracks and records an ADD operation; clear and undo rewrite
 * allTracks and erase the bitmap. onDraw paints only strokes not yet on the bitmap, repaints the
 * open stroke and then copies the bitmap to the screen, so `location` must be set and the view
 * laid out before anything shows.
 */
package com.bytedance.eai.tqlpen.widgets.impl

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.tqlpen.TrackBuilder
import com.bytedance.eai.tqlpen.entity.InputLocation
import com.bytedance.eai.tqlpen.entity.PointType
import com.bytedance.eai.tqlpen.entity.TrackPoint
import com.bytedance.eai.tqlpen.PenUtils
import com.bytedance.eai.tqlpen.widgets.TrackDetectListener
import com.renrazo.campai.R
import com.midera.tqlpencomm.bean.Dot
import java.util.Collections
import java.util.Stack
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.hypot

class HandWriteView : View {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        loadAttributes(attrs)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        loadAttributes(attrs)
        init()
    }

    /**
     * Created by bitmapInitializer and recycled on detach; drawing is skipped while it is null or
     * recycled.
     */
    @Volatile
    private var bitmap: Bitmap? = null
    /**
     * Last dot accepted by addDot, used as the start of the next segment; it is null again after a
     * rejected pen-down.
     */
    private var currentDot: Dot? = null
    private var trackDetectListener: TrackDetectListener? = null
    private var penColor = 0
    private var debugEnabled = false
    private var showPointDots = false

    private fun loadAttributes(attrs: AttributeSet?) {
        // Styleable values are read by index: 0 is pen color (black by default), 3 is stroke width
        // (0.5dp via PenUtils by default), 1 turns on logging, and 2 shows point dots.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.tqlpen_HandWriteView)
        penColor = attributes.getColor(0, android.graphics.Color.BLACK)
        // Overrides the strokeWidth field default, which has already run because property
        // initializers run before secondary constructor bodies; initPaints then picks up this
        // value.
        strokeWidth = attributes.getDimension(3, PenUtils.dp2px(0.5f))
        debugEnabled = attributes.getBoolean(1, false)
        showPointDots = attributes.getBoolean(2, false)
        attributes.recycle()
    }

    /**
     * Paints must be set up after loadAttributes so they use the XML color and width. The bitmap
     * is only created later, from a posted task, because the view has no size yet.
     */
    private fun init() {
        initPaints()
        post(bitmapInitializer)
    }

    private fun initPaints() {
        // Ink is drawn as filled ovals by over(), so FILL style and the stroke width here only
        // matter for paint settings, not shape.
        trackPaint.apply {
            isAntiAlias = true
            color = penColor
            style = Paint.Style.FILL
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = this@HandWriteView.strokeWidth
            strokeMiter = 1f
            isDither = true
        }

        // The red and blue paints are used only by drawPoint, for the debug dots on original and
        // computed points.
        originPaint.apply {
            isAntiAlias = true
            color = android.graphics.Color.RED
            style = Paint.Style.FILL
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = this@HandWriteView.strokeWidth
            strokeMiter = 1f
            isDither = true
        }

        calculatePaint.apply {
            isAntiAlias = true
            color = android.graphics.Color.BLUE
            style = Paint.Style.FILL
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = this@HandWriteView.strokeWidth
            strokeMiter = 1f
            isDither = true
        }
    }

    /**
     * Default is half a dp, e.g. on a density 3 screen 1 * 3 * 0.5 = 1.5 px.
     */
    private var strokeWidth = dpToPx(1)

    private fun dpToPx(dp: Int): Float {
        return dp * resources.displayMetrics.density * 0.5f
    }

    fun addDot(dot: Dot) {
        // Re-posting keeps every change to the track lists and stacks on the main thread, where
        // onDraw reads them.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { addDot(dot) }
            return
        }

        // Dots are dropped silently until `location` is assigned.
        if (!::location.isInitialized) return

        var preDot = currentDot
        when (dot.type) {
            // A pen-down starts a new stroke with no predecessor; if the area rejects it, the
            // listener gets onDetectEnd and currentDot is cleared, so the following dot is also
            // treated as having no predecessor.
            Dot.DotType.PEN_DOWN -> {
                preDot = null
                if (!location.accept(dot)) {
                    trackDetectListener?.onDetectEnd()
                    currentDot = null
                    return
                }
            }
            else -> preDot = currentDot
        }

        currentDot = dot

        // Inside/outside tests use the raw dots via location.contains, while the drawn points use
        // the converted view coordinates.
        val tp = convertDot(currentDot!!)
        if (preDot != null) {
            val prevTp = convertDot(preDot!!)
            //从外面移动到里面
            if (location.contains(currentDot!!) && !location.contains(preDot!!)) {
                logTrack("out -> in")
                this.undo_end()
                logTrack("out -> in  add a point")
                // 把前后两点加入插值曲线
                trackBuilder.addPoints(prevTp, tp)
                fillInTrack(prevTp, tp)
                appendPoint(tp)
                invalidate()
                return
            }

            //从里面移动到外面
            if (!location.contains(currentDot!!) && location.contains(preDot!!)) {
                logTrack("in -> out")
                if (currentTrack.size < 2) {
                    trackBuilder.addPoints(prevTp, tp)
                } else {
                    trackBuilder.addPoint(tp)
                }
                appendPoint(prevTp)
                fillOutTrack(prevTp, tp)
                trackBuilder.reset()
                this.undo_end()
                invalidate()
                return
            }

            //内部笔迹
            if (location.contains(currentDot!!) && location.contains(preDot!!)) {
                logTrack("in -> in")
                if (currentTrack.size < 2) {
                    trackBuilder.addPoints(prevTp, tp)
                } else {
                    trackBuilder.addPoint(tp)
                }

                fillInTrack(prevTp, tp)

                if (currentDot?.type == Dot.DotType.PEN_UP) {
                    // convertDot creates points with visible = false, so only points marked here
                    // are joined by drawTrack; on pen-up the end point is marked and the stroke
                    // committed.
                    tp.visible = true
                    // 把末尾放到队列中
                    appendPoint(tp)
                    this.undo_end()
                    trackBuilder.reset()
                } else {
                    appendPoint(tp)
                }
            } else {
                logTrack("out -> out")
            }

            invalidate()
        } else {
            // With no predecessor, a dot inside the area commits whatever stroke was open and
            // starts a new one with a visible first point.
            if (location.contains(currentDot!!)) {
                this.undo_end()
                logTrack("prePoint==null  add a point")
                tp.visible = true
                appendPoint(tp)
                if (currentDot?.type == Dot.DotType.PEN_DOWN) {
                    trackDetectListener?.onDetectUpdate()
                }
                invalidate()
            }
        }
    }

    /**
     * Returns a new outer list, but the inner lists are the live stroke lists, including the open
     * one when it has points.
     */
    fun getAllTrack(): List<List<TrackPoint>> {
        val result = mutableListOf<List<TrackPoint>>()
        if (allTracks.isNotEmpty()) result.addAll(allTracks)
        if (!currentTrack.isNullOrEmpty()) result.add(currentTrack)
        return result
    }

    fun setTrackDetectListener(listener: TrackDetectListener) {
        trackDetectListener = listener
    }

    lateinit var canvas: Canvas
    private val trackPaint = Paint()
    private val originPaint = Paint()
    private val calculatePaint = Paint()
    private val trackBuilder= TrackBuilder()
    private val allTracks = mutableListOf<MutableList<TrackPoint>>()

    // 当前笔画，多个 segment 组成
    private var currentTrack: MutableList<TrackPoint> = Collections.emptyList()
    private var trackCounter = AtomicInteger(0)
    //记录已绘制的track的个数
    private var drawnTrackCount: AtomicInteger = AtomicInteger(0)

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * New points and new strokes clear redoStack, and a successful undo pushes the popped
     * operation onto it.
     */
    private val undoStack = Stack<Operate>()
    private val redoStack = Stack<Operate>()

    /**
     * An empty stroke is not committed, but a fresh list is always started. The ADD record holds
     * the same list instance, so undo can later remove exactly that stroke from allTracks.
     */
    private fun undo_end() {
        if (currentTrack.isNotEmpty()) {
            allTracks.add(currentTrack)
            undoStack.add(Operate(mutableListOf(currentTrack), OperateType.ADD))
            redoStack.clear()
            trackDetectListener?.onDetectStart()
            logTrack("createTrack addTrack ${allTracks.size}")
        }
        currentTrack = mutableListOf()
        trackCounter.set(0)
    }

    private fun fillInTrack(from: TrackPoint, to: TrackPoint) {
        logTrack("fullInTrack from = $from to = $to . width=${width},   height=${height}")
        // The edge crossing goes first so the stroke enters the view at its border; it is non-null
        // only when one endpoint is outside the view.
        val crossPoint = findCrossPoint(from, to)
        logTrack("fullInTrack crossPoint = $crossPoint")
        crossPoint?.let { appendPoint(crossPoint); trackDetectListener?.onDetectUpdate() }
        // One sample per 10 px of distance plus one, e.g. 35 px gives 4 samples at t = 0, 0.25,
        // 0.5 and 0.75; t = 1 is never sampled because the loop stops before it.
        val dotNumber = hypot((from.x - to.x).toDouble(), (from.y - to.y).toDouble()).toInt() / 10 +1
        var intervals: Double = 1 / dotNumber.toDouble()
        var processIndex = 0.0
        while (processIndex < 1) {
            val point = trackBuilder.pointAt(processIndex).apply { pageId = to.pageId }
            processIndex += intervals
            logTrack("fullInTrack point = $point")
            // Samples outside the view rectangle are skipped rather than clamped.
            if (point.x < 0 || point.x > width || point.y < 0 || point.y > height) {
                logTrack("fullInTrack point = $point continue!")
                continue
            }
            logTrack("fullInTrack add a point")
            appendPoint(point)
        }
    }

    /**
     * Same sampling as fillInTrack, but the crossing is appended last so the stroke stops at the
     * view edge.
     */
    private fun fillOutTrack(from: TrackPoint, to: TrackPoint) {
        logTrack("fullOutTrack from = $from to = $to . width=${width},   height=${height}")
        val dotNumber = hypot((from.x - to.x).toDouble(), (from.y - to.y).toDouble()).toInt() / 10 + 1
        val intervals = 1 / dotNumber.toDouble()
        var processIndex = 0.0
        while (processIndex < 1) {
            val point = trackBuilder.pointAt(processIndex).apply { pageId = to.pageId }
            processIndex += intervals
            logTrack("fullOutTrack point = $point")
            if (point.x < 0 || point.x > width || point.y < 0 || point.y > height) {
                logTrack("fullOutTrack point = $point continue!")
                continue
            }
            logTrack("fullOutTrack add a point")
            appendPoint(point)
        }

        val crossPoint =  findCrossPoint(from, to)
        logTrack("fullOutTrack crossPoint = $crossPoint")
        crossPoint?.let { appendPoint(crossPoint) }
    }

    private fun appendPoint(point: TrackPoint) {
        this.currentTrack.add(point)
        redoStack.clear()
    }

    /**
     * Returns null unless exactly one endpoint lies inside the view. Otherwise it tries the left,
     * right, top and bottom edges in that order and returns the first intersection on the segment,
     * as a CALCULATE point carrying `to`'s size, force and page.
     */
    private fun findCrossPoint(from: TrackPoint, to: TrackPoint):TrackPoint? {
        val boundary = RectF(0f,0f,width.toFloat(), height.toFloat())
        if (PenUtils.isInRect(from, boundary) && PenUtils.isInRect(to, boundary)) return null
        if (!PenUtils.isInRect(from,boundary) && !PenUtils.isInRect(to, boundary)) return null

        var intersectionX = TrackPoint(x = 0f, y = PenUtils.getYAtX(from, to, 0f), size = to.size, force = to.force, pageId = to.pageId, type = PointType.CALCULATE)
        if (PenUtils.isOnSegment(from, to, intersectionX)) return  intersectionX
        intersectionX = TrackPoint(x = width.toFloat(), y = PenUtils.getYAtX(from, to, width.toFloat()), size = to.size, force = to.force, pageId = to.pageId, type = PointType.CALCULATE)
        if (PenUtils.isOnSegment(from, to, intersectionX)) return  intersectionX

        val intersectionY =  TrackPoint(x = PenUtils.getXAtY(from, to, 0f), y = 0f, size = to.size, force = to.force, pageId = to.pageId, type = PointType.CALCULATE)
        if (PenUtils.isOnSegment(from, to, intersectionY)) return  intersectionY
        val intersectionY2 =  TrackPoint(x = PenUtils.getXAtY(from, to, height.toFloat()), y = height.toFloat(), size = to.size, force = to.force, pageId = to.pageId, type = PointType.CALCULATE)
        if (PenUtils.isOnSegment(from, to, intersectionY2)) return  intersectionY2

        return null
    }

    /**
     * 将原始Dot转换为TrackPoint，并进行必要的坐标变换。
     *
     * @param dot 原始点
     *
     * @return 转换后的点
     */
    private fun convertDot(dot: Dot): TrackPoint {
        // Example: an area 20 units wide shown in a 400 px wide view gives a ratio of 20, so a dot
        // 5 units right of the area's left edge lands at x = 100.
        val measuredForce = PenUtils.convertForce(dot.force)
        val measuredX: Float = PenUtils.toCoordinate(dot.x, dot.fx)
        val measuredY: Float = PenUtils.toCoordinate(dot.y, dot.fy)

        // Converted force 40 gives a size of one stroke width, and force 20 gives half; the raw
        // force is kept separately in `force`.
        val force = (measuredForce / 40f) * strokeWidth

        //得到相对于原点的坐标
        val tempPointX = measuredX - location.area.left
        val tempPointY = measuredY - location.area.top

        //原始区域大小
        val originalAreaWidth = location.area.right - location.area.left
        val originalAreaHeight = location.area.bottom - location.area.top

        val destRatioW =  width / originalAreaWidth
        val destRatioH =  height / originalAreaHeight

        val newX = tempPointX * destRatioW
        val newY = tempPointY * destRatioH

        return TrackPoint(x = newX, y = newY, size = force, force = dot.force, pageId = dot.PageID, type = PointType.ORIGIN, visible = false)
    }

    /**
     * Returns early until both canvas and bitmap exist, but the finally block still copies
     * whatever bitmap is usable onto the screen.
     */
    private fun drawTracks(canvas: Canvas) {
        val startTime = System.currentTimeMillis()

        try {
            if (!this::canvas.isInitialized) {
                return
            }

            if (!isBitmapUsable(bitmap)) {
                return
            }

            //只将未绘制的track绘制到bitmap上
            val first = drawnTrackCount.get()

            // Finished strokes are drawn onto the bitmap once only, so each frame costs only the
            // strokes added since the last one.
            if (first < allTracks.size) {
                for (i in first until allTracks.size) {
                    val track = allTracks[i]
                    drawTrack(track)
                }
                drawnTrackCount.set(allTracks.size)
                logTrack("drawTrack trackList size ${allTracks.size}")
            }
            //绘制插值线
            drawTrack(currentTrack)

        } finally {
            drawBitmapIfUsable(canvas)
            val dur = System.currentTimeMillis() - startTime
            logTrack("drawTrack lasts : $dur")
        }
    }

    private fun drawBitmapIfUsable(canvas: Canvas) {
        if (isBitmapUsable(bitmap)) {
            canvas.drawBitmap(bitmap!!, 0f, 0f, trackPaint)
        }
    }

    private val bitmapInitializer = object : Runnable {
        // Retries every 5 ms until layout gives a nonzero size. The bitmap matches the view size
        // at that moment, and `canvas` draws into it.
        override fun run() {
            // 尺寸未确定时稍后重试
            if (width == 0 || height == 0) {
                postDelayed(this, 5)
                return
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            canvas = Canvas(bitmap!!)
        }
    }

    /**
     * Each visible point is joined to the previous visible point, so invisible points in between
     * only affect the shape through the curve and appear only as debug dots.
     */
    private fun drawTrack(track: MutableList<TrackPoint>) {
        var startPoint: TrackPoint? = null
        for (index in track.indices) {
            //线的起点
            if (track[index].visible) {
                if (startPoint != null) drawSegment(canvas, startPoint, track[index])
                startPoint = track[index]
            }
        }

        if (showPointDots) {
            for (point in track) {
                drawPoint(canvas, point)
            }
        }
    }

    /**
     * Original points get a radius of 2 in red, computed points a radius of 5 in blue, and other
     * types are not drawn.
     */
    private fun drawPoint(canvas: Canvas, point: TrackPoint) {
        val r: Float
        if (point.type == PointType.ORIGIN) {
            r = 2f
            canvas.drawOval(RectF(point.x - r, point.y - r, point.x + r, point.y + r), originPaint)
        } else if (point.type == PointType.CALCULATE) {
            r = 5f
            canvas.drawOval(RectF(point.x - r, point.y - r, point.x + r, point.y + r), calculatePaint)
        }
    }

    private fun drawSegment(canvas: Canvas, startPoint: TrackPoint, endPoint: TrackPoint) {
        // 粗细不超过6时按距离插值，更粗时按距离的1/3（超过60为1/4）插值
        val distL = hypot((startPoint.x - endPoint.x).toDouble(), (startPoint.y - endPoint.y).toDouble())
        // Example: at width 4, a 10 px segment gives 11 stamps; at width 9 it gives 10 / 3 → 3 + 1
        // = 4 stamps, so wider ink uses fewer ovals.
        val split = (if (strokeWidth <= 6) distL else distL / (if (strokeWidth > 60) 4 else 3)).toInt() + 1
        val xv = (endPoint.x - startPoint.x) / split
        val yv = (endPoint.y - startPoint.y) / split
        // Size changes linearly along the segment, so thickness blends between the two points'
        // pressures.
        val sv = (endPoint.size - startPoint.size) / split
        var tempX = startPoint.x.toDouble()
        var tempY = startPoint.y.toDouble()
        var tempS = startPoint.size.toDouble()
        var i = 0
        // Stamps start at startPoint and stop one step short of endPoint.
        while (i < split) {
            over(RectF(), tempS, tempX, tempY, canvas)
            tempX += xv
            tempY += yv
            tempS += sv
            i++
        }
    }

    private fun over(
            area: RectF,
            size: Double,
            pointX: Double,
            pointY: Double,
            canvas: Canvas
    ) {
        // Stamps a circle whose diameter is the interpolated size, centred on the point; the
        // caller's RectF is overwritten.
        val half = size / 2.0f
        area.set((pointX - half).toFloat(), (pointY - half).toFloat(), (pointX + half).toFloat(), (half + pointY).toFloat())
        canvas.drawOval(area, trackPaint)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A bitmap recycled on detach is recreated, and the drawn count is reset so every stroke
        // is painted again.
        if (bitmap?.isRecycled == true) {
            drawnTrackCount.set(0)
            post(bitmapInitializer)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops addDot calls still waiting on mainHandler before the bitmap is recycled.
        mainHandler.removeCallbacksAndMessages(null)
        bitmap?.recycle()
    }

    private fun isBitmapUsable(bitmap: Bitmap?) = (bitmap != null && !bitmap.isRecycled)

    /**
     * Supplies the source area for convertDot and the accept/contains tests for addDot, and must
     * be set before dots are handled.
     */
    lateinit var location: InputLocation

    private fun logTrack(msg: String) {
        if (debugEnabled) {
            Logger2.info("trackDebug", msg)
        }
    }

    private fun hasTrackData(): Boolean {
        return allTracks.isNotEmpty()
                ||  currentTrack.isNotEmpty()
    }

    fun clear() {
        // Does nothing when there are no tracks or while a stroke is still open. The finished
        // strokes are copied into a CLS record so undo can restore them.
        if (!hasTrackData()) return
        if (currentTrack.isNotEmpty()) return

        val operateTracks = mutableListOf<MutableList<TrackPoint>>().apply { addAll(allTracks) }
        undoStack.add(Operate(operateTracks, OperateType.CLS))
        redoStack.clear()
        allTracks.clear()
        clearBitmap()
    }

    private fun clearBitmap() {
        // Erasing and resetting the count together makes the next onDraw rebuild the bitmap from
        // allTracks.
        bitmap?.eraseColor(Color.TRANSPARENT)
        drawnTrackCount.set(0)
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas != null) {
            drawTracks(canvas)
        }
    }

    enum class OperateType{
        ADD, DEL, CLS
    }

    private data class Operate(
        var tracks: List<MutableList<TrackPoint>>,
        var type: OperateType
    )

    /**
     * Returns false when there is nothing to undo. ADD removes the recorded stroke, DEL adds it
     * back, and CLS replaces allTracks with the saved snapshot. Only a successful undo goes onto
     * redoStack and erases the bitmap for a full redraw; a failed one is popped and dropped.
     */
    fun undo(): Boolean {
        if (undoStack.isEmpty()) return false
        val operation = undoStack.pop()
        var result = false
        when(operation.type) {
            OperateType.ADD -> {
                if (operation.tracks.size == 1) {
                    result = allTracks.remove(operation.tracks[0])
                }
            }
            OperateType.DEL -> {
                if (operation.tracks.size == 1) {
                    result = allTracks.add(operation.tracks[0])
                }
            }
            OperateType.CLS -> if (operation.tracks.isNotEmpty()) {
                allTracks.clear()
                result = allTracks.addAll(operation.tracks)
            }
        }

        if (result) {
            redoStack.add(operation)
            clearBitmap()
        }
        return result
    }
}
