/*
 * Drives a paged message list and marks messages read. The view model registers itself as a
 * load-state listener on a MyMessageListLoader and forwards refresh and load-more requests to it.
 * It turns the loader's callbacks into netStatus values and a stored hasMore flag. Marking
 * messages read first changes the loader's unreadCount, then publishes through hasUnread whether
 * any remain, then sends a ReqOfMessageRead. Each method first runs a PatchProxy check and returns
 * early when that check reports the call as supported.
 */
package com.bytedance.eai.profile.message

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.bytedance.eai.guix.pagelist.LoadStateListener
import com.bytedance.eai.network.WeakCallbacks
import com.bytedance.eai.xspace.mvvm.BaseViewModel
import com.bytedance.eai.xspace.mvvm.NetStatus
import com.bytedance.eai.xspace.mvvm.Status
import com.bytedance.eai.xspace.network.ApiFactory
import com.bytedance.edu.campai.model.nano.ReqOfMessageRead
import com.bytedance.edu.campai.model.nano.RespOfMessageRead
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MessageListViewModel : BaseViewModel(), LoadStateListener {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    var messageLoader = MyMessageListLoader()
    var hasMore = true
    /**
     * Posted by sendReadRequest after each unread count change; true only while the loader's count
     * is above zero.
     */
    val hasUnread = MutableLiveData<Boolean>()
    /**
     * One callback instance is reused for every read request.
     */
    private val readCallback = MessageReadCallback()

    fun initialize(intent: Intent?, extra: Bundle?) {
        if (PatchProxy.proxy(arrayOf(intent, extra), this, changeQuickRedirect, false, 15400).isSupported) return
        // The observer is added before the first load, so that load's outcome reaches onSuccess,
        // onUpdate or onFailed.
        messageLoader.let {
            it.addObserver(this)
            it.loadWithParams("RespOfMyMessageList", "")
        }
    }

    fun markAllRead() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 15401).isSupported) return
        // Zeroing the count first makes sendReadRequest post false; the request carries allRead
        // true and no message id, so the empty string is never sent.
        messageLoader.unreadCount = 0
        sendReadRequest("", true)
    }

    fun markMessageRead(messageId: String) {
        if (PatchProxy.proxy(
                arrayOf(messageId),
                this,
                changeQuickRedirect,
                false,
                15398
            ).isSupported
        ) return
        // Example: a count of 1 becomes 0, so false is posted to hasUnread; from 3 it becomes 2
        // and true is posted.
        messageLoader.unreadCount--
        sendReadRequest(messageId, false)
    }

    private fun sendReadRequest(messageId: String, isAllRead: Boolean) {
        // Booleans go to PatchProxy as bytes, 1 for true and 0 for false.
        if (PatchProxy.proxy(
                arrayOf(messageId, (if (isAllRead) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                15405
            ).isSupported
        ) return
        // postValue can be called from any thread, and observers receive the value on the main
        // thread.
        hasUnread.postValue(messageLoader.unreadCount > 0)
        val request = ReqOfMessageRead()
        request.setAllRead(isAllRead)
        // Only a single-message request names its id.
        if (!isAllRead) {
            request.messageId = arrayOf(messageId)
        }
        WeakCallbacks
            .enqueueWithWeakCallback(ApiFactory.newClientApi.messageRead(request), readCallback)
    }

    /**
     * Both handlers do nothing past their PatchProxy check, so a read request's result never
     * changes hasUnread or the unread count.
     */
    class MessageReadCallback : Callback<RespOfMessageRead> {
        companion object {
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun onFailure(call: Call<RespOfMessageRead?>, t: Throwable) {
            if (PatchProxy.proxy(arrayOf(call, t), this, changeQuickRedirect, false, 15395).isSupported) return
        }

        override fun onResponse(
            call: Call<RespOfMessageRead?>,
            response: SsResponse<RespOfMessageRead?>?
        ) {
            if (PatchProxy.proxy(arrayOf(call, response), this, changeQuickRedirect, false, 15394).isSupported) return
        }
    }

    fun refresh() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 15402).isSupported) return
        messageLoader.refresh()
    }

    fun loadMore() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 15406).isSupported) return
        messageLoader.loadMore()
    }

    /**
     * All three loader callbacks overwrite hasMore with the loader's value before posting a
     * netStatus.
     */
    override fun onSuccess(hasMore: Boolean, isRefresh: Boolean) {
        if (PatchProxy.proxy(
                arrayOf((if (hasMore) 1 else 0).toByte(), (if (isRefresh) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                15403
            ).isSupported
        ) return
        this.hasMore = hasMore
        netStatus.postValue(NetStatus(Status.LOAD_START))
    }

    override fun onUpdate(hasMore: Boolean, isRefresh: Boolean) {
        if (PatchProxy.proxy(
                arrayOf((if (hasMore) 1 else 0).toByte(), (if (isRefresh) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                15397
            ).isSupported
        ) return
        this.hasMore = hasMore
        netStatus.postValue(NetStatus(Status.LOAD_SUCCESS))
    }

    override fun onFailed(hasMore: Boolean, throwable: Throwable?) {
        if (PatchProxy.proxy(
                arrayOf((if (hasMore) 1 else 0).toByte(), throwable),
                this,
                changeQuickRedirect,
                false,
                15404
            ).isSupported
        ) return
        this.hasMore = hasMore
        netStatus.postValue(NetStatus(Status.LOAD_FAILED))
    }
}
