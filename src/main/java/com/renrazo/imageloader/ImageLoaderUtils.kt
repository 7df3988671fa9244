/*
 * Sets up and drives image loading for the app. init reads the device memory class to size the
 * cache, runs the configuration chain on n, gives the Fresco config a FrescoTTNetFetcher and
 * registers ProtocolImageHandler under "protocol_image". Most load methods first null-check the
 * view and the URL. They then take a target size from explicit pixels or the view's layout params,
 * and inside the afterLayout block may rewrite the URL through formatNetUrl and formatUrl before
 * running the n chain. Rounded variants set Fresco RoundingParams on the view hierarchy, and
 * circle and round variants build CircleOptions.
 */
package com.renrazo.imageloader

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.bytedance.lighten.core.CacheChoice
import com.bytedance.lighten.core.CircleOptions
import com.bytedance.lighten.core.b_2
import com.bytedance.lighten.core.i
import com.bytedance.lighten.core.l
import com.bytedance.lighten.core.n
import com.bytedance.lighten.core.o
import com.bytedance.lighten.core.listener.ImageDisplayListener
import com.bytedance.lighten.core.listener.c
import com.bytedance.lighten.core.listener.d
import com.bytedance.lighten.core.listener.e
import com.bytedance.lighten.loader.ImageConfigProvider
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.generic.RoundingParams
import com.facebook.net.FrescoTTNetFetcher
import com.renrazo.campai.R
import com.renrazo.doraemon.utility.ScreenUtils
import com.renrazo.doraemon.utility.cacheDir
import com.renrazo.doraemon.utility.resolveColor
import com.renrazo.doraemon.utility.toPx
import com.protocol.bus.core.ProtocolBus
import java.io.File
import kotlin.jvm.JvmStatic
import kotlin.math.min

object ImageLoaderUtils {

    /**
     * Set only by init, so call init first. Until then maxCacheSize reads a memory class of 0 and
     * falls into the smallest tier.
     */
    private var activityManager: ActivityManager? = null

    /**
     * Worked example: a memory class of 48 gives 50,331,648 bytes, which is below 64 MB, so the
     * cap is 6 MB. A class of 256 gives 268,435,456 bytes, which becomes 44,739,242 on API 21 to
     * 25 and 67,108,864 on other levels.
     */
    private val maxCacheSize: Long
        get() {
            //的确存在获取为null的情况，保险起见这里返回0
            val memoryClass = activityManager?.memoryClass ?: 0
            // The multiplication is done in Int before min is applied, so min only caps the result
            // once it is already an Int.
            val max = min(memoryClass * 1024 * 1024, Int.MAX_VALUE)
            return when {
                max < 32 * 1024 * 1024 -> {
                    4 * 1024 * 1024.toLong()
                }
                max < 64 * 1024 * 1024 -> {
                    6 * 1024 * 1024.toLong()
                }
                // Only devices at 64 MB or more reach this branch. On API 21 to 25 they get a
                // sixth of the memory class instead of a quarter.
                Build.VERSION.SDK_INT < Build.VERSION_CODES.O && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                    max.toLong() / 6
                }
                else -> max.toLong() / 4
            }
        }

    @JvmStatic
    fun init(context: Context, enableMonitorLog: Boolean) {
        // Must run before the chain below, because the .a(maxCacheSize) step reads
        // activityManager.
        activityManager = context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val schemes = mutableListOf(ImageProcessor.DEFAULT)
        // RGB_565 is the bitmap config given here. The blur loaders pass ARGB_8888 explicitly.
        n.a(o.a(context)
                .a(Bitmap.Config.RGB_565)
                .b(1)
                .a(DebugHelper.getGlobalErrorHolder(context))
                .a(3)
                .c(true)
                .a(schemes)
                .a(true)
                .b(enableMonitorLog)
                .a(maxCacheSize)
                .a(ImageLoadMonitor.instance)
                .a())
        // The config is read after the n chain has run, gets its network fetcher swapped for
        // FrescoTTNetFetcher, and only then is passed to Fresco.initialize.
        val config = ImageConfigProvider.getInstance().config
        config.setNetworkFetcher(FrescoTTNetFetcher())
        Fresco.initialize(context, config)
        ProtocolBus.getInstance().regist("protocol_image", ProtocolImageHandler())
    }

    @JvmStatic
    fun onTrimMemory(level: Int) {
        // Passes the system trim level through unchanged.
        n.b(level)
        n.c(1)
    }

    @JvmStatic
    fun formatUrl(originUrl: String?, widthPx: Int, heightPx: Int): String {
        if (originUrl.isNullOrBlank()) {
            ExceptionMonitor.ensureNotNull(originUrl)
            return ""
        }
        if (!URLUtil.isNetworkUrl(originUrl)) {
            ExceptionMonitor.ensureNotReachHere("image url is not network url(start with http or https)!$originUrl")
            return ""
        }
        if (widthPx <= 0 || heightPx <= 0) {
            ExceptionMonitor.ensureNotReachHere("image widthPx and heightPx is 0:$originUrl")
        }
        return "$originUrl~${min(widthPx, ScreenUtils.screenWidth())}x${min(heightPx, ScreenUtils.screenHeight())}.webp"
    }

    /**
     * With needFormat false, imageUrl is returned untouched, which may be null. Otherwise the
     * view's measured size replaces both dimensions when either given one is 0 or less. This
     * covers layout params of MATCH_PARENT (-1) or WRAP_CONTENT (-2).
     */
    private fun formatNetUrl(imageView: ImageView, imageUrl: String?, widthPx: Int, heightPx: Int, needFormat: Boolean): String? {
        var heightMewPx = heightPx
        var widthNewPx = widthPx
        var formatUrl = imageUrl
        if (needFormat) {
            if (heightPx <= 0 || widthPx <= 0) {
                widthNewPx = imageView.width
                heightMewPx = imageView.height
            }
            // Any size of 1 or less is sent as 0, so formatUrl logs it and appends "~0x0".
            widthNewPx = if (widthNewPx > 1) widthNewPx else 0
            heightMewPx = if (heightMewPx > 1) heightMewPx else 0

            formatUrl = formatUrl(imageUrl, widthNewPx, heightMewPx)
        }
        return formatUrl
    }

    @JvmStatic
    fun loadImageResource(imageView: EZImageView?, res: Int) {
        n.a(res)
                .a(imageView as i?)
                .b()
    }

    @JvmStatic
    fun loadRoundImageResource(imageView: EZImageView?, topLeft: Float = 0f, topRight: Float = 0f, bottomRight: Float = 0f,
                               bottomLeft: Float = 0f, res: Int) {
        if (imageView == null) {
            return
        }
        val hierarchy = imageView.hierarchy
        // Radii go through toPx in Fresco's fromCornersRadii order: top-left, top-right,
        // bottom-right, bottom-left. The params stay on the hierarchy for later loads into this
        // view.
        hierarchy.roundingParams = RoundingParams.fromCornersRadii(
                toPx(topLeft),
                toPx(topRight),
                toPx(bottomRight),
                toPx(bottomLeft))
        n.a(res)
                .a(imageView as i)
                .b()
    }

    @JvmStatic
    @JvmOverloads
    fun loadImage(imageView: EZImageView?, imageUrl: String?, placeHolderRes: Int = R.drawable.gl,
                  errorRes: Int = R.drawable.gl, needFormat: Boolean = true,
                  loaderListener: BitmapCallback? = null,
                  widthPx: Int = 0, heightPx: Int = 0) {
        if (imageView == null) {
            return
        }
        if (imageUrl.isNullOrBlank()) {
            return
        }
        // Only an exact 0 falls back to layout params. A negative widthPx is passed on, and
        // formatNetUrl then swaps in the measured size.
        val width = if (widthPx == 0) imageView.layoutParams.width else widthPx
        val height = if (heightPx == 0) imageView.layoutParams.height else heightPx

        imageView.afterLayout(width, height, needFormat) {
            n.a(formatNetUrl(imageView, imageUrl, width, height, needFormat))
                    .b(placeHolderRes)
                    .c(errorRes)
                    .a(imageView as i)
                    .a(object : c() {
                        override fun onComplete(uri: Uri?, view: View?, imageInfo: l?, animatable: Animatable?) {
                            // The listener gets null here, not the decoded bitmap, so it only
                            // signals completion.
                            loaderListener?.onReady(null)
                        }

                        override fun onFailed(uri: Uri?, view: View?, throwable: Throwable?) {
                            loaderListener?.onException(throwable)
                        }
                    })
        }
    }

    @JvmStatic
    @JvmOverloads
    fun loadImageWithDrawable(imageView: EZImageView?, imageUrl: String?,
                              placeHolderDrawable: Drawable, needFormat: Boolean = true) {


        if (imageView == null)
            return

        if (imageUrl.isNullOrBlank()) {
            return
        }

        // This variant has no size parameters, so the size always comes from layout params.
        val width = imageView.layoutParams.width
        val height = imageView.layoutParams.height

        // The placeholder is set as a Drawable on the hierarchy before the load. The error image
        // is fixed to R.drawable.gl.
        imageView.hierarchy.setPlaceholderImage(placeHolderDrawable)
        imageView.afterLayout(width, height) {
            n.a(formatNetUrl(imageView, imageUrl, width, height, needFormat))
                    .c(R.drawable.gl)
                    .a(imageView as i)
                    .b()
        }
    }

    @JvmStatic
    @JvmOverloads
    fun loadCircleImage(imageView: EZImageView?, imageUrl: String?, placeHolderRes: Int = R.drawable.gl,
                        errorRes: Int = R.drawable.gl, borderWidth: Float = 0f, borderColor: Int = R.color.sl,
                        needFormat: Boolean = true, widthPx: Int = 0, heightPx: Int = 0) {
        if (imageView == null)
            return

        if (imageUrl.isNullOrBlank()) {
            return
        }

        val width = if (widthPx == 0) imageView.layoutParams.width else widthPx
        val height = if (heightPx == 0) imageView.layoutParams.height else heightPx

        imageView.afterLayout(width, height) {
            val url = formatNetUrl(imageView, imageUrl, width, height, needFormat)
            // The border width goes through toPx and the color resource id through resolveColor
            // before both reach the options.
            val circle = CircleOptions.a_2()
                    .a(true)
                    .a(toPx(borderWidth))
                    .a(resolveColor(borderColor))
                    .a()
            n.a(url).b(placeHolderRes).c(errorRes).a(circle)
                    .a(CacheChoice.SMALL)
                    .a(imageView as i).b()
        }
    }


    @JvmStatic
    @JvmOverloads
    fun loadLocalCircleImage(imageView: EZImageView?, resource: Int, borderWidth: Float = 0f,
                             borderColor: Int = R.color.sl, widthPx: Int = 0, heightPx: Int = 0) {

        if (imageView == null)
            return

        val width = if (widthPx == 0) imageView.layoutParams.width else widthPx
        val height = if (heightPx == 0) imageView.layoutParams.height else heightPx

        imageView.afterLayout(width, height) {
            val circle = CircleOptions.a_2()
                    .a(true)
                    .a(toPx(borderWidth))
                    .a(resolveColor(borderColor))
                    .a()
            n.a(resource).a(circle)
                    .a(CacheChoice.SMALL)
                    .a(imageView as i).b()
        }

    }

    @JvmStatic
    @JvmOverloads
    fun loadCircleImageFromUri(imageView: EZImageView, imageUri: Uri, placeHolderRes: Int = R.drawable.sa,
                               errorRes: Int = R.drawable.sa,
                               borderWidthPx: Float = 0f, borderColor: Int = R.color.sl) {
        // borderWidthPx is used as given without toPx, unlike loadCircleImage and
        // loadLocalCircleImage, so pass pixels here.
        val circle = CircleOptions.a_2()
                .a(true)
                .a(borderWidthPx)
                .a(resolveColor(borderColor))
                .a()

        // No null or layout wait here, since both view and Uri are non-null parameters.
        n.a(imageUri).c(errorRes)
                .b(placeHolderRes)
                .a(0)
                .a(circle)
                .a(CacheChoice.SMALL)
                .a(imageView as i).b()
    }

    fun loadImageFromUri(imageView: EZImageView, imageUri: Uri, placeHolderRes: Int = R.drawable.gl,
                         errorRes: Int = R.drawable.gl) {
        n.a(imageUri).c(errorRes)
                .b(placeHolderRes)
                .a(0)
                .a(CacheChoice.SMALL)
                .a(imageView as i).b()
    }


    @JvmStatic
    @JvmOverloads
    fun loadRoundImage(imageView: EZImageView?, imageUrl: String?, roundingRadius: Float = 0f,
                       placeHolderRes: Int = R.drawable.gl,
                       errorRes: Int = R.drawable.gl, needFormat: Boolean = true,
                       widthPx: Int = 0, heightPx: Int = 0) {
        if (imageView == null)
            return

        if (imageUrl.isNullOrBlank()) {
            return
        }

        val width = if (widthPx == 0) imageView.layoutParams.width else widthPx
        val height = if (heightPx == 0) imageView.layoutParams.height else heightPx

        imageView.afterLayout(width, height) {
            val url = formatNetUrl(imageView, imageUrl, width, height, needFormat)
            // A single radius, converted by toPx, is passed through CircleOptions rather than set
            // as hierarchy RoundingParams.
            val options = CircleOptions.a_2().b(toPx(roundingRadius)).a()
            n.a(url).b(placeHolderRes).c(errorRes).a(options)
                    .a(imageView as i).b()
        }
    }

    @JvmStatic
    @JvmOverloads
    fun loadBlurImage(imageView: EZImageView?, imageUrl: String?, topLeft: Float = 0f, topRight: Float = 0f, bottomRight: Float = 0f,
                      bottomLeft: Float = 0f, errorRes: Int = R.drawable.gl, needFormat: Boolean = true,
                      widthPx: Int = 0, heightPx: Int = 0, blurRadius: Int, iterations: Int) {
        if (imageView == null)
            return

        if (imageUrl.isNullOrBlank()) {
            return
        }

        val width = if (widthPx == 0) imageView.layoutParams.width else widthPx
        val height = if (heightPx == 0) imageView.layoutParams.height else heightPx

        imageView.afterLayout(width, height) {
            val url = formatNetUrl(imageView, imageUrl, width, height, needFormat)
            val options = b_2(blurRadius, iterations)
            val hierarchy = imageView.hierarchy
            // Corner rounding is applied on the hierarchy while the blur goes into the chain as
            // b_2(blurRadius, iterations). No placeholder is set for this variant.
            hierarchy.roundingParams = RoundingParams.fromCornersRadii(
                    toPx(topLeft),
                    toPx(topRight),
                    toPx(bottomRight),
                    toPx(bottomLeft))
            n.a(url).c(errorRes).a(options)
                    .a(Bitmap.Config.ARGB_8888)
                    .a(imageView as i).b()
        }
    }

    @JvmStatic
    @JvmOverloads
    fun loadLocalBlurImage(imageView: EZImageView?, drawableRes: Int, widthPx: Int = 0, heightPx: Int = 0,
                           blurRadius: Int, iterations: Int) {
        if (imageView == null)
            return

        val width = if (widthPx == 0) imageView.layoutParams.width else widthPx
        val height = if (heightPx == 0) imageView.layoutParams.height else heightPx
        imageView.afterLayout(width, height) {
            val options = b_2(blurRadius, iterations)
            // Same as loadBlurImage but with a drawable resource, so there is no URL check or
            // formatting.
            n.a(drawableRes).a(options)
                    .a(Bitmap.Config.ARGB_8888)
                    .a(imageView as i).b()
        }
    }

    @JvmStatic
    @JvmOverloads
    fun loadRoundImageLTRB(imageView: EZImageView?, imageUrl: String?, topLeft: Float = 0f, topRight: Float = 0f, bottomRight: Float = 0f,
                           bottomLeft: Float = 0f, placeHolderRes: Int = R.drawable.gl,
                           errorRes: Int = R.drawable.gl, needFormat: Boolean = true,
                           widthPx: Int = 0, heightPx: Int = 0) {
        if (imageView == null)
            return

        if (imageUrl.isNullOrBlank()) {
            return
        }
        val width = if (widthPx == 0) imageView.layoutParams.width else widthPx
        val height = if (heightPx == 0) imageView.layoutParams.height else heightPx

        imageView.afterLayout(width, height) {
            val url = formatNetUrl(imageView, imageUrl, width, height, needFormat)

            val hierarchy = imageView.hierarchy
            hierarchy.roundingParams = RoundingParams.fromCornersRadii(
                    toPx(topLeft),
                    toPx(topRight),
                    toPx(bottomRight),
                    toPx(bottomLeft))

            n.a(url).b(placeHolderRes).c(errorRes).a(CacheChoice.SMALL).a(imageView as i).b()
        }
    }

    @JvmStatic
    @JvmOverloads
    fun loadLocalRoundImageLTRB(imageView: EZImageView?, drawableRes: Int, topLeft: Float = 0f, topRight: Float = 0f, bottomRight: Float = 0f,
                                bottomLeft: Float = 0f, placeHolderRes: Int = R.drawable.gl,
                                errorRes: Int = R.drawable.gl, needFormat: Boolean = true) {
        if (imageView == null)
            return

        val width = imageView.layoutParams.width
        val height = imageView.layoutParams.height

        imageView.afterLayout(width, height) {
            val hierarchy = imageView.hierarchy
            // Only the error image and the corner radii reach the load here.
            hierarchy.roundingParams = RoundingParams.fromCornersRadii(
                    toPx(topLeft),
                    toPx(topRight),
                    toPx(bottomRight),
                    toPx(bottomLeft))
            n.a(drawableRes).c(errorRes).a(CacheChoice.SMALL).a(imageView as i).b()
        }
    }


    @JvmStatic
    @JvmOverloads
    fun loadAvatar(imageView: EZImageView?, imageUrl: String?, placeHolderRes: Int = R.drawable.sa,
                   errorRes: Int = R.drawable.sa, widthPx: Int = 0, heightPx: Int = 0) {
        // Uses loadCircleImage's default border width, border color and needFormat. Only the
        // avatar placeholder and error drawable defaults differ.
        loadCircleImage(imageView, imageUrl, placeHolderRes, errorRes, widthPx = widthPx, heightPx = heightPx)
    }

    /**
     * Accepts a plain ImageView, so it is passed to the chain without the i cast used elsewhere.
     */
    @JvmStatic
    @JvmOverloads
    fun loadImageToImageView(imageView: ImageView?, imageUrl: String?, placeHolderRes: Int = R.drawable.gl,
                             errorRes: Int = R.drawable.gl, needFormat: Boolean = true) {
        if (imageView == null)
            return

        if (imageUrl.isNullOrBlank()) {
            return
        }

        if (!needFormat) {
            n.a(imageUrl).c(errorRes).a(imageView).b()
        }
        val width = imageView.layoutParams.width
        val height = imageView.layoutParams.height

        imageView.afterLayout(width, height) {
            n.a(formatNetUrl(imageView, imageUrl, width, height, needFormat))
                    .c(errorRes).a(imageView).b()
        }

    }

    @JvmStatic
    fun loadBitmap(formatUrl: String, callback: BitmapCallback?) {
        // The URL is used as given and is not formatted. Both outcomes go to the optional
        // callback.
        n.a(formatUrl)
                .a(object : e() {
                    override fun a(throwable: Throwable?) {
                        callback?.onException(throwable)
                    }

                    override fun a(bitmap: Bitmap?) {
                        callback?.onReady(bitmap)
                    }
                })

    }

    @JvmStatic
    @JvmOverloads
    fun loadBigImageFromUri(imageView: EZImageView?, uri: Uri, displayListener: ImageDisplayListener? = null) {
        // No placeholder or error image is set. displayListener, which may be null, is passed to
        // the chain.
        imageView ?: return
        val width = imageView.layoutParams.width
        val height = imageView.layoutParams.height
        imageView.afterLayout(width, height) {
            n.a(uri).a(imageView as i).a(displayListener)
        }
    }

    @JvmStatic
    fun updateLabelIconLeftTopRound(imageView: EZImageView?, iconUrl: String?, leftTopRaddius: Float) {
        // TextUtils.isEmpty is false for a whitespace-only string. Such a URL leaves the view
        // VISIBLE while loadRoundImageLTRB returns early on the blank check. Only the top-left
        // corner is rounded.
        if (!TextUtils.isEmpty(iconUrl)) {
            imageView?.visibility = View.VISIBLE
            loadRoundImageLTRB(imageView, iconUrl, leftTopRaddius, 0f, 0f, 0f)
        } else {
            imageView?.visibility = View.GONE
        }
    }

    @JvmStatic
    fun clearCaches() {
        // Memory is cleared before disk.
        clearMemoryCache()
        clearDiskCache()
    }

    @JvmStatic
    fun clearDiskCache() {
        n.b().b()
    }

    @JvmStatic
    fun clearMemoryCache() {
        n.b().a()
    }

    @JvmStatic
    fun evictFromMemoryCache(formatUrl: String) {
        // Uri.parse does not validate its input, so any string produces a Uri to evict.
        n.b().d(Uri.parse(formatUrl))
    }

    @JvmStatic
    fun downloadImage(formatUrl: String, callback: DownloadCallback? = null,
                      bitmapConfig: Bitmap.Config = Bitmap.Config.RGB_565) {
        // The download goes to cacheDir() with "ImageLoaderUtils" as the name argument. The
        // default bitmap config matches the RGB_565 given in init.
        n.a(formatUrl).a(cacheDir()).a("ImageLoaderUtils").a(bitmapConfig).a(object : d {
            override fun a(file: File) {
                callback?.onReady(file)
            }

            override fun a(throwable: Throwable?) {
                callback?.onException(throwable)
            }

        })
    }

    @JvmStatic
    fun getBitmapFromLocalCache(uri: Uri): Bitmap? {
        return n.b().a(uri)
    }

    @JvmStatic
    fun cacheBitmapToLocal(bitmap: Bitmap, uri: Uri?) {
        // A null uri makes this a no-op, and nothing is cached.
        uri ?: return
        n.b().a(bitmap, uri)
    }

}
