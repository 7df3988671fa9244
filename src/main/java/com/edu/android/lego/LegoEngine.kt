/*
 * Builds an engine from a chained Builder and hands out one lazily created render view for it.
 * Builder fields start with defaults, setters replace them one at a time, and build() passes all
 * fifteen values positionally to the private constructor. On the first read of renderView, the
 * engine packs eleven of them into a RenderConfig and builds WebLegoRenderClientImpl from it, the
 * engine itself and the three callbacks; later reads return that same object. RenderManager.init
 * must run before Builder() is created, because the default context reads its lateinit
 * application.
 */
package com.edu.android.lego

import android.content.Context
import com.edu.android.lego.callback.JsCallback
import com.edu.android.lego.callback.LogCallback
import com.edu.android.lego.callback.PageCallback
import com.edu.android.lego.callback.RenderView
import com.edu.android.lego.internal.WebLegoRenderClientImpl
import com.edu.android.lego.jsbridge.PageControlType

class LegoEngine private constructor(
    val context: Context,
    val httpHeaders: Map<String, String>,
    val templateUrl: String,
    val dataUrl: String,
    val legoVersion: String,
    val loadTimeout: Long,
    val swipeTimeout: Long,
    val getAnswerTimeout: Long,
    val initialPageIndex: Int,
    val initialPageControlType: PageControlType,
    val canTouch: Boolean,
    val bgTransparent: Boolean,
    val loadCallback: LogCallback?,
    val renderCallback: PageCallback?,
    val jsCallback: JsCallback?
) {

    class Builder() {
        /**
         * This is evaluated when Builder() runs, even if setContext follows; reading the lateinit
         * application before RenderManager.init throws UninitializedPropertyAccessException.
         */
        private var context: Context = RenderManager.application.applicationContext
        private var httpHeaders: Map<String, String> = mapOf()
        /**
         * Both URLs default to empty, and build() does not check them.
         */
        private var templateUrl: String = ""
        private var dataUrl: String = ""
        private var legoVersion = "4.0"

        /**
         * 15 * 1000 gives 15000; there is no setter for the three timeouts, so every engine gets
         * 15000, 5000 and 5000.
         */
        private var loadTimeout: Long = 15 * 1000
        private var swipeTimeout: Long = 5000
        private var getAnswerTimeout: Long = 5000
        private var initialPageIndex: Int = 0
        private var pageControlType: PageControlType = PageControlType.START
        private var loadCallback: LogCallback? = null
        private var renderCallback: PageCallback? = null
        private var jsCallback: JsCallback? = null
        /**
         * canTouch and bgTransparent also have no setter, so they are always true.
         */
        private var canTouch: Boolean = true
        private var bgTransparent: Boolean = true

        /**
         * Each setter returns this same Builder, so calls chain and the last value set wins.
         */
        fun setContext(context: Context) = this.apply { this.context = context }

        fun setHttpHeaders(map: Map<String, String>) = this.apply { this.httpHeaders = map }

        fun setTemplateUrl(templateUrl: String) = this.apply { this.templateUrl = templateUrl }

        fun setDataUrl(dataUrl: String) = this.apply { this.dataUrl = dataUrl }


        fun setLegoVersion(version: String) = this.apply { this.legoVersion = version }

        fun setInitialPageIndex(initialPageIndex: Int) =
            this.apply { this.initialPageIndex = initialPageIndex }

        fun setPageControlType(type: PageControlType) =
            this.apply { this.pageControlType = type }

        fun setLoadCallback(callback: LogCallback) = this.apply { this.loadCallback = callback }

        fun setRenderCallback(callback: PageCallback) =
            this.apply { this.renderCallback = callback }

        fun setJsCallback(callback: JsCallback) = this.apply { this.jsCallback = callback }

        fun build(): LegoEngine {
            return LegoEngine(
                context,
                httpHeaders,
                templateUrl,
                dataUrl,
                legoVersion,
                loadTimeout,
                swipeTimeout,
                getAnswerTimeout,
                initialPageIndex,
                pageControlType,
                canTouch,
                bgTransparent,
                loadCallback,
                renderCallback,
                jsCallback
            )
        }
    }

    /**
     * lazy in its default synchronized mode creates the client once, on first access;
     * pageControlType reaches RenderConfig as initialPageControlType, and httpHeaders as
     * httpsHeaderMap.
     */
    private val renderLazy: RenderView by lazy {
        WebLegoRenderClientImpl(
            context, RenderConfig(
                httpHeaders,
                templateUrl,
                dataUrl,
                legoVersion,
                loadTimeout,
                swipeTimeout,
                getAnswerTimeout,
                initialPageIndex,
                initialPageControlType,
                canTouch,
                bgTransparent
            ), this, loadCallback, renderCallback, jsCallback
        )
    }

    val renderView: RenderView
        get() {
            return renderLazy
        }
}
