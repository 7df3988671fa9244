/*
 * Shows a lesson schedule and sends the chosen time slot through OrderCourseViewModel. The host
 * passes a LessonScheduleLanding to setScheduleData before the view exists. onViewCreated then
 * builds the views, subscribes to the view model and hands the schedule over, and the view model's
 * scheduleData LiveData fills the screen through bindSchedule. Picking a slot in ScheduleAdapter
 * calls selectTimeOption, and the submit button calls submitSchedule. That call's NetStatus shows
 * or hides a loading dialog, and on success it asks LandingActivity to refresh. Closing the page
 * first asks for confirmation in a TwoButtonDialog that can finish the activity.
 */
package com.bytedance.eai.entrance.landing

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.guix.CommonToolbarLayout
import com.bytedance.eai.guix.dialog.TwoButtonDialog
import com.bytedance.eai.guix.shape.ShapeButton
import com.bytedance.eai.guix.widget.NoneScrollGridView
import com.bytedance.eai.uikit.dialog.PlainLoadingDialog
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.uikit.utils.DisplayUtils
import com.bytedance.eai.uikit.utils.FontCache
import com.bytedance.eai.uikit.utils.FontType
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.bytedance.eai.xspace.mvvm.BaseFragment
import com.bytedance.eai.xspace.mvvm.NetStatus
import com.bytedance.eai.xspace.mvvm.Status
import com.bytedance.edu.campai.model.nano.LandingLessonBase
import com.bytedance.edu.campai.model.nano.LandingTimeOption
import com.bytedance.edu.campai.model.nano.LessonScheduleLanding
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

class OrderCourseFragment : BaseFragment() {

    /**
     * Read only once, by loadSchedule from onViewCreated, so a value set later is not shown until
     * the view is rebuilt.
     */
    private var scheduleData: LessonScheduleLanding? = null
    /**
     * Created by the first showLoading and reused for every later load.
     */
    private var loadingDialog: PlainLoadingDialog? = null
    /**
     * Replaced by each showExitDialog call, and only the latest one is dismissed in onDestroyView.
     */
    private var exitDialog: TwoButtonDialog? = null

    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on first access.
     */
    val viewModel: OrderCourseViewModel by lazy {
        ViewModelProvider(this)[OrderCourseViewModel::class.java]
    }

    fun setScheduleData(schedule: LessonScheduleLanding) {
        // When an installed patch supports the call, PatchProxy handles it and the body below is
        // skipped. Every method here follows this pattern.
        if (PatchProxy.proxy(arrayOf(schedule), this, patchRedirect, false, 8537).isSupported) {
            return
        }
        scheduleData = schedule
    }
    /**
     * Stored so the selection listener can be attached right after the grid gets its adapter. It
     * stays null if the fragment has no context during setupViews.
     */
    private var scheduleAdapter: ScheduleAdapter? = null

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.g5
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, patchRedirect, false, 8539).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        // Page-enter tracking gets the host activity's intent, or null when the fragment is
        // detached.
        viewModel.trackPageEnter(activity?.intent, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(view, savedInstanceState), this, patchRedirect, false, 8546).isSupported) {
            return
        }
        super.onViewCreated(view, savedInstanceState)

        // Order matters here. setupViews installs the grid adapter that bindSchedule casts to
        // ScheduleAdapter, and the observers are registered before loadSchedule pushes data into
        // the view model.
        setupViews()
        observeViewModel()
        loadSchedule()
    }

    private fun setupViews() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 8543).isSupported) {
            return
        }
        // Starts with a non-light status bar, which matches the unscrolled state the scroll
        // listener restores.
        requireView().findViewById<CommonToolbarLayout>(R.id.xu)?.setIsLightStatusBar(false)
        // The close button reports a go_back click and asks for confirmation instead of leaving
        // directly.
        requireView().findViewById<CommonToolbarLayout>(R.id.xu)?.setCloseButton(R.drawable.xm, object : ThrottledClickListener() {
            override fun onThrottledClick(view: View?) {
                if (PatchProxy.proxy(arrayOf(view), this, patchRedirect, false, 8531).isSupported) {
                    return
                }
                viewModel.trackButtonClick("go_back")
                context?.let { showExitDialog(it) }
            }
        })

        // Header offset as a fixed share of screen height, so a 2000 px screen gives 295 px. The
        // same value is the scroll threshold below.
        val topMargin = (DisplayUtils.screenHeight * 0.14778325f).toInt()
        requireView().findViewById<LinearLayout>(R.id.nx)?.layoutParams
            .let {
                (it as FrameLayout.LayoutParams).topMargin = topMargin
            }

        // 滚动超过头部时显示白色遮罩并切换标题栏样式
        requireView().findViewById<NestedScrollView>(R.id.a_u)?.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(scrollView: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                if (PatchProxy.proxy(arrayOf(scrollView, scrollX, scrollY, oldScrollX, oldScrollY), this, patchRedirect, false, 8532).isSupported) {
                    return
                }
                // There are three bands. Past topMargin, mask an9 is opaque and the toolbar uses
                // icon xl with a light status bar. Within 5.toPxF() below topMargin, alpha ramps
                // linearly. Otherwise the mask is hidden and icon xm with a non-light status bar
                // returns. With topMargin 295 and 5.toPxF() at 15, scrollY 290 gives (290 - 295 +
                // 15) / 15 ≈ 0.67.
                if (scrollY > topMargin) {
                    requireView().findViewById<ImageView>(R.id.an9).alpha = 1f
                    requireView().findViewById<CommonToolbarLayout>(R.id.xu)?.setCloseBtnRes(R.drawable.xl)
                    requireView().findViewById<CommonToolbarLayout>(R.id.xu)?.setIsLightStatusBar(true)
                } else if (scrollY > topMargin - 5.toPxF()) {
                    requireView().findViewById<ImageView>(R.id.an9).alpha = (scrollY - topMargin + 5.toPxF()) / 5.toPxF()
                } else {
                    requireView().findViewById<ImageView>(R.id.an9).alpha = 0f
                    requireView().findViewById<CommonToolbarLayout>(R.id.xu)?.setCloseBtnRes(R.drawable.xm)
                    requireView().findViewById<CommonToolbarLayout>(R.id.xu)?.setIsLightStatusBar(false)
                }
            }
        })

        requireView().findViewById<View>(R.id.g8).setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View?) {
                if (PatchProxy.proxy(arrayOf(view), this, patchRedirect, false, 8533).isSupported) {
                    return
                }
                // Results of the submit come back through netStatus, not through this click.
                viewModel.submitSchedule()
            }
        })
        requireView().findViewById<NoneScrollGridView>(R.id.u1).apply {
            // The adapter exists only when the fragment has a context, and also stores it so the
            // next line can attach the listener.
            adapter = this@OrderCourseFragment.context?.let { ScheduleAdapter(it).also { scheduleAdapter = it } }
            scheduleAdapter?.listener = object : ScheduleAdapter.OnItemSelectedListener {
                override fun onItemSelected(position: Int) {
                    if (PatchProxy.proxy(arrayOf(position), this, patchRedirect, false, 8534).isSupported) {
                        return
                    }
                    // The adapter has already stored this position as selectedPosition before
                    // calling here.
                    viewModel.selectTimeOption(position)
                }
            }
        }

        // Title top margin, which is 216 px on a 2000 px screen.
        requireView().findViewById<TextView>(R.id.xt)?.layoutParams
            .let {
                (it as RelativeLayout.LayoutParams).topMargin = (DisplayUtils.screenHeight * 0.10837439f).toInt()
            }

        requireView().findViewById<ImageView>(R.id.u3)
            .let {
                // Image height, which is 689 px on a 2000 px screen.
                it.layoutParams.height = (DisplayUtils.screenHeight * 0.3448276f).toInt()

            }

    }

    private fun loadSchedule() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 8545).isSupported) {
            return
        }
        // Without data from setScheduleData nothing is sent, and the screen stays unbound unless
        // the view model's scheduleData already holds a value.
        scheduleData?.let { viewModel.updateSchedule(it) }
    }

    private fun observeViewModel() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 8541).isSupported) {
            return
        }
        // Observers are tied to viewLifecycleOwner, so they stop with this view. A view created
        // later immediately receives the latest value held by each LiveData.
        viewModel.scheduleData.observe(viewLifecycleOwner, Observer { schedule ->
            bindSchedule(schedule)
        })

        viewModel.timeOptionIndex.observe(viewLifecycleOwner, Observer { index ->
            enableNextStep(index)
        })

        viewModel.netStatus.observe(viewLifecycleOwner, Observer { netStatus ->
            applyNetStatus(netStatus)
        })
    }

    /**
     * The emitted index is not used. Any update, including null, turns the g7 button on, and
     * nothing here turns it off again.
     */
    private fun enableNextStep(integer: Int?) {
        if (PatchProxy.proxy(arrayOf(integer), this, patchRedirect, false, 8529).isSupported) {
            return
        }
        requireView().findViewById<ShapeButton>(R.id.g7).apply {
            isEnabled = true
        }
    }

    private fun applyNetStatus(netStatus: NetStatus) {
        if (PatchProxy.proxy(arrayOf(netStatus), this, patchRedirect, false, 8530).isSupported) {
            return
        }
        // Statuses other than these three are ignored.
        when (netStatus.status) {
            Status.LOAD_START -> {
                // 开启loading
                showLoading("")
            }
            Status.LOAD_SUCCESS -> {
                // 关闭loading
                hideLoading()
                // On success the host activity reloads its data, and this fragment shows nothing
                // further.
                notifyLandingActivity()
            }
            Status.LOAD_FAILED -> {
                // 关闭loading
                hideLoading()
                // On failure, netStatus.msg is shown as a toast.
                ToastUtils.showToast(context, netStatus.msg)
            }
            else -> {}
        }
    }

    private fun bindSchedule(schedule: LessonScheduleLanding) {
        if (PatchProxy.proxy(arrayOf(schedule), this, patchRedirect, false, 8528).isSupported) {
            return
        }
        requireView().findViewById<TextView>(R.id.xt).text = schedule.title
        requireView().findViewById<TextView>(R.id.h_).text = schedule.lessonCard.title
        // Only the first two lessons are shown, in cards h4 and h5. Further lessons are ignored,
        // and a missing lesson leaves its card as laid out.
        if (schedule.lessonCard.lessons.isNotEmpty()) {
            bindCard(requireView().findViewById<View>(R.id.h4), schedule.lessonCard.lessons[0])
        }
        if (schedule.lessonCard.lessons.size > 1) {
            bindCard(requireView().findViewById<View>(R.id.h5), schedule.lessonCard.lessons[1])
        }
        requireView().findViewById<TextView>(R.id.a_n).text = schedule.landingSchedule.title
        requireView().findViewById<TextView>(R.id.a_m).text = schedule.landingSchedule.subTitle
        val adapter = requireView().findViewById<NoneScrollGridView>(R.id.u1).adapter as ScheduleAdapter
        // Replacing the data keeps the adapter's selectedPosition, so the same index stays
        // highlighted.
        adapter.setData(schedule.landingSchedule.timeOptions.toList())
        // Posted so the jump to the top runs after the new content is laid out. Inside, view? is
        // used because the view may be gone by then.
        requireView().findViewById<NestedScrollView>(R.id.a_u)?.post {
            if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 8527).isSupported) {
                return@post
            }
            view?.findViewById<NestedScrollView>(R.id.a_u)?.scrollTo(0,0)
        }
    }

    fun showLoading(message: String?) {
        if (PatchProxy.proxy(arrayOf(message), this, patchRedirect, false, 8552).isSupported) {
            return
        }
        // Skipped when the activity is finishing or the fragment is detached, since the dialog
        // needs a live context.
        if (!isActivityFinishing() && context != null) {
            if (loadingDialog == null) {
                loadingDialog = PlainLoadingDialog(context!!)
            }

            // The same dialog is reconfigured with the given message on every call.
            loadingDialog?.configure(message, true,null)
            loadingDialog?.show()
        }
    }

    fun hideLoading() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 8549).isSupported) {
            return
        }
        // Does nothing when the dialog was never created or is already hidden, and the instance is
        // kept for reuse.
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    fun notifyLandingActivity() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 8540).isSupported) {
            return
        }
        // Only a LandingActivity host is refreshed. With any other host, or none, this does
        // nothing.
        if (context is LandingActivity) {
            (context as LandingActivity).refreshData()
        }
    }

    fun bindCard(view: View, card: LandingLessonBase) {
        if (PatchProxy.proxy(arrayOf(view, card), this, patchRedirect, false, 8542).isSupported) {
            return
        }
        view.findViewById<TextView>(R.id.oc).text = card.lessonName
        val builder = SpannableStringBuilder()

        // Joins subtitles with a colored " | " between items and none after the last, so ["A",
        // "B", "C"] becomes "A | B | C". An empty list gives empty text.
        card.subTitle.forEachIndexed { index, title ->
            builder.append(title)
            if (index < card.subTitle.size - 1) {
                // The INCLUSIVE_EXCLUSIVE span covers only the three splitter characters, so text
                // appended after it stays uncolored.
                val splitter = SpannableString(" | ").apply {
                    setSpan(
                        ForegroundColorSpan(0x661F2229),
                        0,
                        length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                builder.append(splitter)
            }
        }

        view.findViewById<TextView>(R.id.o_).text = builder
        // Only the first tag is shown, with a background picked by lessonSource. With no tags, the
        // tag view keeps its layout text and background.
        if (card.tags.isNotEmpty()) {
            view.findViewById<TextView>(R.id.oa).text = card.tags[0]
            view.findViewById<TextView>(R.id.oa).setBackgroundResource(if (card.lessonSource == 1) R.drawable.a0g else R.drawable.a0h)
        }
    }

    /**
     * Single-selection grid adapter for the time options. It tells its listener which position was
     * clicked.
     */
    class ScheduleAdapter(context: Context) : BaseAdapter() {

        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }

        private var data: List<LandingTimeOption> = listOf()
        private val inflater = LayoutInflater.from(context)
        /**
         * Index into data of the highlighted row, where -1 means none. setData does not reset it.
         */
        var selectedPosition = -1
        var listener: OnItemSelectedListener? = null

        fun setData(newData: List<LandingTimeOption>) {
            if (PatchProxy.proxy(arrayOf(newData), this, patchRedirect, false, 8524).isSupported) {
                return
            }
            data = newData
            // Redraws every visible row from the new list.
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            val result = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 8525)
            if (result.isSupported) {
                return result.result as Int
            }
            return data.size
        }

        override fun getItem(position: Int): Any {
            val result = PatchProxy.proxy(arrayOf(position), this, patchRedirect, false, 8523)
            if (result.isSupported) {
                return result.result
            }
            // The position must lie within 0 until getCount().
            return data[position]
        }

        /**
         * Row ids are just positions, so they shift when the list changes.
         */
        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val result = PatchProxy.proxy(arrayOf(position,convertView,parent), this, patchRedirect, false, 8526)
            if (result.isSupported) {
                return result.result as View
            }
            val holder: ViewHolder
            val view: View

            // Rows are recycled. A view is inflated only when none is passed in, and its
            // ViewHolder travels in the view's tag.
            if (convertView == null) {
                // Inflated without a parent, so the row root's own layout params are not applied.
                view = inflater.inflate(R.layout.g6, null)
                holder = ViewHolder(view)
                view.tag = holder
            } else {
                view = convertView
                holder = view.tag as ViewHolder
            }

            holder.timeText.text = data[position].showName
            // Selection styling and typeface are reapplied on every bind, because a recycled row
            // may still carry another row's look.
            holder.updateSelection(selectedPosition == position)
            holder.timeText.typeface = if (selectedPosition == position) FontCache.getTypeface(FontType.FONT_B_GB) else FontCache.getTypeface(FontType.FONT_R_GB)
            // A new listener is set on each bind to capture this row's position, replacing the one
            // from the row's earlier use.
            holder.container.setOnClickListener(object : View.OnClickListener {
                override fun onClick(clicked: View) {
                    if (PatchProxy.proxy(arrayOf(clicked), this, patchRedirect, false, 8522).isSupported) {
                        return
                    }
                    // A click stores the index, tells the fragment, then redraws all rows so the
                    // previous choice loses its highlight. Clicking the selected row again repeats
                    // the same calls.
                    selectedPosition = position
                    listener?.onItemSelected(position)
                    notifyDataSetChanged()
                }
            })

            return view
        }

        /**
         * Receives the clicked row's position in the adapter's data.
         */
        interface OnItemSelectedListener {
            fun onItemSelected(position: Int)
        }

        /**
         * Caches a row's views so a recycled row skips the lookups.
         */
        private class ViewHolder(view: View) {
            companion object {
                @JvmField
                var patchRedirect: ChangeQuickRedirect? = null
            }

            val timeText: TextView = view.findViewById(R.id.aiz)
            val container: LinearLayout = view.findViewById(R.id.yr)

            /**
             * Applies the container's selected state, background (iv or iu) and text color (rl or
             * f2) together.
             */
            fun updateSelection(isSelected: Boolean) {
                if (PatchProxy.proxy(arrayOf(isSelected), this, patchRedirect, false, 8521).isSupported) {
                    return
                }
                container.isSelected = isSelected
                container.setBackgroundResource(if (isSelected) R.drawable.iv else R.drawable.iu)
                timeText.setTextColor(
                    ContextCompat.getColor(
                        timeText.context,
                        if (isSelected) R.color.rl else R.color.f2
                    )
                )
            }

        }
    }

    /**
     * Each call builds a new dialog with ExitClickListener and NoOpClickListener as its two button
     * listeners. One finishes LandingActivity with an animation, and the other does nothing
     * itself. ExitClickListener casts this context, so it must be a LandingActivity.
     */
    fun showExitDialog(context: Context) {
        if (PatchProxy.proxy(arrayOf(context), this, patchRedirect, false, 8550).isSupported) {
            return
        }
        exitDialog = TwoButtonDialog(context,
            ExitClickListener(context),
            NoOpClickListener,
            "课程预约提醒",
            "当前还有定制课程没有预约哦",
            "",
            "退出登录",
            "再想想",
            false
        )
        exitDialog?.show()
    }

    override fun needLoadOnVisible(): Boolean {
        val result = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 8547)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Does the same as the close button: it reports go_back, shows the exit dialog and returns
        // true.
        viewModel.trackButtonClick("go_back")
        context?.let { showExitDialog(it) }
        return true
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 8551).isSupported) {
            return
        }
        // Both dialogs are dismissed before the view is torn down, so neither stays on screen
        // after it.
        hideLoading()
        exitDialog?.takeIf { it.isShowing }?.dismiss()
        super.onDestroyView()
    }
}
