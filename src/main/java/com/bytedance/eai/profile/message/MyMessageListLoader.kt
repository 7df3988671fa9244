package com.bytedance.eai.profile.message

import com.bytedance.eai.guix.pagelist.PagedListLoader
import com.bytedance.eai.xspace.network.ApiFactory
import com.bytedance.edu.campai.model.nano.MessageDetail
import com.bytedance.edu.campai.model.nano.RespOfMyMessage
import com.bytedance.retrofit2.Call
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * Pages the message list by the offset the server returns, 20 per page, and keeps the unread total
 * from the last non-refresh page.
 */
class MyMessageListLoader: PagedListLoader<RespOfMyMessage, MessageDetail>() {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    var unreadCount = 0
    private var nextOffset = 0L
    private val pageSize2 = 20

    override fun createCall(): Call<RespOfMyMessage> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 15411)
        return if (result.isSupported) {
            result.result as Call<RespOfMyMessage>
        } else {
            // The offset comes from the previous response, not from counting items. For example,
            // after a page with nextOffset 20, the next call is myMessage(20, 20).
            return ApiFactory.newClientApi.myMessage(nextOffset, pageSize2)
        }
    }

    override fun hasMoreData(message: RespOfMyMessage): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(message),
            this,
            changeQuickRedirect,
            false,
            15407
        )
        return if (result.isSupported) {
            (result.result as Boolean)
        } else message.hasHasMore()
    }

    override fun onData(message: RespOfMyMessage, data: MutableList<MessageDetail>, isRefresh: Boolean) {
        if (PatchProxy.proxy(arrayOf(message, data, (if (isRefresh) 1 else 0).toByte()), this, changeQuickRedirect, false, 15409).isSupported) return
        // Only non-refresh pages update the offset and unread total. A refresh leaves both as they
        // were.
        if (!isRefresh) {
            nextOffset = message.nextOffset
            unreadCount = message.totalUnreadCnt
        }
        // When endOfData is set, this page replaces the list instead of appending to it.
        if (endOfData) data.clear()
        data.addAll(message.messages)
    }

    override fun onError(message: RespOfMyMessage, throwable: Throwable?) {
        if (PatchProxy.proxy(arrayOf(message, throwable), this, changeQuickRedirect, false, 15408).isSupported) return
    }

    override fun refresh() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 15410).isSupported) return
        // Reset before super.refresh() so a call built by createCall asks for offset 0.
        nextOffset = 0L
        clear()
        super.refresh()
    }
}
