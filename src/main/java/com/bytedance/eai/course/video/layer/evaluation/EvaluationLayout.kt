/*
 * Shows a lesson rating prompt: a title and a row of options, each an icon with text, built from a
 * LessonEvaluation. bindEvaluation fills the row and records the lesson id and listener. The first
 * click on an option restyles it, records the event and passes the option to the listener. After
 * that, the answered flag makes every later click do nothing. Views are looked up once through a
 * small id cache.
 */
package com.bytedance.eai.course.video.layer.evaluation

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.course.tracker.EventTracker
import com.bytedance.eai.guix.FontType
import com.bytedance.eai.guix.FontManager
import com.bytedance.eai.guix.widget.ClickDebounceListener
import com.bytedance.eai.network.NetUtils
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.edu.campai.model.nano.EvaluationOption
import com.bytedance.edu.campai.model.nano.LessonEvaluation
import com.renrazo.campai.R

class EvaluationLayout @kotlin.jvm.JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    var evaluationListener: EvaluationListener? = null
    /**
     * Created lazily by findCachedView. It maps a view id to the result of findViewById.
     */
    private var viewCache: HashMap<Int, View?>? = null
    private var typeface: Typeface? = null
    var lessonId: Long = 0L
    /**
     * Once this is true, clicks on options are ignored. Only the click handler sets it.
     */
    var answered = false

    init {
        LayoutInflater.from(context).inflate(R.layout.ed, this, true)
        // This field is still null while init runs, so the bold font is always fetched here.
        // styleOption later applies it to the chosen option's text.
        typeface
            ?: FontManager.getTypeface(FontType.FONT_B_GB).also {
            typeface = it
            }
    }

    private val optionClickListener = object : ClickDebounceListener() {
        override fun onDebouncedClick(v: View?) {
            if (answered) {
                return
            }
            // The offline toast is only a warning. The click still goes on to mark the answer,
            // style the option and notify the listener.
            if (!NetUtils.isNetworkAvailable(context)) {
                ToastUtils.showToast(context, context.getString(R.string.kb))
            }
            // This is set before styling and tracking, so a second click arriving during this
            // handling is already shut out.
            answered = true
            styleOption(v)
            // bindEvaluation stores each option's EvaluationOption as the view's tag. Any other
            // tag skips tracking and the listener call.
            val evaluationOption = v?.tag
            when (evaluationOption) {
                is EvaluationOption -> {
                    EventTracker.recordEvaluation(lessonId, evaluationOption.evaluateLevel)
                    evaluationListener?.onOptionSelected(v, evaluationOption)
                }
            }
        }
    }

    /**
     * Assumes the layout of each option: child 0 is the icon and child 1 is the text. The chosen
     * icon grows to 52 by 52 with no top margin, and the text switches to the bold font, a new
     * colour and size 14.
     */
    fun styleOption(v: View?) {
        val optionGroup = v as LinearLayout // v不会为null，他就是点击的option
        optionGroup.getChildAt(0).let { img ->
            img as ImageView
            val lp = img.layoutParams as LinearLayout.LayoutParams
            lp.width = 52.toPx()
            lp.height = 52.toPx()
            lp.topMargin = 0
            img.layoutParams = lp
        }
        optionGroup.getChildAt(1).let { text ->
            text as TextView
            text.typeface = typeface
            text.setTextColor(context.resources.getColor(R.color.ak))
            text.textSize = 14F
        }
    }

    /**
     * Each bind records a tracking event for the lesson and replaces the stored listener.
     */
    fun bindEvaluation(lessonId: Long, evaluation: LessonEvaluation, listener: EvaluationListener?) {
        this.lessonId = lessonId
        EventTracker.trackLesson(this.lessonId)
        this.evaluationListener = listener
        // 清空选项
        (findCachedView(R.id.nr) as LinearLayout?)?.removeAllViews()
        evaluation.evaluationOptions?.forEach { evaluationOption ->
            // 创建选项
            val optionView = LayoutInflater.from(context).inflate(
                R.layout.ee,
                null,
                false
            )
            // One params object with weight 1 is made per option, so the options added to the row
            // share its width equally.
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { weight = 1f; }.let {
                optionView.findViewById<ImageView>(R.id.ns).apply {
                    // 填充图标和文字
                    // 设置图标样式
                    // 绑定点击事件
                    val intro = optionView.findViewById<TextView>(R.id.nt)
                    optionView.tag = evaluationOption
                    optionView.setOnClickListener(optionClickListener)
                    intro.text = evaluationOption.intro
                    // Only levels 1 to 4 have an icon and get added to the row. An option with any
                    // other level is inflated and wired to the listener but never shown.
                    when (evaluationOption.evaluateLevel) {
                        1 -> {
                            setImageResource(R.drawable.rb)
                            (findCachedView(R.id.nr) as LinearLayout).addView(optionView, it)
                        }
                        2 -> {
                            setImageResource(R.drawable.r_)
                            (findCachedView(R.id.nr) as LinearLayout).addView(optionView, it)
                        }
                        3 -> {
                            setImageResource(R.drawable.ra)
                            (findCachedView(R.id.nr) as LinearLayout).addView(optionView, it)
                        }
                        4 -> {
                            setImageResource(R.drawable.rc)
                            (findCachedView(R.id.nr) as LinearLayout).addView(optionView, it)
                        }
                    }
                }
            }
        }
        // With an empty or null title, whatever text the title view already had is kept.
        if (!TextUtils.isEmpty(evaluation.title)) {
            (findCachedView(R.id.nu) as TextView).text = evaluation.title
        }

    }


    /**
     * A null lookup result is stored too, but a stored null counts as a miss, so findViewById runs
     * again next time.
     */
    private fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }

        var view: View? = viewCache!![viewId]
        if (view == null) {
            view = findViewById(viewId)
            viewCache!![viewId] = view
        }
        return view
    }

    companion object
}
