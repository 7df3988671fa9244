/*
 * Renders one lesson stage as a tappable card and routes taps by the stage's enter status. bind
 * stores the stage, meta and listener in fields, fills the image and both titles, and picks one of
 * four styling methods from the enter status. It then rebuilds the tag slot. The debounced click
 * set up in initView reads those same fields later in onItemClick, so taps do nothing until bind
 * has run. Statuses 2 and 4 either open the stage schema directly or hand the stage to the
 * StageClickListener, while 1 and 3 can only show a toast.
 */
package com.renrazo.campai.course.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.router.i
import com.renrazo.campai.R
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.model.nano.LessonMeta
import com.renrazo.campai.model.nano.LessonStage
import com.renrazo.campai.xspace.toast.ToastHelper
import com.renrazo.doraemon.utility.ColorUtils
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils

class CourseCardItemView : ConstraintLayout {

    /**
     * Set by bind. notifyClick goes through it and does nothing while it is still null.
     */
    private var clickListener: StageClickListener? = null

    /**
     * Kept so onItemClick can read the enter status, content plugins and schema at tap time
     * instead of at bind time.
     */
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

    /**
     * Inflates the card layout into this view itself and wraps clicks in a DebouncedClickListener
     * built with 1000, so taps reach onItemClick only through onDebouncedClick.
     */
    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.df, this, true)
        setOnClickListener(object : DebouncedClickListener(1000) {
            override fun onDebouncedClick(v: View?) {
                onItemClick(v)
            }
        }
        )
    }

    /**
     * position is accepted but never read. Every later styling call reads the stage passed here.
     */
    fun bind(
        stage: LessonStage,
        meta: LessonMeta,
        position: Int,
        onClickListener: StageClickListener
    ) {
        clickListener = onClickListener
        this.stage = stage
        this.meta = meta
        ImageLoaderUtils.loadImage(findViewById<EZImageView>(R.id.o_), stage.image?.getImageUrl())
        findViewById<TextView>(R.id.o9)?.text = stage.getEnTitle()
        findViewById<TextView>(R.id.ol)?.text = stage.getZhTitle()
        // Each styling branch overwrites the background, status icon and both title colours, so a
        // reused card never keeps an earlier stage's look. Any status outside 1 to 4, for example
        // 0 or 5, falls back to the same locked look as 1.
        when (stage.enterInfo.getEnterStatus()) {
            1 -> {
                setLockedStatusUI(stage)
            }
            2 -> {
                // The highlight look has two variants, chosen by whether getIsLessonMainProcess
                // returns exactly 1.
                setHighlightStatusUI(stage, stage.getIsLessonMainProcess() == 1)
            }
            3 -> {
                setDoneStatusUI(stage)
            }
            4 -> {
                setReLearnStatusUI(stage)
            }
            else -> {
                setLockedStatusUI(stage)
            }
        }
        setTagView(stage)
    }

    /**
     * The slot is hidden and emptied first, so repeated binds never stack tags and at most one tag
     * is added per call.
     */
    private fun setTagView(stage: LessonStage) {
        findViewById<FrameLayout>(R.id.oh).visibility = View.GONE
        findViewById<FrameLayout>(R.id.oh).removeAllViews()
        //主流程的关卡没有识宝
        if (stage.getIsLessonMainProcess() == 0) {
            // Stage type 7 with stage status 2 shows R.string.hl on the tag layout's default
            // background. Type 7 with status 0 shows R.string.hm and swaps the background to
            // R.drawable.d3. Any other status of a type 7 stage falls through to the treasure
            // check.
            if (stage.getStageType() == 7 && stage.getStageStatus() == 2) {
                findViewById<FrameLayout>(R.id.oh).visibility = View.VISIBLE
                val view =
                    LayoutInflater.from(context).inflate(R.layout.rz_course_card_tag, null, false)
                val textView =
                    view.findViewById<TextView>(R.id.oi)
                textView.text = ColorUtils.getString(R.string.hl)
                findViewById<FrameLayout>(R.id.oh).addView(view)

            } else if (stage.getStageType() == 7 && stage.getStageStatus() == 0) {
                findViewById<FrameLayout>(R.id.oh).visibility = View.VISIBLE
                val view =
                    LayoutInflater.from(context).inflate(R.layout.rz_course_card_tag, null, false)
                val textView =
                    view.findViewById<TextView>(R.id.oi)
                textView.text = ColorUtils.getString(R.string.hm)
                textView.setBackgroundResource(R.drawable.d3)
                findViewById<FrameLayout>(R.id.oh).addView(view)

            } else {
                //如果有宝箱 并且是未解锁的状态 出现宝箱标签
                if (stage.treasureChest.getRewardCoins() > 0 && !stage.treasureChest.getHasUnlocked()) {
                    // For example, a chest with 10 reward coins that is not unlocked shows "+10".
                    // Zero coins or an unlocked chest leaves the slot hidden.
                    findViewById<FrameLayout>(R.id.oh).visibility = View.VISIBLE
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.dh, null, false)
                    val textView =
                        view.findViewById<TextView>(R.id.og)
                    findViewById<FrameLayout>(R.id.oh).addView(view)
                    textView.text = "+${stage.treasureChest.getRewardCoins()}"
                }

            }
        }


    }

    private fun setDoneStatusUI(stage: LessonStage) {
        setBackgroundResource(R.drawable.fg)
        findViewById<ImageView>(R.id.of)?.setImageResource(
            R.drawable.pr
        )
        findViewById<TextView>(R.id.o9)?.setTextColor(resources.getColor(R.color.a7))
        findViewById<TextView>(R.id.ol)?.setTextColor(resources.getColor(R.color.a9))
    }

    private fun setLockedStatusUI(stage: LessonStage) {
        setBackgroundResource(R.drawable.fi)
        findViewById<ImageView>(R.id.of)?.setImageResource(
            R.drawable.ps
        )
        findViewById<TextView>(R.id.o9)?.setTextColor(resources.getColor(R.color.a5))
        findViewById<TextView>(R.id.ol)?.setTextColor(resources.getColor(R.color.a9))
    }

    /**
     * The non-mainline variant shares the background and both title colours with the done look and
     * differs only in the icon R.drawable.pt.
     */
    private fun setHighlightStatusUI(stage: LessonStage, mainLine: Boolean) {
        if (mainLine) {
            setBackgroundResource(R.drawable.fh)
            findViewById<ImageView>(R.id.of)?.setImageResource(
                R.drawable.pu
            )
            findViewById<TextView>(R.id.ol)?.setTextColor(
                resources.getColor(R.color.sq)
            )
            findViewById<TextView>(R.id.o9)?.setTextColor(
                resources.getColor(R.color.sl)
            )
        } else {
            setBackgroundResource(R.drawable.fg)
            findViewById<ImageView>(R.id.of)?.setImageResource(
                R.drawable.pt
            )
            findViewById<TextView>(R.id.o9)?.setTextColor(
                resources.getColor(R.color.a7)
            )
            findViewById<TextView>(R.id.ol)?.setTextColor(
                resources.getColor(R.color.a9)
            )
        }

    }

    /**
     * Sets exactly the same background, icon and colours as setDoneStatusUI. Status 3 and 4 cards
     * therefore look alike and differ only in what a tap does.
     */
    private fun setReLearnStatusUI(stage: LessonStage) {
        setBackgroundResource(R.drawable.fg)
        findViewById<ImageView>(R.id.of)?.setImageResource(
            R.drawable.pr
        )
        findViewById<TextView>(R.id.o9)?.setTextColor(resources.getColor(R.color.a7))
        findViewById<TextView>(R.id.ol)?.setTextColor(resources.getColor(R.color.a9))
    }

    /**
     * The status is read from the stored stage when the tap happens. A null stage, or a status
     * outside 1 to 4, makes the tap do nothing.
     */
    private fun onItemClick(view: View?) {
        when (stage?.enterInfo?.getEnterStatus()) {
            // Statuses 1 and 3 only show the stage's toast text. No toast appears when that text
            // is null or empty.
            1 -> {
                stage?.enterInfo?.let {
                    if (!it.getToast().isNullOrEmpty()) {
                        ToastHelper.show(context, stage?.enterInfo?.getToast() ?: "")
                    }
                }
            }
            3 -> {
                stage?.enterInfo?.let {
                    if (!it.getToast().isNullOrEmpty()) {
                        ToastHelper.show(context, stage?.enterInfo?.getToast() ?: "")
                    }
                }
            }
            4, 2 -> {
                // Stages without content plugins open their schema directly
                if (stage?.contentPlugins?.isEmpty() == true &&
                    stage?.getStageSchema().orEmpty().isNotEmpty()
                ) {
                    // Reached only when contentPlugins is present and empty and the schema is
                    // non-empty. A stage with no plugins but an empty schema, or with any plugin,
                    // goes to notifyClick instead.
                    i.a(context, stage?.getStageSchema())
                        .a("lesson_id", meta?.getLessonId())
                        .a()
                } else {
                    notifyClick()
                }
            }
        }
    }

    /**
     * Passes the stored stage, which is still null if bind has not run yet.
     */
    private fun notifyClick() {
        clickListener?.onStageClick(stage)
    }
}
