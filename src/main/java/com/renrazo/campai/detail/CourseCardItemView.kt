/*
 * Renders one lesson stage as a tappable card and decides what a tap does. The constructor
 * inflates the card layout into this view and makes the view its own click listener. bindStage
 * then stores the stage, its lesson meta and a StageClickListener, fills the image and titles, and
 * picks one of four styling methods from the stage's enter status. onClick reads only that stored
 * state, so a tap on a card that was never bound does nothing. Every method first passes its
 * arguments to PatchProxy and returns early when the proxy reports the call as supported.
 */
package com.renrazo.campai.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.router.i
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import com.renrazo.campai.model.nano.LessonMeta
import com.renrazo.campai.model.nano.LessonStage
import com.renrazo.toast.ToastUtils
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils

/**
 * Being a ConstraintLayout, the card is itself the root the layout is inflated into, and being a
 * View.OnClickListener it handles its own taps.
 */
class CourseCardItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Lazily created id-to-view map used by findViewCached; it stays null until the first lookup.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Listener, stage and meta are set together by bindStage and read by onClick and
     * dispatchStageType; all three stay null on a card that was never bound.
     */
    private var listener: StageClickListener? = null
    private var lessonStage: LessonStage? = null
    private var lessonMeta: LessonMeta? = null

    init {
        initView()
    }

    private fun initView() {
        // When PatchProxy reports this call supported, the layout is not inflated and no click
        // listener is set.
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15212).isSupported) {
            return
        }

        // attachToRoot is true, so the inflated children become children of this card and
        // findViewById on the card finds them.
        LayoutInflater.from(context).inflate(R.layout.`as`, this, true)

        // Taps anywhere on the card reach onClick below.
        setOnClickListener(this)
    }

    fun bindStage(
        stage: LessonStage?,
        meta: LessonMeta,
        stageIndex: Int,
        onClickListener: StageClickListener
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(stage, meta, stageIndex, onClickListener),
                this,
                changeQuickRedirect,
                false,
                15216
            ).isSupported
        ) {
            return
        }

        // A null stage leaves the card as it was: the previous listener, stage and meta stay
        // stored and no view is touched.
        if (stage == null) {
            return
        }

        this.listener = onClickListener
        this.lessonStage = stage
        this.lessonMeta = meta

        (findViewCached(R.id.gz) as EZImageView)
            .let { imageView -> ImageLoaderUtils.loadImage(imageView, stage.image?.imageUrl) }

        (findViewCached(R.id.gy) as TextView?)?.apply {
            // enTitle goes to R.id.gy and zhTitle to R.id.h4; the styling methods below recolor
            // these same two views.
            text = stage.enTitle
        }
        (findViewCached(R.id.h4) as TextView?)?.apply {
            text = stage.zhTitle
        }

        // Example: enterStatus 2 with isLessonMainProcess 1 takes the main branch of
        // applyStageStyle, 2 with 0 takes its other branch, and 0, 5 or any other unlisted value
        // gets the same styling as 1.
        when (stage.enterInfo.enterStatus) {
            1 -> {
                setLockedStatusUI(stage)
            }
            2 -> {
                applyStageStyle(stage, stage.isLessonMainProcess == 1)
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

        // Reward coins are shown only for stages outside the main lesson process
        if (stage.isLessonMainProcess == 0 && stage.treasureChest?.rewardCoins ?: 0 > 0) {
            (findViewCached(R.id.gw) as FrameLayout).visibility = View.VISIBLE
            (findViewCached(R.id.gx) as TextView).text =
                    "+" + stage.treasureChest.rewardCoins
        } else {
            (findViewCached(R.id.gw) as FrameLayout).visibility = View.GONE
        }
    }

    /**
     * Applies exactly the same background, icon and text colors as setReLearnStatusUI; the stage
     * argument is used only for the PatchProxy call.
     */
    private fun setDoneStatusUI(stage: LessonStage) {
        if (PatchProxy.proxy(arrayOf<Any>(stage), this, changeQuickRedirect, false, 15217)
                .isSupported
        ) {
            return
        }

        setBackgroundResource(R.drawable.cl)
        (findViewCached(R.id.h1) as ImageView?)?.setImageResource(R.drawable.l7)

        (findViewCached(R.id.gy) as TextView?)?.apply {
            setTextColor(resources.getColor(R.color.a2))
        }
        (findViewCached(R.id.h4) as TextView?)?.apply {
            setTextColor(resources.getColor(R.color.a4))
        }
    }

    /**
     * Also used for unlisted statuses; it differs from the done styling in background
     * R.drawable.cn, icon R.drawable.l8 and title color R.color.a1.
     */
    private fun setLockedStatusUI(stage: LessonStage) {
        if (PatchProxy.proxy(arrayOf<Any>(stage), this, changeQuickRedirect, false, 15215)
                .isSupported
        ) {
            return
        }

        setBackgroundResource(R.drawable.cn)
        (findViewCached(R.id.h1) as ImageView?)?.setImageResource(R.drawable.l8)

        (findViewCached(R.id.gy) as TextView?)?.apply {
            setTextColor(resources.getColor(R.color.a1))
        }
        (findViewCached(R.id.h4) as TextView?)?.apply {
            setTextColor(resources.getColor(R.color.a4))
        }
    }

    private fun applyStageStyle(stage: LessonStage, applyMain: Boolean) {
        // applyMain reaches PatchProxy as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(arrayOf<Any>(stage, (if (applyMain) 1 else 0).toByte()), this, changeQuickRedirect, false, 15211).isSupported) {
            return
        }

        if (applyMain) {
            setBackgroundResource(R.drawable.cm)
            (findViewCached(R.id.h1) as ImageView?)?.setImageResource(R.drawable.l_)

            (findViewCached(R.id.h4) as TextView?)?.apply {
                setTextColor(resources.getColor(R.color.q8))
            }
            (findViewCached(R.id.gy) as TextView?)?.apply {
                setTextColor(resources.getColor(R.color.q4))
            }
        } else {
            // This branch matches the done styling except for the icon, R.drawable.l9 instead of
            // R.drawable.l7.
            setBackgroundResource(R.drawable.cl)
            (findViewCached(R.id.h1) as ImageView?)?.setImageResource(R.drawable.l9)

            (findViewCached(R.id.gy) as TextView?)?.apply {
                setTextColor(resources.getColor(R.color.a2))
            }
            (findViewCached(R.id.h4) as TextView?)?.apply {
                setTextColor(resources.getColor(R.color.a4))
            }
        }

    }

    /**
     * Looks identical to the done state; the two differ only in onClick, where status 4 can be
     * entered and status 3 only shows a toast.
     */
    private fun setReLearnStatusUI(stage: LessonStage) {
        if (PatchProxy.proxy(arrayOf<Any>(stage), this, changeQuickRedirect, false, 15210)
                .isSupported
        ) {
            return
        }

        setBackgroundResource(R.drawable.cl)
        (findViewCached(R.id.h1) as ImageView?)?.setImageResource(R.drawable.l7)

        (findViewCached(R.id.gy) as TextView?)?.apply {
            setTextColor(resources.getColor(R.color.a2))
        }
        (findViewCached(R.id.h4) as TextView?)?.apply {
            setTextColor(resources.getColor(R.color.a4))
        }
    }

    /**
     * Works from the state stored by bindStage and ignores v.
     */
    override fun onClick(v: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 15214)
                .isSupported
        ) {
            return
        }

        val stage = lessonStage
        val enterStatus = stage?.enterInfo?.enterStatus

        // A null enterStatus, as on an unbound card, falls into the empty else branch.
        when (enterStatus) {
            3, 1 -> {
                //不可跳，显示toast
                if (lessonStage?.enterInfo?.toast?.isNotEmpty() == true) {
                    // The toast appears only when the stage carries a non-empty message; a null or
                    // empty one makes the tap silent.
                    ToastUtils.showToast(
                        context,
                        lessonStage?.enterInfo?.toast ?: ""
                    )
                }
            }
            2, 4 -> {
                //都可跳，是否有路由
                if (lessonStage?.contentPlugins?.isEmpty() == true && (lessonStage?.stageSchema
                        ?.isNotEmpty() == true)
                ) {
                    // Taken only when contentPlugins is an empty list and stageSchema is
                    // non-empty: the schema is opened with lesson_id from the stored meta.
                    i.a(context, lessonStage?.stageSchema)
                        .a("lesson_id", lessonMeta?.lessonId)
                        .a()
                } else {
                    // Every other case, including null contentPlugins or an empty schema, hands
                    // the tap to the listener.
                    dispatchStageType()
                }
            }
            else -> {
            }
        }

    }

    private fun dispatchStageType() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15208).isSupported) {
            return
        }

        listener?.apply {
            // Reached only from the 2/4 branch, where lessonStage is non-null; stageType must also
            // be non-null here because of the !! operator.
            onStageClick(lessonStage?.stageType!!)
        }
    }

    companion object {

        /**
         * One value per class, passed to every PatchProxy.proxy call made by any card.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    // Caches view lookups by id
    fun findViewCached(resId: Int): View? {
        // When PatchProxy reports this call supported, its result is returned as the view and the
        // cache is not touched.
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(resId),
            this,
            changeQuickRedirect,
            false,
            15213
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as View?
        }

        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache?.get(resId)
        // An id that is not found is stored as null, which get cannot tell apart from a missing
        // key, so it is searched again with findViewById on each call.
        if (view == null) {
            view = this.findViewById(resId)
            viewCache?.put(resId, view)
        }
        return view
    }
}
