/*
 * Binds a StudyItemInfo to a pre-course task card in a multitype list, such as a trial lesson,
 * level test or report card. onBindViewHolder sets the group header, then bindContent fills the
 * title, description tags, background, button label and subject icon. bindContent also installs a
 * click handler that shows a toast or opens a schema, then reports an event chosen by taskType,
 * always passing h2Name. The background load hands the holder to TestItemCoverListener for the
 * blur. Attaching and detaching a card forward its position to an optional TaskActionListener.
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
import com.bytedance.eai.imageloader.loadRoundImageWithCallback
import com.bytedance.eai.study.StudyEventTracker
import com.bytedance.eai.study.model.PreTaskType
import com.bytedance.eai.study.model.StudyItemInfo
import com.bytedance.eai.study.widget.TagView
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.uikit.widget.BlurView
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.bytedance.eai.xspace.schema.SchemaHandler
import com.renrazo.campai.R
import me.drakeet.multitype.ItemViewBinder

class NormalTaskTestItem(val context: Context, val h2Name: String) : ItemViewBinder<StudyItemInfo, NormalTaskTestItem.ViewHolder>() {

    /**
     * Every call goes through ?., so while this is null the attach and detach hooks only run the
     * base behaviour.
     */
    private var callback: TaskActionListener? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(group.context).inflate(R.layout.k2, group, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StudyItemInfo) {
        // A groupIndex of 0 hides the top line. Any other index shows it.
        holder.groupTopLine.visibility = if (item.groupIndex == 0) View.GONE else View.VISIBLE
        // An empty groupName hides the whole header row. Visibility is set both ways so recycled
        // holders reset correctly.
        if (item.groupName.isNotEmpty()) {
            holder.groupLayout.visibility = View.VISIBLE
            holder.groupName.text = item.groupName
        } else holder.groupLayout.visibility = View.GONE
        bindContent(holder, item)
    }

    private fun bindContent(holder: ViewHolder, item: StudyItemInfo) {
        holder.courseTitle.text = item.title
        // An empty descList hides the tag row instead of binding an empty list.
        if (item.descList.isEmpty()) holder.courseSubTitle.visibility = View.GONE
        else {
            holder.courseSubTitle.setData(item.descList)
            holder.courseSubTitle.visibility = View.VISIBLE
        }

        // The background uses 24dp corners at 343 by 260 passed through toPx, with the same
        // drawable for placeholder and error. The listener sets the blur once the image loads.
        holder.itemBg.loadRoundImageWithCallback(item.backgroundUrl,
            listener = TestItemCoverListener(holder), errorResId = R.drawable.ij,
            placeHolderResId = R.drawable.ij, radiusInDP = 24f, width = 343.toPx(), height = 260.toPx())

        holder.itemBg.setOnClickListener(object : ThrottledClickListener(1500) {
            override fun onThrottledClick(v: View?) {
                // The toast and the schema are exclusive here. Unlike LessonTaskItem, the handler
                // does not return, so the event below is reported in both cases.
                if (item.button?.toast?.isNotEmpty() == true) {
                    ToastUtils.showToast(AppContext2.getContext(), item.button?.toast)
                } else {
                    if (item?.button?.schema?.isNotEmpty() == true) {
                        SchemaHandler.openSchema(context, item.button?.schema)
                    }
                }
                // Task types other than TRAIL, LEVEL_TEST and REPORT send no event. Only TRAIL
                // also sends lessonId and displayName.
                when (item.taskType) {
                    PreTaskType.TRAIL -> {
                        StudyEventTracker.reportTrailEnter(item.subjectType, item.lessonId, item.displayName, item.status, h2Name)
                    }
                    PreTaskType.LEVEL_TEST -> {
                        StudyEventTracker.reportAssessmentEnter(item.subjectType, item.status, h2Name)
                    }
                    PreTaskType.REPORT -> {
                        StudyEventTracker.reportTrailReport(item.subjectType, item.status, h2Name)
                    }
                    else -> {
                    }
                }
            }
        })

        // Falls back to a fixed default label when the button or its text is null.
        holder.btnText.text = item.button?.text ?: "去定级"
        // Uses the same subject-to-icon mapping as LessonTaskItem: 1 and 2 get their own icons,
        // and anything else gets the shared one.
        val img = when (item.subjectType) {
            1 -> R.drawable.a3b
            2 -> R.drawable.a3a
            else -> R.drawable.a3h
        }
        holder.groupIcon.setImageResource(img)
    }

    /**
     * This runs on every attach, including when a card scrolls back into view. It passes the
     * position that getPosition returns at that moment.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        callback?.onTaskSelected(getPosition(holder))
    }

    /**
     * Detach forwards the position to onTaskRetry, using the same getPosition lookup as attach.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        callback?.onTaskRetry(getPosition(holder))
    }

    /**
     * groupLayout is typed through the findViewById type argument, because the header is used only
     * as a plain View for visibility.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val groupLayout = itemView.findViewById<View>(R.id.yy)
        val groupIcon: ImageView = itemView.findViewById(R.id.w5)
        val groupName: TextView = itemView.findViewById(R.id.ahb)
        val groupTopLine: View = itemView.findViewById(R.id.tr)
        val courseTitle: TextView = itemView.findViewById(R.id.ah1)
        val courseSubTitle: TagView = itemView.findViewById(R.id.agz)
        val itemBg: EZImageView = itemView.findViewById(R.id.w_)
        val blurView: BlurView = itemView.findViewById(R.id.ez)
        val btnText: TextView = itemView.findViewById(R.id.age)
    }
}
