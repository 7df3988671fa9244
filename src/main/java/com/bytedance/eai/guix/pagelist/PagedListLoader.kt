/*
 * Base for lists loaded page by page through NetCacheManager. Subclasses supply the request, merge
 * each response into items and decide whether more pages exist. refresh, loadMore and
 * loadWithParams each build a call with createCall, set loading, tell observers a load began, and
 * hand the call to NetCacheManager with this loader as listener. onCacheResult then either merges
 * the data on a background Task and posts the observer updates and loading reset to the main
 * thread, or notifies failure at once. The loading flag blocks further requests until the current
 * one ends, and items is guarded by its own lock.
 */
package com.bytedance.eai.guix.pagelist

import android.os.Handler
import android.os.Looper
import bolts.Task
import com.bytedance.eai.arch.common.MainHandler
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.network.cache.NetCacheManager
import com.bytedance.retrofit2.Call
import com.google.protobuf.nano.MessageNano

/**
 * PagedListLoader
 * 分页列表加载器
 *
 *
 */
abstract class PagedListLoader<P : MessageNano, T> : NetCacheManager.CacheListener<P> {
    val tag = "PageList"

    val pageSize = 20
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 服务端返回的当前列表
     */
    val items = mutableListOf<T>()

    /**
     * Overwritten from isEnd on every cache result.
     */
    var endOfData = true

    var totalCount = 0

    var hasMore = false

    private val observers = mutableListOf<LoadStateListener>()

    /**
     * 正在请求中
     */
    var loading = false

    fun addObserver(observer: LoadStateListener) {
        observers.add(observer)
    }

    override fun onCacheResult(data: P?, isSuccess: Boolean, isRefresh: Boolean, error: Throwable?, isEnd: Boolean) {
        endOfData = isEnd
        if (isSuccess && data != null) {
            processResponse(data, isRefresh)
        } else {
            notifyFailure(error)
            // Observers hear of the failure before the subclass's onError sees the data.
            if (data != null) {
                onError(data, error)
            }
        }
    }

    fun processResponse(data: P, isRefresh: Boolean) {
        Task.callInBackground {
            Logger2.info(tag, "onLoadCompleted：" + isRefresh)
            hasMore = hasMoreData(data)
            synchronized(items) {
                // totalCount holds the size before this page is merged; for example, it is 20 when
                // a second page arrives after one full page.
                totalCount = items.size
                onData(data, items, isRefresh)
            }
            MainHandler.getInstance().post {
                if (isRefresh) {
                    notifyRefreshed(true, isRefresh)
                } else {
                    notifyRefreshed(this.endOfData, isRefresh)
                }
                // Cleared after observers run, so a request started from inside onUpdate is still
                // blocked by the loading check.
                loading = false
            }
        }
    }

    fun notifyFailure(error: Throwable?) {
        Logger2.info(tag, "onFailure: error = ${error?.toString() ?: ""}")
        observers.forEach { it.onFailed(this.endOfData, error) }
        loading = false
    }

    fun notifyRefreshed(isSuccess: Boolean, isRefresh: Boolean) {
        observers.forEach { it.onUpdate(isSuccess, hasMore) }
    }

    fun loadMore() {
        if (loading) {
            return
        }
        // hasMore stays false until a response says otherwise, so no page is requested before the
        // first result.
        if (!hasMore) {
            return
        }
        val call = createCall()
        if (call == null) {
            // A null call marks the list as exhausted, so later loadMore calls return early.
            hasMore = false
            return
        }
        loading = true
        // Observers get onSuccess(false, false) for a page load; refresh and loadWithParams send
        // onSuccess(true, false).
        notifyLoading(false, false)
        NetCacheManager.enqueueWithCache(call, false, this)
        lastRequestTime = System.currentTimeMillis()
    }

    open fun refresh() {
        if (loading) {
            return
        }
        val call = createCall()
        if (call == null) {
            hasMore = false
            return
        }
        loading = true
        notifyLoading(true, false)
        NetCacheManager.enqueueWithCache(call, true, this)
        lastRequestTime = System.currentTimeMillis()
    }

    abstract fun createCall(): Call<P>?

    abstract fun onData(data: P, items: MutableList<T>, isRefresh: Boolean)

    abstract fun hasMoreData(data: P): Boolean

    abstract fun onError(data: P, error: Throwable?)

    private var lastRequestTime: Long = 0

    fun loadWithParams(apiName: String, paramsKey: String) {
        if (loading) {
            return
        }
        val call = createCall()
        if (call == null) {
            hasMore = false
            return
        }
        loading = true
        lastRequestTime = System.currentTimeMillis()
        notifyLoading(true, false)
        NetCacheManager.requestWithCache(apiName, paramsKey, call, this)
    }

    fun clear() {
        synchronized(items) {
            items.clear()
        }
    }

    private fun notifyLoading(isSuccess: Boolean, isRefresh: Boolean) {
        observers.forEach { it.onSuccess(isSuccess, isRefresh) }
    }

    fun isEmpty(): Boolean {
        return synchronized(items) { items.isEmpty() }
    }

    fun snapshotItems(): List<T> {
        // Copies under the items lock so callers get a list that later merges do not change.
        val list = ArrayList<T>(items.size)
        synchronized(items) {
            list.addAll(items)
        }
        return list
    }
}
