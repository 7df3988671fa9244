/*
 * Binds MessageDetail items into rows, filling in the avatar image, title, content, formatted
 * creation time and an unread marker. When rows attach to the window, a set of message ids ensures
 * that each message's show event is reported at most once for this adapter instance. markAllRead
 * flips every loaded item to read and redraws all rows.
 */
package com.bytedance.eai.profile.message

import android.view.View
import com.bytedance.edu.campai.model.nano.MessageDetail
import com.bytedance.eai.guix.TimeFormatter
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.bytedance.eai.profile.analytics.ProfileEventReporter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

class MessageListAdapter: BaseQuickAdapter<MessageDetail, BaseViewHolder>(R.layout.ik) {
    /**
     * Ids already reported as shown. Entries are only ever added here, never removed.
     */
    private val messageIds = HashSet<String>()

    override fun convert(holder: BaseViewHolder, item: MessageDetail?) {
        bindMessage(holder, item)
    }

    fun bindMessage(holder: BaseViewHolder?, item: MessageDetail?) {
        if (PatchProxy.proxy(arrayOf<Any?>(holder, item), this, changeQuickRedirect, false, 15362).isSupported) {
            return
        }
        val avatar: EZImageView? = holder?.getView(R.id.hider)
        ImageLoaderUtils.loadAvatar(avatar, item?.image?.imageUrl)

        val imgUrl = item?.image?.imageUrl ?: ""
        // A null image URL becomes an empty string before the rounded load with corner radius 12.
        ImageLoaderUtils.loadRoundImage(avatar, imgUrl, 12f)
        holder?.setText(R.id.title, item?.title)
        holder?.setText(R.id.nx, item?.content)
        // The stored time is in seconds and is converted to milliseconds for the formatter, for
        // example 5 becomes 5000. A null item or null time throws here.
        holder?.setText(R.id.a7m, TimeFormatter.formatTime(item?.createTimeS!!.times(1000)))
        // A null read flag counts as unread, so the marker is shown.
        holder?.getView<View>(R.id.a82)?.visibility = if (item?.isRead ?: false) View.INVISIBLE else View.VISIBLE
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        if (PatchProxy.proxy(arrayOf<Any?>(holder), this, changeQuickRedirect, false, 15361).isSupported) {
            return
        }
        val item = getItem(holder.adapterPosition)
        // The set check means a row scrolled back into view does not report a second time.
        if (item != null && !messageIds.contains(item.messageId)) {
            ProfileEventReporter.instance.reportPostMessageShow(item.messageId, item.messageType)
            messageIds.add(item.messageId)
        }
        super.onViewAttachedToWindow(holder)
    }

    fun markAllRead() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15363).isSupported) {
            return
        }
        // This changes only the in-memory items. notifyDataSetChanged then rebinds every row so
        // that each unread marker is hidden.
        for (data in data) {
            data.isRead = true
        }
        notifyDataSetChanged()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
