/*
 * Renders one schedule card inside a tab: setScheduleCard stores the card and a preview flag, and
 * onViewCreated then calls updateView, which branches on the card's scheduleShowType. Show type 1
 * builds a vertical task list whose rows are drawn by binders registered per model class, while
 * types 2 to 5 fill a shared placeholder area with a description, an image and, for some, a button
 * or coloured quota lines. onResume turns on flags in the three kept list binders and rebinds
 * every row. All view lookups go through findCachedViewById, whose id-to-view cache is emptied in
 * onDestroyView.
 */
package com.bytedance.eai.study.calendar

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.bytedance.eai.study.adapter.ArenaTaskItem
import com.bytedance.eai.study.adapter.GoodsPurchaseItem
import com.bytedance.eai.study.adapter.LessonTaskItem
import com.bytedance.eai.study.adapter.NormalTaskTestItem
import com.bytedance.eai.study.adapter.PracticeMakesPerfectTaskItem
import com.bytedance.eai.study.model.StudyItemInfo
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.bytedance.eai.xspace.schema.SchemaHandler
import com.bytedance.eai.xspace.tab.BaseTabFragment
import com.bytedance.edu.campai.model.nano.GoodsPurchaseTask
import com.bytedance.edu.campai.model.nano.KnowledgeRaceTask
import com.bytedance.edu.campai.model.nano.LessonTaskDetail
import com.bytedance.edu.campai.model.nano.PracticeMakesPerfectTask
import com.bytedance.edu.campai.model.nano.ScheduleCard
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

import me.drakeet.multitype.MultiTypeAdapter

/**
 * The card must be set before the view is created, because updateView reads it only from
 * onViewCreated and setScheduleCard does not redraw.
 */
class DateTaskFragment : BaseTabFragment() {
    companion object {
        /**
         * Shared by every instance; whenever PatchProxy.proxy reports isSupported for it, the
         * guarded method returns at once and skips its own body.
         */
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
    /**
     * Null until setScheduleCard is called; with a null card no branch of updateView matches and
     * nothing is drawn.
     */
    private var scheduleCard: ScheduleCard? = null
    private var adapter: MultiTypeAdapter? = null
    /**
     * These three binders are kept as fields so onResume can change their flags after the list is
     * built; they stay null for show types other than 1, or when context was null while building.
     */
    private var lessonTaskItem: LessonTaskItem? = null
    private var arenaTaskItem: ArenaTaskItem? = null
    private var practiceMakesPerfectTaskItem: PracticeMakesPerfectTaskItem? = null
    /**
     * Handed to the lesson, arena and practice binders when they are constructed, so changing it
     * later does not affect a list already built.
     */
    private var isPreview = false
    fun setScheduleCard(scheduleCard: ScheduleCard, isPreview: Boolean) {
        // The Boolean is passed to the patch proxy as the byte 1 or 0.
        if (PatchProxy.proxy(arrayOf<Any?>(scheduleCard, (if (isPreview) 1 else 0).toByte()), this, patchRedirect, false, 15987).isSupported) {
            return
        }
        this.scheduleCard = scheduleCard
        this.isPreview = isPreview
    }

    override fun getContentViewLayoutId(): Int = R.layout.js

    /**
     * updateView runs here because findCachedViewById needs getView(); before the view exists
     * every lookup would return null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(view, savedInstanceState), this, patchRedirect, false, 15992).isSupported) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        updateView()
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 15990).isSupported) {
            return
        }
        super.onResume()
        // None of these flags is set back to false in this class; notifyDataSetChanged below
        // rebinds each row so the binders see the new values.
        lessonTaskItem?.reportExposure = true
        arenaTaskItem?.isAnswerVisible = true
        practiceMakesPerfectTaskItem?.reportEnabled = true
        adapter?.notifyDataSetChanged()
    }

    override fun clearViewCache() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 15989).isSupported) {
            return
        }
        // Empties the map but keeps it, so later lookups refill it from the current root view.
        viewCache?.clear()
    }

    /**
     * Any show type other than 1 to 5, and a null card, leaves the view unchanged. Types 4 and 5
     * end early when there is no usable button, and type 3 when there are no quotas.
     */
    private fun updateView() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 15988).isSupported) {
            return
        }
        when (scheduleCard?.scheduleShowType) {
            1 -> {
                val dataList = ArrayList<Any>()
                // Each task adds the model object matching its taskType and unknown types are
                // skipped, so index counts positions in lessonTaskItems, not in dataList. Example:
                // tasks of types 1, 7, 5 give two rows, and the level test wrapper gets index 2.
                scheduleCard?.lessonTaskItems?.forEachIndexed { index, task ->
                    when (task.taskType) {
                        1 -> dataList.add(task.lessonTaskDetail)
                        3 -> dataList.add(task.knowledgeRaceTask)
                        2 -> dataList.add(task.goodsPurchaseTask)
                        6 -> dataList.add(task.practiceMakesPerfect)
                        // The level test is wrapped in StudyItemInfo, with an empty description
                        // when timelineDesc is null, and then bound to its levelTestMeta.
                        5 ->
                            dataList.add(StudyItemInfo(task.levelTestMeta.timelineDesc
                                ?: "", index, 1, 0)
                                .also { it.bindLevelTestCard(task.levelTestMeta) })
                    }
                }
                // A new adapter replaces any earlier one and is attached before binders are
                // registered; rows appear only after setItems and notifyDataSetChanged below.
                adapter = MultiTypeAdapter().also {
                    (findCachedViewById(R.id.a_d) as RecyclerView?)?.adapter = it
                }
                (findCachedViewById(R.id.a_d) as RecyclerView?)?.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // Each registration maps one model class added to dataList above to its binder,
                // and the StudyItemInfo wrapper maps to NormalTaskTestItem.
                context?.let {
                    lessonTaskItem = LessonTaskItem(it, isPreview)
                    lessonTaskItem?.let { adapter?.register(LessonTaskDetail::class.java, it) }
                    adapter?.register(GoodsPurchaseTask::class.java, GoodsPurchaseItem(it))
                    arenaTaskItem = ArenaTaskItem(it, isPreview)
                    arenaTaskItem?.let { adapter?.register(KnowledgeRaceTask::class.java, it) }
                    adapter?.register(StudyItemInfo::class.java, NormalTaskTestItem(it, "trail_page"))
                    practiceMakesPerfectTaskItem = PracticeMakesPerfectTaskItem(it, isPreview)
                    practiceMakesPerfectTaskItem?.let { adapter?.register(PracticeMakesPerfectTask::class.java, it) }
                }

                adapter?.setItems(dataList)
                adapter?.notifyDataSetChanged()
                (findCachedViewById(R.id.a_d) as RecyclerView?)?.visibility = View.VISIBLE
            }
            2 -> {
                val noTaskItem = scheduleCard?.noTaskItem
                // Shows the placeholder area; a missing description becomes empty text, and the
                // image URL may be null when it reaches the loader, which gets the same drawable
                // for both of its resource arguments.
                findCachedViewById(R.id.p8)!!.visibility = View.VISIBLE
                (findCachedViewById(R.id.aiq) as TextView).text = noTaskItem?.description ?: ""

                val url = noTaskItem?.imgHolder?.imageUrl
                ImageLoaderUtils.loadImage(findCachedViewById(R.id.w1) as EZImageView, url, R.drawable.a2n, R.drawable.a2n)
            }
            4 -> {
                findCachedViewById(R.id.p8)!!.visibility = View.VISIBLE
                val makeupItem = scheduleCard?.makeupItem

                findCachedViewById(R.id.p8)!!.visibility = View.VISIBLE
                (findCachedViewById(R.id.aiq) as TextView).text = makeupItem?.description ?: ""

                val url = makeupItem?.imgHolder?.imageUrl
                ImageLoaderUtils.loadImage(findCachedViewById(R.id.w1) as EZImageView, url, R.drawable.a2n, R.drawable.a2n)

                // Returns from updateView, leaving the button hidden, when there is no makeup item
                // or its button has neither a schema nor a toast; && binds tighter than ||, so
                // either one being present is enough to show the button.
                if (makeupItem == null || makeupItem.button?.schema.isNullOrEmpty() && makeupItem.button?.toast.isNullOrEmpty()) return
                (findCachedViewById(R.id.age) as TextView).visibility = View.VISIBLE
                (findCachedViewById(R.id.age) as TextView).text = makeupItem.button.text ?: ""
                makeupItem.let { makeup ->
                    (findCachedViewById(R.id.age) as TextView).setOnClickListener(object : ThrottledClickListener()
                    {
                        // Each listener carries its own redirect, separate from the companion one
                        // used by the fragment's methods.
                        var patchRedirect: ChangeQuickRedirect? = null

                        override fun onThrottledClick(view: View?) {
                            if (PatchProxy.proxy(arrayOf(view), this, patchRedirect, false, 15986).isSupported) {
                                return
                            }
                            // A toast takes precedence over opening the schema
                            if (makeup.button?.toast.isNullOrEmpty() == false) {
                                ToastUtils.showToast(this@DateTaskFragment.context, makeup.button.toast)
                            } else if (makeup.button?.schema.isNullOrEmpty() == false) {
                                SchemaHandler.openSchema(this@DateTaskFragment.context, makeup.button.schema)
                            }
                        }
                    }
                    )
                }
            }
            // Here the description goes to the aj2 text view, and the aiq text view receives the
            // quota lines built below.
            3 -> {
                findCachedViewById(R.id.p8)!!.visibility = View.VISIBLE

                val waitingSchedule = scheduleCard?.waitingSchedule
                (findCachedViewById(R.id.aj2) as TextView).text = waitingSchedule?.description ?: ""

                (findCachedViewById(R.id.aj2) as TextView).visibility = View.VISIBLE
                val url = waitingSchedule?.imgHolder?.imageUrl
                ImageLoaderUtils.loadImage(findCachedViewById(R.id.w1) as EZImageView, url, R.drawable.a2n, R.drawable.a2n)

                // With no quotas the method returns after loading the image, so the quota text is
                // never set.
                if (waitingSchedule?.quotas.isNullOrEmpty()) return
                val builder = SpannableStringBuilder()
                // Each quota becomes one line: its lessonTypeStr in the default colour, then the
                // quota in colour ak, then a newline. Example: quotas (A, 3) and (B, 0) give
                // "A3\nB0\n" with 3 and 0 coloured.
                waitingSchedule?.quotas?.forEach {
                    builder.append(it.lessonTypeStr)
                    val quotaStr = SpannableString(it.quota)
                    // When context is null the label is still appended but the quota and its
                    // newline are not, so the labels run together on one line.
                    context?.let { ctx ->
                        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.ak))
                        // The span covers the whole quota text; with INCLUSIVE_EXCLUSIVE, text
                        // inserted at its start would take the colour and text appended at its end
                        // would not.
                        quotaStr.setSpan(colorSpan, 0, quotaStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        builder.append(quotaStr).append("\n")
                    }
                }

                (findCachedViewById(R.id.aiq) as TextView).text = builder
            }
            // Follows the same steps as type 4, including the early return and the click handling,
            // but reads from checkNextTask.
            5 -> {
                findCachedViewById(R.id.p8)!!.visibility = View.VISIBLE

                val checkNextTask = scheduleCard?.checkNextTask

                findCachedViewById(R.id.p8)!!.visibility = View.VISIBLE
                (findCachedViewById(R.id.aiq) as TextView).text = checkNextTask?.description ?: ""

                val url = checkNextTask?.imgHolder?.imageUrl
                ImageLoaderUtils.loadImage(findCachedViewById(R.id.w1) as EZImageView, url, R.drawable.a2n, R.drawable.a2n)

                // As in type 4, the button is shown when checkNextTask has a schema or a toast,
                // and updateView ends here otherwise.
                if (checkNextTask == null || checkNextTask.button?.schema.isNullOrEmpty() && checkNextTask.button?.toast.isNullOrEmpty()) return
                (findCachedViewById(R.id.age) as TextView).visibility = View.VISIBLE
                (findCachedViewById(R.id.age) as TextView).text = checkNextTask.button.text ?: ""
                checkNextTask.let { nextTask ->
                    (findCachedViewById(R.id.age) as TextView).setOnClickListener(object : ThrottledClickListener()
                    {
                        var patchRedirect: ChangeQuickRedirect? = null

                        override fun onThrottledClick(view: View?) {
                            if (PatchProxy.proxy(arrayOf(view), this, patchRedirect, false, 15985).isSupported) {
                                return
                            }
                            // A toast takes precedence over opening the schema
                            if (nextTask.button?.toast.isNullOrEmpty() == false) {
                                ToastUtils.showToast(this@DateTaskFragment.context, nextTask.button.toast)
                            } else if (nextTask.button?.schema.isNullOrEmpty() == false) {
                                SchemaHandler.openSchema(this@DateTaskFragment.context, nextTask.button.schema)
                            }
                        }
                    }
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 15993).isSupported) {
            return
        }

        super.onDestroyView()
        // Cleared after super so the cache drops the destroyed views; a view created later is then
        // looked up again instead of returning stale ones.
        clearViewCache()
    }

    /**
     * Reads the cache first, then searches the root view and stores what it finds. With no root
     * view it returns null without caching anything; a findViewById miss is stored as null, and
     * because a null entry counts as a miss, it is searched again on the next call.
     */
    open fun findCachedViewById(id: Int): View? {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(id), this, patchRedirect, false, 15991)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as View?
        }
        // Created lazily because the lookup can run before any cache exists, and it is recreated
        // here after nothing else has set it.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            val rootView = getView() ?: return null
            view = rootView.findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * Maps view ids to views found under the current root; it is filled by findCachedViewById and
     * emptied by clearViewCache.
     */
    private var viewCache: HashMap<Int, View?>? = null
}
