/*
 * Shows a landing screen with a teacher avatar, then reveals a list of guide messages and a
 * contact-copy card one at a time. showLanding loads the avatar, builds every message view and the
 * card as detached, transparent views in imViews, and then starts AddViewTask. That task runs on
 * the fragment's handler, moves the head of imViews into the container, and reposts itself every
 * 642 ms until the list is empty. onPause cancels the task and adds whatever is still pending at
 * once, so the reveal never resumes halfway.
 */
package com.renrazo.campai.entrance.landing.teacherwechat

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import com.renrazo.campai.R
import com.renrazo.campai.guix.motion.layout.LayoutTransitionFactory
import com.renrazo.campai.guix.shape.ShapeButton
import com.renrazo.campai.guix.widget.CommonAddWeChatView
import com.renrazo.campai.guix.widget.CopyType
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.guix.widget.OnCompleteListener
import com.renrazo.campai.model.nano.RespOfUserLanding
import com.renrazo.campai.xspace.common.BaseFragment
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.renrazo.uikit.immersive.ImmersiveUtils
import com.ss.android.agilelogger.a_2

class WeChatAddFragment : BaseFragment<WeChatAddPresenter>(), WeChatAddView {

    @JvmField
    var landing: RespOfUserLanding? = null
    /**
     * Queue of detached views waiting for the container, in the order guide messages first and
     * copy card last; AddViewTask removes from the head.
     */
    private val imViews = arrayListOf<View>()
    /**
     * A single runnable is kept so that startAddingViews, onPause and onDestroy can all cancel the
     * same pending post.
     */
    private var addViewTask: Runnable? = null

    override fun createPresenter(context: Context?): WeChatAddPresenter {
        return newPresenter(context)
    }

    fun setLanding(landing: RespOfUserLanding) {
        this.landing = landing
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.apply { ImmersiveUtils.setImmersive(this, true) }
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        val llImContainer = requireView().findViewById<LinearLayout>(R.id.va)
        // The transition is set before any view is added, so every later addView goes through it.
        llImContainer.layoutTransition = LayoutTransitionFactory.create()

        val btnNext = requireView().findViewById<ShapeButton>(R.id.g0)
        btnNext.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) = (presenter as WeChatAddPresenter).onNextStep()
        })
    }

    override fun onViewReady(view: View?) {
        super.onViewReady(view)
        // If no landing was set by now, nothing is bound here.
        landing?.let { (presenter as WeChatAddPresenter).bindLanding(it) }
    }

    fun newPresenter(context: Context?): WeChatAddPresenter = WeChatAddPresenter(context)

    override fun getLayoutId(): Int = R.layout.rz_h7

    override fun showLanding(landing: RespOfUserLanding) {
        landing.apply {
            ImageLoaderUtils.loadRoundImage(requireView().findViewById<EZImageView>(R.id.tx),
                    iMGuide?.teacherAvatar?.imageUrl ?: "",
                    12f, R.drawable.um, R.drawable.um)

            // Drops views still pending from an earlier call; views already in the container stay
            // there.
            imViews.clear()

            landing.iMGuide?.guides?.forEach {
                // Inflated with no parent, so the layout params are set explicitly below.
                val imView = LayoutInflater.from(context).inflate(R.layout.rz_gm, null, false)
                val tvContent = imView.findViewById<TextView>(R.id.aav)
                tvContent.text = it
                imView.alpha = 0f
                imView.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                imViews.add(imView)
            }

            // The copy card is queued after every guide message, so it appears last.
            addWeChatView(iMGuide.teacherWeChat ?: "", iMGuide.verifyCode ?: "")

            // start adding tasks
            startAddingViews()
        }
    }

    private fun startAddingViews() {
        // If handler is null, no task is posted, and the queued views wait for onPause to add
        // them.
        handler?.apply {
            // Cancels any earlier task first, so two tasks never drain the same list at double
            // speed.
            removeCallbacks(addViewTask)
            addViewTask = AddViewTask(this, this@WeChatAddFragment)
            post(addViewTask)
        }
    }

    private fun addWeChatView(weChat: String, verifyCode: String) {
        context?.apply {
            val commonAddWeChatView = CommonAddWeChatView(this)
            commonAddWeChatView.alpha = 0f
            commonAddWeChatView.bindWeChat(weChat, verifyCode)
            commonAddWeChatView.onCompleteListener = (object : OnCompleteListener {
                // The presenter is told about every copy, but the next button is only made visible
                // when isTouched is true.
                override fun onComplete(copyType: CopyType, isTouched: Boolean) {
                    (presenter as WeChatAddPresenter).onCopy(copyType)
                    if (isTouched) {
                        requireView().findViewById<ShapeButton>(R.id.g0)!!.visibility = View.VISIBLE
                    }
                    a_2.b("landing", "Copy Type: $copyType")
                }
            })
            commonAddWeChatView.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            imViews.add(commonAddWeChatView)
        }
    }

    override fun onCleared() {}

    // Moves the pending views into the container one at a time
    class AddViewTask(val handler: Handler, val fragment: WeChatAddFragment) : Runnable {

        override fun run() {
            // With three queued views, they are added at 0, 642 and 1284 ms; the run at 1926 ms
            // finds the list empty and stops reposting.
            if (fragment.imViews.isNotEmpty()) {
                a_2.b("landing", "wechatAdd llImContainer addView: ${fragment.imViews.size}")
                fragment.view?.findViewById<LinearLayout>(R.id.va)?.addView(fragment.imViews.removeAt(0))
                handler.postDelayed(fragment.addViewTask, 642L)
            } else {
                handler.removeCallbacks(fragment.addViewTask)
            }
        }

    }

    override fun onPause() {
        super.onPause()
        a_2.b("landing", "wechatAdd onPause mImViews size: ${imViews.size}")
        // Stops the timed reveal before the flush, so no later run adds views out of order.
        handler?.removeCallbacks(addViewTask)
        // show the views that were not added yet at once
        for (im in imViews) {
            view?.findViewById<LinearLayout>(R.id.va)?.addView(im)
        }
        // Leaves the list empty, so a task that somehow runs afterwards does nothing.
        imViews.clear()
    }

    override fun onDestroy() {
        // Pending posts are removed before super.onDestroy, so no queued run reaches a destroyed
        // fragment.
        handler?.removeCallbacks(addViewTask)
        super.onDestroy()
    }
}
