/*
 * Binds appointment rows in a multitype list. Each row can show a group header. When the item
 * carries appointment info, the row fills a large card with a title, a description tag and a
 * rounded background image, and ImageCompleteListener blurs that background once it has loaded.
 * Tapping the background goes through a ThrottledClickListener and then shows a toast, opens a
 * schema, or passes time options to timeOptionListener, in that order of priority. Attach and
 * detach events are reported to itemListener with the row's position.
 */
package com.bytedance.eai.study.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.bytedance.eai.study.model.AppointmentItemInfo
import com.bytedance.eai.study.widget.TagView
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.uikit.widget.BlurView
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.bytedance.eai.xspace.schema.SchemaHandler
import com.bytedance.edu.campai.model.nano.AppointmentExpInfo
import com.bytedance.edu.campai.model.nano.ScheduleTimeOption
import com.renrazo.campai.R

class PreTaskAppointmentItem constructor(
    val context: Context,
    val h2Name: String
) : me.drakeet.multitype.ItemViewBinder<AppointmentItemInfo, PreTaskAppointmentItem.ViewHolder>() {
    /**
     * The host sets this listener. While it is null, a tap that reaches the time-option case has
     * no effect.
     */
    var timeOptionListener: OnTimeOptionSelectedListener? = null
    private var itemListener: TaskActionListener? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.k4, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AppointmentItemInfo) {
        // Only the first group hides its top divider: groupIndex 0 gives GONE, and groupIndex 2
        // gives VISIBLE.
        holder.groupTopLine.visibility = if (item.groupIndex == 0) View.GONE else View.VISIBLE
        if (item.groupName.isNotEmpty()) {
            holder.groupLayout.visibility = View.VISIBLE
            holder.groupName.text = item.groupName
        } else {
            holder.groupLayout.visibility = View.GONE
        }
        // The card contents, the image load and the click handler are bound only when expInfo is
        // non-null.
        item.expInfo?.run {
            bindAppointmentInfo(holder, this)
        }
        // itemType 1 and 2 each get their own icon, and any other value, including 0, uses the
        // third drawable.
        val groupImg = when (item.itemType) {
            1 -> R.drawable.a3b
            2 -> R.drawable.a3a
            else -> R.drawable.a3h
        }
        holder.groupIcon.setImageResource(groupImg)
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // getPosition supplies the holder's position in the adapter, which is passed to the
        // listener.
        itemListener?.onTaskSelected(getPosition(holder))
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        itemListener?.onTaskRetry(getPosition(holder))
    }

    /**
     * This always switches the row to the big card. An empty desc hides the tag view; otherwise
     * the tag view gets a list with one element.
     */
    private fun bindAppointmentInfo(holder: ViewHolder, info: AppointmentExpInfo) {
        holder.simpleCard.visibility = View.GONE
        holder.bigCard.visibility = View.VISIBLE
        holder.courseTitle.text = info.name
        if (info.desc.isEmpty()) {
            holder.courseSubTitle.visibility = View.GONE
        } else {
            holder.courseSubTitle.setData(arrayListOf(info.desc))
            holder.courseSubTitle.visibility = View.VISIBLE
        }
        // The image is requested only when the URL is non-empty. It is sized 343 by 260 after the
        // toPx conversion and uses the same drawable as its placeholder and its failure image.
        if (info.backImg != null && info.backImg.imageUrl.orEmpty().isNotEmpty()) {
            ImageLoaderUtils.loadRoundImageWithCallback(
                holder.itemBg,
                info.backImg?.imageUrl,
                24f,
                R.drawable.ij,
                R.drawable.ij,
                widthPx = 343.toPx(),
                heightPx = 260.toPx(),
                displayListener = ImageCompleteListener(holder)
            )
        }
        holder.itemBg.setOnClickListener(object : ThrottledClickListener(1500L) {
            override fun onThrottledClick(v: View?) {
                // A toast takes priority, then a schema, then the time option picker
                when {
                    info.button?.toast.orEmpty().isNotEmpty() -> ToastUtils.showToast(
                        AppContext2.getContext(),
                        info.button.toast
                    )
                    info.button?.schema.orEmpty().isNotEmpty() -> SchemaHandler.openSchema(
                        context,
                        info.button.schema
                    )
                    // This case is reached only when the button has no toast and no schema. Both
                    // option arrays must be non-empty, or the tap does nothing. sourceId is passed
                    // in as the taskId argument.
                    !info.timeOptions.isNullOrEmpty() && !info.otherTime.isNullOrEmpty() -> timeOptionListener?.onTimeOptionsSelected(
                        info.sourceId,
                        info.timeOptions,
                        info.otherTime,
                        info.otherTimeIdx
                    )
                }
            }
        })
        // The fixed label is used only when the button or its text is null; an empty text is kept.
        holder.actionButton.text = info.button?.text ?: "选择上课时间"
    }

    /**
     * Each child view is looked up once per inflated row, so later binds reuse these references.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var groupLayout = itemView.findViewById<View>(R.id.yy)
        var groupIcon = itemView.findViewById<ImageView>(R.id.w5)
        var groupName = itemView.findViewById<TextView>(R.id.ahb)
        var groupTopLine = itemView.findViewById<View>(R.id.tr)
        var titleView = itemView.findViewById<TextView>(R.id.aj4)
        var simpleCard = itemView.findViewById<View>(R.id.n5)
        var bigCard = itemView.findViewById<View>(R.id.mx)
        var courseTitle = itemView.findViewById<TextView>(R.id.ah1)
        var courseSubTitle = itemView.findViewById<TagView>(R.id.agz)
        var itemBg = itemView.findViewById<EZImageView>(R.id.w_)
        var blurringView = itemView.findViewById<BlurView>(R.id.ez)
        var actionButton = itemView.findViewById<TextView>(R.id.age)
    }

    /**
     * Receives the tapped item's source id, both option arrays and otherTimeIdx exactly as they
     * are in its info.
     */
    interface OnTimeOptionSelectedListener {
        fun onTimeOptionsSelected(
            taskId: Long,
            timeOptions: Array<ScheduleTimeOption>,
            otherTime: Array<ScheduleTimeOption>,
            otherTimeIdx: Int
        )
    }
}
