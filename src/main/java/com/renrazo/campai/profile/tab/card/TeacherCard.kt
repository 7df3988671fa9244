/*
 * Shows a teacher card with a round avatar, a title and an introduction. While the bound teacher's
 * addedStatus is 1, it loops an animation that slides the title out and fades the add-teacher hint
 * in, then plays it back in reverse. bindTeacher fills the views and calls startCycle, which posts
 * the first flip after 1000 ms; taskHandler then toggles showingTitle and flips every 5800 ms.
 * flipCard hands the staggered steps to uiHandler, and those runnables read showingTitle when they
 * run to choose forward or reverse playback.
 */
package com.renrazo.campai.profile.tab.card

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.router.i
import com.renrazo.campai.R
import com.renrazo.campai.guix.motion.AnimationConfig.Interpolators
import com.renrazo.campai.guix.motion.Tweener
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.model.nano.MyWxTeacher
import com.renrazo.campai.profile.tab.ProfileEventLogger
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils

class TeacherCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var teacher: MyWxTeacher? = null
    /**
     * When true, the next flip plays forward (title out, hint in); when false, it plays in reverse
     * and brings the title back.
     */
    var showingTitle = true
    /**
     * Runs the staggered animation steps, separate from taskHandler's timer messages; both are
     * emptied on detach.
     */
    private val uiHandler = Handler()
    /**
     * Set by startCycle and cleared when the handler stops the cycle or the card is detached, so
     * rebinding never queues a second loop.
     */
    var taskScheduled = false

    // Keeps flipping between the title and the add-teacher hint while the teacher is added
    var taskHandler: Handler = object : Handler() {
        // Stopping needs showingTitle to be false, meaning the last flip restored the title, so
        // the card stops on the title. Example: bound at t=0 with status 1, the first flip runs at
        // 1000 ms, this runs at 6800 ms, sets false and reverses, then runs again at 12600 ms.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (teacher?.addedStatus != 1 && !showingTitle) {
                taskScheduled = false
                resetViewStates()
            } else {
                showingTitle = !showingTitle
                flipCard()
                sendEmptyMessageDelayed(0, 5800)
            }
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.hs, this, true)
        findViewById<FrameLayout>(R.id.yv).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                // Does nothing unless the bound teacher has a schema, so the event is logged only
                // when i.a is called.
                teacher?.schema?.let {
                    i.a(context, it).a()
                    ProfileEventLogger.logEvent("online_teacher")
                }
            }
        })
    }

    /**
     * If a loop is already scheduled, startCycle returns at once, and the running loop reads the
     * new teacher on its next tick.
     */
    fun bindTeacher(teacher: MyWxTeacher?) {
        this.teacher = teacher
        val bt: EZImageView = findViewById(R.id.yu)
        ImageLoaderUtils.loadCircleImage(bt, teacher?.image?.imageUrl, borderWidth = 2f, borderColor = R.color.sl)
        findViewById<TextView>(R.id.yx).text = this.teacher?.title
        findViewById<TextView>(R.id.yw).text = this.teacher?.introduction
        startCycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (teacher != null) {
            startCycle()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping queued runnables and messages also cancels half-steps such as a delayed fade;
        // resetting showingTitle makes the next cycle start forward.
        uiHandler.removeCallbacksAndMessages(null)
        taskHandler.removeCallbacksAndMessages(null)
        taskScheduled = false
        showingTitle = true
        resetViewStates()
    }

    private fun startCycle() {
        if (taskScheduled) return
        // A teacher that is null or not added gets the rest state instead of the animation.
        if (teacher?.addedStatus != 1) {
            resetViewStates()
            return
        }

        taskScheduled = true
        uiHandler.postDelayed(object : Runnable {
            override fun run() {
                flipCard()
                taskHandler.sendEmptyMessageDelayed(0, 5800)
            }
        }, 1000)
    }

    private fun flipCard() {
        if (showingTitle) {
            showTitlePhase()
        } else {
            showAddPhase()
        }
    }

    /**
     * Forward: at 0 ms the avatar pulses and the title slides out over 400 ms; at 300 ms the hint
     * enters over 300 ms.
     */
    private fun showTitlePhase() {
        uiHandler.post(object : Runnable {
            override fun run() {
                pulseIconAnimation()
                animateTitleOut(showingTitle)
            }
        })
        uiHandler.postDelayed(object : Runnable {
            override fun run() {
                animateAddTeacherIn(showingTitle)
            }
        }, 300)
    }

    /**
     * Reverse runs in the opposite order: the hint leaves first, and the title returns 300 ms
     * later.
     */
    private fun showAddPhase() {
        uiHandler.post(object : Runnable {
            override fun run() {
                animateAddTeacherIn(showingTitle)
            }
        })
        uiHandler.postDelayed(object : Runnable {
            override fun run() {
                pulseIconAnimation()
                animateTitleOut(showingTitle)
            }
        }, 300)
    }

    /**
     * The pulse always plays forward, from 1 to 1.2 in 250 ms and back in 300 ms; the shrink of
     * both axes starts from scaleUpX's end listener.
     */
    private fun pulseIconAnimation() {
        val scaleUpX: ObjectAnimator =
            Tweener.animate(
                findViewById(R.id.yu),
                "scaleX",
                1f,
                1.2f,
                250,
                Interpolators.interpolator() as TimeInterpolator?
            )
        val scaleUpY: ObjectAnimator =
            Tweener.animate(
                findViewById(R.id.yu),
                "scaleY",
                1f,
                1.2f,
                250,
                Interpolators.interpolator() as TimeInterpolator?
            )
        val scaleDownX: ObjectAnimator =
            Tweener.animate(
                findViewById(R.id.yu),
                "scaleX",
                1.2f,
                1f,
                300,
                Interpolators.interpolator() as TimeInterpolator?
            )
        val scaleDownY: ObjectAnimator =
            Tweener.animate(
                findViewById(R.id.yu),
                "scaleY",
                1.2f,
                1f,
                300,
                Interpolators.interpolator() as TimeInterpolator?
            )

        scaleUpX.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                playAnimator(scaleDownX, true)
                playAnimator(scaleDownY, true)
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })

        playAnimator(scaleUpX, true)
        playAnimator(scaleUpY, true)
    }

    private fun animateTitleOut(direction: Boolean) {
        // The slide distance is the title's width when this is called; before layout that width is
        // 0, so only the fade shows.
        val moveOut: ObjectAnimator =
            Tweener.animate(
                findViewById<TextView>(R.id.yx),
                "translationX",
                0f,
                -findViewById<TextView>(R.id.yx).width.toFloat(),
                400,
                Interpolators.interpolator() as TimeInterpolator?
            )
        val fadeOut: ObjectAnimator = Tweener.animate(
            findViewById(R.id.yx),
            "alpha",
            1f,
            0f,
            200
        )
        playAnimator(moveOut, direction)
        // Starting 200 ms in makes the forward fade end with the 400 ms slide; in reverse, the
        // title stays invisible for the first 200 ms of its return.
        uiHandler.postDelayed(object : Runnable {
            override fun run() {
                playAnimator(fadeOut, direction)
            }
        }, 200)
    }

    private fun animateAddTeacherIn(direction: Boolean) {
        val moveIn: ObjectAnimator = Tweener.animate(
            findViewById(R.id.xr),
            "translationX",
            -24f,
            0f,
            300
        )
        val fadeIn: ObjectAnimator = Tweener.animate(
            findViewById(R.id.xr),
            "alpha",
            0f,
            1f,
            300
        )

        playAnimator(moveIn, direction)
        playAnimator(fadeIn, direction)
    }

    /**
     * reverse on an animator that is not running plays from its end value back to its start, so
     * new animators can undo the forward phase.
     */
    private fun playAnimator(animator: ObjectAnimator, forward: Boolean) {
        if (forward) {
            animator.start()
        } else {
            animator.reverse()
        }
    }

    /**
     * Rest state: the title is in place and opaque, the hint is transparent and the avatar is at
     * normal scale.
     */
    private fun resetViewStates() {
        findViewById<TextView>(R.id.yx).translationX = 0f
        findViewById<TextView>(R.id.yx).alpha = 1f
        findViewById<TextView>(R.id.xr).alpha = 0f
        findViewById<EZImageView>(R.id.yu).scaleX = 1f
        findViewById<EZImageView>(R.id.yu).scaleY = 1f
    }
}
