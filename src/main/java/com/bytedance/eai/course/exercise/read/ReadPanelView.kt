/*
 * A FrameLayout that inflates a panel layout, fills a vertical container with one item view per
 * SubExercise, and shows one item at a time while a CommonIndexView tracks the current index, the
 * read status and whether the panel is hidden. setExercises must run first, because it fills
 * exerciseViews, and every other method walks that list. The read status kept on the index view
 * gates playback, play counting and status updates: once it is READ_FINISHED or READ_WAIT_FINISH
 * they do nothing, and packUp moves it to READ_WAIT_FINISH after writing answers into the list
 * given to setAnswerList. Per-item statistics come out as comma-joined strings in item order. Each
 * method first calls PatchProxy.proxy with changeQuickRedirect, and when that reports isSupported
 * it returns at once, handing back the proxy's result where there is one.
 */
package com.bytedance.eai.course.exercise.read

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.course.tracker.EventTracker
import com.bytedance.eai.course.exercise.read.item.ChoiceItemView
import com.bytedance.eai.course.exercise.read.item.ExerciseItemView
import com.bytedance.eai.course.exercise.read.item.MultiChoiceItemView
import com.bytedance.eai.course.exercise.read.item.SpellItemView
import com.bytedance.eai.course.toolbar.LessonToolbar
import com.bytedance.eai.course.widget.index.CommonIndexView
import com.bytedance.eai.course.widget.index.ReadStatus
import com.bytedance.eai.guix.ScreenInfo
import com.bytedance.eai.guix.exercise.ExerciseCallback
import com.bytedance.eai.guix.exercise.QuestionType
import com.bytedance.edu.campai.model.nano.SubExercise
import com.bytedance.edu.campai.model.nano.TestAnswer
import com.meituan.robust.ChangeQuickRedirect
import com.renrazo.campai.R

class ReadPanelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private var exerciseListener: ExerciseCallback? = null

    /**
     * List owned by the caller; packUp appends one answer per item to it, but only when it is
     * non-null and still empty.
     */
    private var answerList: MutableList<TestAnswer>? = null

    /**
     * Height of every item page, also handed to the index view; it stays 0 until setExercises
     * runs.
     */
    private var containerHeight = 0
    /**
     * Holds items in the same order as the exercises array, so position i here is exercise i
     * everywhere else in the class.
     */
    private val exerciseViews = mutableListOf<ExerciseItemView>()
    val views: List<ExerciseItemView> get() = exerciseViews

    init {
        // Passing true attaches the inflated children to this view, so the findViewById calls made
        // by findCachedView can reach ids such as R.id.rt.
        LayoutInflater.from(context).inflate(R.layout.cy, this, true)
        // 容器消费点击事件
        (findCachedView(R.id.rt) as LinearLayout).setOnClickListener {}
    }

    fun setAnswerList(answerList: MutableList<TestAnswer>) {
        if (com.meituan.robust.PatchProxy.proxy(
                arrayOf<Any>(answerList),
                this,
                changeQuickRedirect,
                false,
                6331
            ).isSupported
        ) {
            return
        }

        // Keeps the caller's list itself rather than a copy, so answers that packUp adds later are
        // visible to the caller.
        this.answerList = answerList
    }

    /**
     * Binds the index view to the container, toolbar and containerHeight, sets up one index entry
     * per exercise, then builds and adds an item view for each exercise.
     */
    fun setExercises(
        exercises: Array<SubExercise>,
        exerciseType: QuestionType,
        currentIndex: Int = 0,
        readFinished: Boolean,
        height: Int = 0,
        showToolbar: Boolean = true,
        exerciseListener: ExerciseCallback? = null,
        panelListener: ReadPanelListener
    ) {
        // Ints are boxed and booleans are packed as bytes (1 or 0) so that every argument fits the
        // proxy's Any? array.
        if (com.meituan.robust.PatchProxy.proxy(
                arrayOf<Any?>(
                    exercises,
                    exerciseType,
                    Integer.valueOf(currentIndex),
                    (if (readFinished) 1 else 0).toByte(),
                    Integer.valueOf(height),
                    (if (showToolbar) 1 else 0).toByte(),
                    exerciseListener,
                    panelListener
                ), this, changeQuickRedirect, false, 6338
            ).isSupported
        ) {
            return
        }
        this.exerciseListener = exerciseListener

        // A height of 0 means that no height was given. For example, if the screen height is 2000
        // and 110.toPx gives 330, each page is 1670 tall.
        containerHeight =
            if (height == 0) (ScreenInfo.screenHeight() - 110.toPx(context)) else height
        (findCachedView(R.id.pw) as CommonIndexView).bindPanel(
            findCachedView(R.id.rt) as LinearLayout,
            findCachedView(R.id.rf) as LessonToolbar?,
            findCachedView(R.id.a8k),
            containerHeight,
            showToolbar
        )

        (findCachedView(R.id.pw) as CommonIndexView).setupIndexItems(
            exercises.size,
            currentIndex,
            readFinished,
            panelListener = panelListener,
            exerciseListener = exerciseListener
        )
        // One shared params object gives each item full width and exactly one container height.
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, containerHeight)
        for (i in exercises.indices) {
            val itemView = createItemView(exercises[i], i, exerciseType, panelListener)
            (findCachedView(R.id.rt) as LinearLayout).addView(itemView, layoutParams)
            // Only currentIndex starts visible; if it lies outside the array, every item starts
            // hidden.
            if (i != currentIndex) {
                itemView.visibility = View.GONE
            }
            exerciseViews.add(itemView)
        }
    }

    /**
     * Toggles visibility by position, then calls updatePlayback so the newly visible item plays
     * and the rest pause; an out-of-range index hides and pauses all of them.
     */
    fun showExerciseAt(currentIndex: Int) {
        if (com.meituan.robust.PatchProxy.proxy(
                arrayOf<Any>(Integer.valueOf(currentIndex)),
                this,
                changeQuickRedirect,
                false,
                6341
            ).isSupported
        ) {
            return
        }

        exerciseViews.indices.forEach {
            if (it == currentIndex) {
                exerciseViews[it].visibility = View.VISIBLE
            } else {
                exerciseViews[it].visibility = View.GONE
            }
        }
        updatePlayback()
    }

    /**
     * Returns the position of the first visible item as text, so "2" when the third item shows;
     * with no items, or none visible, it returns "-1".
     */
    fun getGroupRank(): String {
        val result = com.meituan.robust.PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            6336
        )
        if (result.isSupported) {
            return result.result as String
        }

        exerciseViews.indices.forEach {
            if (exerciseViews[it].visibility == View.VISIBLE)
                return it.toString()
        }
        return "-1"
    }

    fun jumpToExercise(currentIndex: Int) {
        if (com.meituan.robust.PatchProxy.proxy(
                arrayOf<Any>(Integer.valueOf(currentIndex)),
                this,
                changeQuickRedirect,
                false,
                6322
            ).isSupported
        ) {
            return
        }

        // Switches the visible item and its playback first, then moves the indicator and expands
        // the panel at the same index.
        showExerciseAt(currentIndex)
        (findCachedView(R.id.pw) as CommonIndexView).updateIndicator(currentIndex, true)
        (findCachedView(R.id.pw) as CommonIndexView).expandPanel(currentIndex)
    }

    fun hideIndex() {
        if (com.meituan.robust.PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                6327
            ).isSupported
        ) {
            return
        }

        (findCachedView(R.id.pw) as CommonIndexView).hideIndexView(false)
    }

    fun showIndex() {
        if (com.meituan.robust.PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                6330
            ).isSupported
        ) {
            return
        }

        (findCachedView(R.id.pw) as CommonIndexView).showIndexView()
    }

    /**
     * 播放可见的题目，暂停其余题目
     */

    fun updatePlayback() {
        // After packUp or a finish, the read status blocks this method, so nothing starts playing
        // again.
        if (com.meituan.robust.PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                6334
            ).isSupported || (findCachedView(R.id.pw) as CommonIndexView).readStatus == ReadStatus.READ_FINISHED
            || (findCachedView(R.id.pw) as CommonIndexView).readStatus == ReadStatus.READ_WAIT_FINISH
        ) return

        // Chooses by visibility rather than by a stored index, so it follows whatever
        // showExerciseAt last set.
        exerciseViews.indices.forEach {
            if (exerciseViews[it].visibility == View.VISIBLE) {
                exerciseViews[it].play()
            } else {
                exerciseViews[it].pause()
            }
        }
    }

    fun pauseAll() {
        if (com.meituan.robust.PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                6324
            ).isSupported
        ) {
            return
        }

        // Unlike updatePlayback, this pauses every item whatever the read status.
        exerciseViews.indices.forEach {
            exerciseViews[it].pause()
        }
    }

    fun getSubExposureTime(): String {
        val result = com.meituan.robust.PatchProxy.proxy(
            arrayOfNulls(0),
            this,
            changeQuickRedirect,
            false,
            6329
        )
        if (result.isSupported) {
            return result.result as String
        }

        // Joins each item's subExerciseTime with commas and no trailing comma. For example, three
        // items holding 1200, 0 and 350 give "1200,0,350", and no items give "".
        val stringBuffer = StringBuffer()
        exerciseViews.indices.forEach {
            stringBuffer.append(exerciseViews[it].subExerciseTime.toString())
            if (it != exerciseViews.size - 1) {
                stringBuffer.append(",")
            }
        }
        return stringBuffer.toString()
    }

    fun isItemDone(index: Int): Boolean {
        val result = com.meituan.robust.PatchProxy.proxy(
            arrayOf<Any>(Integer.valueOf(index)),
            this,
            changeQuickRedirect,
            false,
            6332
        )
        if (result.isSupported) {
            return result.result as Boolean
        }

        // The size check makes any index at or past the end count as not done instead of failing.
        return index < exerciseViews.size && exerciseViews[index].isChecked
    }

    fun packUp() {
        if (com.meituan.robust.PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                6340
            ).isSupported
        ) return

        val answers = answerList
        // An empty list is the only case that builds answers, so calling again after the first
        // fill does not add duplicates; a null list skips answers entirely.
        if (answers != null && answers.isEmpty()) {
            // One timestamp is taken before the loop so that every answer gets the same
            // answerTime.
            val answerTime = System.currentTimeMillis()
            exerciseViews.indices.forEach {
                // This appends to the same list that answers refers to, which lets the loop below
                // stamp each new entry.
                answerList?.add(exerciseViews[it].buildAnswer())
                exerciseViews[it].saveState()
                (findCachedView(R.id.pw) as CommonIndexView).setItemSelected(it, exerciseViews[it].isChecked)
            }
            // The list was empty before the loop above, so this stamps only the answers just
            // added.
            answers.forEach {
                it.answerTime = answerTime
            }
        }
        (findCachedView(R.id.pw) as CommonIndexView).readStatus = ReadStatus.READ_WAIT_FINISH
        // The status change and the event happen on every call, even when no answers were built.
        EventTracker.sendEvent("pack_up")
    }

    fun setReadStatus(status: ReadStatus) {
        if (com.meituan.robust.PatchProxy.proxy(
                arrayOf<Any>(status),
                this,
                changeQuickRedirect,
                false,
                6325
            ).isSupported
        ) {
            return
        }

        (findCachedView(R.id.pw) as CommonIndexView).readStatus = status
    }

    /**
     * Adds one to playCount on each visible item and returns true; it returns false without
     * counting when reading is finished or waiting to finish, or when the index view reports the
     * panel hidden.
     */
    fun recordPlayCount(): Boolean {
        val result = com.meituan.robust.PatchProxy.proxy(
            arrayOfNulls(0),
            this,
            changeQuickRedirect,
            false,
            6333
        )
        if (result.isSupported) {
            return result.result as Boolean
        }

        if ((findCachedView(R.id.pw) as CommonIndexView).readStatus == ReadStatus.READ_FINISHED
            || (findCachedView(R.id.pw) as CommonIndexView).readStatus == ReadStatus.READ_WAIT_FINISH
        ) return false
        if ((findCachedView(R.id.pw) as CommonIndexView).panelHideStatus) return false
        // Returns true even if no item is visible, in which case nothing is counted.
        exerciseViews.indices.forEach {
            if (exerciseViews[it].visibility == View.VISIBLE) {
                exerciseViews[it].playCount++
            }
        }
        return true
    }

    fun getSubPlayCnt(): String {
        val result = com.meituan.robust.PatchProxy.proxy(
            arrayOfNulls(0),
            this,
            changeQuickRedirect,
            false,
            6326
        )
        if (result.isSupported) {
            return result.result as String
        }

        // Uses the same format as getSubExposureTime, so visible play counts 2, 0 and 1 give
        // "2,0,1".
        val stringBuffer = StringBuffer()
        exerciseViews.indices.forEach {
            stringBuffer.append(exerciseViews[it].playCount.toString())
            if (it != exerciseViews.size - 1) {
                stringBuffer.append(",")
            }
        }
        return stringBuffer.toString()
    }

    private fun createItemView(
        exercise: SubExercise,
        index: Int,
        type: QuestionType,
        panelListener: ReadPanelListener
    ): ExerciseItemView {
        val result = com.meituan.robust.PatchProxy.proxy(
            arrayOf<Any>(exercise, Integer.valueOf(index), type, panelListener),
            this,
            changeQuickRedirect,
            false,
            6342
        )
        if (result.isSupported) {
            return result.result as ExerciseItemView
        }

        val itemView: ExerciseItemView
        // The four spell and sentence types use SpellItemView, GROUP_READ_CHOICE uses
        // ChoiceItemView, and the multi-choice type uses MultiChoiceItemView; any other type also
        // falls back to SpellItemView.
        when (type) {
            QuestionType.GROUP_READ_SPELL,
            QuestionType.GROUP_LISTENING_SPELL,
            QuestionType.GROUP_SENTENCE_SUPPLEMENT, QuestionType.GROUP_SENTENCE_ANSWER -> itemView =
                SpellItemView(context)
            QuestionType.GROUP_READ_CHOICE -> itemView = ChoiceItemView(context)
            QuestionType.GROUP_MULTI_CHOICE_IN_ONE_SENTENCE -> itemView =
                MultiChoiceItemView(context)
            else -> itemView = SpellItemView(context)
        }

        // Binds with the item's position so the view knows which exercise and index it stands for.
        itemView.bind(exercise, index, panelListener)
        return itemView
    }

    fun updateReadStatus() {
        if (com.meituan.robust.PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                6335
            ).isSupported
        ) return

        // Once reading is finished or waiting to finish, the status is left alone.
        if ((findCachedView(R.id.pw) as CommonIndexView).readStatus == ReadStatus.READ_FINISHED
            || (findCachedView(R.id.pw) as CommonIndexView).readStatus == ReadStatus.READ_WAIT_FINISH
        ) return

        // Starts true, so an empty item list yields READ_SUBMIT. For example, items complete as
        // true, false, true end with readSubmit false and READ_ANSWER.
        var readSubmit = true
        for (itemView in exerciseViews) {
            if (!itemView.isComplete) {
                readSubmit = false
            }
        }
        if (readSubmit) {
            (findCachedView(R.id.pw) as CommonIndexView).readStatus = ReadStatus.READ_SUBMIT
        } else {
            (findCachedView(R.id.pw) as CommonIndexView).readStatus = ReadStatus.READ_ANSWER
        }
    }


    /**
     * Created on first lookup and keyed by view id.
     */
    private var viewCache: HashMap<Int, View>? = null
    fun findCachedView(id: Int): View? {
        val result = com.meituan.robust.PatchProxy.proxy(
            arrayOf<Any>(Integer.valueOf(id)),
            this,
            changeQuickRedirect,
            false,
            6337
        )
        if (result.isSupported) {
            return result.result as View?
        }

        if (viewCache == null) {
            viewCache = HashMap()
        }
        var ret: View? = viewCache!![id]
        // A missing id stores null, and since a null entry reads as a miss, the next call searches
        // the hierarchy again.
        if (ret == null) {
            ret = findViewById(id)
            viewCache!![id] = ret
        }
        return ret
    }
}
