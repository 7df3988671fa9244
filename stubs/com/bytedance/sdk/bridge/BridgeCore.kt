// Stand-in for the in-house JS bridge SDK: the runtime. It loads the generated indexes (BridgeIndex_webview,
// BridgeIndex_lego) by name, takes a page's call message, checks its access, fills the indexed method's
// parameters from the message, invokes it on the registered module, and sends results and events back to the page.
package com.bytedance.sdk.bridge

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.bytedance.sdk.bridge.js.spec.b as Authenticator
import com.bytedance.sdk.bridge.model.BridgeContext2
import com.bytedance.sdk.bridge.model.BridgeResult
import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.WeakHashMap

object BridgeCore {
    private const val TAG = "JsBridge"

    /** The object a page's script posts its messages to: `window.JS2NativeBridge._invokeMethod(json)`. */
    const val JS_OBJECT = "JS2NativeBridge"

    /** The page-side function that receives callbacks and events. */
    const val JS_RECEIVER = "window.JSBridge && window.JSBridge._handleMessageFromApp"

    private val INDEX_CLASSES = listOf(
        "com.bytedance.sdk.bridge.BridgeIndex_webview",
        "com.bytedance.sdk.bridge.BridgeIndex_lego"
    )

    @Volatile
    var config: BridgeConfig? = null

    val authenticators: MutableList<Authenticator<String>> = Collections.synchronizedList(ArrayList())
    val eventAccess: MutableMap<String, String> = Collections.synchronizedMap(HashMap())

    private val globalModules = Collections.synchronizedList(ArrayList<Any>())
    private val webModules = WeakHashMap<WebView, MutableList<Any>>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private var indexes: List<SubscriberIndex>? = null

    fun addGlobalModule(module: Any) {
        if (globalModules.none { it === module }) globalModules.add(module)
    }

    @Synchronized
    fun addWebModule(module: Any, webView: WebView) {
        val list = webModules.getOrPut(webView) { ArrayList() }
        if (list.none { it === module }) list.add(module)
    }

    @Synchronized
    fun removeWebModule(module: Any, webView: WebView) {
        webModules[webView]?.removeAll { it === module }
    }

    /** Gives the page its message entry; a lifecycle's ON_DESTROY drops the page's modules. */
    fun bindWebView(webView: WebView, lifecycle: Lifecycle?) {
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(PageChannel(webView), JS_OBJECT)
        lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                synchronized(this) { webModules.remove(webView) }
            }
        })
    }

    /** What a page's script reaches through [JS_OBJECT]. Calls arrive off the main thread and run on it. */
    class PageChannel(private val webView: WebView) {
        @JavascriptInterface
        fun _invokeMethod(message: String) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                handleMessage(webView, message)
            } else {
                Handler(Looper.getMainLooper()).post { handleMessage(webView, message) }
            }
        }
    }

    @Synchronized
    private fun loadIndexes(): List<SubscriberIndex> {
        indexes?.let { return it }
        val loaded = INDEX_CLASSES.mapNotNull { name ->
            try {
                Class.forName(name).getDeclaredConstructor().newInstance() as SubscriberIndex
            } catch (e: Throwable) {
                Log.w(TAG, "index $name not loaded: $e")
                null
            }
        }
        indexes = loaded
        return loaded
    }

    private fun modulesFor(webView: WebView): List<Any> {
        val list = ArrayList<Any>()
        synchronized(this) { webModules[webView]?.let { list.addAll(it) } }
        synchronized(globalModules) { list.addAll(globalModules) }
        return list
    }

    /** Finds the module and indexed method that serve the bridge name on this page. */
    fun find(webView: WebView, name: String): Pair<Any, SubscriberMethod>? {
        val infos = HashMap<Class<*>, MethodInfoMap>()
        for (index in loadIndexes()) {
            index.getSubscriberInfoMap(infos, name)
        }
        for (module in modulesFor(webView)) {
            // A module also serves the methods indexed for its superclasses (lego's WebInteractiveBridgeModule).
            val method = generateSequence<Class<*>>(module.javaClass) { it.superclass }
                .firstNotNullOfOrNull { infos[it]?.get(name) } ?: continue
            return module to method
        }
        return null
    }

    /**
     * Handles one message of a page: {"__msg_type":"call","__callback_id":"..","func":"app.x","params":{..}}.
     * Must run on the main thread.
     */
    fun handleMessage(webView: WebView, message: String) {
        val msg = try {
            JSONObject(message)
        } catch (e: Exception) {
            Log.w(TAG, "bad message $message")
            return
        }
        val name = msg.optString("func")
        val callbackId = msg.optString("__callback_id").takeIf { it.isNotEmpty() }
        val params = msg.optJSONObject("params") ?: JSONObject()
        if (config?.debug == true) Log.d(TAG, "call $name $params")
        val found = find(webView, name)
        if (found == null) {
            sendCallback(webView, callbackId, BridgeResult.of(BridgeResult.CODE_NOT_FOUND, "method not found: $name"))
            return
        }
        val (module, method) = found
        if (!allowed(webView, method)) {
            sendCallback(webView, callbackId, BridgeResult.of(BridgeResult.CODE_NO_PRIVILEGE, "no privilege: $name"))
            return
        }
        val context = BridgeContext2(webView, callbackId, name)
        val args = try {
            method.params.map { argument(it, params, context) }.toTypedArray()
        } catch (e: IllegalArgumentException) {
            sendCallback(webView, callbackId, BridgeResult.of(BridgeResult.CODE_PARAMS_ERROR, e.message))
            return
        }
        try {
            val returned = method.method.invoke(module, *args)
            if (returned is BridgeResult) {
                context.a(returned)
            }
        } catch (e: InvocationTargetException) {
            Log.e(TAG, "$name failed", e.targetException)
            context.a(BridgeResult.a(e.targetException.toString()))
        } catch (e: Exception) {
            Log.e(TAG, "$name failed", e)
            context.a(BridgeResult.a(e.toString()))
        }
    }

    /** Public methods pass; protected ones pass when an authenticator accepts the page's URL; private ones never. */
    private fun allowed(webView: WebView, method: SubscriberMethod): Boolean {
        return when (method.access) {
            "public" -> true
            "protected" -> {
                val url = webView.url ?: return false
                val info = f(method.name, method.access, method.threadMode)
                val list = synchronized(authenticators) { ArrayList(authenticators) }
                list.any { runCatching { it.a(url, info) }.getOrDefault(false) }
            }
            else -> false
        }
    }

    private fun argument(info: ParamInfo, params: JSONObject, context: BridgeContext2): Any? {
        if (info.type == ParamInfo.CONTEXT) return context
        if (info.name == "__all_params__") return params
        val raw = params.opt(info.name)
        if (raw == null || raw == JSONObject.NULL) {
            if (info.required) throw IllegalArgumentException("missing param ${info.name}")
            return info.defaultValue ?: primitiveDefault(info.clazz)
        }
        return convert(raw, info.clazz, info.name)
    }

    private fun primitiveDefault(clazz: Class<*>?): Any? = when (clazz) {
        Integer.TYPE -> 0
        java.lang.Long.TYPE -> 0L
        java.lang.Boolean.TYPE -> false
        java.lang.Double.TYPE -> 0.0
        java.lang.Float.TYPE -> 0f
        else -> null
    }

    private fun convert(raw: Any, clazz: Class<*>?, name: String): Any? {
        try {
            return when (clazz) {
                String::class.java -> raw.toString()
                Integer.TYPE, Integer::class.java -> if (raw is Number) raw.toInt() else raw.toString().toDouble().toInt()
                java.lang.Long.TYPE, java.lang.Long::class.java -> if (raw is Number) raw.toLong() else raw.toString().toDouble().toLong()
                java.lang.Double.TYPE, java.lang.Double::class.java -> if (raw is Number) raw.toDouble() else raw.toString().toDouble()
                java.lang.Float.TYPE, java.lang.Float::class.java -> if (raw is Number) raw.toFloat() else raw.toString().toFloat()
                java.lang.Boolean.TYPE, java.lang.Boolean::class.java -> when (raw) {
                    is Boolean -> raw
                    is Number -> raw.toInt() != 0
                    else -> raw.toString() == "true" || raw.toString() == "1"
                }
                JSONObject::class.java -> if (raw is JSONObject) raw else JSONObject(raw.toString())
                JSONArray::class.java -> if (raw is JSONArray) raw else JSONArray(raw.toString())
                else -> raw
            }
        } catch (e: Exception) {
            throw IllegalArgumentException("bad param $name: $raw")
        }
    }

    fun sendCallback(webView: WebView, callbackId: String?, result: BridgeResult) {
        val msg = JSONObject()
        msg.put("__msg_type", "callback")
        msg.put("__callback_id", callbackId ?: "")
        msg.put("__params", result.toJson())
        post(webView, msg)
    }

    fun sendEvent(webView: WebView, event: String, data: JSONObject?) {
        val msg = JSONObject()
        msg.put("__msg_type", "event")
        msg.put("__event_id", event)
        msg.put("__params", data ?: JSONObject())
        post(webView, msg)
    }

    private fun post(webView: WebView, msg: JSONObject) {
        val script = "javascript:$JS_RECEIVER($msg)"
        if (config?.debug == true) Log.d(TAG, "to page $msg")
        if (Looper.myLooper() == Looper.getMainLooper()) {
            webView.evaluateJavascript(script, null)
        } else {
            mainHandler.post { webView.evaluateJavascript(script, null) }
        }
    }
}
