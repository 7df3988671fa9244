// Stand-in for the in-house ies prefetch SDK: the prefetch processor. The config files (from the config
// provider) map a page URL prefix to the API requests the page will make:
//   {"prefetch_rules": [{"page": "<page url prefix>", "requests": [{"url": "...", "method": "GET", "params": {..},
//     "data": {..}, "needCommonParams": true}]}]}
// Warming up a page starts its requests and keeps the responses; a page's fetch of the same request is then
// answered from them (a), or always fetched anew (b). It runs on the SDK's readable types: HttpRequester (j),
// KeyValueStore (e, responses kept as HttpResponse JSON), PrefetchCallback (i), PrefetchLog/PrefetchLogger (l),
// ResultCallback (o).
package com.bytedance.ies.tools.prefetch

import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor

class z private constructor(
    private val capacity: Int,
    private val debug: Boolean,
    private val requester: HttpRequester?,
    private val executor: Executor?,
    private val store: e,
    private val configProvider: com.bytedance.ies.tools.prefetch.g?,
    private val listener: PrefetchCallback?,
    logger: PrefetchLogger?
) {
    init {
        logger?.let { PrefetchLog.logger = it }
    }

    private class Rule(val page: String, val requests: List<aa>)

    @Volatile
    private var rules: List<Rule>? = null
    private val pending = ConcurrentHashMap<String, MutableList<(j.b?, Throwable?) -> Unit>>()

    private fun cached(key: String): j.b? = store.getString(key)?.let { j.b.from(HttpRequester.HttpResponse().fromJson(JSONObject(it))) }

    class Builder internal constructor() {
        private var capacity = 32
        private var debug = false
        private var requester: j? = null
        private var executor: Executor? = null
        private var store: e = e()
        private var configProvider: com.bytedance.ies.tools.prefetch.g? = null
        private var listener: i? = null
        private var logger: l? = null

        fun a(capacity: Int) = apply { this.capacity = capacity }
        fun a(debug: Boolean) = apply { this.debug = debug }
        fun a(requester: j) = apply { this.requester = requester }
        fun a(executor: Executor) = apply { this.executor = executor }
        fun a(store: e) = apply { this.store = store }
        fun a(provider: com.bytedance.ies.tools.prefetch.g) = apply { this.configProvider = provider }
        fun a(listener: i) = apply { this.listener = listener }
        fun a(logger: l) = apply { this.logger = logger }
        fun a(): z = z(capacity, debug, requester, executor, store, configProvider, listener, logger)
    }

    companion object g {
        fun a(): Builder = Builder()
    }

    private fun loadRules(): List<Rule> {
        rules?.let { return it }
        val list = ArrayList<Rule>()
        val texts = try {
            configProvider?.a() ?: mutableListOf()
        } catch (t: Throwable) {
            PrefetchLog.logWarning("prefetch config failed", t)
            mutableListOf<String>()
        }
        for (text in texts) {
            try {
                val arr = JSONObject(text).optJSONArray("prefetch_rules") ?: continue
                for (k in 0 until arr.length()) {
                    val rule = arr.optJSONObject(k) ?: continue
                    val reqs = rule.optJSONArray("requests") ?: continue
                    val requests = (0 until reqs.length()).mapNotNull { reqs.optJSONObject(it) }.map {
                        aa(it.optString("url"), it.optString("method", "GET"), it.optJSONObject("headers"),
                            it.optJSONObject("params"), it.optJSONObject("data"),
                            it.optBoolean("needCommonParams", true), emptyMap())
                    }
                    list.add(Rule(rule.optString("page"), requests))
                }
            } catch (t: Throwable) {
                PrefetchLog.logWarning("bad prefetch config", t)
            }
        }
        rules = list
        if (texts.isEmpty()) listener?.onPrefetchFailed(false, "no config")
        return list
    }

    /** Starts the prefetch requests of the pages whose prefix the URL matches. */
    fun a(pageUrl: String) {
        val run = Runnable {
            loadRules().filter { it.page.isNotEmpty() && pageUrl.startsWith(it.page) }.flatMap { it.requests }.forEach { req ->
                if (store.getString(req.key()) == null && !pending.containsKey(req.key())) {
                    PrefetchLog.logDebug("prefetch ${req.key()}")
                    fetch(req) { _, _ -> }
                }
            }
        }
        executor?.execute(run) ?: run.run()
    }

    /** A handler of the page's requests, answering through the listener. */
    fun a(result: o): Handler? = (result as? o.a_2)?.let { Handler(it) }

    inner class Handler internal constructor(private val result: o.a_2) {
        /** Answers from a prefetched response when there is one, else fetches. */
        fun a(request: aa) {
            val key = request.key()
            val start = System.currentTimeMillis()
            val cached = cached(key)
            if (cached != null) {
                store.remove(key)
                listener?.onPrefetchFinished(request, 0L, true, PrefetchProcess.HitState.CACHED)
                result.onResponse(cached.copy(PrefetchProcess.HitState.CACHED))
                return
            }
            val waiting = pending[key]
            if (waiting != null) {
                synchronized(waiting) {
                    waiting.add { response, error ->
                        if (response != null) {
                            listener?.onPrefetchFinished(request, System.currentTimeMillis() - start, true, PrefetchProcess.HitState.PENDING)
                            store.remove(key)
                            result.onResponse(response.copy(PrefetchProcess.HitState.PENDING))
                        } else result.onError(error ?: IllegalStateException("prefetch failed"))
                    }
                }
                return
            }
            b(request)
        }

        /** Fetches without the prefetched responses. */
        fun b(request: aa) {
            val start = System.currentTimeMillis()
            send(request, object : HttpRequester.Callback {
                override fun onResponse(response: HttpRequester.HttpResponse) {
                    listener?.onPrefetchFinished(request, System.currentTimeMillis() - start, false, PrefetchProcess.HitState.FALLBACK)
                    result.onResponse(j.b.from(response).copy(PrefetchProcess.HitState.FALLBACK))
                }

                override fun onError(e: Throwable) {
                    listener?.onPrefetchFailed(false, e.toString())
                    result.onError(e)
                }
            })
        }
    }

    private fun fetch(request: aa, done: (j.b?, Throwable?) -> Unit) {
        val key = request.key()
        pending[key] = ArrayList()
        send(request, object : HttpRequester.Callback {
            override fun onResponse(response: HttpRequester.HttpResponse) {
                if (response.statusCode in 200..299) {
                    store.putString(key, response.toJson().toString())
                    store.trimTo(capacity)
                }
                val r = j.b.from(response)
                finish(key, r, null)
                done(r, null)
            }

            override fun onError(e: Throwable) {
                finish(key, null, e)
                done(null, e)
            }
        })
    }

    private fun finish(key: String, response: j.b?, error: Throwable?) {
        val waiting = pending.remove(key) ?: return
        synchronized(waiting) { waiting.forEach { it(response, error) } }
    }

    private fun send(request: aa, callback: HttpRequester.Callback) {
        val req = requester
        if (req == null) {
            callback.onError(IllegalStateException("no requester"))
            return
        }
        try {
            if (request.isPost()) {
                val mime = if (request.extras["requestType"] == "json") "application/json" else "application/x-www-form-urlencoded"
                req.request(request.fullUrl(), request.headerMap(), mime, request.data ?: JSONObject(), request.needCommonParams,
                    request.extras, callback)
            } else {
                req.requestSimple(request.fullUrl(), request.headerMap(), request.needCommonParams, request.extras, callback)
            }
        } catch (t: Throwable) {
            callback.onError(t)
        }
    }
}
