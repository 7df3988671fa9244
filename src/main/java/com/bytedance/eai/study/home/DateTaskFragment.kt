/*
 * Shows one day's schedule card. setSchedule must store the card and lesson mode before
 * onViewCreated, which calls renderTaskView to pick a branch by scheduleShowType. Type 1 is a task
 * list; types 2 to 5 fill text, an image and, for 4 and 5, an optional button. Button taps go
 * through the lazily created DateTaskViewModel, which logs a click before a toast or schema is
 * opened. onResume re-arms reporting on the lesson item and rebinds the list, and most methods
 * first ask PatchProxy whether to skip their own body.
 */
package com.bytedance.eai.study.home

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.eai.guix.widget.ClickDebounceListener
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.bytedance.eai.study.home.adapter.GoodsPurchaseItem
import com.bytedance.eai.study.home.adapter.LessonTaskItem
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.xspace.schema.SchemaHandler
import com.bytedance.eai.xspace.tab.BaseTabFragment
import com.bytedance.edu.campai.model.nano.GoodsPurchaseTask
import com.bytedance.edu.campai.model.nano.LessonTaskDetail
import com.bytedance.edu.campai.model.nano.ScheduleCard
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

import me.drakeet.multitype.MultiTypeAdapter

class DateTaskFragment : BaseTabFragment() {
    companion object {
        /**
         * Static hook passed to every PatchProxy.proxy call in this class; nothing in this class
         * assigns it.
         */
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }



    /**
     * Null until setSchedule runs; if still null at onViewCreated, every scheduleShowType
     * comparison is false and the page keeps its layout defaults.
     */
    var scheduleCard: ScheduleCard? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // A supported result skips super.onCreate and the intent handling entirely.
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 10234).isSupported){
            return
        } else{
            super.onCreate(savedInstanceState)
            // Calling getViewModel here forces the lazy view model to be created during onCreate.
            getViewModel().handleIntent(activity?.intent, savedInstanceState)
        }

    }


    /**
     * Only stores values; nothing is drawn until renderTaskView runs from onViewCreated, so
     * calling this after the view exists does not refresh the page.
     */
    fun setSchedule(data: ScheduleCard, lessonMode: Boolean){
        if (PatchProxy.proxy(arrayOf(data, lessonMode), this, changeQuickRedirect, false, 10230).isSupported){
            return
        } else {
            scheduleCard = data
            isLessonMode = lessonMode
        }

    }

    /**
     * adapter and taskItem are set only by the show type 1 branch; for other types they stay null,
     * so onResume's safe calls do nothing.
     */
    var adapter: MultiTypeAdapter? = null
    var taskItem: LessonTaskItem? = null
    /**
     * Read once when LessonTaskItem is built, so later changes do not reach an existing item.
     */
    var isLessonMode: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf(view, savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                10237
            ).isSupported
        ) {
            return
        } else {
            super.onViewCreated(view, savedInstanceState)
            renderTaskView()
        }
    }

    override fun onResume() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                10235
            ).isSupported
        ) {
            return
        }
        super.onResume()
        // Re-arms the flag on every resume, then a full rebind lets LessonTaskItem see it again.
        taskItem?.shouldReport = true
        adapter?.notifyDataSetChanged()
    }

    // Fills the page according to the schedule card's show type.
    private fun renderTaskView(){
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                10232
            ).isSupported
        ) {
            return
        } else if(scheduleCard?.scheduleShowType == 2){
            // Type 2: noTaskItem supplies the description and image, and a missing description
            // becomes an empty string.
            val data = scheduleCard?.noTaskItem
            requireView().findViewById<View>(R.id.m2).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.a5t).text = data?.description ?: ""
            ImageLoaderUtils.loadImage(
                requireView().findViewById(R.id.q_), data?.imgHolder?.imageUrl,
                R.drawable.s6, R.drawable.s6
            )

        } else if (scheduleCard?.scheduleShowType == 3){
            requireView().findViewById<View>(R.id.m2).visibility = View.VISIBLE
            val data = scheduleCard?.waitingSchedule
            // This branch writes its description to a5w, not a5t, and a5t is used for the quota
            // line instead.
            requireView().findViewById<TextView>(R.id.a5w).text = data?.description ?: ""
            requireView().findViewById<TextView>(R.id.a5w).visibility = View.VISIBLE
            ImageLoaderUtils.loadImage(
                requireView().findViewById(R.id.q_), data?.imgHolder?.imageUrl,
                R.drawable.s6, R.drawable.s6
            )
            // Builds lesson type text followed by a coloured quota for each entry, e.g. quotas
            // (A,"2") and (B,"1") give "A2B1" with 2 and 1 coloured.
            if (!data?.quotas.isNullOrEmpty()) {
                val lessonStr = SpannableStringBuilder()
                for(quota in data?.quotas!!){
                    lessonStr.append(quota.lessonTypeStr)
                    val quotaStr = SpannableString(quota.quota)
                    val color = context?.let { ContextCompat.getColor(it, R.color.ak) }
                    // Without a context the quota text is skipped, but its lessonTypeStr was
                    // already appended.
                    if (color != null) {
                        quotaStr.setSpan(ForegroundColorSpan(color),0, quotaStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        lessonStr.append(quotaStr)
                    }
                }
                // With no quotas, a5t is not set here and keeps its layout text.
                requireView().findViewById<TextView>(R.id.a5t).text = lessonStr
            }
        } else if (scheduleCard?.scheduleShowType == 4){
            requireView().findViewById<View>(R.id.m2).visibility = View.VISIBLE
            // Type 4: like type 2 but from makeupItem, plus an optional button.
            val data = scheduleCard?.makeupItem
            requireView().findViewById<View>(R.id.m2).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.a5t).text = data?.description ?: ""
            ImageLoaderUtils.loadImage(
                requireView().findViewById(R.id.q_), data?.imgHolder?.imageUrl,
                R.drawable.s6, R.drawable.s6
            )

            // The button is shown only if it has a schema or a toast; a null button makes both
            // checks true and the method returns with a4j left as laid out.
            if(data?.button?.schema.isNullOrEmpty()){
                if(data?.button?.toast.isNullOrEmpty()) return
            }

            requireView().findViewById<TextView>(R.id.a4j).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.a4j).text = data?.button?.text ?: ""
            // ClickDebounceListener routes taps through onSingleClick.
            requireView().findViewById<TextView>(R.id.a4j).setOnClickListener(object: ClickDebounceListener(){
                override fun onSingleClick(v: View?) {
                    if (PatchProxy.proxy(
                            arrayOf(v),
                            this,
                            changeQuickRedirect,
                            false,
                            10228
                        ).isSupported
                    ) {
                        return
                    }
                    getViewModel().reportButtonClick("check")
                    // A non-empty toast wins over the schema when both are present.
                    if(!data?.button?.toast.isNullOrEmpty()){
                        ToastUtils.showToast(context, data?.button?.toast)
                    } else {
                        SchemaHandler.openSchema(context, data?.button?.schema)
                    }
                }

            })
        } else if (scheduleCard?.scheduleShowType == 5){
            requireView().findViewById<View>(R.id.m2).visibility = View.VISIBLE
            // Type 5 repeats the type 4 flow with checkNextTask and the same "check" click report.
            val data = scheduleCard?.checkNextTask
            requireView().findViewById<View>(R.id.m2).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.a5t).text = data?.description ?: ""
            ImageLoaderUtils.loadImage(
                requireView().findViewById(R.id.q_), data?.imgHolder?.imageUrl,
                R.drawable.s6, R.drawable.s6
            )

            // Same rule as type 4: return unless the button has a schema or a toast.
            if(data?.button?.schema.isNullOrEmpty()){
                if(data?.button?.toast.isNullOrEmpty()) return
            }

            requireView().findViewById<TextView>(R.id.a4j).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.a4j).text = data?.button?.text ?: ""
            requireView().findViewById<TextView>(R.id.a4j).setOnClickListener(object: ClickDebounceListener() {
                override fun onSingleClick(v: View?) {
                    if (PatchProxy.proxy(
                            arrayOf(v),
                            this,
                            changeQuickRedirect,
                            false,
                            10227
                        ).isSupported
                    ) {
                        return
                    }
                    getViewModel().reportButtonClick("check")
                    if (!data?.button?.toast.isNullOrEmpty()) {
                        ToastUtils.showToast(context, data?.button?.toast)
                    } else {
                        SchemaHandler.openSchema(context, data?.button?.schema)
                    }
                }
            })
        } else if(scheduleCard?.scheduleShowType == 1){
            // Type 1: keeps task order, maps taskType 2 to goodsPurchaseTask and 1 to
            // lessonTaskDetail and drops any other type, e.g. types 1, 3, 2 give detail then
            // purchase.
            val tasks = scheduleCard?.lessonTaskItems
            val dataList = ArrayList<Any>()
            tasks?.forEach {
                if (it.taskType == 2){
                    dataList.add(it.goodsPurchaseTask)
                } else if(it.taskType == 1){
                    dataList.add(it.lessonTaskDetail)
                }

            }
            // A fresh adapter is built on each render, replacing any earlier one.
            adapter = MultiTypeAdapter()
            var recyclerView = requireView().findViewById<RecyclerView>(R.id.ym)
            recyclerView?.adapter = adapter
            requireView().findViewById<RecyclerView>(R.id.ym)?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            // Binders are registered only when a context is available; the items are set either
            // way.
            context?.let {
                taskItem = LessonTaskItem(it, isLessonMode)
                // Kept in taskItem so onResume can reset shouldReport on this same instance.
                adapter?.register(LessonTaskDetail::class.java, taskItem!!)
                adapter?.register(GoodsPurchaseTask::class.java, GoodsPurchaseItem(it))
            }
            adapter?.items = dataList
            adapter?.notifyDataSetChanged()
            requireView().findViewById<RecyclerView>(R.id.ym)?.visibility = View.VISIBLE
        }
    }
    /**
     * Returns the redirected view model when PatchProxy supports the call, otherwise the lazily
     * created one.
     */
    fun getViewModel() : DateTaskViewModel{
        val result = PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                10231
            )
        return if(result.isSupported){
            result.result as DateTaskViewModel
        } else{
            viewModelLazy.value
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.gu
    }

    /**
     * Built on first access and reused afterwards; ViewModelProvider(this) scopes it to this
     * fragment.
     */
    private val viewModelLazy = lazy {
        val result = PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect, false, 10229
            )
        if(result.isSupported){
            result.result as DateTaskViewModel
        } else{
            ViewModelProvider(this).get(DateTaskViewModel::class.java)
        }

    }

    /**
     * Only delegates to the base class; adapter, taskItem and scheduleCard stay referenced after
     * the view is gone.
     */
    override fun onDestroyView() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                10238
            ).isSupported
        ) {
            return
        }
        super.onDestroyView()
    }
}
