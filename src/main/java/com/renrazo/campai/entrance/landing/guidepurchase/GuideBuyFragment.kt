/*
 * Shows a purchase guide that reveals its content one row at a time. Once the presenter has the
 * landing data, populate loads the rounded header image and queues hidden rows in this order: each
 * tip text, then the already-purchased tip, then the card panel. A TipViewAdder posted on the main
 * handler moves one queued row into the container every 642 ms. When the queue is empty, it makes
 * the buy button visible. Pausing cancels the adder and adds all remaining rows at once, and view
 * lookups go through a map cache that is emptied when the view is destroyed.
 */
package com.renrazo.campai.entrance.landing.guidepurchase

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.renrazo.campai.R
import com.renrazo.doraemon.utility.CustomTypefaceSpan
import com.renrazo.campai.guix.FontLoader
import com.renrazo.campai.guix.anim.transition.LandingAnimUtils
import com.renrazo.campai.guix.shape.ShapeButton
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.model.nano.RespOfUserLanding
import com.renrazo.campai.xspace.common.BaseFragment
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.renrazo.uikit.immersive.ImmersiveUtils
import java.util.HashMap

class GuideBuyFragment : BaseFragment<GuidePurchasePresenter>(), GuideBuyView {

    /**
     * Created lazily by findCachedView and cleared in onDestroyView, so an id never resolves to a
     * view from an earlier hierarchy.
     */
    private var viewCache: HashMap<Int, View>? = null
    /**
     * Holds rows that populate built but that are not yet in the container; TipViewAdder takes
     * them from the front, so the order they are added here is the order they appear on screen.
     */
    val pendingViews : ArrayList<View> = ArrayList()
    /**
     * Stores the TipViewAdder so that onPause and onDestroy can remove the same instance that
     * keeps reposting itself; it stays null until populate runs.
     */
    var refreshRunnable: Runnable? = null

    var landing: RespOfUserLanding? = null

    /**
     * Must be called before onLazyLoad, because onLazyLoad only initializes the presenter when
     * landing is already set.
     */
    fun setLandingData(data: RespOfUserLanding) {
        this.landing = data
    }

    override fun initActions(view: View?, savedInstanceState: Bundle?) {
        val llImContainer = findCachedView(R.id.va) as LinearLayout
        // The transition built by LandingAnimUtils applies to every row that TipViewAdder or
        // onPause later adds to this container.
        llImContainer.layoutTransition = LandingAnimUtils.createLayoutAnimation()

        val btBuyContainer = findCachedView(R.id.g0) as ShapeButton
        btBuyContainer.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                (presenter as GuidePurchasePresenter).onBuyClick()
            }
        })

    }

    override fun onResume() {
        super.onResume()
        activity?.window?.let {
            ImmersiveUtils.setImmersive(it, true)
        }
    }

    override fun onLazyLoad(view: View?) {
        super.onLazyLoad(view)
        landing?.run {
            (presenter as GuidePurchasePresenter).initData(this)
        }
    }

    override fun populate() {
        ImageLoaderUtils.loadRoundImage(
            findCachedView(R.id.tt) as EZImageView?,
            (presenter as GuidePurchasePresenter).getImageUrl(),
            12.0f
        )
        // Clearing the queue first stops a repeated populate from queueing the same kinds of rows
        // twice.
        pendingViews.clear()
        addTipViews()
        addAlreadyPurchasedTip()
        addCardPanel()
        startTipAnimation()
    }

    private fun addAlreadyPurchasedTip() {
        val imItemView =
            LayoutInflater.from(context).inflate(R.layout.rz_gm, null, false)

        val ssb = SpannableStringBuilder()
        // The span offsets 14 to 19 are hard-coded against this exact text, so any change to the
        // wording means recomputing them.
        ssb.append("如您已购买，请检查登录账号，换账号登录")
        // The trailing "换账号登录" is the clickable link
        ssb.setSpan(object: ClickableSpan() {
            override fun onClick(widget: View) {
                val presenter = presenter as GuidePurchasePresenter
                presenter.onSwitchAccountClick()
                // The hosting activity is closed right after the presenter handles the account
                // switch.
                activity?.finish()
            }
        }, 14, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val spanColor = resources.getColor(R.color.av)
        ssb.setSpan(ForegroundColorSpan(spanColor), 14, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The typeface span is added only while a context is attached; the colour and click spans
        // are added regardless.
        this@GuideBuyFragment.context?.run {
            val ft = FontLoader.getTypeface(this, R.font.b)
            ssb.setSpan(CustomTypefaceSpan(ft), 14, 19,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Without LinkMovementMethod, taps on the text would not reach the ClickableSpan.
        imItemView.findViewById<TextView>(R.id.aav)?.movementMethod = LinkMovementMethod.getInstance()
        imItemView.findViewById<TextView>(R.id.aav)?.text = ssb

        // Starts invisible, like every other queued row.
        imItemView.alpha = 0f
        val lpItemView = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        imItemView.layoutParams = lpItemView
        pendingViews.add(imItemView)

    }

    private fun addCardPanel() {
        val imItemView =
            LayoutInflater.from(context).inflate(R.layout.rz_gi, null, false)

        imItemView.alpha = 0f
        pendingViews.add(imItemView)
    }

    private fun addTipViews() {
        val presenter = presenter as GuidePurchasePresenter
        val imList = presenter.getTipTexts()
        imList.forEach {
            val imItemView =
                LayoutInflater.from(context).inflate(R.layout.rz_gm, null, false)

            imItemView.findViewById<TextView>(R.id.aav)?.text = it

            imItemView.alpha = 0f

            val lpItemView = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            imItemView.layoutParams = lpItemView
            pendingViews.add(imItemView)
        }
    }

    private fun startTipAnimation() {
        val handler = mainHandler()
        refreshRunnable = TipViewAdder(handler, this)
        // The first row is added on the next pass of the main loop, and each later row 642 ms
        // after the one before it.
        handler.post(refreshRunnable)
    }

    override fun createPresenter(context: Context): GuidePurchasePresenter {
        return GuidePurchasePresenter(context)
    }

    override fun onPause() {
        super.onPause()
        // The remaining rows are then added all at once and the buy button is shown; onResume does
        // not restart the staged reveal.
        mainHandler().removeCallbacks(refreshRunnable)
        pendingViews.forEach {
            (findCachedView(R.id.va) as LinearLayout?)?.let { llIm ->
                llIm.addView(it)
            }
        }
        pendingViews.clear()
        (findCachedView(R.id.g0) as ShapeButton?)?.run {
            visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        mainHandler().removeCallbacks(refreshRunnable)
        super.onDestroy()
    }

    override fun getLayoutId() = R.layout.rz_gb

    override fun initView() {
    }

    /**
     * Returns null without caching anything when the fragment has no view yet. A lookup that finds
     * nothing stores null, so the next call searches again.
     */
    fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View>()
        }
        var view: View? = viewCache!!.get(viewId)
        if (view == null) {
            val parentView = getView() ?: return null
            view = parentView.findViewById<View>(viewId)
            viewCache!!.put(viewId, view)
        }
        return view
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Adds the pending views to the container one at a time; once none are left,
     * shows the buy button.
     */
    class TipViewAdder(private val handler: Handler, private val fragment: GuideBuyFragment): Runnable{
        override fun run() {
            if (fragment.pendingViews.isNotEmpty()) {
                com.ss.android.agilelogger.a_2.b("landing",
                    "guideBuy llImContainer addView: ${fragment.pendingViews.size}")
                (fragment.findCachedView(R.id.va) as LinearLayout).addView(
                    fragment.pendingViews.removeAt(0)
                )
                // Reposts the field rather than this, so the chain depends on refreshRunnable
                // still pointing at this adder.
                handler.postDelayed(fragment.refreshRunnable, 642L)
            } else {
                (fragment.findCachedView(R.id.g0) as ShapeButton?)?.run {
                    visibility = View.VISIBLE
                }
                // Nothing new is scheduled in this branch, and removing callbacks also drops any
                // extra post of the same runnable still waiting.
                handler.removeCallbacks(fragment.refreshRunnable)
            }
        }

    }
}
