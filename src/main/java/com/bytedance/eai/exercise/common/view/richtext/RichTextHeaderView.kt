/*
 * Draws a header block with an optional image on the left and rich-text cells that flow to its
 * right, then across the full width once they are below the image. setData copies the title and
 * content cells, starts the image download and refreshes the view. measureHeight lays out the
 * titles, centring their first row, then the contents beneath them, and sizes the view from the
 * last cell. drawDecoration paints the loaded bitmap, center-cropped, into the image box. The
 * bitmap is freed on detach and loaded again on attach.
 */
package com.bytedance.eai.exercise.common.view.richtext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.imageloader.ImageFileCallback
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.uikit.utils.DisplayUtils
import com.renrazo.campai.R
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

class RichTextHeaderView(context: Context) : RichTextBaseView(context) {

    /**
     * Holds the placeholder until the download is decoded, then the scaled image; it is null after
     * detach.
     */
    var imageBitmap: Bitmap? = null
    /**
     * Size of the image box in pixels, not of the bitmap; text beside the image starts at
     * imageWidth plus twice horizontalPadding.
     */
    private var imageWidth = 0f
    private var imageHeight = 0f
    /**
     * Titles and contents are kept apart for layout, while the inherited cellList holds both,
     * titles first, so its last cell is the lowest one.
     */
    private val titleList = mutableListOf<RichTextCell>()
    private val contentList = mutableListOf<RichTextCell>()
    private var imageUrl = ""
    private val verticalPadding = 8.toPxF()
    private val horizontalPadding = 12.toPxF()

    /**
     * Replaces all cells and the image settings, then starts the download; a bitmap that is still
     * live is kept, so the previous image shows until the new one is decoded.
     */
    fun setData(titleList: List<RichTextCell>, contentList: List<RichTextCell>, imageUrl: String = "", width: Float = 165.toPxF() , height: Float = 220.toPxF(), listener: CellListener? = null) {
        this.listener = listener
        this.titleList.clear()
        this.contentList.clear()
        cellList.clear()
        this.titleList.addAll(titleList)
        this.contentList.addAll(contentList)
        cellList.addAll(titleList)
        cellList.addAll(contentList)
        this.imageUrl = imageUrl
        imageWidth = width
        imageHeight = height
        loadImage(imageUrl, width, height)
        refreshView()
    }

    override fun measureWidth(widthMeasureSpec: Int): Int {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // A zero size spec becomes 1, so the view keeps a positive width.
        return if (width == 0) 1 else width
    }

    /**
     * Places title cells left to right and wraps them; only the first row is centred, in the space
     * to the right of the image.
     */
    private fun layoutTitles() {
        // The total row width counts each cell's width plus the verticalPadding gap after every
        // cell except the last.
        var sumWidth = 0f
        titleList.forEachIndexed { index, cell ->
            sumWidth += cell.getWidth()
            if (index != titleList.size - 1) {
                sumWidth += cell.verticalPadding
            }
        }
        var lastRight = if (imageUrl.isNotEmpty()) imageWidth + horizontalPadding*2 else 0f
        // Centring example: with richViewWidth 600, an indent of 189 (a 165 image plus 2×12
        // padding) and sumWidth 200, the first row starts at 189 + 105.5 = 294.5; titles that
        // overflow start at the indent instead.
        if ((richViewWidth - lastRight - sumWidth) > 0) {
            lastRight += (richViewWidth - lastRight - sumWidth) / 2
        }
        var lastTop = 0f
        titleList.forEachIndexed { index, cell ->
            if (index == 0){
                cell.setPosition(lastRight, lastTop)
            }else{
                val lastCell = titleList[index-1]
                lastRight = lastCell.getRight() + lastCell.verticalPadding
                lastTop = lastCell.top
                // A row breaks after a cell marked needEnter, or when the next cell would pass the
                // right edge.
                if (lastCell.needEnter || richViewWidth < (lastRight + cell.getWidth())) {
                    // A new row stays indented while its top is above the image bottom: with image
                    // height 220 and padding 8 the limit is 228, so a row starting at 200 is
                    // indented and one starting at 240 begins at 0.
                    lastRight = if (imageUrl.isNotEmpty() && (imageHeight + verticalPadding)  > lastCell.getBottom() + lastCell.borderWidth) {
                        imageWidth + horizontalPadding*2
                    } else {
                        0f
                    }
                    lastTop = lastCell.getBottom() + lastCell.borderWidth
                }
                cell.setPosition(lastRight, lastTop)
            }
        }
    }

    /**
     * Content cells start on a new row below the last title and wrap by the same rules as the
     * titles, without centring.
     */
    private fun layoutContents() {
        // The first content row is indented whenever an image URL is set, whatever its vertical
        // position.
        var lastRight: Float = if (imageUrl.isNotEmpty()) imageWidth + horizontalPadding*2 else 0f
        var lastTop = if (titleList.isNotEmpty()) titleList.last().getBottom() + titleList.last().borderWidth else 0f
        contentList.forEachIndexed { index, cell ->
            if (index == 0 ) {
                cell.setPosition(lastRight, lastTop)
            } else {
                val lastCell = contentList[index-1]
                lastRight = lastCell.getRight() + lastCell.verticalPadding
                lastTop = lastCell.top
                if (lastCell.needEnter || richViewWidth < (lastRight + cell.getWidth())) {
                    lastRight = if (imageUrl.isNotEmpty() && (imageHeight + verticalPadding)  > lastCell.getBottom() + lastCell.borderWidth) {
                        imageWidth + horizontalPadding*2
                    } else {
                        0f
                    }
                    lastTop = lastCell.getBottom() + lastCell.borderWidth
                }
                cell.setPosition(lastRight, lastTop)
            }
        }
    }

    /**
     * Layout runs here because cell positions decide the height; titles must be placed first,
     * since contents start below the last title.
     */
    override fun measureHeight(heightMeasureSpec: Int): Int {
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        layoutTitles()
        layoutContents()
        // The height is the bottom of the last cell in cellList plus its border and marginBottom.
        val totalHeight = cellList.last().getBottom() + cellList.last().borderWidth  + marginBottom
        // With an unspecified mode the spec size acts as a minimum; in the other modes the content
        // height is returned unchanged.
        return when (mode) {
            MeasureSpec.EXACTLY -> {
                totalHeight.toInt()
            }
            MeasureSpec.AT_MOST -> {
                totalHeight.toInt()
            }
            else -> Math.max(height ,totalHeight.toInt())
        }
    }
    
    /**
     * Nothing is drawn without a URL, even if a bitmap is held.
     */
    override fun drawDecoration(canvas: Canvas, paint: Paint) {
        if (imageUrl.isEmpty()) return
        imageBitmap?.apply {
            // The source rectangle takes a centred imageWidth × imageHeight window from the
            // bitmap; for example, a 183-wide bitmap in a 165 box gives left 9 and right 174.
            var imageViewLeft = 0f
            var imageViewRight  = imageWidth
            if (width > imageWidth) {//图片原宽度大，左右裁掉，取中间部分
                imageViewLeft = (width.toFloat() -imageWidth)/2
                imageViewRight = imageWidth + imageViewLeft
            }
            var imageViewTop = 0f
            var imageViewBottom = imageHeight
            if (height > imageHeight) {//图片原高度大，上下裁掉，取中间部分
                imageViewTop = (height.toFloat() -imageHeight)/2
                imageViewBottom = imageHeight + imageViewTop
            }
            // The window is drawn into the box, offset by horizontalPadding and verticalPadding.
            canvas.drawBitmap(this, Rect(imageViewLeft.toInt(), imageViewTop.toInt(), imageViewRight.toInt(), imageViewBottom.toInt()), RectF(horizontalPadding, verticalPadding, imageWidth + horizontalPadding, imageHeight + verticalPadding), paint)
        }
    }

    /**
     * A blank URL loads nothing; otherwise the placeholder shows first, and the download callback
     * later swaps in the decoded bitmap.
     */
    private fun loadImage(url: String, width: Float, height: Float) {
        if (url.isBlank()) return
        loadPlaceholder(width, height)
        ImageLoaderUtils.downloadImage(url, object : ImageFileCallback {
            override fun onLoaded(file: File?) {
                if (file != null && file.exists()) {
                    decodeScaledBitmap(file, width, height)?.let {
                        if (!it.isRecycled) {
                            // The previous bitmap, placeholder or old image, is recycled only
                            // after a usable replacement exists.
                            imageBitmap?.recycle()
                            imageBitmap = it
                            refreshView()
                        }
                    }
                } else {
                    // A missing file is reported with the same toast as a failed download.
                    ToastUtils.showLongToast(context, "图片加载失败")
                }
            }

            override fun onFailed(e: Throwable?) {
                ToastUtils.showLongToast(context, "图片加载失败")
            }
        })
    }

    /**
     * Decodes with power-of-two subsampling, then scales so the image covers the target box on
     * both axes; drawDecoration crops the overflow.
     */
    fun decodeScaledBitmap(file: File, targetWidth: Float, targetHeight: Float): Bitmap? {
        // The image size is read without decoding, with element 0 taken as width and 1 as height;
        // no size means no bitmap.
        val whArr = DisplayUtils.getImageSize(file.absolutePath) ?: return null
        val ratio = calculateSampleSize(
            whArr[0].toFloat(),
            whArr[1].toFloat(),
            targetWidth,
            targetHeight
        )
        var bitmap: Bitmap? = null
        try {
            val fileInputStream = FileInputStream(file)
            val options = BitmapFactory.Options()
            options.inSampleSize = ratio
            options.inJustDecodeBounds = false
            bitmap = fileInputStream.use { BitmapFactory.decodeStream(it, null, options) }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        // A target wider than the image in aspect fits the width and lets the height overflow;
        // otherwise the height is fitted and the width overflows.
        if ((targetWidth / targetHeight) > (whArr[0].toFloat() / whArr[1].toFloat())) {
            val bmSize = DisplayUtils.getBitmapSize(bitmap)
            if (bmSize[0] > targetWidth) {
                val widthScaleB = targetWidth / bmSize[0]
                val matrixWidth = bmSize[0] * widthScaleB
                val matrixHeight = bmSize[1] * widthScaleB
                bitmap = scaleBitmap(bitmap, matrixWidth, matrixHeight)
            }
        } else {
            val bmSize = DisplayUtils.getBitmapSize(bitmap)
            if (bmSize[1] > targetHeight) {
                // Example: a 1000×1200 image aimed at 165×220 decodes at sample size 4 to 250×300,
                // and a scale of 0.733 brings it to about 183×220.
                val heightScaleB = targetHeight / bmSize[1]
                val matrixWidth = bmSize[0] * heightScaleB
                val matrixHeight = bmSize[1] * heightScaleB
                bitmap = scaleBitmap(bitmap, matrixWidth, matrixHeight)
            }
        }
        return bitmap
    }

    private fun calculateSampleSize(
        width: Float,
        height: Float,
        reqWidth: Float,
        reqHeight: Float
    ): Int {
        // Doubles the sample size while both halved dimensions still reach the target, so the
        // decoded image stays at least as large as requested; for 1000×1200 against 165×220 the
        // halves 500×600 pass at 1 and 2 and fail at 4 (150 < 220), giving 4.
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val halfHeight: Float = height / 2
            val halfWidth: Float = width / 2
            while (halfHeight / inSampleSize >= reqHeight
                && halfWidth / inSampleSize >= reqWidth
            ) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    /**
     * Returns a new scaled copy and recycles the input, so callers must use only the result.
     */
    private fun scaleBitmap(bitmap: Bitmap?, width: Float, height: Float): Bitmap? {
        bitmap ?: return null
        val scalex = width / bitmap.width
        val scaley = height / bitmap.height
        val matrix = Matrix()
        matrix.postScale(scalex, scaley)

        val bit = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        bitmap.recycle()
        return bit
    }

    private fun loadPlaceholder(width: Float, height: Float) {
        // Skips the placeholder when a live bitmap exists, so a reload keeps the current image
        // until the new one arrives.
        if (imageBitmap != null && imageBitmap?.isRecycled == false) return
        val options = BitmapFactory.Options()
        // RGB_565 stores two bytes per pixel with no alpha channel, half of ARGB_8888.
        options.inPreferredConfig = Bitmap.Config.RGB_565
        imageBitmap = BitmapFactory.decodeResource(resources, R.drawable.a0p, options)
        refreshView()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detach recycled and cleared the bitmap, so reattaching with a URL downloads it again.
        if (imageBitmap == null && imageUrl.isNotEmpty()) {
            loadImage(imageUrl, imageWidth, imageHeight)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Frees the pixel memory while the view is off screen; drawDecoration then draws nothing
        // until a reload.
        imageBitmap?.recycle()
        imageBitmap = null
    }
}
