// Stand-in for the in-house ies prefetch SDK: the prefetch processor. The config files (from the config
// provider) map a page URL prefix to the API requests the page will make:
//   {"prefetch_rules": [{"page": "<page url prefix>", "requests": [{"url": "...", "method": "GET", "params": {..},
//     "data": {..}, "needCommonParams": true}]}]}
// Warming up a page starts its requests and keeps the responses; a page's fetch of the same request is then
// answered from them (a), or always fetched anew (b).
package com.bytedance.ies.tools.prefetch

import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor

class z private constructor(
    private val capacity: Int,
    private val debug: Boolean,
    private val requester: j?,
    private val executor: Executor?,
    private val store: e,
    private val configProvider: com.bytedance.ies.tools.prefetch.g?,
    private val listener: i?,
    private val logger: l?
) {
    private class Rule(val page: String, val requests: List<aa>)

    @Volatile
    private var rules: List<Rule>? = null
    private val pending = ConcurrentHashMap<String, MutableList<(j.b?, Throwable?) -> Unit>>()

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
            logger?.a(6, "prefetch config failed", t)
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
                logger?.a(6, "bad prefetch config", t)
            }
        }
        rules = list
        listener?.a(texts.isNotEmpty(), if (texts.isEmpty()) "no config" else "loaded")
        return list
    }

    /** Starts the prefetch requests of the pages whose prefix the URL matches. */
    fun a(pageUrl: String) {
        val run = Runnable {
            loadRules().filter { it.page.isNotEmpty() && pageUrl.startsWith(it.page) }.flatMap { it.requests }.forEach { req ->
                if (store.a(req.key()) == null && !pending.containsKey(req.key())) {
                    logger?.a(3, "prefetch ${req.key()}")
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
            val cached = store.a(key)
            if (cached != null) {
                store.b(key)
                listener?.a(request, (cached.c?.length ?: 0).toLong(), true, PrefetchProcess.HitState.CACHED)
                result.a(cached.copy(1))
                return
            }
            val waiting = pending[key]
            if (waiting != null) {
                synchronized(waiting) {
                    waiting.add { response, error ->
                        if (response != null) {
                            listener?.a(request, (response.c?.length ?: 0).toLong(), true, PrefetchProcess.HitState.PENDING)
                            store.b(key)
                            result.a(response.copy(1))
                        } else result.a(error ?: IllegalStateException("prefetch failed"))
                    }
                }
                return
            }
            b(request)
        }

        /** Fetches without the prefetched responses. */
        fun b(request: aa) {
            send(request, object : j.a_2 {
                override fun a(response: j.b) {
                    listener?.a(request, (response.c?.length ?: 0).toLong(), false, PrefetchProcess.HitState.FALLBACK)
                    result.a(response.copy(0))
                }

                override fun a(throwable: Throwable) {
                    result.a(throwable)
                }
            })
        }
    }

    private fun fetch(request: aa, done: (j.b?, Throwable?) -> Unit) {
        val key = request.key()
        pending[key] = ArrayList()
        send(request, object : j.a_2 {
            override fun a(response: j.b) {
                if (response.e in 200..299) {
                    store.a(key, response)
                    store.trimTo(capacity)
                }
                finish(key, response, null)
                done(response, null)
            }

            override fun a(throwable: Throwable) {
                finish(key, null, throwable)
                done(null, throwable)
            }
        })
    }

    private fun finish(key: String, response: j.b?, error: Throwable?) {
        val waiting = pending.remove(key) ?: return
        synchronized(waiting) { waiting.forEach { it(response, error) } }
    }

    private fun send(request: aa, callback: j.a_2) {
        val req = requester
        if (req == null) {
            callback.a(IllegalStateException("no requester"))
            return
        }
        try {
            if (request.isPost()) {
                val mime = if (request.extras["requestType"] == "json") "application/json" else "application/x-www-form-urlencoded"
                req.a(request.fullUrl(), request.headerMap(), mime, request.data ?: JSONObject(), request.needCommonParams,
                    request.extras, callback)
            } else {
                req.a(request.fullUrl(), request.headerMap(), request.needCommonParams, request.extras, callback)
            }
        } catch (t: Throwable) {
            callback.a(t)
        }
    }
}
