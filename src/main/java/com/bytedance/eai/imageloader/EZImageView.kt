/*
 * Image view whose fluent builder turns a network url or a local resource into a lighten request
 * bound to this view. beginLoadLocalImage or beginLoadNetworkImage creates an ImageBuilder with
 * the load type and source already set, and callers then chain options and call load. load builds
 * the request and applies circle or corner rounding, the cache choice and the placeholder and
 * failure drawables. It then binds the view and a listener that forwards start, completion and
 * failure to the builder's lambdas. Network urls are rewritten the moment they are set, so only a
 * size set before setUrl affects them, and beginLoadNetworkImage sets the url at creation.
 */
package com.bytedance.eai.imageloader

import android.content.Context
import android.graphics.drawable.Animatable
import android.net.Uri
import android.util.AttributeSet
import android.util.Size
import android.view.View
import android.webkit.URLUtil
import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.lighten.core.CacheChoice
import com.bytedance.lighten.core.CircleOptions
import com.bytedance.lighten.core.j
import com.bytedance.lighten.core.m
import com.bytedance.lighten.core.o
import com.bytedance.lighten.core.s
import com.bytedance.lighten.loader.x
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.RoundingParams
import com.renrazo.campai.R

open class EZImageView : com.bytedance.lighten.loader.x {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)
    constructor(context: Context, hierarchy: GenericDraweeHierarchy) : super(context, hierarchy)

    companion object{};

    fun beginLoadLocalImage(resId: Int): ImageBuilder = ImageBuilder()
        .setLoadType(ImageLoadType.Local)
        .setLocalResId(resId)

    fun beginLoadNetworkImage(url: String): ImageBuilder = ImageBuilder()
        .setLoadType(ImageLoadType.Network)
        .setUrl(url)

    enum class ImageLoadType {
        Network, Local;
    }

    /**
     * Inner so it can reach this view's hierarchy and bind the view to the request; each builder
     * holds one load's settings.
     */
    inner class ImageBuilder {
        private lateinit var loadType: ImageLoadType
        private var localResId = 0
        private var circle = false
        private var topLeftRadius = 0f
        private var topRightRadius = 0f
        private var bottomRightRadius = 0f
        private var bottomLeftRadius = 0f
        private var borderWidth = 0f
        private var borderColor = 0
        private var url = ""

        /**
         * Read only by normalizeUrl; a zero width or height produces the :0:0 suffix.
         */
        private var size: Size = Size(0, 0)
        private var placeholderResId: Int = R.drawable.it
        private var failureResId: Int = R.drawable.it

        /**
         * Invoked from the lighten listener callbacks installed in setupListener.
         */
        var onStart: () -> Unit = {}
        var onFailed: (Throwable) -> Unit = {}
        var onComplete: (m) -> Unit = {}

        fun setLoadType(loadType: ImageLoadType): ImageBuilder = apply { this.loadType = loadType }

        /**
         * Normalizes immediately with the current size, so a later setSize does not change this
         * url.
         */
        fun setUrl(url: String): ImageBuilder = apply {this.url = normalizeUrl(url)}

        fun setLocalResId(resId: Int): ImageBuilder = apply {this.localResId = resId}

        fun setSize(width: Int, height: Int): ImageBuilder = apply { this.size = Size(width, height) }

        fun setPlaceholderResId(resId: Int): ImageBuilder = apply { this.placeholderResId = resId }

        fun setFailureResId(resId: Int): ImageBuilder = apply { this.failureResId = resId }

        /**
         * Each radius goes through toPxF before it is stored, and applyRounding compares and
         * applies these converted values.
         */
        private fun setCornerRadiiPx(topLeft: Number, topRight: Number, bottomRight: Number, bottomLeft: Number): ImageBuilder = apply {
            topLeftRadius = topLeft.toPxF()
            topRightRadius = topRight.toPxF()
            bottomRightRadius = bottomRight.toPxF()
            bottomLeftRadius = bottomLeft.toPxF()
        }

        fun setCornerRadius(radius: Number): ImageBuilder {
            return setCornerRadiiPx(radius, radius, radius, radius)
        }

        /**
         * Does nothing, and fires no callback, when createRequest returns null; the listener is
         * attached last, after all other options.
         */
        fun load() {
            val request = createRequest() ?: return
            applyRounding(request)
            request.a(CacheChoice.DEFAULT)
            request.a(placeholderResId)
            request.b(failureResId)
            setupListener(request)
        }

        private fun createRequest(): s? {
            // loadType is lateinit, so a builder made without setLoadType yields no request
            // instead of throwing.
            if (!::loadType.isInitialized) return null
            return when (loadType) {
                // Only an empty url is rejected here; a whitespace-only url passes normalizeUrl
                // unchanged and still becomes a request.
                ImageLoadType.Network -> if (url.isEmpty()) null else o.a(url)
                ImageLoadType.Local -> o.a(localResId)
            }
        }

        private fun applyRounding(request: s) {
            val builder = CircleOptions.a_2()
            // Circle mode takes precedence over corner radii, and the border is added only for a
            // positive width.
            if (circle) {
                builder.a(true)
                if (borderWidth > 0f) builder.a(borderColor, borderWidth)
                request.a(builder.a())
                return
            }

            // When all radii are zero, no rounding options are set at all.
            if (topLeftRadius == 0f && topRightRadius == 0f && bottomRightRadius == 0f && bottomLeftRadius == 0f) {
                return
            }
            // Equal radii go through the request options, mixed ones through the hierarchy.
            if (listOf(bottomRightRadius, topRightRadius, bottomRightRadius, bottomLeftRadius).all { it == topLeftRadius }) {
                // topLeft has been compared with the other three, so radii of 8, 8, 8, 8 become a
                // single radius of 8 in the options.
                builder.b(topLeftRadius)
                if (borderWidth > 0f) builder.a(borderColor, borderWidth)
                request.a(builder.a())
            } else {
                // This path changes the view's own hierarchy rather than the request, and it
                // applies no border.
                hierarchy.roundingParams = RoundingParams.fromCornersRadii(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)
            }
        }

        private fun setupListener(request: s) {
            request.a(this@EZImageView as j)
                .a(object : com.bytedance.lighten.core.listener.d() {
                    override fun onStart(uri: Uri?, view: View?) {
                        super.onStart(uri, view)
                        onStart.invoke()
                    }

                    override fun onComplete(uri: Uri?, view: View?, imageInfo: m?, animatable: Animatable?) {
                        // Null image info is replaced by m(0, 0) so the lambda always receives a
                        // value.
                        onComplete.invoke(imageInfo ?: m(0, 0))
                    }

                    override fun onFailed(uri: Uri?, view: View?, throwable: Throwable?) {
                        // A null cause becomes a bare Throwable to fit the non-null lambda
                        // parameter.
                        onFailed.invoke(throwable ?: Throwable())
                    }
                })
        }

        private fun normalizeUrl(url: String): String {
            var imageUrl = url
            when {
                // Blank urls are only warned about and reported, and they come back unchanged.
                url.isBlank() -> {
                    Logger2.warn("EZImageView", "image url is empty!")
                    ExceptionMonitor.ensureNotNull(imageUrl)
                }
                // Urls that are not http or https are likewise reported and returned as given.
                !URLUtil.isNetworkUrl(url) -> {
                    Logger2.warn("EZImageView", "image url is not network url(start with http or https)!$url")
                    ExceptionMonitor.ensureNotReachHere("image url is not network url(start with http or https)!$url")
                }
                else -> {
                    // Urls without a known image extension get the requested size and a .webp suffix.
                    val prefList = listOf(".jpg", "jpeg", ".webp", ".png", ".gif")
                    // The suffix check is case-sensitive and the list holds jpeg without a dot.
                    // For example, with size 120x80 the path img/a becomes img/a:120:80.webp, and
                    // with no size it becomes img/a:0:0.webp.
                    if (prefList.none { url.endsWith(it) }) {
                        imageUrl = if (size.width > 0 && size.height > 0) {
                            url + ":${size.width}:${size.height}" + ".webp"
                        } else {
                            url + ":0:0" + ".webp"
                        }
                    }
                }
            }
            return imageUrl
        }
    }
}
