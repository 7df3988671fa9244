/*
 * Binds a LessonTaskDetail to a lesson card in a multitype RecyclerView list. onCreateViewHolder
 * inflates the card, and the ViewHolder looks up its child views once. onBindViewHolder fills the
 * time, subject icon, title, tags, cover and status button from the item. It also installs a click
 * handler that captures that item. The cover load hands the holder to LessonCoverListener, which
 * sets up the blur once the image arrives. The show report depends on both reportExposure and the
 * cacheMode constructor value.
 */
package com.bytedance.eai.study.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.loadRoundImageWithCallback
import com.bytedance.eai.study.StudyEventTracker
import com.bytedance.eai.study.widget.StudyDateTaskButton
import com.bytedance.eai.study.widget.StudyTaskState
import com.bytedance.eai.study.widget.TagView
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.uikit.widget.BlurView
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.bytedance.eai.xspace.schema.SchemaHandler
import com.bytedance.edu.campai.model.nano.LessonTaskDetail
import com.renrazo.campai.R
import me.drakeet.multitype.ItemViewBinder

/**
 * In the shown code, cacheMode is used only to suppress the lesson show report during binding.
 */
class LessonTaskItem(val context: Context, private val cacheMode: Boolean) : ItemViewBinder<LessonTaskDetail, LessonTaskItem.ViewHolder>(){

    // When set, binding reports a lesson show event unless the data comes from cache
    var reportExposure: Boolean = false

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): ViewHolder {
        // The inflater argument is not used. Passing false for attachToRoot leaves attaching the
        // view to RecyclerView.
        val view = LayoutInflater.from(group.context).inflate(R.layout.jt, group, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: LessonTaskDetail) {
        if (reportExposure && !cacheMode) StudyEventTracker.reportLessonShow(item)

        // Only the card at position 0 hides its connecting line, so the list starts without a line
        // above the first card.
        holder.topLine.visibility = if (getPosition(holder) == 0) View.GONE else View.VISIBLE
        holder.timeText.text = item.subjectTimeDesc ?: ""
        // Subjects 1 and 2 get their own icons. Any other value, including 0, falls back to a
        // shared icon.
        val leftImage = when (item.subject) {
            1 -> ContextCompat.getDrawable(context, R.drawable.a3b)
            2 -> ContextCompat.getDrawable(context, R.drawable.a3a)
            else -> ContextCompat.getDrawable(context, R.drawable.a3h)
        }
        holder.timeText.setCompoundDrawablesWithIntrinsicBounds(leftImage,null,null,null)
        holder.titleText.text = item.lessonName ?: ""
        // A null subTitle passes null to setData. Otherwise the array is copied into a List.
        holder.subTitleTags.setData(item.subTitle?.let {
            it.toList()
        })

        // The cover is drawn with 24dp rounded corners at 325 by 246 passed through toPx. The same
        // drawable serves as both placeholder and error image. A new LessonCoverListener is
        // created on each bind and holds this holder, so the blur targets the card being bound.
        holder.coverImage.loadRoundImageWithCallback(
            item.cover?.imageUrl, listener = LessonCoverListener(holder),
            radiusInDP = 24f, errorResId = R.drawable.ij, placeHolderResId = R.drawable.ij, width = 325.toPx(), height = 246.toPx()
        )
        // A status other than 10, 20 or 30 leaves the button untouched, so a recycled holder keeps
        // the previous item's button state.
        when (item.lessonStatus) {
            10 -> { // 锁定
                holder.taskButton.setState(StudyTaskState.LOCK)
            }
            20 -> { // 待上课
                holder.taskButton.setState(StudyTaskState.UNFINISHED)
                // Only the pending state takes a custom label, and only when studyButton.text is
                // non-null. Otherwise the button text is not changed here.
                item?.studyButton?.text?.let { holder.taskButton.setText(it) }
            }
            30 -> { // 已完成
                holder.taskButton.setState(StudyTaskState.FINISH)
            }
        }

        // A new listener replaces the old one on every bind, so a tap always acts on the item
        // currently bound to this holder.
        holder.coverImage.setOnClickListener(object : ThrottledClickListener(1500) {
            override fun onThrottledClick(v: View?) {
                Logger2.info("main_study", "lesson task card click ${item.lessonId}")
                // The enter event is logged and reported before the toast check, so it is sent
                // even when the tap only shows a toast.
                StudyEventTracker.reportFormalCourseEnter(
                        subject = item.subject,
                        lessonId = item.lessonId,
                        lessonName = item.lessonName,
                        finishStatus = item.lessonStatus
                )
                // A non-empty toast takes priority and ends the click. For example, with both a
                // toast and a schema set, only the toast appears. The schema opens only when there
                // is no toast.
                if (item.studyButton?.toast?.isNotEmpty() == true) {
                    ToastUtils.showToast(AppContext2.getContext(), item.studyButton.toast)
                    return
                }
                if (item.studyButton?.schema?.isNotEmpty() == true) {
                    SchemaHandler.openSchema(context, item.studyButton.schema)
                }
            }
        })
        // Visibility is set in both branches, so a recycled card never shows a previous item's
        // tags.
        if (item.tags?.isNotEmpty() == true) {
            holder.tagView.visibility = View.VISIBLE
            holder.tagView.setData(item.tags?.let { it.toList() })
        } else holder.tagView.visibility = View.GONE
    }

    /**
     * Views are looked up once when the holder is created. LessonCoverListener reaches coverImage
     * and blurView through this holder.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val topLine: View = itemView.findViewById(R.id.aea)
        val timeText: TextView= itemView.findViewById(R.id.aiz)
        val titleText: TextView = itemView.findViewById(R.id.ah1)
        val subTitleTags: TagView = itemView.findViewById(R.id.agz)
        val coverImage: EZImageView = itemView.findViewById(R.id.w_)
        val taskButton: StudyDateTaskButton = itemView.findViewById(R.id.gg)
        val tagView: TagView = itemView.findViewById(R.id.ah0)
        val blurView: BlurView = itemView.findViewById(R.id.ez)
    }
}
