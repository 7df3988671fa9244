/*
 * Shows lessons as a RecyclerView list, one row per LessonTaskDetail, all rows using the same view
 * type. setLessonTasks replaces the list and asks for a full rebind. Each row comes from
 * ViewHolder.createViewHolder, and onBindViewHolder hands the task and the listener to
 * ViewHolder.bind. bind fills in the cover, title, joined subtitle and status views, then routes
 * row clicks to OnLessonClickListener.
 */
package com.bytedance.eai.study.schedule.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.eai.guix.shape.ShapeConstraintLayout
import com.bytedance.eai.guix.widget.DensityUtils
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.loadRoundImage
import com.bytedance.edu.campai.model.nano.LessonTaskDetail
import com.renrazo.campai.R

/**
 * For displaying the lessons in the schedule.
 */
class StudyScheduleAdapter(private val clickListener: OnLessonClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the list exactly as passed to setLessonTasks; getItemCount and onBindViewHolder both
     * read it.
     */
    private var lessonTasks: List<LessonTaskDetail> = emptyList()

    /**
     * Every position returns the same type, so all rows share one recycled pool and take the
     * LESSON branch of onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return StudyScheduleViewType.LESSON
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other class are left unbound.
        when (holder) {
            is ViewHolder -> {
                val lessonTaskDetail = lessonTasks[position]
                holder.bind(lessonTaskDetail, clickListener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            StudyScheduleViewType.LESSON -> ViewHolder.createViewHolder(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    fun setLessonTasks(lessonTasks: List<LessonTaskDetail>) {
        this.lessonTasks = lessonTasks
        // Rebinds every visible row without item animations, because no finer change information
        // is given.
        notifyDataSetChanged()
    }

    override fun getItemCount() = lessonTasks.size

    /**
     * Only createViewHolder builds instances, so each holder wraps a view inflated from
     * R.layout.h1, and its child views are looked up once here.
     */
    class ViewHolder private constructor(private val rootView: View?) : RecyclerView.ViewHolder(rootView!!) {

        private var containerLayout = rootView?.findViewById<ShapeConstraintLayout>(R.id.a12)
        private var coverImage= rootView?.findViewById<EZImageView>(R.id.a13)
        private var badgeLayout= rootView?.findViewById<ConstraintLayout>(R.id.a15)
        private var statusIcon= rootView?.findViewById<ImageView>(R.id.a16)
        private var statusBadge= rootView?.findViewById<ImageView>(R.id.a17)
        private var statusLabel= rootView?.findViewById<TextView>(R.id.a18)
        private var titleText = rootView?.findViewById<TextView>(R.id.a1_)
        private var subtitleText= rootView?.findViewById<TextView>(R.id.a19)

        fun bind(lessonTaskDetail: LessonTaskDetail, onclickListener: OnLessonClickListener) {
            coverImage = rootView?.findViewById<EZImageView>(R.id.a13)
            var coverUrl= lessonTaskDetail.cover?.imageUrl ?: ""
            // Loads the cover with a corner radius argument of 8f; a missing cover or URL falls
            // back to an empty string.
            loadRoundImage(coverImage, coverUrl, 8f)
            titleText?.text = lessonTaskDetail.lessonName ?: ""
            val spannableStringBuilder = SpannableStringBuilder()
            // A separator goes before every non-empty part after the first, so ["A", "", "B"]
            // becomes "A | B"; the span is set on the separator alone, so only it is recoloured.
            lessonTaskDetail.subTitle?.forEachIndexed { index, s ->
                    if (index > 0&& s != "")
                {
                        val splitSpannableString = SpannableString(" | ")
                        splitSpannableString.setSpan(
                            ForegroundColorSpan(Color.parseColor("#FFC3C6CB")),
                            0,
                            splitSpannableString.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        spannableStringBuilder.append(splitSpannableString)
                    }
                spannableStringBuilder.append(s)
            }

            subtitleText?.text = spannableStringBuilder

            // Status values other than 10, 20 and 30 change none of these views, so a recycled row
            // keeps the visibility and size set by its previous bind.
            when (lessonTaskDetail.lessonStatus) {
                10 -> {
                    statusIcon?.visibility = View.INVISIBLE
                    statusLabel?.visibility = View.VISIBLE
                    statusBadge?.visibility = View.VISIBLE
                }
                20 -> {
                    statusLabel?.visibility = View.INVISIBLE
                    statusBadge?.visibility = View.INVISIBLE
                    statusIcon?.apply {
                        visibility = View.VISIBLE
                        setBackgroundResource(R.drawable.ik)
                        // The cast requires statusIcon's parent to be a ConstraintLayout;
                        // assigning layoutParams back makes the new size and end margin take
                        // effect.
                        val layoutParams: ConstraintLayout.LayoutParams = this.layoutParams as ConstraintLayout.LayoutParams
                        // dp values are converted to pixels against the view's own context on
                        // every bind.
                        val width = DensityUtils.dp2px(66f, context)
                        val height = DensityUtils.dp2px(42f, context)
                        layoutParams.width = width
                        layoutParams.height = height
                        layoutParams.setMargins(0,0,DensityUtils.dp2px(10f, context),0)
                        this.layoutParams = layoutParams
                    }
                }

                30 ->{
                    statusLabel?.visibility = View.INVISIBLE
                    statusBadge?.visibility = View.INVISIBLE
                    statusIcon?.apply {
                        visibility = View.VISIBLE
                        setBackgroundResource(R.drawable.ij)
                        val layoutParams: ConstraintLayout.LayoutParams = this.layoutParams as ConstraintLayout.LayoutParams
                        val width = DensityUtils.dp2px(54f, context)
                        val height = DensityUtils.dp2px(54f, context)
                        layoutParams.width = width
                        layoutParams.height = height
                        layoutParams.setMargins(0,0,DensityUtils.dp2px(16f, context),0)
                        this.layoutParams = layoutParams
                    }
                }
            }

            // The listener is reset on each bind, so a recycled row reports the task it currently
            // shows.
            containerLayout?.setOnClickListener { onclickListener.onLessonClick(lessonTaskDetail) }
        }

        companion object {
            fun createViewHolder(viewGroup: ViewGroup): ViewHolder {
                // attachToRoot is false so RecyclerView attaches the row itself, while the parent
                // still supplies its layout params.
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.h1, viewGroup, false)
                return ViewHolder(view)
            }
        }
    }
}
