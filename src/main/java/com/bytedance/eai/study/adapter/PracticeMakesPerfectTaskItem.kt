/*
 * Binds PracticeMakesPerfectTask items into timeline rows. onCreateViewHolder inflates a row and
 * ViewHolder caches its views once. onBindViewHolder then sets the texts and loads a rounded
 * background image; ImageLoadListener refreshes the image's blur overlay. It also maps item.status
 * to a button state, wires a click handler and shows avatars. Holders are recycled, so bind resets
 * the tip label and the click listener before deciding on them. Show events are reported only when
 * reportEnabled is true and isCache is false.
 */
package com.bytedance.eai.study.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.eai.arch.appcontext.AppContext
import com.bytedance.eai.arch.common.res
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.bytedance.eai.study.StudyEventTracker
import com.bytedance.eai.study.widget.AvatarGroupView
import com.bytedance.eai.study.widget.StudyDateTaskButton
import com.bytedance.eai.study.widget.StudyTaskState
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.uikit.widget.BlurView
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.bytedance.eai.xspace.schema.SchemaHandler
import com.bytedance.edu.campai.model.nano.PracticeMakesPerfectTask
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import me.drakeet.multitype.ItemViewBinder

/**
 * context is used when a clicked button opens its schema. isCache stops show events from being
 * reported for this binder's rows.
 */
class PracticeMakesPerfectTaskItem(
    val context: Context,
    private val isCache: Boolean
) : ItemViewBinder<PracticeMakesPerfectTask, PracticeMakesPerfectTaskItem.ViewHolder>() {

    companion object {

        @JvmStatic var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Starts false, so no show event is reported until a caller turns this on.
     */
    var reportEnabled = false

    /**
     * The row is inflated with attachToRoot false, so RecyclerView decides when to attach it. The
     * inflater comes from parent.context, not from the supplied inflater.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val result = PatchProxy.proxy(arrayOf(inflater, parent), this, changeQuickRedirect, false, 15924)
        if (result.isSupported) {
            return result.result as ViewHolder
        }
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.k1, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: PracticeMakesPerfectTask) {
        if (PatchProxy.proxy(arrayOf(holder, item), this, changeQuickRedirect, false, 15923).isSupported) {
            return
        }
        // The first row has no row above it, so its top timeline segment is hidden; every later
        // row shows it.
        holder.topTimeLine.visibility = if (getPosition(holder) == 0) View.GONE else View.VISIBLE
        holder.tvTime.text = item.raceTimeTag ?: ""
        holder.tvTaskTag.text = item.taskTag ?: ""
        holder.tvTitle.text = item.title ?: ""
        holder.tvSubTitle.text = item.taskDesc ?: ""
        // Uses a corner radius of 24 and the same drawable as placeholder and failure image, with
        // a 325 by 128 size converted through toPx. The listener redraws the blur once the image
        // completes.
        ImageLoaderUtils.loadRoundImageWithCallback(
            holder.ivItemBg,
            item.backImg?.imageUrl,
            24f.toFloat(),
            R.drawable.ij,
            R.drawable.ij,
            false,
            325.toPx(),
            128.toPx(),
            displayListener = ImageLoadListener(holder)
        )
        // The blur view takes ivItemBg as its source, which is why it must be invalidated after
        // the image arrives.
        holder.blurringView.setBlurredView(holder.ivItemBg)

        // Only status 20 can show the tip, so the tip is hidden first. Without this, a recycled
        // row could keep a tip from an earlier item.
        holder.tvBtnClickTip.visibility = View.GONE
        // Any status other than these four leaves the button as it is.
        when (item.status) {
            10 -> { // 未解锁
                holder.btnTask.setState(StudyTaskState.LOCK)
            }
            20 -> { // 未完成
                holder.btnTask.setState(StudyTaskState.UNFINISHED)
                item.button?.text?.let {
                    holder.btnTask.setText(it)
                    holder.btnTask.setTextColor(res.getColor(R.color.ak))
                }
                // The tip shows only when a non-empty tip is present; otherwise the label stays
                // hidden.
                item.button?.tip?.let {
                    if (it.isNotEmpty()) {
                        holder.tvBtnClickTip.text = item.button?.tip
                        holder.tvBtnClickTip.visibility = View.VISIBLE
                    } else {
                        holder.tvBtnClickTip.visibility = View.GONE
                    }
                }

                holder.btnTask.setBackgroundResource(R.drawable.lc)
            }
            30 -> { // 完成
                holder.btnTask.setState(StudyTaskState.FINISH)
            }
            // Status 40 styles the button like status 20 but never shows the tip label.
            40 -> {
                holder.btnTask.setState(StudyTaskState.UNFINISHED)
                item.button?.text?.let {
                    holder.btnTask.setText(it)
                    holder.btnTask.setTextColor(res.getColor(R.color.ak))
                }
                holder.btnTask.setBackgroundResource(R.drawable.lc)
            }

        }

        // 一直可点击，根据 button schema 和 toast 决定该展示什么
        holder.ivItemBg.setOnClickListener(null)
        // The listener was cleared just above, so an item with no button leaves a recycled row
        // with no click handler at all.
        item.button?.let {
            holder.ivItemBg.setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View?) {
                    if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 15922).isSupported) {
                        return
                    }
                    // The click is reported before any toast or navigation, with the task id and
                    // status as they were at bind time.
                    StudyEventTracker.reportPracticeClick(item.taskId, item.status)
                    item.button?.let {
                        // A non-empty toast wins over the schema. For example, a button with both
                        // shows only the toast, and a button with neither only reports the click.
                        if (!it.toast.isNullOrEmpty()) {
                            ToastUtils.showToast(AppContext.context, it.toast)
                        } else if (!it.schema.isNullOrEmpty()) {
                            SchemaHandler.openSchema(context, it.schema)
                        }
                    }
                }
            })
        }

        val avatars = item.avatars
        // Avatars appear only when the list is non-null and has at least one entry.
        if (avatars != null && avatars.isNotEmpty()) {
            holder.avatarGroup.visibility = View.VISIBLE
            holder.avatarGroup.setAvatars(avatars)
        } else {
            holder.avatarGroup.visibility = View.GONE
        }

        // Both conditions must hold. With reportEnabled true but isCache true, nothing is
        // reported.
        if (reportEnabled && !isCache) {
            StudyEventTracker.reportPracticeShow(item.taskId, item.status)
        }
    }

    /**
     * Finds every child view once per inflated row, so binding does no further lookups.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val topTimeLine: View = itemView.findViewById(R.id.aea)
        val tvTime: TextView = itemView.findViewById(R.id.aiz)
        val tvTaskTag: TextView = itemView.findViewById(R.id.acu)
        val tvTitle: TextView = itemView.findViewById(R.id.aj4)
        val tvSubTitle: TextView = itemView.findViewById(R.id.air)
        val ivItemBg: EZImageView = itemView.findViewById(R.id.w_)
        val btnTask: StudyDateTaskButton = itemView.findViewById(R.id.gg)
        val blurringView: BlurView = itemView.findViewById(R.id.ez)
        val avatarGroup: AvatarGroupView = itemView.findViewById(R.id.dp)
        val tvBtnClickTip: TextView = itemView.findViewById(R.id.agf)
    }
}
