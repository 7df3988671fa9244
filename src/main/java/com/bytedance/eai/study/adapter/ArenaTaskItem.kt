/*
 * Binds one knowledge-race task to a timeline row in a multi-type RecyclerView list. Binding fills
 * the tags and texts, sets the task button from the status code and attaches the click to the
 * cover image. It also shows or hides the avatar group and can report an item show. The cover
 * loads through ImageLoaderUtils with an ArenaTaskItemImageListener, which points the row's blur
 * view at the cover once the image is shown. The show report depends on two flags: isCache, fixed
 * at construction, and isAnswerVisible, which callers toggle.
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
import com.bytedance.eai.arch.common.getRes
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
import com.bytedance.edu.campai.model.nano.KnowledgeRaceTask
import com.renrazo.campai.R
import me.drakeet.multitype.ItemViewBinder

class ArenaTaskItem(val context: Context, private val isCache: Boolean) : ItemViewBinder<KnowledgeRaceTask, ArenaTaskItem.ViewHolder>() {
    /**
     * Read only during bind, so changing it does not re-report rows that are already bound; a show
     * is reported only when this is true and isCache is false.
     */
    var isAnswerVisible = false

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Inflates with the parent's context rather than the supplied inflater; attachToRoot is
        // false because RecyclerView attaches the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.k0, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: KnowledgeRaceTask) {
        // The first row hides its upper timeline connector. Both branches are needed because
        // holders are recycled; for example, a holder moved from position 0 to position 3 must
        // become visible again.
        holder.topTimeLine.visibility = if (getPosition(holder) == 0) View.GONE else View.VISIBLE
        // Null fields become empty strings so a recycled holder never keeps the previous task's
        // text.
        holder.timeTag.text = item.raceTimeTag ?: ""

        val drawable = ContextCompat.getDrawable(context, R.drawable.a3b)
        holder.timeTag.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

        holder.taskTag.text = item.taskTag ?: ""

        holder.title.text  = item.title ?: ""
        holder.subTitle.text = item.taskDesc ?: ""

        val imageUrl = item.backImg?.imageUrl
        // A new listener is made for each bind and holds this holder, so the blur follows
        // whichever image last finished loading into it.
        val imageCallback = ArenaTaskItemImageListener(holder)
        ImageLoaderUtils.loadRoundImageWithCallback(
                holder.coverImage, imageUrl, placeHolderRes = R.drawable.ij, errorRes = R.drawable.ij,
                roundingRadius = 24f, widthPx = 325.toPx(), heightPx = 128.toPx(), displayListener = imageCallback
        )
        
        // Status codes: 10 locked, 20 open, 30 finished
        var action = ""
        // The action string chosen here labels both the click report and the show report. A status
        // other than 10, 20 or 30 leaves the action empty and the button as the previous bind set
        // it.
        when(item.status) {
            10 -> {
                holder.taskButton.setState(StudyTaskState.LOCK)
                action = "unlock"
            }
            20 -> {
                holder.taskButton.setState(StudyTaskState.UNFINISHED)
                action = "open"
                // The custom text and text colour apply only when the server sent button text;
                // otherwise the UNFINISHED state's own look remains.
                if (item.button != null && item.button.text != null) {
                    holder.taskButton.setText(item.button.text)
                    holder.taskButton.setTextColor(getRes().getColor(R.color.ak))
                }
                holder.taskButton.setBackgroundResource(R.drawable.lc)
            }
            30 -> {
                holder.taskButton.setState(StudyTaskState.FINISH)
                action = "finish"
            }
        }

        // The click is attached to the cover image, not to the task button. Without item.button,
        // any earlier listener is cleared here.
        if (item.button != null) {
            // The listener captures this item, so each bind replaces the previous task's handler
            // on a recycled view.
            holder.coverImage.setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View?) {
                    // The click is reported before, and regardless of, whether a toast or schema
                    // follows.
                    StudyEventTracker.reportButtonClick(
                        item.taskId, "home", "answer_arena",
                        action, "click_answer_arena"
                    )

                    // A non-empty toast takes precedence over opening the schema
                    if (item.button?.toast != null && item.button.toast.isNotEmpty()) {
                        ToastUtils.showToast(AppContext2.getContext(), item.button.toast)
                    } else if (item.button?.schema != null && item.button.schema.isNotEmpty()) {
                        SchemaHandler.openSchema(context, item.button.schema)
                    }
                }
            })
        } else {
            holder.coverImage.setOnClickListener(null)
        }
        // A null or empty avatar list hides the group entirely.
        if (item.avatars != null && item.avatars.isNotEmpty()) {
            holder.avatarGroup.visibility = View.VISIBLE
            holder.avatarGroup.setAvatars(item.avatars)
        } else {
            holder.avatarGroup.visibility = View.GONE
        }

        // For example, with isAnswerVisible true, isCache false and status 20, this reports the
        // show with the action "open".
        if (isAnswerVisible && !isCache) {
            StudyEventTracker.reportItemShow(item.taskId, "answer_arena", action)
        }
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val topTimeLine: View = itemView.findViewById(R.id.aea)
        val timeTag: TextView = itemView.findViewById(R.id.aiz)
        val taskTag: TextView = itemView.findViewById(R.id.acu)
        val title: TextView = itemView.findViewById(R.id.aj4)
        val subTitle: TextView = itemView.findViewById(R.id.air)
        val coverImage: EZImageView = itemView.findViewById(R.id.w_)
        val taskButton: StudyDateTaskButton = itemView.findViewById(R.id.gg)
        /**
         * Not touched during bind; only ArenaTaskItemImageListener uses it, once the cover image
         * completes.
         */
        val blurringView: BlurView = itemView.findViewById(R.id.ez)
        val avatarGroup: AvatarGroupView = itemView.findViewById(R.id.dp)
    }
}
