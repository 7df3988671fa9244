/*
 * Renders a review stage card with one row for each sub stage whose show status is not 1, and
 * reports taps on the card or on a row to a ReviewStageListener. bind stores the stage, meta and
 * listener, fills the image and titles, and appends rows to the R.id.oa container. A card tap
 * reads the stored stage through notifyClick. Each row instead carries its own
 * SubStageClickListener holding the stage and an index.
 */
package com.renrazo.campai.course.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.renrazo.campai.R
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.model.nano.LessonMeta
import com.renrazo.campai.model.nano.LessonStage
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils

class CourseCardReview : ConstraintLayout {

    /**
     * Stays null until bind receives a non-null stage, so card taps before then are ignored.
     */
    private var clickListener: ReviewStageListener? = null

    private var stage: LessonStage? = null

    private var meta: LessonMeta? = null

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attributeSet: AttributeSet?
    ) : this(context, attributeSet, 0)

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.rz_course_card_review, this, true)
        setOnClickListener(object : DebouncedClickListener(1000) {
            override fun onDebouncedClick(v: View?) {
                notifyClick()
            }
        }
        )
    }

    fun bind(
        stage: LessonStage?,
        meta: LessonMeta,
        position: Int,
        onClickListener: ReviewStageListener
    ) {
        // A null stage returns before anything is stored, so the card keeps whatever an earlier
        // bind set.
        if (stage == null) return
        clickListener = onClickListener
        this.stage = stage
        this.meta = meta
        ImageLoaderUtils.loadImage(findViewById<EZImageView>(R.id.oc), stage.image?.getImageUrl())
        findViewById<TextView>(R.id.ob)?.text = stage.getEnTitle()
        findViewById<TextView>(R.id.od)?.text = stage.getZhTitle()

        // For example, show statuses [0, 1, 0, 1] give lastShownIndex 2. Rows are built for
        // indices 0 and 2, and only the row for index 2 hides R.id.ms. If every status is 1 the
        // result is -1 and no row is built.
        val lastShownIndex = stage.subStages.indexOfLast { it.getShowStatus() != 1 }
        for (index: Int in 0 until stage.subStages.size) {
            if (stage.subStages[index].getShowStatus() != 1) {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.rz_course_card_review_unit, null, false)
                view.findViewById<TextView>(R.id.mt).text = stage.subStages[index].getTitle()
                // Only the last sub stage that gets a row hides this view. INVISIBLE keeps its space in
                // the row.
                if (index == lastShownIndex) {
                    view.findViewById<View>(R.id.ms).visibility = View.INVISIBLE
                }
                // The index points into the full subStages list, not the row position. With
                // statuses [1, 0], the single row reports sub stage 1.
                view.setOnClickListener(
                        SubStageClickListener(
                                onClickListener,
                                stage,
                                index,
                                1000L
                        )
                )
                findViewById<LinearLayout>(R.id.oa).addView(view)
            }
        }
    }

    private fun notifyClick() {
        clickListener?.onStageClick(stage)
    }

    /**
     * Debounces each row separately with the interval it is given. At click time it looks the sub
     * stage up again by index and passes its id and title along with the parent stage.
     */
    class SubStageClickListener(
            private val listener: ReviewStageListener?,
            private val stage: LessonStage,
            private val index: Int,
            l: Long
    ) : DebouncedClickListener(l) {
        override fun onDebouncedClick(v: View?) {
            listener?.onSubStageClick(
                    stage,
                    stage.subStages[index].getSubStageId(),
                    stage.subStages[index].getTitle()
            )
        }
    }
}
