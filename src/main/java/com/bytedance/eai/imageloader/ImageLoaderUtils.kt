/*
 * Configures the app's image loader and loads network images into EZImageView instances. init
 * builds the loader configuration and then initializes Fresco, and every load method turns a raw
 * URL into a sized .webp URL through formatNetUrl and formatUrl before starting a request. Most
 * load methods take the size from their arguments or from layoutParams, then build the request
 * inside the lambda given to whenWidthReady. Every method first offers its arguments to
 * PatchProxy.proxy and returns early when that reports the call as supported. init must run first,
 * because getMaxCacheSize reads the ActivityManager that init stores.
 */
package com.bytedance.eai.imageloader

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.bytedance.eai.arch.common.getAppContext
import com.bytedance.eai.arch.common.getScreenHeight
import com.bytedance.eai.arch.common.getScreenWidth
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.lighten.core.CacheChoice
import com.bytedance.lighten.core.CircleOptions
import com.bytedance.lighten.core.listener.ImageDisplayListener
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.generic.RoundingParams
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import org.json.JSONObject
import java.io.File
import kotlin.jvm.JvmStatic

object ImageLoaderUtils {

    /**
     * Passed to the PatchProxy.proxy calls made in this object's own methods.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * Set only by init. Until then getMaxCacheSize treats the memory class as 0 and picks the
     * smallest size, 4194304 bytes.
     */
    private var activityManager: ActivityManager? = null

    /**
     * Derives a byte size from the per-app memory class: below 32 MB it returns 4 MB, below 64 MB
     * it returns 6 MB, otherwise one sixth of the class. Example: memoryClass 256 gives 268435456
     * bytes, and 268435456 / 6 = 44739242. memoryClass 48 gives 50331648, which is under 64 MB, so
     * the result is 6291456.
     */
    private fun getMaxCacheSize(): Long {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 12450)
        // When PatchProxy reports the call as supported, its result is returned and the body below
        // is skipped. The same guard opens every method in this object.
        if (proxyResult.isSupported) {
            return proxyResult.result as Long
        }
        // memoryClass is in megabytes, hence the 1024 * 1024 scale to bytes.
        val maxMemory = Math.min((activityManager?.memoryClass ?: 0) * 1024 * 1024, Int.MAX_VALUE)
        return if (maxMemory < 32 * 1024 * 1024) {
            4 * 1024 * 1024.toLong()
        } else if (maxMemory < 64 * 1024 * 1024) {
            6 * 1024 * 1024.toLong()
        } else {
            maxMemory / 6.toLong()
        }
    }

    /**
     * Call once before any load. The ActivityManager must be stored first because getMaxCacheSize,
     * evaluated inside the builder chain below, reads it.
     */
    @JvmStatic
    fun init(context: Context, enableMonitorLog: Boolean) {
        if (PatchProxy.proxy(arrayOf(context, (if (enableMonitorLog) 1 else 0).toByte()), null, changeQuickRedirect, true, 12495).isSupported) {
            return
        }
        activityManager = context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val animFrameSchedulers = arrayListOf<AnimFrameScheduler>(AnimFrameScheduler.DEFAULT)
        // The chain passes RGB_565, the fetcher from ImageNetworkFetcher.create, the
        // enableMonitorLog flag, a fixed 100 MB long (104857600), the result of getMaxCacheSize
        // and MonitorReporter. downloadImage defaults to the same RGB_565 config.
        val config = com.bytedance.lighten.core.p.a(context)
                .a(Bitmap.Config.RGB_565)
                .b(1)
                .a(ImageNetworkFetcher.create(context))
                .a(3)
                .e(true)
                .d(true)
                .a(arrayOf("p3-cdn.example", "p6-cdn.example"))
                .c(true)
                .a(animFrameSchedulers)
                .a(true)
                .b(enableMonitorLog)
                .a((100 * 1024 * 1024).toLong())
                .b(getMaxCacheSize())
                .a(MonitorReporter)
                .a()
        com.bytedance.lighten.core.o.a(config)
        // Fresco.initialize comes only after the config has been passed on above, and it takes its
        // image pipeline config from the holder's field a.
        val fCofigHolder = com.bytedance.lighten.loader.s.a()
        Fresco.initialize(context, fCofigHolder.a)
        // 注册 protocol_image 协议处理
        com.c.a.a.b.a().a("protocol_image", ImageProtocolHandler())
    }

    /**
     * Forwards the system trim level unchanged. No level is filtered out here, so every trim
     * callback reaches the loader core.
     */
    @JvmStatic
    fun onTrimMemory(level: Int) {
        if (PatchProxy.proxy(arrayOf(level), null, changeQuickRedirect, true, 12474).isSupported) {
            return
        }
        com.bytedance.lighten.core.o.b(level)
        com.bytedance.lighten.core.o.c(1)
    }

    /**
     * 图片加载监控
     */
    object MonitorReporter : com.bytedance.lighten.core.listener.o {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Only the JSON payload is reported, under the event name image_monitor_v2. success and
         * name are ignored, and a null json is passed on as it is.
         */
        override fun a(success: Boolean, name: String?, json: JSONObject?) {
            if (PatchProxy.proxy(arrayOf((if (success) 1 else 0).toByte(), name, json), this, changeQuickRedirect, false, 12416).isSupported) {
                return
            }
            com.bytedance.framwork.core.monitor.a_2.a("image_monitor_v2", json)
        }
    }

    @JvmStatic
    fun formatUrl(originUrl: String?, widthPx: Int, heightPx: Int): String? {
        val proxyResult = PatchProxy.proxy(arrayOf(originUrl, widthPx, heightPx), null, changeQuickRedirect, true, 12478)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        if (originUrl == null || originUrl.isBlank()) {
            Logger2.warn("ImageLoaderUtils", "image url is empty!")
            ExceptionMonitor.ensureNotNull(originUrl)
            return "empty_url"
        }
        if (!URLUtil.isNetworkUrl(originUrl)) {
            Logger2.warn("ImageLoaderUtils", "image url is not network url(start with http or https)!" + originUrl)
            ExceptionMonitor.ensureNotReachHere("image url is not network url(start with http or https)!" + originUrl)
            return "empty_url"
        }

        var width = widthPx
        var height = heightPx
        Logger2.warn("ImageLoaderUtils", "image widthPx $widthPx and heightPx $heightPx, url $originUrl")
        // Zero or negative sizes only produce a warning. They are still appended, so a 0 x 0
        // request yields "...:0:0.webp".
        if (width <= 0 || height <= 0) {
            Logger2.warn("ImageLoaderUtils", "image widthPx and heightPx is 0:$originUrl")
        }

        // Each axis is clamped independently, so the aspect ratio is not kept.
        if (width > getScreenWidth()) {
            width = getScreenWidth()
        }

        if (height > getScreenHeight()) {
            height = getScreenHeight()
        }
        val result: String? = if (originUrl.endsWith(".webp")) {
            originUrl
        } else
            "$originUrl:$width:$height.webp"
        Logger2.debug("ImageLoaderUtils", "formatUrl() ==>  originUrl:$originUrl \n  result:$result")
        return if (result.isNullOrEmpty()) "empty_url" else result
    }

    // needFormat 为 true 的时候会使用Url命令来调整图片的name
    fun formatNetUrl(imageView: ImageView, imageUrl: String?, widthPx: Int, heightPx: Int, needFormat: Boolean): String? {
        val proxyResult = PatchProxy.proxy(arrayOf(imageView, imageUrl, widthPx, heightPx, (if (needFormat) 1 else 0).toByte()), this, changeQuickRedirect, false, 12437)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        // With needFormat false, the URL is returned as given (null becomes "empty_url") and skips
        // the network-URL check that formatUrl performs. Otherwise, if either requested size is
        // not positive, both sizes are taken from the view's current width and height, and any
        // size of 1 or less is sent as 0. Example: widthPx -1, heightPx 200 and a 300 x 1 view
        // give formatUrl(url, 300, 0).
        return if (needFormat) {
            if (widthPx <= 0 || heightPx <= 0) {
                val viewWidth = imageView.width
                val viewHeight = imageView.height
                Logger2.warn("ImageLoaderUtils", "widthPx:$widthPx,heightPx:$heightPx,width:$viewWidth,height:$viewHeight")
                formatUrl(imageUrl, if (viewWidth <= 1) 0 else viewWidth, if (viewHeight <= 1) 0 else viewHeight)
            } else {
                formatUrl(imageUrl, if (widthPx <= 1) 0 else widthPx, if (heightPx <= 1) 0 else heightPx)
            }
        } else {
            imageUrl ?: "empty_url"
        }
    }


    /**
     * A null view returns silently. A zero widthPx or heightPx is replaced by the matching layout
     * param. MATCH_PARENT and WRAP_CONTENT are negative, so formatNetUrl then falls back to the
     * view's measured size. The request is built inside the lambda given to whenWidthReady, along
     * with the same width, height and needFormat.
     */
    @JvmStatic
    @JvmOverloads
    fun loadImage(view: EZImageView?, imageUrl: String?, placeHolderRes: Int = R.drawable.it, errorRes: Int = R.drawable.it,
                  needFormat: Boolean = true, loaderListener: BitmapLoadListener? = null, widthPx: Int = 0, heightPx: Int = 0) {
        if (PatchProxy.proxy(arrayOf(view, imageUrl, placeHolderRes, errorRes, (if (needFormat) 1 else 0).toByte(), loaderListener, widthPx, heightPx), null, changeQuickRedirect, true, 12463).isSupported) {
            return
        }

        if (view == null) return
        val width = if (widthPx == 0 && view.layoutParams != null) {
            view.layoutParams.width
        } else {
            widthPx
        }
        val height = if (heightPx == 0 && view.layoutParams != null) {
            view.layoutParams.height
        } else {
            heightPx
        }

        view.whenWidthReady({
            com.bytedance.lighten.core.o.a(formatNetUrl(view, imageUrl, width, height, needFormat))
                    .a(placeHolderRes)
                    .b(errorRes)
                    .a(view)
                    .a(object : com.bytedance.lighten.core.listener.d() {
                        // Completion calls onLoaded(null), so callers get a success signal but
                        // never receive the bitmap from this path.
                        override fun onComplete(uri: Uri?, view: View?, info: com.bytedance.lighten.core.m?, animatable: Animatable?) {
                            if (PatchProxy.proxy(arrayOf(uri, view, info, animatable), this, changeQuickRedirect, false, 12420).isSupported) {
                                return
                            }
                            loaderListener?.onLoaded(null)
                        }

                        // The throwable, which may be null, is passed straight through.
                        override fun onFailed(uri: Uri?, view: View?, throwable: Throwable?) {
                            if (PatchProxy.proxy(arrayOf(uri, view, throwable), this, changeQuickRedirect, false, 12421).isSupported) {
                                return
                            }
                            loaderListener?.onFailed(throwable)
                        }
                    })
        }, widthPx = width, heightPx = height, needFormat = needFormat)
    }

    /**
     * Uses the same size resolution and whenWidthReady flow as loadImage, with circle options
     * built from borderWidth and borderColor. borderWidth is converted with toPxF. borderColor is
     * a color resource id that getColor resolves, not a color value. No placeholder is set, the
     * request uses CacheChoice.SMALL, and only width and height are passed to whenWidthReady.
     */
    @JvmStatic
    @JvmOverloads
    fun loadCircleImage(imageView: EZImageView?, imageUrl: String?,
                        errorRes: Int = R.drawable.it,
                        borderWidth: Float = 0f,
                        borderColor: Int = R.color.rl,
                        needFormat: Boolean = true, widthPx: Int = 0, heightPx: Int = 0) {
        if (PatchProxy.proxy(arrayOf(imageView, imageUrl, errorRes, borderWidth, borderColor, (if (needFormat) 1 else 0).toByte(), widthPx, heightPx), null, changeQuickRedirect, true, 12501).isSupported) {
            return
        }

        if (imageView == null) return
        val width = if (widthPx == 0 && imageView.layoutParams != null) {
            imageView.layoutParams.width
        } else {
            widthPx
        }
        val height = if (heightPx == 0 && imageView.layoutParams != null) {
            imageView.layoutParams.height
        } else {
            heightPx
        }

        imageView.whenWidthReady({
            val url = formatNetUrl(imageView, imageUrl, width, height, needFormat)
            val circleOptions = CircleOptions.a_2()
                    .a(true)
                    .a(borderWidth.toPxF())
                    .a(getColor(borderColor))
                    .a()

            com.bytedance.lighten.core.o.a(url)
                    .b(errorRes)
                    .a(circleOptions)
                    .a(CacheChoice.SMALL)
                    .a(imageView)
                    .b()
        }, widthPx = width, heightPx = height)
    }

    /**
     * needFormat controls URL rewriting in formatNetUrl, while needWait is the value passed to
     * whenWidthReady's needFormat argument. roundingRadius is converted with toPxF, but
     * borderWidthPx is passed unconverted, so it must already be in pixels.
     */
    @JvmStatic
    @JvmOverloads
    fun loadRoundImage(imageView: EZImageView?, imageUrl: String?,
                       roundingRadius: Float = 0f,
                       placeHolderRes: Int = R.drawable.it,
                       errorRes: Int = R.drawable.it,
                       needFormat: Boolean = true, needWait: Boolean = true, widthPx: Int = 0, heightPx: Int = 0,
                       borderWidthPx: Float = 0f, borderColor: Int = R.color.rl) {
        if (PatchProxy.proxy(arrayOf(imageView, imageUrl, roundingRadius, placeHolderRes, errorRes, (if (needFormat) 1 else 0).toByte(), (if (needWait) 1 else 0).toByte(), widthPx, heightPx, borderWidthPx, borderColor), null, changeQuickRedirect, true, 12475).isSupported) {
            return
        }

        if (imageView == null) return
        val width = if (widthPx == 0 && imageView.layoutParams != null) {
            imageView.layoutParams.width
        } else {
            widthPx
        }
        val height = if (heightPx == 0 && imageView.layoutParams != null) {
            imageView.layoutParams.height
        } else {
            heightPx
        }
        imageView.whenWidthReady({
            val url = formatNetUrl(imageView, imageUrl, width, height, needFormat)
            val circleOptions = CircleOptions.a_2()
                    .b(roundingRadius.toPxF())
                    .a(borderWidthPx)
                    .a(getColor(borderColor))
                    .a()
            com.bytedance.lighten.core.o.a(url)
                    .a(placeHolderRes)
                    .b(errorRes)
                    .a(circleOptions)
                    .a(imageView)
                    .b()
        }, widthPx = width, heightPx = height, needFormat = needWait)
    }

    /**
     * Unlike loadRoundImage, this builds the request immediately without whenWidthReady. When the
     * sizes resolve to non-positive values, formatNetUrl reads the view's width and height at call
     * time. Those are 0 before layout, which leads to a ":0:0.webp" URL. The request ends in
     * a(displayListener), not in the b() call that the other round loaders end with.
     */
    @JvmStatic
    @JvmOverloads
    fun loadRoundImageWithCallback(imageView: EZImageView?, imageUrl: String?,
                                   roundingRadius: Float = 0f,
                                   placeHolderRes: Int = R.drawable.it,
                                   errorRes: Int = R.drawable.it,
                                   needFormat: Boolean = true, widthPx: Int = 0, heightPx: Int = 0,
                                   borderWidthPx: Float = 0f, borderColor: Int = R.color.rl,
                                   displayListener: ImageDisplayListener) {
        if (PatchProxy.proxy(arrayOf(imageView, imageUrl, roundingRadius, placeHolderRes, errorRes, (if (needFormat) 1 else 0).toByte(), widthPx, heightPx, borderWidthPx, borderColor, displayListener), null, changeQuickRedirect, true, 12497).isSupported) {
            return
        }

        if (imageView == null) return
        val width = if (widthPx == 0 && imageView.layoutParams != null) {
            imageView.layoutParams.width
        } else {
            widthPx
        }
        val height = if (heightPx == 0 && imageView.layoutParams != null) {
            imageView.layoutParams.height
        } else {
            heightPx
        }
        val url = formatNetUrl(imageView, imageUrl, width, height, needFormat)
        val circleOptions = CircleOptions.a_2()
                .b(roundingRadius.toPxF())
                .a(borderWidthPx)
                .a(getColor(borderColor))
                .a()
        com.bytedance.lighten.core.o.a(url)
                .a(placeHolderRes)
                .b(errorRes)
                .a(circleOptions)
                .a(imageView)
                .a(displayListener)
    }

    /**
     * Each corner radius is converted with toPxF and set on the view's hierarchy through
     * RoundingParams.fromCornersRadii, in top-left, top-right, bottom-right, bottom-left order.
     * needFormat and needWait split their roles the same way as in loadRoundImage.
     */
    @JvmStatic
    @JvmOverloads
    fun loadRoundImageLTRB(imageView: EZImageView?, imageUrl: String?, topLeft: Float = 0f, topRight: Float = 0f, bottomRight: Float = 0f, bottomLeft: Float = 0f,
                           placeHolderRes: Int = R.drawable.it,
                           errorRes: Int = R.drawable.it,
                           needFormat: Boolean = true, needWait: Boolean = true, widthPx: Int = 0, heightPx: Int = 0) {
        if (PatchProxy.proxy(arrayOf(imageView, imageUrl, topLeft, topRight, bottomRight, bottomLeft, placeHolderRes, errorRes, (if (needFormat) 1 else 0).toByte(), (if (needWait) 1 else 0).toByte(), widthPx, heightPx), null, changeQuickRedirect, true, 12486).isSupported) {
            return
        }

        if (imageView == null) return
        val width = if (widthPx == 0 && imageView.layoutParams != null) {
            imageView.layoutParams.width
        } else {
            widthPx
        }
        val height = if (heightPx == 0 && imageView.layoutParams != null) {
            imageView.layoutParams.height
        } else {
            heightPx
        }
        imageView.whenWidthReady({
            val url = formatNetUrl(imageView, imageUrl, width, height, needFormat)
            // The rounding is set inside the lambda, so it is applied together with the request
            // and not when the method is called.
            val roundingParams = imageView.hierarchy
            roundingParams.roundingParams = RoundingParams.fromCornersRadii(topLeft.toPxF(), topRight.toPxF(), bottomRight.toPxF(), bottomLeft.toPxF())
            com.bytedance.lighten.core.o.a(url)
                    .a(placeHolderRes)
                    .b(errorRes)
                    .a(CacheChoice.SMALL)
                    .a(imageView)
                    .b()
        }, widthPx = width, heightPx = height, needFormat = needWait)
    }

    /**
     * Matches loadRoundImageLTRB, except that the request finishes by passing displayListener to a
     * instead of calling b().
     */
    @JvmStatic
    @JvmOverloads
    fun loadRoundImageLTRBWithCallback(imageView: EZImageView?, imageUrl: String?, topLeft: Float = 0f, topRight: Float = 0f, bottomRight: Float = 0f, bottomLeft: Float = 0f,
                                       placeHolderRes: Int = R.drawable.it,
                                       errorRes: Int = R.drawable.it,
                                       needFormat: Boolean = true, needWait: Boolean = true, widthPx: Int = 0, heightPx: Int = 0, displayListener: ImageDisplayListener) {
        if (PatchProxy.proxy(arrayOf(imageView, imageUrl, topLeft, topRight, bottomRight, bottomLeft, placeHolderRes, errorRes, (if (needFormat) 1 else 0).toByte(), (if (needWait) 1 else 0).toByte(), widthPx, heightPx, displayListener), null, changeQuickRedirect, true, 12467).isSupported) {
            return
        }

        if (imageView == null) return
        val width = if (widthPx == 0 && imageView.layoutParams != null) {
            imageView.layoutParams.width
        } else {
            widthPx
        }
        val height = if (heightPx == 0 && imageView.layoutParams != null) {
            imageView.layoutParams.height
        } else {
            heightPx
        }
        imageView.whenWidthReady({
            val url = formatNetUrl(imageView, imageUrl, width, height, needFormat)
            val roundingParams = imageView.hierarchy
            roundingParams.roundingParams = RoundingParams.fromCornersRadii(topLeft.toPxF(), topRight.toPxF(), bottomRight.toPxF(), bottomLeft.toPxF())
            com.bytedance.lighten.core.o.a(url)
                    .a(placeHolderRes)
                    .b(errorRes)
                    .a(CacheChoice.SMALL)
                    .a(imageView)
                    .a(displayListener)
        }, widthPx = width, heightPx = height, needFormat = needWait)
    }

    /**
     * A circle load with no border, needFormat true and its own default error drawable.
     */
    @JvmStatic
    @JvmOverloads
    fun loadAvatar(imageView: EZImageView?, imageUrl: String?, errorRes: Int = R.drawable.a0b, widthPx: Int = 0, heightPx: Int = 0) {
        if (PatchProxy.proxy(arrayOf(imageView, imageUrl, errorRes, widthPx, heightPx), null, changeQuickRedirect, true, 12444).isSupported) {
            return
        }

        loadCircleImage(imageView, imageUrl, errorRes = errorRes, widthPx = widthPx, heightPx = heightPx)
    }

    /**
     * Calls both clear methods, memory before disk. Either one can also be called on its own.
     */
    @JvmStatic
    fun clearCaches() {
        if (PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 12459).isSupported) {
            return
        }
        clearMemoryCache()
        clearDiskCache()
    }

    @JvmStatic
    fun clearDiskCache() {
        if (PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 12448).isSupported) {
            return
        }
        com.bytedance.lighten.core.o.b().b()
    }

    @JvmStatic
    fun clearMemoryCache() {
        if (PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 12466).isSupported) {
            return
        }
        com.bytedance.lighten.core.o.b().a()
    }

    /**
     * The URL goes to the loader as given, with no formatUrl step, so callers must pass an already
     * formatted URL. Results are dropped when listener is null. a(Throwable) maps to onFailed, and
     * a(Bitmap) maps to onLoaded with a bitmap that may be null.
     */
    @JvmStatic
    fun loadBitmap(formatUrl: String, listener: BitmapLoadListener?) {
        if (PatchProxy.proxy(arrayOf(formatUrl, listener), null, changeQuickRedirect, true, 12488).isSupported) {
            return
        }
        com.bytedance.lighten.core.o.a(formatUrl).a(object : com.bytedance.lighten.core.listener.f() {
            override fun a(throwable: Throwable?) {
                if (PatchProxy.proxy(arrayOf(throwable), this, changeQuickRedirect, false, 12417).isSupported) {
                    return
                }
                listener?.onFailed(throwable)
            }

            override fun a(bitmap: Bitmap?) {
                if (PatchProxy.proxy(arrayOf(bitmap), this, changeQuickRedirect, false, 12418).isSupported) {
                    return
                }
                listener?.onLoaded(bitmap)
            }
        })
    }

    /**
     * The URL is not formatted here. The request carries the application context, the string
     * "ImageLoaderUtils" and bitmapConfig, and its listener receives a File or a Throwable. Both
     * outcomes are dropped when callback is null.
     */
    @JvmStatic
    fun downloadImage(formatUrl: String, callback: ImageFileCallback? = null, bitmapConfig: Bitmap.Config = Bitmap.Config.RGB_565) {
        if (PatchProxy.proxy(arrayOf(formatUrl, callback, bitmapConfig), null, changeQuickRedirect, true, 12445).isSupported) {
            return
        }

        com.bytedance.lighten.core.o.a(formatUrl)
            .a(getAppContext())
            .a("ImageLoaderUtils")
            .a(bitmapConfig)
            .a(object : com.bytedance.lighten.core.listener.e() {
                override fun a(file: File?) {
                    if (PatchProxy.proxy(arrayOf(file), this, changeQuickRedirect, false, 12415).isSupported) {
                        return
                    }
                    callback?.onLoaded(file)
                }

                override fun a(throwable: Throwable?) {
                    if (PatchProxy.proxy(arrayOf(throwable), this, changeQuickRedirect, false, 12414).isSupported) {
                        return
                    }
                    callback?.onFailed(throwable)
                }
            })
    }

    /**
     * Resolves a color resource id through the application context. It uses Context.getColor on
     * API 23 and up and the deprecated Resources.getColor below that, so the application theme
     * applies, not an activity's.
     */
    fun getColor(resId: Int): Int {
        val proxyResult = PatchProxy.proxy(arrayOf(resId), this, changeQuickRedirect, false, 12455)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getAppContext().getColor(resId)
        } else {
            @Suppress("DEPRECATION")
            getAppContext().resources.getColor(resId)
        }
    }

}
