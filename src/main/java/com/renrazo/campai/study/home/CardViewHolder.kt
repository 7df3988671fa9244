/*
 * Binds one course card in a RecyclerView list and routes its taps. bind stores the CourseItem in
 * cardData, makes every child view visible, fills text and images, then hides views for the
 * locked, lesson-series or prelesson state. Taps on the action views and on the whole card go
 * through separate debounced listeners. Each listener logs a click, then passes a schema to i.a,
 * shows a locked toast, calls restudy on CourseApi, or starts the class date flow. That flow
 * switches between ClassDateDialog and a two-column time picker, keeping the chosen dates and
 * TimeSection in classDates and selectedSection across each reopening.
 */
package com.renrazo.campai.study.home

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.TypefaceCompat
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.router.i
import com.renrazo.campai.R
import com.renrazo.campai.api.course.CourseApi
import com.renrazo.campai.guix.FontLoader
import com.renrazo.campai.guix.pickerView.OptionsPickerBuilder
import com.renrazo.campai.guix.pickerView.listener.OnOptionsSelectListener
import com.renrazo.campai.guix.shape.ShapeButton
import com.renrazo.campai.guix.widget.CommonStarAwardView
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.guix.widget.PileLayout
import com.renrazo.campai.model.nano.ClassDate
import com.renrazo.campai.model.nano.ClassTimeOption
import com.renrazo.campai.model.nano.TimeSection
import com.renrazo.campai.study.dialog.ClassDateDialog
import com.renrazo.campai.study.dialog.ClassDateSelectListener
import com.renrazo.campai.study.dialog.PeriodOption
import com.renrazo.campai.study.dialog.TimeSectionItem
import com.renrazo.doraemon.utility.DimenUtils
import com.renrazo.doraemon.utility.JsonUtils
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.renrazo.toast.ToastUtils
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat

class CardViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Stored as a property because the listeners, dialogs and picker below need view.context after
     * construction.
     */
    val view: View = view

    /**
     * Every lookup is typed nullable, so each use below goes through a safe call and a missing id
     * is simply skipped.
     */
    private val titleView: TextView? = view.findViewById(R.id.aby)
    private val subtitleView: TextView? = view.findViewById(R.id.abw)
    private val descriptionView: TextView? = view.findViewById(R.id.abv)
    private val footerView: TextView? = view.findViewById(R.id.aba)
    private val coverImage: EZImageView? = view.findViewById(R.id.u4)
    private val actionButton: ShapeButton? = view.findViewById(R.id.abq)
    private val actionText: TextView? = view.findViewById(R.id.abr)
    private val statusText: TextView? = view.findViewById(R.id.abn)
    private val avatarPile: PileLayout? = view.findViewById(R.id.rt)
    private val starAwardView: CommonStarAwardView? = view.findViewById(R.id.a45)
    private val infoLayout: LinearLayout? = view.findViewById(R.id.vw)
    private val extraInfoLayout: LinearLayout? = view.findViewById(R.id.vx)

    /**
     * Set on each bind and read by the listeners at click time, so a click acts on the item most
     * recently bound here.
     */
    var cardData: CourseItem? = null
    /**
     * selectedSection and classDates outlive a single dialog. The dialog callbacks and the picker
     * update them, and handleStudyAction decides whether classDates is kept or reset.
     */
    var selectedSection: TimeSection? = null
    var classDates: MutableList<ClassDate>? = null

    /**
     * Shared by the action button and the action text; it logs with isButtonClick true. Checks run
     * in order: lesson series, then shouldOpenSchema, then locked, then restudyOrOpen. A null
     * cardData falls through to restudyOrOpen with "", 0 and "", which passes "" to i.a.
     */
    private val clickListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            trackClick(cardData, true)
            if (cardData?.isLessonSeries() == true) {
                handleStudyAction(cardData!!, false)
                return
            }
            if (cardData?.shouldOpenSchema() == true) {
                i.a(view.context, cardData?.schema()).a()
                return
            }
            if (cardData?.isLocked() == true) {
                ToastUtils.showToast(view.context, cardData?.lockedToast())
                return
            }
            restudyOrOpen(
                cardData?.studySchema() ?: "",
                cardData?.lessonId() ?: 0L,
                cardData?.restudyKey() ?: ""
            )
        }
    }

    /**
     * Whole-card tap, logged with isButtonClick false. A lesson series acts only when no class
     * time is needed and its series schema is not blank, otherwise the tap does nothing.
     */
    private val itemClickListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            trackClick(cardData, false)
            if (cardData?.isLessonSeries() == true) {
                if (cardData?.needSelectClassTime() == false && cardData?.seriesSchema()?.isBlank() == false) {
                    i.a(view.context, cardData?.seriesSchema()).a()
                }
            } else if (cardData?.isLocked() == true) {
                ToastUtils.showToast(view.context, cardData?.lockedToast())
            } else {
                i.a(view.context, cardData?.schema()).a()
            }
        }
    }

    fun bind(data: CourseItem) {
        cardData = data
        // Holders are recycled, so visibility is reset first. Without this, a view hidden for an
        // earlier locked or prelesson item would stay hidden for this one.
        showAllViews()
        bindContent(data)

        // Listeners are reattached on every bind but read cardData when clicked rather than
        // capturing data.
        actionButton?.setOnClickListener(clickListener)
        actionText?.setOnClickListener(clickListener)
        view.setOnClickListener(itemClickListener)

        // Locked cards swap the button for the plain action text and hide the stars; both action
        // views carry the same buttonText.
        if (data.isLocked()) {
            starAwardView?.visibility = View.GONE
            actionButton?.visibility = View.GONE
            actionText?.visibility = View.VISIBLE
        } else {
            starAwardView?.visibility = View.VISIBLE
            actionButton?.visibility = View.VISIBLE
            actionText?.visibility = View.GONE
        }

        when {
            // A lesson series is tested before prelesson, so an item reporting both gets the
            // series style.
            data.isLessonSeries() -> applyLessonSeriesStyle(data, view.context)
            data.isPrelesson() -> showPrelessonPlaceholder()
            else -> statusText?.visibility = View.GONE
        }
    }

    /**
     * Title, subtitle, cover, stars and the action views stay as bind left them; statusText shows
     * the tips text set in bindContent.
     */
    private fun showPrelessonPlaceholder() {
        descriptionView?.visibility = View.GONE
        avatarPile?.visibility = View.GONE
        footerView?.visibility = View.GONE
        infoLayout?.visibility = View.GONE
        extraInfoLayout?.visibility = View.GONE
        statusText?.visibility = View.VISIBLE
    }

    /**
     * Hides the info row and status text. When a context is present and the font resource loads,
     * the subtitle gets that typeface; a null result leaves the subtitle's typeface as it was.
     */
    private fun applyLessonSeriesStyle(courseItem: CourseItem, context: Context?) {
        infoLayout?.visibility = View.GONE
        statusText?.visibility = View.GONE

        val typeface = if (context != null) {
            TypefaceCompat.createFromResourcesFontFile(
                context,
                context.resources,
                R.font.b,
                "",
                0
            )
        } else null
        if (typeface != null) {
            subtitleView?.typeface = typeface
        }
    }

    /**
     * footerView and statusText both receive tips(); bind and the style methods decide which one
     * stays visible.
     */
    private fun bindContent(courseItem: CourseItem) {
        titleView?.text = courseItem.title()
        subtitleView?.text = courseItem.subtitle()
        descriptionView?.text = courseItem.description()
        footerView?.text = courseItem.tips()
        starAwardView?.setStars(courseItem.starCount())
        actionButton?.text = courseItem.buttonText()
        actionText?.text = courseItem.buttonText()
        statusText?.text = courseItem.tips()

        // The cover uses the same 24f radius on all four corners.
        ImageLoaderUtils.loadRoundImageLTRB(
            coverImage, courseItem.coverUrl(),
            24f, 24f, 24f, 24f
        )

        // The pile is cleared first so avatars from a previous item do not pile up. Example: with
        // five URLs only indexes 0 to 2 are added, and with one URL indexes 1 and 2 are skipped.
        if (courseItem.avatarUrls() != null && !courseItem.avatarUrls().isNullOrEmpty()) {
            avatarPile?.removeAllViews()
            // At most three avatars are stacked in the pile
            for (i in 0..2) {
                if (i < (courseItem.avatarUrls()?.size ?: 0)) {
                    avatarPile?.visibility = View.VISIBLE
                    val avatarWidth = DimenUtils.dpToPx(20)
                    val avatarHeight = DimenUtils.dpToPx(20)
                    val avatarView = EZImageView(view.context)
                    avatarView.layoutParams = ViewGroup.MarginLayoutParams(avatarWidth, avatarHeight)
                    // The first avatar has no border; later ones get a 2f border in R.color.sl.
                    if (i == 0) {
                        ImageLoaderUtils.loadCircleImage(avatarView, courseItem.avatarUrls()!![i])
                    } else {
                        ImageLoaderUtils.loadCircleImage(
                            avatarView, courseItem.avatarUrls()!![i],
                            borderWidth = 2f, borderColor = R.color.sl
                        )
                    }
                    avatarPile?.addView(avatarView)
                }
            }
        } else {
            avatarPile?.visibility = View.GONE
        }
    }

    // Opens the URL when there is no restudy key, otherwise restarts the lesson through CourseApi
    private fun restudyOrOpen(url: String, courseId: Long, packageId: String) {
        // packageId carries the item's restudy key. An empty key passes url to i.a; otherwise
        // restudy is called on the CourseApi lookup result with "study", and a null lookup result
        // does nothing.
        if (packageId.isEmpty()) {
            i.a(view.context, url).a()
            return
        }
        val service = com.bytedance.news.common.service.manager.a.a.a(CourseApi::class)
        service?.restudy(packageId, courseId, "study")
    }

    // Shows the class date dialog when a class time must be chosen, otherwise opens the series page
    private fun handleStudyAction(item: CourseItem, isCardClick: Boolean) {
        // The button path passes false and always starts with a fresh date list. The picker path
        // passes true, keeping earlier dates and only replacing a null or empty list, so
        // classDates is non-null at the dialog call.
        if (item.needSelectClassTime()) {
            if (isCardClick) {
                if (classDates.isNullOrEmpty()) classDates = mutableListOf()
            } else {
                classDates = mutableListOf()
            }
            ClassDateDialog(
                view.context,
                item.lessonPackageCard(),
                isCardClick,
                selectedSection,
                classDates!!,
                object : ClassDateSelectListener {
                    // The chosen option goes to the two-column picker, which in turn calls back
                    // into handleStudyAction.
                    override fun onTimeOptionSelected(option: ClassTimeOption) {
                        showTimeOptionPicker(option)
                    }

                    // The list from the dialog replaces classDates outright.
                    override fun onDatesSelected(selectedDates: MutableList<ClassDate>) {
                        classDates = selectedDates
                    }

                    override fun onTimeSectionSelected(section: TimeSection?) {
                        selectedSection = section
                    }
                }).show()
        } else {
            // Without a class time to choose, only a non-blank series schema is passed to i.a.
            if (item.seriesSchema()?.isBlank() == false) {
                i.a(view.context, item.seriesSchema()).a()
            }
        }
    }

    private fun showTimeOptionPicker(courseItem: ClassTimeOption) {
        // Declared before the builder so the selection callback can read the lists filled further
        // down. Index options1 picks morning (0) or afternoon (1), and options2 picks the section
        // within it.
        val options2Items: MutableList<List<TimeSectionItem>> = ArrayList()
        val pickerView = OptionsPickerBuilder(view.context, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                // Example: options1 = 1 and options2 = 0 select the first afternoon section. An
                // index past the end leaves selectedSection unchanged.
                selectedSection = options2Items.getOrNull(options1)?.getOrNull(options2)?.section ?: selectedSection
                // Confirming, the cancel button and dismissal all call handleStudyAction with
                // true, so the class date dialog comes back with the kept dates and section.
                handleStudyAction(cardData!!, true)
            }
        })
            .setSelectOptions(0, 0)
            .setCancelable(true)
            .setTypeface(FontLoader.loadTypeface(view.context, R.font.b))
            .setOnCancelClickListener(View.OnClickListener {
                handleStudyAction(cardData!!, true)
            })
            .setOnCancelListener(DialogInterface.OnCancelListener {
                handleStudyAction(cardData!!, true)
            })
            .build()

        // Label order must match the order morningItems and afternoonItems are added to
        // options2Items.
        val optionsItems = arrayListOf(PeriodOption("上午"), PeriodOption("下午"))
        val morningItems: MutableList<TimeSectionItem> = ArrayList()
        val afternoonItems: MutableList<TimeSectionItem> = ArrayList()
        val formatter: DateFormat = SimpleDateFormat("HH:mm")
        for (section in courseItem.classSection) {
            try {
                val start = formatter.parse(section.getStartTime())
                // Comparison is strict, so "11:59" lands in the morning list and "12:00" in the
                // afternoon list. A start time that fails to parse is printed and the section is
                // left out of both lists.
                if (start.compareTo(formatter.parse("12:00")) < 0) {
                    morningItems.add(TimeSectionItem(section))
                } else {
                    afternoonItems.add(TimeSectionItem(section))
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        options2Items.add(morningItems)
        options2Items.add(afternoonItems)
        pickerView.setPicker(optionsItems, options2Items as List<List<TimeSectionItem?>?>?)
        pickerView.show()
    }

    private fun trackClick(item: CourseItem?, isButtonClick: Boolean) {
        // Prelesson and lesson series are tested before studyStatus, so their labels take
        // precedence. Example: studyStatus 2 gives "keep_study"; a value outside 0 to 4, or a null
        // item, gives "".
        val status = when {
            item?.isPrelesson() == true -> "prelesson"
            item?.isLessonSeries() == true -> "lesson_series"
            item?.studyStatus() == 1 -> "locked"
            item?.studyStatus() == 4 -> "begin_study"
            item?.studyStatus() == 2 -> "keep_study"
            item?.studyStatus() == 3 -> "missing_lesson"
            item?.studyStatus() == 0 -> "complete"
            else -> ""
        }
        // Every field falls back to an empty string when item or its value is null, so the log
        // object always has the same six keys.
        val logData = JsonUtils.createJsonObject(null)
        logData.put("page_name", "study")
        logData.put("content", item?.buttonText() ?: "")
        logData.put("status", status)
        logData.put("lesson_id", item?.lessonId()?.toString() ?: "")
        logData.put("region", if (isButtonClick) "button_click" else "card_click")
        logData.put("course_pack_id", item?.coursePackId()?.toString() ?: "")
        // The JSON object is handed over under the event name "click".
        com.ss.android.common.b.a.a("click", logData)
    }

    /**
     * Runs at the start of every bind so each card begins from a fully visible layout.
     */
    private fun showAllViews() {
        infoLayout?.visibility = View.VISIBLE
        titleView?.visibility = View.VISIBLE
        starAwardView?.visibility = View.VISIBLE
        subtitleView?.visibility = View.VISIBLE
        descriptionView?.visibility = View.VISIBLE
        extraInfoLayout?.visibility = View.VISIBLE
        avatarPile?.visibility = View.VISIBLE
        footerView?.visibility = View.VISIBLE
        statusText?.visibility = View.VISIBLE
        actionButton?.visibility = View.VISIBLE
        actionText?.visibility = View.VISIBLE
    }
}
