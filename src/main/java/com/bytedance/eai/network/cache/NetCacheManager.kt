/*
 * Delivers protobuf-nano responses to listeners and can keep the raw response bytes in the disk
 * cache under apiName plus suffix. requestWithCache reads the cached bytes on a background task
 * and merges them into an empty message built from the call's response type. It reports that copy
 * first, then enqueues the network call, whose result overwrites the cache and is reported again.
 * enqueueWithCache skips the cache read and goes straight to the network. Every listener is held
 * weakly and is notified through MainHandler by CacheNotifier, so a listener that has been
 * collected simply gets nothing.
 */
package com.bytedance.eai.network.cache

import android.text.TextUtils
import bolts.Task
import com.bytedance.eai.arch.common.MainHandler
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.network.cache.util.CacheException
import com.bytedance.eai.network.converter.IgnoreProto
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.CallAdapter
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsHttpCall
import com.bytedance.retrofit2.SsResponse
import com.google.protobuf.nano.MessageNano
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.HashMap
import java.util.concurrent.Callable

object NetCacheManager {
    private var TAG = "NetCacheManager"
    private var cacheExpireMillis = (3 * 60 * 1000).toLong()
    private var delayMillis = 1000L

    private val timestamps: HashMap<String, Long> = HashMap<String, Long>()

    /**
     * With the default empty apiName, nothing is written to the cache, because CacheNetCallback
     * needs a non-empty one; the call then behaves as a plain network request with a weakly held
     * listener.
     */
    fun <RESULT : MessageNano> enqueueWithCache(
        call: Call<RESULT>,
        cacheEnabled: Boolean, listener: CacheListener<RESULT>,
        apiName:String ="",suffix:String? =null) {
        /**
         * WeakReference<T>类用于实现弱引用，弱引用类似于软引用，都是用于引用到GC中管理的对象，但是弱引用的引用强度更弱；
         * 当系统执行GC时(不管内存是否足够)，当发现只有弱引用指向对象，那么就通知系统回收这部分内存。
         */
        val reference = WeakReference(listener)
		//调用call中的enqueue方法将CacheNetCallback当做参数传进去
        call.enqueue(CacheNetCallback<RESULT>(cacheEnabled, apiName, suffix, reference))
    }

    fun <RESULT : MessageNano> requestWithCache(
        apiName:String,
        suffix: String?, call: Call<RESULT>, listener: CacheListener<RESULT>,
    ) {
        // The cache key is built from apiName, so an empty one is rejected up front instead of
        // producing a key shared by unrelated calls.
        if (TextUtils.isEmpty(apiName)) throw IllegalArgumentException("requestWithCache apiName shouldn't be empty!!")
        // Example: apiName "lessons" with suffix "7" gives the key "lessons7", and a null suffix
        // gives "lessons".
        val cacheKey = apiName + (suffix ?: "")
        val emptyResult = createEmptyResult(call, apiName, suffix)
        // No empty message could be built from the response type, so cached bytes could not be
        // decoded; this falls back to a network call that still writes the cache.
        if (emptyResult == null) {
            //no cache
            enqueueWithCache(call, true, listener, apiName, suffix)
        } else {
            val reference = WeakReference(listener)
            // The disk read, the decode and the network enqueue run off the calling thread through
            // a bolts Task.
            Task.callInBackground(CacheRequestTask<RESULT>(cacheKey, reference, emptyResult, call))
        }
    }

    // 在主线程回调监听者
    fun <RESULT : MessageNano> notifyListener(
        reference: WeakReference<CacheListener<RESULT>>,
        result: RESULT?, success: Boolean,
        fromCache: Boolean, error: Throwable?, cacheEnabled: Boolean = true) {
        MainHandler.getInstance().post(CacheNotifier<RESULT>(reference, result, success, fromCache, error, cacheEnabled))
    }

    // 通过反射取得接口的响应类型，并创建对应的空结果对象
    private fun <RESULT : MessageNano> createEmptyResult(call: Call<RESULT>, apiName: String, suffix: String?): RESULT? {
        var messageLite: RESULT? = null
        try {
            // Walks delegate, then serviceMethod, then callAdapter by reflection and asks the
            // adapter for responseType(); a null at any step leaves the result null, and a missing
            // field or method throws into the catch below.
            var field = call.javaClass.getDeclaredField("delegate")
            field.isAccessible = true
            var delegate = field.get(call)
            if (delegate != null) {
                if (delegate is SsHttpCall<*>) {
                    field = delegate.javaClass.getDeclaredField("serviceMethod")
                    field.isAccessible = true
                    var serviceMethod = field.get(delegate)
                    if (serviceMethod != null) {
                        field = serviceMethod.javaClass.getDeclaredField("callAdapter")
                        field.isAccessible = true
                        var calladapter = field.get(serviceMethod)
                        if (calladapter != null && calladapter is CallAdapter<*, *>) {
                            var method: Method? = calladapter.javaClass.getMethod("responseType")
                            var type: Type? = method?.invoke(calladapter) as Type?
                            if (type != null) {
                                messageLite = createResultFromType(type) as RESULT?
                            }
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            // Reflection failures are logged and not rethrown; the caller treats the resulting
            // null as meaning no cache.
            Logger2.error(TAG, t)
        }
        return messageLite
    }

    private fun createResultFromType(type: Type): MessageNano? {
        // Parameterized or other non-class types cannot be instantiated here, so they yield null.
        if (type !is java.lang.Class<*>) {
            return null
        }
        // Only MessageNano subclasses without IgnoreProto get an empty instance, built by
        // MessageCreator.
        if (MessageNano::class.java.isAssignableFrom(type) &&
            !type.isAnnotationPresent(IgnoreProto::class.java) &&
            !type.isAnnotationPresent(IgnoreProto::class.java)
        ) {
            val creator = MessageCreator(type as Class<out MessageNano>)
            return creator.create()
        }
        return null
    }

    /**
     * Decodes bytes into the given message with MessageNano.mergeFrom; corrupt or truncated bytes
     * throw, and that is turned into null so the caller can ignore the cache entry.
     */
    fun <RESULT : MessageNano> mergeResult(result: RESULT, bytes: ByteArray): RESULT? {
        return try {
            val messageNano: RESULT = MessageNano.mergeFrom(result, bytes) as RESULT
            messageNano
        } catch (t: Exception) {
            null
        }
    }

    /**
     * fromCache separates a disk copy from a network reply; with requestWithCache a listener may
     * receive both, with the cached one posted first.
     */
    interface CacheListener<RESULT : MessageNano> {
        fun onCacheResult(
            result: RESULT?,
            success: Boolean, fromCache: Boolean,
            error: Throwable?, cacheEnabled: Boolean,
        )
    }

    /**
     * Network callback for enqueueWithCache; the cache is written only when apiName is non-empty
     * and cacheEnabled is true.
     */
    class CacheNetCallback<RESULT : MessageNano>(
        private val cacheEnabled: Boolean,
        private val apiName: String,
        private val suffix: String?, private val reference: WeakReference<CacheListener<RESULT>>,
        ) : Callback<RESULT> {
        override fun onResponse(call: Call<RESULT>?, response: SsResponse<RESULT>?) {
            if (apiName.isNotEmpty() && cacheEnabled) {
                val cacheKey = apiName + (suffix ?: "")
                val cache = CacheManager.getInstance().getDiskCache()

                // Bytes are read from the raw response rather than from the decoded body, so a
                // later cache read can merge them back with mergeResult.
                val bytes = response?.raw()?.f?.`in`()?.readBytes()

                cache.put(cacheKey, bytes, true)
            }
            // success is passed as true for any response, even when body() is null.
            notifyListener(reference, response?.body(), true, false, null, cacheEnabled)
        }

        override fun onFailure(call: Call<RESULT>?, t: Throwable?) {
            // A failure leaves the cache untouched and is reported with a null result.
            notifyListener(reference, null, false, false, t, cacheEnabled)
        }
    }

    // 先加载缓存再刷新
    class CacheRequestTask<RESULT : MessageNano>(
        private val cacheKey: String,
        private val reference: WeakReference<CacheListener<RESULT>>,
        private val emptyResult: RESULT, private val call: Call<RESULT>
    ) : Callable<Unit> {
        @Throws(CacheException::class)
        override fun call() {
            loadAndRefresh()
        }

        @Throws(CacheException::class)
        fun loadAndRefresh() {
            // A cached entry is merged into emptyResult and, if it decodes, is reported with
            // fromCache true before any network work starts.
            var bytes = CacheManager.getInstance().getDiskCache()[cacheKey, true]
            if (bytes != null) {
                val cacheResult = mergeResult(emptyResult, bytes!!)
                // Undecodable bytes are treated like a cache miss; clearing bytes lets the failure
                // handler below report a later network error.
                if (cacheResult == null) bytes = null else
                    notifyListener(
                        reference,
                        cacheResult,
                        true, true,
                        null, true
                    )
            }

            // The network call is enqueued whether or not the cache hit, so a listener that got a
            // cached copy is notified a second time with fresh data.
            call.enqueue(object : Callback<RESULT> {
                override fun onResponse(call: Call<RESULT>?, response: SsResponse<RESULT>?) {

                    var cache = CacheManager.getInstance().getDiskCache()
                    var bytes = response?.raw()?.f?.`in`()?.readBytes()
                    // Overwrites the cached copy with the bytes of this newer response.
                    cache.put(cacheKey, bytes, true)

                    notifyListener(reference, response?.body(), true, false, null, true)
                }

                // Failure is reported only when no cached copy was delivered. Otherwise the listener
                // keeps the cached result and sees no error.
                override fun onFailure(call: Call<RESULT>?, t: Throwable?) {
                    if (bytes == null) {
                        notifyListener(reference, null, false, false, t, true)
                    }
                }
            })
        }
    }

    class CacheNotifier<RESULT : MessageNano>(
        private val reference: WeakReference<CacheListener<RESULT>>,
        private val result: RESULT?, private val success: Boolean,
        private val fromCache: Boolean, private val error: Throwable?,
        private val cacheEnabled: Boolean) : Runnable {
        override fun run() {
            // The listener is looked up only when the posted task runs, so one collected in the
            // meantime receives nothing.
            val cacheListener = reference.get()
            cacheListener?.onCacheResult(result, success, fromCache, error, cacheEnabled)
        }
    }

}
