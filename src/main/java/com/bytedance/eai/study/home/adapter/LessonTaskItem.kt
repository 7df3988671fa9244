/*
 * Renders one lesson task as a card in a multitype list: time range, title, a " | "-joined
 * subtitle, a rounded cover image with a blur layer, a status area chosen by lessonStatus, and an
 * optional tag. The cover load hands ImageLoadListener the holder, and its completion callback
 * redraws the blur over the loaded image. The status branch also picks the button_type label that
 * a debounced tap on the cover sends through reportClick before it shows a toast or opens a
 * schema. Lesson show events are reported on bind only when shouldReport is set and the binder was
 * not built for cached data.
 */
package com.bytedance.eai.study.home.adapter

import android.content.Context
import android.graphics.drawable.Animatable
import android.net.Uri
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.eai.arch.appcontext.App
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.guix.TimeFormatter
import com.bytedance.eai.guix.shape.ShapeConstraintLayout
import com.bytedance.eai.guix.widget.BlurView
import com.bytedance.eai.guix.widget.ClickDebounceListener
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.xspace.schema.SchemaHandler
import com.bytedance.edu.campai.model.nano.LessonTaskDetail
import com.bytedance.lighten.core.ImageInfo
import com.bytedance.lighten.core.listener.ImageDisplayListener
import com.renrazo.campai.R
import com.ss.android.agilelogger.AgileLogger
import com.ss.android.common.event.EventReporter
import me.drakeet.multitype.ItemViewBinder
import org.json.JSONObject

/**
 * isCache stops show reports for the lifetime of this binder, whatever shouldReport is set to.
 */
class LessonTaskItem(val context: Context, private val isCache: Boolean) : ItemViewBinder<LessonTaskDetail, LessonTaskItem.ViewHolder>() {

    /**
     * Set from outside. It is read on every bind, so the same item can report a show again each
     * time it is rebound.
     */
    var shouldReport = false

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.gv, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: LessonTaskDetail) {
        if (shouldReport && !isCache) {
            RadarModel.instance.reportLessonShow(item)
        }
        // The first item in the list hides the timeline segment above it, so the line starts at
        // the first card.
        holder.topTimeLine.visibility = if (getPosition(holder) == 0) View.GONE else View.VISIBLE
        holder.timeView.text = TimeFormatter.instance.formatTime(item.startTime) + "-" + TimeFormatter.instance.formatTime(item.endTime)
        holder.titleView.text = item.lessonName ?: ""
        val stringBuilder = SpannableStringBuilder()
        // Separators are added only before the second and later parts, so ["A", "B", "C"] gives "A
        // | B | C", with each " | " tinted; a null subTitle leaves the text empty.
        item.subTitle?.withIndex()?.forEach {
            if (it.index > 0) {
                val spannable = SpannableString(" | ")
                spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.f9)),
                        0, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                stringBuilder.append(spannable)
            }
            stringBuilder.append(it.value)
        }
        holder.subTitleView.text = stringBuilder

        // Corner radius 24 and a 325x246 dp target size, with the same drawable used for both
        // placeholder and error.
        ImageLoaderUtils.loadRoundImageWithCallback(holder.bgImage,
                item.cover?.imageUrl,
                24f,
                R.drawable.gt,
                R.drawable.gt,
                width = 325.toPx(),
                height = 246.toPx(),
                listener = ImageLoadListener(holder))

        // The blur layer samples bgImage, so it must be redrawn once the real bitmap arrives;
        // ImageLoadListener handles that.
        holder.blurView.setBlurredView(holder.bgImage)

        // Captured by the click listener below as button_type: "go", "finish" or "lock", or empty
        // when the status matches no branch.
        var report = ""
        when (item.lessonStatus) {
            20 -> {
                holder.goLayout.visibility = View.VISIBLE
                holder.stateLayout.visibility = View.GONE
                // The go button text is replaced only by a non-empty server text; otherwise the
                // text already in the view stays.
                if (item.studyButton?.text?.isNotEmpty() == true) {
                    holder.goButton.text = item.studyButton?.text
                }
                report = "go"
            }
            30 -> {
                holder.goLayout.visibility = View.GONE
                holder.stateLayout.visibility = View.VISIBLE
                holder.stateView.setBackgroundResource(R.drawable.sb)
                holder.stateLayout.setShadowColor(0x3319E588)
                report = "finish"
            }
            10 -> {
                holder.goLayout.visibility = View.GONE
                holder.stateLayout.visibility = View.VISIBLE
                holder.stateView.setBackgroundResource(R.drawable.sc)
                holder.stateLayout.setShadowColor(0x0019E588)
                report = "lock"
            }
            else -> {
                holder.goLayout.visibility = View.GONE
                holder.stateLayout.visibility = View.GONE
            }
        }

        // The debounced listener drops rapid repeat taps. A non-empty toast takes precedence over
        // the schema, and nothing opens when both are empty or studyButton is null.
        holder.bgImage.setOnClickListener(object : ClickDebounceListener() {
            override fun onDebouncedClick(v: View?) {
                AgileLogger.log("main_study", "lesson task card click ${item.lessonId}")
                reportClick(report, item)
                item.studyButton?.let {
                    when {
                        !it.toast.isNullOrEmpty() -> ToastUtils.showToast(App.instance.getContext(), it.toast)
                        !it.schema.isNullOrEmpty() -> SchemaHandler.openSchema(context, it.schema)
                    }
                }
            }
        })

        // Only the first tag is shown, and only when it is non-empty; otherwise the tag view is
        // hidden.
        if(!item.tags.isNullOrEmpty() && !item.tags[0].isNullOrEmpty()) {
            holder.tagView.visibility = View.VISIBLE
            holder.tagView.text = item.tags[0] ?: ""
        } else {
            holder.tagView.visibility = View.GONE
        }
    }

    /**
     * Sends a "click_button" event on the home page with lesson_id as a string and name as
     * button_type.
     */
    fun reportClick(name: String, item: LessonTaskDetail) {
        JSONObject().apply {
            put("page_name", "home")
            put("lesson_id", item.lessonId.toString())
            put("lesson_name", item.lessonName)
            put("button_type", name)
            EventReporter.onEvent("click_button", this)
        }
    }

    /**
     * Looks up each child view once per holder, so binding does no findViewById calls.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val topTimeLine: View = itemView.findViewById(R.id.a3i)
        val timeView: TextView = itemView.findViewById(R.id.a5v)
        val titleView: TextView = itemView.findViewById(R.id.a4w)
        val subTitleView: TextView = itemView.findViewById(R.id.a4u)
        val bgImage: EZImageView = itemView.findViewById(R.id.qb)
        val goLayout: View = itemView.findViewById(R.id.e6)
        val goButton: TextView = itemView.findViewById(R.id.e4)
        val stateView: View = itemView.findViewById(R.id.km)
        val stateLayout: ShapeConstraintLayout = itemView.findViewById(R.id.kn)
        val tagView: TextView = itemView.findViewById(R.id.a4v)
        val blurView: BlurView = itemView.findViewById(R.id.de)
    }

    /**
     * Only onComplete does work; the other callbacks are empty.
     */
    class ImageLoadListener(private val holder: ViewHolder) : ImageDisplayListener {
        override fun onStart(uri: Uri?, view: View?) {

        }

        override fun onFailed(uri: Uri?, view: View?, cause: Throwable?) {

        }

        override fun onComplete(uri: Uri?, view: View?, imageInfo: ImageInfo?, animatable: Animatable?) {
            // Waits 300 ms before invalidating the blur view, so it redraws from the image that
            // has just been set.
            holder.bgImage.postDelayed(object : Runnable {
                override fun run() {
                    holder.blurView.invalidate()
                }
            }, 300)
        }

        override fun onRelease(uri: Uri?) {

        }

        override fun onIntermediateImageSet(uri: Uri?, imageInfo: ImageInfo?) {

        }

        override fun onIntermediateImageFailed(uri: Uri?, throwable: Throwable?) {

        }

    }
}
