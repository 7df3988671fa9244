/*
 * Binds message rows for a quick-adapter list, filling each row's image, title, content, time and
 * unread marker from a MessageDetail. It can also flag every loaded message as read.
 */
package com.renrazo.campai.profile.message

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.campai.R
import com.bytedance.eai.guix.TimeFormatter
import com.renrazo.campai.model.nano.MessageDetail
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils

class MessageListAdapter(private val presenter: MessageListPresenter) : BaseQuickAdapter<MessageDetail, BaseViewHolder>(R.layout.hh) {

    override fun convert(holder: BaseViewHolder?, item: MessageDetail?) {
        bindMessage(holder, item)
    }

    fun bindMessage(holder: BaseViewHolder?, detail: MessageDetail?) {
        val imageView = holder?.getView<EZImageView>(R.id.e4)
        ImageLoaderUtils.loadAvatar(imageView, detail?.image?.imageUrl)
        ImageLoaderUtils.loadRoundImage(imageView, detail?.image?.imageUrl ?: "", 12f)
        holder?.setText(R.id.title, detail?.title)
        holder?.setText(R.id.m8, detail?.content)
        // createTime is in seconds
        holder?.setText(R.id.a2i, TimeFormatter.format(detail?.createTime!! * 1000))
        // The marker shows when read is false or null. When read is true, the marker is set to
        // INVISIBLE, which keeps its space in the row.
        holder?.getView<View>(R.id.a2p)?.visibility = if (detail?.read == true) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Changes the loaded items in place, then rebinds every row so each unread marker is hidden.
     */
    fun markAllRead() {
        data.forEach {
            it.read = true
        }

        notifyDataSetChanged()
    }
}
