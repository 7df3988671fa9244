/*
 * Binds a StudyReportSection into a study_report_item row for a multitype RecyclerView adapter.
 * onCreateViewHolder inflates the layout, and ViewHolder looks up its twelve TextViews once.
 * onBindViewHolder then fills the title, the subtitle and up to three statistic slots, and sets
 * two click listeners. A tap on the whole row opens the section's reportSchema, and a tap on the
 * "more" view opens reportListSchema. Both go through SchemaHandler on the top activity and report
 * their own click event.
 */
package com.bytedance.eai.profile.tab.items

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.eai.arch.common.ActivityStack
import com.bytedance.eai.profile.analytics.ProfileEventReporter
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.bytedance.eai.xspace.schema.SchemaHandler
import com.bytedance.edu.campai.model.nano.StudyReportSection
import com.renrazo.campai.R
import me.drakeet.multitype.ItemViewBinder

class StudyReportItem: ItemViewBinder<StudyReportSection, StudyReportItem.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return createViewHolder(inflater, parent)
    }

    private fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // The inflater argument is not used; the layout is inflated from the parent's context with
        // attachToRoot false, because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.study_report_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StudyReportSection) {
        bindSection(holder, item)
    }

    private fun bindSection(viewHolder: ViewHolder, section: StudyReportSection) {
        // A new listener is set on each bind, so a recycled holder opens the schema of the section
        // it shows now, not the one it showed before.
        viewHolder.itemView.setOnClickListener(ReportSchemaClickListener(section))
        viewHolder.titleView.text = section.title ?: ""

        // TextUtils.isEmpty is true for both null and an empty string, so in either case the
        // "more" view is hidden and gets no new listener.
        if (TextUtils.isEmpty(section.reportListSchema)) {
            viewHolder.moreView.visibility = View.GONE
        } else {
            viewHolder.moreView.visibility = View.VISIBLE
            viewHolder.moreView.setOnClickListener(ReportListClickListener(section))
        }

        viewHolder.unitNameView.text = section.subTitle ?: ""

        // Only the first three statistics have a slot in the layout
        section.studyStatistics?.forEachIndexed { index, studyData ->
            when(index) {
                // Index 0 fills the first slot, index 1 the totalTime views and index 2 the
                // coinNum views. A list of five entries fills all three slots and skips indexes 3
                // and 4; a null list sets none of them.
                0 -> {
                    viewHolder.firstItemDataView.text = studyData.userData
                    viewHolder.firstItemUnitView.text = studyData.unit
                    viewHolder.firstItemTitleView.text = studyData.name
                }
                1 -> {
                    viewHolder.totalTimeView.text = studyData.userData
                    viewHolder.totalTimeUnitView.text = studyData.unit
                    viewHolder.totalTitleView.text = studyData.name
                }
                2 -> {
                    viewHolder.coinNumView.text = studyData.userData
                    viewHolder.coinNumUnitView.text = studyData.unit
                    viewHolder.coinNumTitleView.text = studyData.name
                }

            }
        }
    }

    /**
     * Every child view is found once here, so each bind only sets text and visibility.
     */
    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val titleView: TextView
        val moreView: TextView
        val unitNameView: TextView
        val firstItemDataView: TextView
        val firstItemTitleView: TextView
        val firstItemUnitView: TextView
        val totalTimeView: TextView
        val totalTimeUnitView: TextView
        val totalTitleView: TextView
        val coinNumView: TextView
        val coinNumUnitView: TextView
        val coinNumTitleView: TextView
        init {
            titleView = itemView.findViewById(R.id.mineReportTitle)
            moreView = itemView.findViewById(R.id.mineReportMore)
            unitNameView = itemView.findViewById(R.id.mineReportUnitName)
            firstItemDataView = itemView.findViewById(R.id.mineReportFirstItemData)
            firstItemTitleView = itemView.findViewById(R.id.mineReportFirstItemTitle)
            firstItemUnitView = itemView.findViewById(R.id.mineReportFirstItemUnit)
            totalTimeView = itemView.findViewById(R.id.mineReportTotalTime)
            totalTitleView = itemView.findViewById(R.id.mineReportTotalTitle)
            totalTimeUnitView = itemView.findViewById(R.id.mineReportTotalTimeUnit)
            coinNumView = itemView.findViewById(R.id.mineCoinNum)
            coinNumTitleView = itemView.findViewById(R.id.mineReportCoinNumTitle)
            coinNumUnitView = itemView.findViewById(R.id.mineCoinNumUnit)
        }
    }

    /**
     * Does nothing when reportSchema is null, so the click event is reported only when a schema is
     * opened.
     */
    class ReportSchemaClickListener(private val section: StudyReportSection) : ThrottledClickListener() {
        override fun onThrottledClick(v: View?) {
            section.reportSchema?.run {
                SchemaHandler.openSchema(ActivityStack.getTopActivity(), this)
                // "study_report_latest" marks a tap on the row, apart from the list button.
                ProfileEventReporter.instance.reportMineButtonClick("study_report_latest")
            }
        }
    }

    /**
     * Follows the same path for reportListSchema and reports "study_report_list"; bindSection sets
     * this listener only when that schema is non-empty.
     */
    class ReportListClickListener(private val section: StudyReportSection) : ThrottledClickListener() {
        override fun onThrottledClick(v: View?) {
            section.reportListSchema?.run {
                SchemaHandler.openSchema(ActivityStack.getTopActivity(), this)
                ProfileEventReporter.instance.reportMineButtonClick("study_report_list")
            }
        }
    }
}
