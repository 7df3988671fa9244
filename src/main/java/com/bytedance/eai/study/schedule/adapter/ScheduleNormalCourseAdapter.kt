/*
 * Renders a RecyclerView list of lesson tasks with one row per task. Each row shows a cover, a
 * title, optional subtitle and tag chips, a status icon or go area, and a date header.
 * setLessonTasks replaces the list and redraws every row, while onCreateViewHolder and
 * onBindViewHolder hand the work to createScheduleVH and bindScheduleVH. A row hides its header
 * when localDay puts it on the same local day as the row above. Headers therefore group only
 * adjacent rows, so a day split by another day's lesson shows its header twice. Clicking a row
 * reports the entry, then shows a toast or opens a schema.
 */
package com.bytedance.eai.study.schedule.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.guix.TimeFormatter
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.bytedance.eai.study.StudyEventTracker
import com.bytedance.eai.study.widget.TagView
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.bytedance.eai.xspace.schema.SchemaHandler
import com.bytedance.edu.campai.model.nano.LessonTaskDetail
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.renrazo.campai.R
import java.util.TimeZone

class ScheduleNormalCourseAdapter(val context:Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  companion object {
    @JvmField var changeRedirect : ChangeQuickRedirect? = null
  }

  /**
   * Indexes here are the adapter positions used by bindScheduleVH and getItemCount.
   */
  private val lessonTasks = ArrayList<LessonTaskDetail>()

  fun setLessonTasks(data:List<LessonTaskDetail>) {
    if (PatchProxy.proxy(arrayOf<Any>(data), this, changeRedirect, false, 16271).isSupported) {
      return
    }
    lessonTasks.clear()
    lessonTasks.addAll(data)
    notifyDataSetChanged()
  }


  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return createScheduleVH(parent, viewType)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The cast holds because createScheduleVH builds only ScheduleVH; viewType never varies the
    // row.
    bindScheduleVH(holder as ScheduleVH, position)
  }

  fun bindScheduleVH(vh:ScheduleVH, position:Int) {
    if (PatchProxy.proxy(arrayOf<Any>(vh, position), this, changeRedirect, false, 16270).isSupported) {
      return
    }

    val lessonTask = lessonTasks[position]
    // The header is made visible again on every bind because a recycled holder may still be GONE
    // from an earlier row.
    vh.dateView.text = TimeFormatter.formatMonthDay(lessonTask.startTime)
    vh.dateView.visibility = View.VISIBLE
    // Show the date header only on the first lesson of each day
    if(position>0 && localDay(lessonTasks[position-1].startTime.toLong()) ==
        localDay(lessonTask.startTime.toLong())){
      vh.dateView.visibility = View.GONE
    }
    // The first row gets 16 and later rows get 20, both passed through toPx. The check skips the
    // margin when the params are not LinearLayout params.
    if(vh.dateView.layoutParams is LinearLayout.LayoutParams){
      (vh.dateView.layoutParams as LinearLayout.LayoutParams).topMargin =
          (if(position ==0)16 else 20).toPx()
    }
    // A null cover or URL is passed as an empty string, and R.drawable.l4 is given for both
    // drawable arguments.
    ImageLoaderUtils.loadRoundImage(vh.coverView, lessonTask.cover?.imageUrl?:"", 8f, R.drawable.l4,
        R.drawable.l4, false, false, 74.toPx(), 56.toPx())
    vh.titleView.text = lessonTask.lessonName?:""
    if(lessonTask.subTitle!=null && lessonTask.subTitle.isNotEmpty()){
      vh.subTitleView.visibility = View.VISIBLE
      vh.subTitleView.setData(lessonTask.subTitle.asList())
    }else{
      vh.subTitleView.visibility = View.GONE
    }

    if(lessonTask.tags!=null && lessonTask.tags.isNotEmpty()){
      vh.tagView.visibility = View.VISIBLE
      vh.tagView.setData(lessonTask.tags.asList())
    }else{
      vh.tagView.visibility = View.GONE
    }
    // Statuses 10 and 30 show the state icon with different drawables and hide the go area. Status
    // 20 shows only the go area, and any other status hides both.
    when (lessonTask.lessonStatus) {
      10 -> {
        vh.stateIconView.visibility = View.VISIBLE
        vh.goLayout.visibility = View.GONE
        vh.stateIconView.setBackgroundResource(R.drawable.a37)
      }
      20 -> {
        vh.stateIconView.visibility = View.GONE
        vh.goLayout.visibility = View.VISIBLE
      }
      30 -> {
        vh.stateIconView.visibility = View.VISIBLE
        vh.goLayout.visibility = View.GONE
        vh.stateIconView.setBackgroundResource(R.drawable.a36)
      }
      else -> {
        vh.stateIconView.visibility = View.GONE
        vh.goLayout.visibility = View.GONE
      }
    }
    vh.goButton.text = lessonTask.studyButton?.text?:"GO"
    // A new listener is set on each bind so it captures this row's lessonTask rather than one from
    // a recycled row; 1500L is passed to ThrottledClickListener.
    vh.contentLayout.setOnClickListener(object : ThrottledClickListener(1500L){
      override fun onThrottledClick(view: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeRedirect, false, 16269).isSupported) {
          return
        }

        // The entry is reported before the toast and schema checks, so it is logged even when the
        // lesson does not open.
        StudyEventTracker.reportLessonEnter(lessonTask.subject, lessonTask.lessonId,
            lessonTask.lessonName, lessonTask.lessonStatus)

        // A non-empty toast means the lesson can't be opened yet
        if(lessonTask.studyButton!=null &&
            lessonTask.studyButton.toast!=null && lessonTask.studyButton.toast.isNotEmpty()){
          ToastUtils.showToast(AppContext2.getContext(), lessonTask.studyButton.toast)
          return
        }
        // When there is no toast and no non-empty schema, the click does nothing beyond the
        // report.
        if(lessonTask.studyButton!=null &&
            lessonTask.studyButton.schema!=null && lessonTask.studyButton.schema.isNotEmpty()){
          SchemaHandler.openSchema(context, lessonTask.studyButton.schema)
        }
      }
    })
  }

  fun createScheduleVH(parent: ViewGroup, viewType: Int): ScheduleVH {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(parent, viewType), this,
        changeRedirect, false, 16273)
    if (result.isSupported) {
      return result.result as ScheduleVH
    }
    val view = LayoutInflater.from(parent.context).inflate(R.layout.k3, parent, false)

    return ScheduleVH(view)
  }

  /**
   * Turns epoch seconds into a day count in the device's default time zone. It adds that zone's
   * offset at the instant, then divides by 86400. With an offset of +8 hours (28800 s), 57600 s
   * gives (57600 + 28800) / 86400 = 1, the next local day, although it is still day 0 in UTC.
   */
  private fun localDay(seconds: Long): Long {
    val offset = TimeZone.getDefault().getOffset(seconds * 1000L) / 1000L
    return (seconds + offset) / (24 * 3600)
  }

  override fun getItemCount(): Int {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeRedirect, false, 16272)
    return if (result.isSupported) result.result as Int else lessonTasks.size
  }

  /**
   * Looks up every child view once, when the holder is created, so binding makes no findViewById
   * calls.
   */
  class ScheduleVH(itemView:View) : RecyclerView.ViewHolder(itemView) {
    val dateView: TextView = itemView.findViewById(R.id.tvDate)
    val tagView: TagView = itemView.findViewById(R.id.tvTag)
    val coverView: EZImageView = itemView.findViewById(R.id.ivCover)
    val titleView: TextView = itemView.findViewById(R.id.tvCourseTitle)
    val subTitleView: TagView = itemView.findViewById(R.id.tvCourseSubTitle)
    val stateIconView: ImageView = itemView.findViewById(R.id.ivCourseState)
    val goLayout: View = itemView.findViewById(R.id.btnGoLayout)
    val contentLayout: View = itemView.findViewById(R.id.contentLayout)
    val goButton: TextView = itemView.findViewById(R.id.btnGo)
  }
}
