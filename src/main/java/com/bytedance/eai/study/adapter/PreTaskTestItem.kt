/*
 * Binds a StudyItemInfo to one of two row layouts in a multitype RecyclerView list: a large cover
 * card or a compact row. onBindViewHolder first sets up the group header and connector line, then
 * picks a layout by showType and hands off to bindBigCard or bindSimpleCard. Both paths hide the
 * other layout, fill text and tags from the item, and attach a click handler that shows the item's
 * toast if there is one, otherwise opens its schema, and then reports an event keyed by task type
 * together with h2Name. In the big card, the background image load drives a blur overlay through
 * CoverLoadListener. Attaching or detaching a row passes its position to an optional
 * TaskActionListener.
 */
package com.bytedance.eai.study.adapter

import android.content.Context
import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.eai.arch.appcontext.AppContext
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.bytedance.eai.study.StudyEventTracker
import com.bytedance.eai.study.model.PreTaskType
import com.bytedance.eai.study.model.StudyItemInfo
import com.bytedance.eai.study.widget.TagView
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.uikit.widget.BlurView
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.bytedance.eai.xspace.schema.SchemaHandler
import com.bytedance.lighten.core.listener.ImageDisplayListener
import com.bytedance.lighten.core.m
import com.renrazo.campai.R
import me.drakeet.multitype.ItemViewBinder

/**
 * The context is used for colors, toasts and opening schemas, and h2Name is passed to every
 * tracking call made from a click.
 */
class PreTaskTestItem(
    val context: Context,
    val h2Name: String
) : ItemViewBinder<StudyItemInfo, PreTaskTestItem.ViewHolder>() {

    /**
     * Optional receiver for row attach and detach callbacks; while it is null, those callbacks do
     * nothing.
     */
    private var listener : TaskActionListener? = null


    /**
     * Inflates one row layout that holds both card variants, using the parent's context rather
     * than the supplied inflater; attachToRoot is false because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val contentView = LayoutInflater.from(parent.context).inflate(R.layout.k4, parent, false)
        return ViewHolder(contentView)
    }

    /**
     * Runs every time a row enters the window, so the listener can be called many times for the
     * same position as the user scrolls back and forth.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        listener?.onTaskSelected(getPosition(holder))
    }

    /**
     * Counterpart of attach: reports the holder's position at the moment it leaves the window.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        listener?.onTaskRetry(getPosition(holder))
    }

    /**
     * The connector line above the row is hidden only for the very first row of the first group
     * (groupIndex 0 and index 0); every other row shows it.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: StudyItemInfo) {
        // 分组信息
        holder.groupTopLine.visibility = if (item.groupIndex == 0 && item.index == 0) View.GONE else View.VISIBLE
        // A row that opens a group shows the group name header and a taller connector, 28 dp
        // instead of 20 dp, so the line reaches past the header.
        if (item.groupName.isNotEmpty()) {
            holder.groupNameLayout.visibility = View.VISIBLE
            holder.groupName.text = item.groupName
            // The height is set in both branches because holders are recycled, and a height left
            // from an earlier item would otherwise carry over.
            holder.groupTopLine.layoutParams.height = 28.toPx()
        }
        else {
            holder.groupNameLayout.visibility = View.GONE
            holder.groupTopLine.layoutParams.height = 20.toPx()
        }
        // Only showType 1 selects the compact row; any other value, including unknown ones, falls
        // back to the big card.
        if (item.showType != 1)
            bindBigCard(holder, item)
        else
            bindSimpleCard(holder, item)
    }

    private fun bindBigCard(holder: ViewHolder, item: StudyItemInfo) {
        // Both layouts live in the same inflated view, so each bind must hide the other one
        // explicitly.
        holder.simpleLayout.visibility = View.GONE
        holder.bigCardLayout.visibility = View.VISIBLE
        holder.courseTitle.text = item.title
        // An empty descList hides the tag view instead of showing an empty strip.
        if (item.descList.isEmpty()) {
            holder.courseSubtitle.visibility = View.GONE
        } else {
            holder.courseSubtitle.setData(item.descList)
            holder.courseSubtitle.visibility = View.VISIBLE
        }

        // Loads the cover at 343×260 dp with 24-radius corners, using one drawable as both
        // placeholder and error image; CoverLoadListener sets up the blur once the image has
        // loaded.
        ImageLoaderUtils.loadRoundImageWithCallback(holder.itemBackground, item.backgroundUrl, 24f, R.drawable.ij, R.drawable.ij, widthPx = 343.toPx(), heightPx = 260.toPx(), displayListener = CoverLoadListener(holder))
        // The listener is replaced on every bind, so a click always uses the current item's data.
        holder.itemBackground.setOnClickListener(object : ThrottledClickListener(1500L) {
            override fun onThrottledClick(v: View?) {
                // The toast takes priority: if a non-empty toast exists, the schema is not opened
                // even when it is set. The tracking below runs in every case, including when
                // neither a toast nor a schema is present.
                val toast = item.button?.toast
                if (!toast.isNullOrEmpty()) {
                    ToastUtils.showToast(AppContext.context, toast)
                } else {
                    val schema = item.button?.schema
                    if (!schema.isNullOrEmpty()) {
                        SchemaHandler.openSchema(context, schema)
                    }
                }
                // Only these three task types report an event; every other type reports nothing.
                when (item.taskType) {
                    PreTaskType.LEVEL_TEST -> {
                        StudyEventTracker.reportAssessmentEnter(item.subjectType, item.status, h2Name)
                    }
                    PreTaskType.TRAIL -> {
                        StudyEventTracker.reportTrailEnter(item.subjectType, item.lessonId, item.displayName, item.status, h2Name)
                    }
                    PreTaskType.REPORT -> {
                        StudyEventTracker.reportTrailReport(item.subjectType, item.status, h2Name)
                    }
                    else -> {
                    }
                }
            }
        })
        // Falls back to a fixed label when the item has no button or the button's text is null; an
        // empty text string is shown as it is.
        holder.button.text = item.button?.text ?: "去定级"
    }

    private fun bindSimpleCard(holder: ViewHolder, item: StudyItemInfo) {
        holder.simpleLayout.visibility = View.VISIBLE
        holder.bigCardLayout.visibility = View.GONE
        (holder.groupTopLine.layoutParams as LinearLayout.LayoutParams).marginStart = 23.toPx()
        (holder.cardTimeLine.layoutParams as ConstraintLayout.LayoutParams).marginStart = 23.toPx()
        // Loads the icon at a fixed 74×56 dp.
        ImageLoaderUtils.loadImage(holder.icon, item.iconUrl, widthPx = 74.toPx(), heightPx = 56.toPx())
        holder.title.text = item.title
        if (item.descList.isEmpty()) {
            holder.subtitle.visibility = View.GONE
        } else {
            holder.subtitle.setData(item.descList)
            holder.subtitle.visibility = View.VISIBLE
        }

        // Worked cases: LEVEL_TEST with status 30 shows the result button with its label; TRAIL
        // with expanded true shows the button with its own text color and background; anything
        // else, such as REPORT, or LEVEL_TEST with status 20, shows the status icon.
        if (item.taskType == PreTaskType.LEVEL_TEST && item.status == 30) {
            holder.status.visibility = View.GONE
            holder.testResultButton.visibility = View.VISIBLE
            holder.testResultButton.text = item.button?.text ?: "定级结果"
        } else if (item.taskType == PreTaskType.TRAIL && item.expanded) {
            holder.status.visibility = View.GONE
            holder.testResultButton.visibility = View.VISIBLE
            holder.testResultButton.text = item.button?.text ?: "去学习"
            holder.testResultButton.setTextColor(ContextCompat.getColor(context, R.color.rl))
            holder.testResultButton.setBackgroundResource(R.drawable.e9)
        } else {
            holder.testResultButton.visibility = View.GONE
            holder.status.visibility = View.VISIBLE
            // Statuses 30 and 20 each have their own drawable; every other value, 10 and 5
            // included, uses a3e.
            val statusIcon = when (item.status) {
                30 -> R.drawable.a3d
                20 -> R.drawable.a3f
                else -> R.drawable.a3e
            }
            holder.status.setImageResource(statusIcon)
        }

        // Statuses 10 and 5 give the title the same color as the subtitle and show the cover over
        // the row; all other statuses use color a0 and hide the cover.
        holder.subtitle.setTextColor(ContextCompat.getColor(context, R.color.fg))
        if (item.status == 10 || item.status == 5) {
            holder.title.setTextColor(ContextCompat.getColor(context, R.color.fg))
            holder.cover.visibility = View.VISIBLE
        } else {
            holder.title.setTextColor(ContextCompat.getColor(context, R.color.a0))
            holder.cover.visibility = View.GONE
        }

        // Follows the same toast, then schema, then tracking order as the big card, but covers the
        // whole compact row and shows the toast with the binder's context instead of AppContext.
        holder.simpleLayout.setOnClickListener(object: ThrottledClickListener(1500L){
            override fun onThrottledClick(v: View?) {
                val toast = item.button?.toast
                if (!toast.isNullOrEmpty()) {
                    ToastUtils.showToast(context, toast)
                } else {
                    val schema = item.button?.schema
                    if (!schema.isNullOrEmpty()) {
                        SchemaHandler.openSchema(context, schema)
                    }
                }
                when (item.taskType) {
                    PreTaskType.LEVEL_TEST -> {
                        StudyEventTracker.reportAssessmentEnter(item.subjectType, item.status, h2Name)
                    }
                    PreTaskType.TRAIL -> {
                        StudyEventTracker.reportTrailEnter(item.subjectType, item.lessonId, item.displayName, item.status, h2Name)
                    }
                    PreTaskType.REPORT -> {
                        StudyEventTracker.reportTrailReport(item.subjectType, item.status, h2Name)
                    }
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * Looks up each child view once per holder; fields for both layouts exist at the same time,
     * which is why binding has to toggle their visibility.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val groupNameLayout: View = itemView.findViewById(R.id.yy)
        val groupName: TextView = itemView.findViewById(R.id.ahb)
        val groupTopLine: View = itemView.findViewById(R.id.tr)

        val cardTimeLine: View = itemView.findViewById(R.id.h9)

        val icon: EZImageView = itemView.findViewById(R.id.w8)
        val cover: View = itemView.findViewById(R.id.alo)
        val title: TextView = itemView.findViewById(R.id.aj4)
        val subtitle: TagView = itemView.findViewById(R.id.aiu)
        val status: ImageView = itemView.findViewById(R.id.x4)
        val testResultButton: TextView = itemView.findViewById(R.id.gh)
        val simpleLayout: View = itemView.findViewById(R.id.n5)

        val bigCardLayout: View = itemView.findViewById(R.id.mx)
        val courseTitle: TextView = itemView.findViewById(R.id.ah1)
        val courseSubtitle: TagView = itemView.findViewById(R.id.agz)
        val itemBackground: EZImageView = itemView.findViewById(R.id.w_)
        /**
         * Overlay that is pointed at itemBackground once the cover image has loaded.
         */
        val blurringView: BlurView = itemView.findViewById(R.id.ez)
        val button: TextView = itemView.findViewById(R.id.age)

    }

      /**
       * Image callback tied to one holder; only onComplete acts, and the other callbacks are
       * empty, so a failed load never sets up the blur.
       */
      class CoverLoadListener(private val holder: ViewHolder) : ImageDisplayListener {
        override fun onRelease(uri: Uri?) {
        }

        override fun onComplete(uri: Uri?, view: View?, imageInfo: m?, animatable: Animatable?) {
            // Runs after the cover image is displayed, so the blur view is pointed at the
            // background only once the image is in place; 100L is passed through unchanged.
            holder.blurringView.setBlurredView(holder.itemBackground, 100L)
        }

        override fun onFailed(uri: Uri?, view: View?, throwable: Throwable?) {
        }

        override fun onIntermediateImageFailed(uri: Uri?, throwable: Throwable?) {
        }

        override fun onIntermediateImageSet(uri: Uri?, imageInfo: m?) {
        }

        override fun onStart(uri: Uri?, view: View?) {
        }

    }
}
