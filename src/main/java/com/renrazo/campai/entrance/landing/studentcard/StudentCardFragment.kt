/*
 * Shows a card screen: it loads a rounded card image, then reveals a queue of tip views, followed
 * by one popup view, in a vertical container, one view at a time. showContent fills tipViews,
 * addPopupView adds the popup to the end, and startTipAnimation posts a TipRunnable that moves the
 * head of the queue into the container every 642 ms until the queue is empty. The fragment and the
 * runnable share tipRunnable so that the runnable can repost itself and onPause and onDestroy can
 * cancel it. onPause also adds the rest of the queue at once.
 */
package com.renrazo.campai.entrance.landing.studentcard

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import com.renrazo.campai.R
import com.renrazo.campai.guix.motion.layout.LayoutTransitionFactory
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.model.nano.RespOfUserLanding
import com.renrazo.campai.xspace.common.BaseFragment
import com.renrazo.doraemon.utility.DimenUtils
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.renrazo.uikit.immersive.ImmersiveUtils
import com.ss.android.agilelogger.a_2

class StudentCardFragment : BaseFragment<StudentCardPresenter>(), StudentCardView {

    /**
     * Held until onViewReady passes it to the presenter; if it is set after that point, it is
     * never forwarded.
     */
    private var landingData: RespOfUserLanding? = null
    /**
     * Queue of views not yet added to the container; index 0 is the one added next.
     */
    private val tipViews = ArrayList<View>()
    /**
     * The same instance is posted, reposted and removed, so removeCallbacks finds it.
     */
    private var tipRunnable: Runnable? = null

    fun setLandingData(data: RespOfUserLanding) {
        landingData = data
    }

    /**
     * Sets a light status bar on every resume; nothing happens when the fragment has no activity.
     */
    override fun onResume() {
        super.onResume()
        var window: Window? = activity?.window
        window?.let {
            ImmersiveUtils.setLightStatusBar(it, true)
        }
    }

    override fun initLayoutTransition(view: View?, bundle: Bundle?) {
        // Each view the runnable adds later goes through this transition.
        val llLoadingContainer: LinearLayout = requireView().findViewById(R.id.va)
        llLoadingContainer.layoutTransition = LayoutTransitionFactory.create()
    }

    override fun getLayoutId(): Int {
        return R.layout.rz_gf
    }

    override fun onViewReady(view: View?) {
        super.onViewReady(view)
        landingData?.let { (presenter as StudentCardPresenter).setData(it) }

    }

    override fun onPresenterAttached() {

    }

    override fun showContent() {
        ImageLoaderUtils.loadRoundImageLTRB(requireView().findViewById<View>(R.id.tt) as EZImageView,
            (presenter as StudentCardPresenter).getCardImageUrl(), 12f, 12f, 12f, 12f)
        // Clearing first drops any views left queued by an earlier showContent call.
        tipViews.clear()
        for (content in (presenter as StudentCardPresenter).getTipContents()) {
            val tipView: View =
                LayoutInflater.from(context).inflate(R.layout.rz_gm, null, false)
            val tvTipContent: TextView = tipView.findViewById(R.id.aav)
            tvTipContent.text = content
            tipView.alpha = 0f
            tipView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            tipViews.add(tipView)
        }
        // Added after every tip, so the popup reaches the container last.
        addPopupView()
        startTipAnimation()
    }

    private fun startTipAnimation() {
        val scheduleHandler: Handler = getMainHandler()
        tipRunnable = TipRunnable(scheduleHandler, this)
        scheduleHandler.post(tipRunnable)
    }

    // Adds the pending tip views to the container one by one, then stops rescheduling itself.
    class TipRunnable(
        private val handler: Handler,
        private val fragment: StudentCardFragment
    ) : Runnable {
        override fun run() {
            // Each run moves one view; for example, three tips plus the popup take four runs, and
            // the last add comes 3 × 642 = 1926 ms after the first.
            if (fragment.tipViews.isNotEmpty()) {
                a_2.b("landing", "studentCard llImContainer addView: ${fragment.tipViews.size}")
                // requireView throws once the view is gone, so the chain has to be stopped before
                // that, which onPause does.
                fragment.requireView().findViewById<LinearLayout>(R.id.va).addView(
                    fragment.tipViews.removeAt(0)
                )
                // Reposts the fragment's field rather than this, so the pending post is the same
                // instance that onPause and onDestroy remove.
                handler.postDelayed(fragment.tipRunnable, 642)
            } else {
                // With the queue empty, the chain ends because nothing is reposted.
                handler.removeCallbacks(fragment.tipRunnable)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun buildPresenter(context: Context): StudentCardPresenter {
        return StudentCardPresenter(context)
    }

    private fun addPopupView() {
        val popupView: View = LayoutInflater.from(context).inflate(R.layout.gg, null, false)
        val wm = activity?.windowManager
        val outMetrics = DisplayMetrics()
        wm?.defaultDisplay?.getMetrics(outMetrics)
        // If there is no activity, outMetrics keeps its default zeros and width is 0.
        val width: Int = outMetrics.widthPixels
        // Height keeps the 335:267 ratio of the available width (screen width minus 40dp).
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ((width - DimenUtils.dpToPx(40)) / DimenUtils.dpToPx(335) * DimenUtils.dpToPx(267)).toInt()
        )
        popupView.layoutParams = layoutParams
        popupView.alpha = 0f
        popupView.findViewById<TextView>(R.id.fq)
            .setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(debounceView: View?) {
                    (presenter as StudentCardPresenter).onPopupClick()
                }
            })
        tipViews.add(popupView)
    }

    override fun onPause() {
        super.onPause()
        // Stopping the chain first keeps the runnable from re-adding a view that the loop below
        // adds.
        getMainHandler().removeCallbacks(tipRunnable)
        // Show whatever is still pending at once instead of animating it later.
        tipViews.forEach {
            view?.findViewById<LinearLayout>(R.id.va)?.addView(it)
        }
        // Leaves the queue empty, so a later run finds nothing to add and ends.
        tipViews.clear()
    }

    override fun onDestroy() {
        // Removes any post still pending, so the runnable cannot run against a destroyed fragment.
        getMainHandler().removeCallbacks(tipRunnable)
        super.onDestroy()
    }
}
