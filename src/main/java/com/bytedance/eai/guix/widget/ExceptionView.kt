/*
 * Full-screen overlay that switches between a loading state, error states with a retry button, and
 * custom or empty states with a title and description. Each show method sets the visibility of the
 * children it manages and then makes the whole view visible, so these methods can be called in any
 * order once init has bound the child views. hide only sets the outer view GONE and leaves each
 * child's visibility as it was. Retry and back presses go through throttled click listeners to the
 * Handler.Callback passed in, with a null message. While touchIntercepted is true the overlay
 * swallows touches, and on each attach the back icon's top margin is set to clear an immersive
 * status bar.
 */
package com.bytedance.eai.guix.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.eai.uikit.utils.StatusBarHeightUtil
import com.bytedance.eai.uikit.utils.StatusBarUtils
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.renrazo.campai.R

class ExceptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Container of the icon, texts and button; setTopMargin moves it and needs its params to be
     * RelativeLayout.LayoutParams.
     */
    private lateinit var exceptionLayout: View
    private lateinit var errorImage: ImageView
    private lateinit var exceptionText: TextView
    private lateinit var descriptionText: TextView
    private lateinit var retryButton: TextView
    private lateinit var backImage: ImageView
    private lateinit var loadingView: View
    /**
     * Public switch read on every dispatchTouchEvent; it is true by default, so touches on the
     * overlay never reach the views behind it.
     */
    var touchIntercepted = true

    init {
        initViews()
    }

    private fun initViews() {
        // attachToRoot is true, so the findViewById calls below search the newly added children;
        // they must come after this inflate.
        LayoutInflater.from(context).inflate(R.layout.fk, this, true)
        setBackgroundColor(resources.getColor(R.color.rl))
        exceptionLayout = findViewById(R.id.rq)
        errorImage = findViewById(R.id.ra)
        exceptionText = findViewById(R.id.rr)
        retryButton = findViewById(R.id.a8j)
        descriptionText = findViewById(R.id.ph)
        backImage = findViewById(R.id.dr)
        loadingView = findViewById(R.id.zo)
    }

    fun showLoading() {
        retryButton.visibility = View.GONE
        exceptionText.visibility = View.GONE
        descriptionText.visibility = View.GONE
        errorImage.visibility = View.GONE
        loadingView.visibility = View.VISIBLE
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }

    /** The loading state ends: the view goes away (an error or empty state shows it again). */
    fun hideLoading() = hide()

    /** Nothing to show: the title and the description, no retry. */
    fun showEmpty(title: String, description: String) = showCustomError(title, description, null)

    /** An error with a retry button; errorTip replaces the default text when given. */
    fun showError(listenerOnError: Handler.Callback?, errorTip: String?) = showErrorWithRetry(listenerOnError, errorTip)

    fun showErrorWithBack(listenerError: Handler.Callback?, callbackOnBack: Handler.Callback?) {
        // Retry and back take separate callbacks; a null callback makes its button do nothing when
        // pressed.
        showError(listenerError)
        // No method here hides the back icon again, so it stays visible through later state
        // changes.
        backImage.visibility = View.VISIBLE
        backImage.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View?) {
                callbackOnBack?.handleMessage(null)
            }
        })
        this.loadingView.visibility = View.GONE
    }

    fun showErrorWithBackText(listenerError: Handler.Callback?, callbackOnBack: Handler.Callback?, errorTip: String?) {
        showErrorWithRetry(listenerError, errorTip)
        backImage.visibility = View.VISIBLE
        backImage.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View?) {
                callbackOnBack?.handleMessage(null)
            }
        })
        this.loadingView.visibility = View.GONE
    }

    fun showCustomErrorWithBack(errorTip: String, description: String, listenerError: Handler.Callback?, image: Drawable?) {
        showCustomError(errorTip, description, image)
        backImage.visibility = View.VISIBLE
        backImage.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View?) {
                // Here the back press goes to listenerError, because this method takes no separate
                // back callback.
                listenerError?.handleMessage(null)
            }
        })
        this.loadingView.visibility = View.GONE
    }

    fun showError(listenerOnError: Handler.Callback?) {
        errorImage.setImageDrawable(resources.getDrawable(R.drawable.wd))
        exceptionText.text = resources.getString(R.string.q_)
        retryButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View?) {
                listenerOnError?.handleMessage(null)
            }
        })
        errorImage.visibility = View.VISIBLE
        exceptionText.visibility = View.VISIBLE
        // The description text is not set here; it keeps any text from an earlier showCustomError
        // or from the layout.
        descriptionText.visibility = View.VISIBLE
        retryButton.visibility = View.VISIBLE
        loadingView.visibility = View.GONE
        visibility = View.VISIBLE
    }

    fun showErrorWithRetry(listenerOnError: Handler.Callback?, errorTip: String?) {
        errorImage.setImageDrawable(resources.getDrawable(R.drawable.wd))
        // A null or empty errorTip falls back to the default string resource; any other value is
        // shown as given.
        exceptionText.text = if (errorTip.isNullOrEmpty()) resources.getString(R.string.q_) else errorTip
        retryButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View?) {
                listenerOnError?.handleMessage(null)
            }
        })
        // The background is reassigned on every call, replacing any background set elsewhere on
        // the retry button.
        retryButton.background = resources.getDrawable(R.drawable.jz)
        exceptionText.visibility = View.VISIBLE
        retryButton.visibility = View.VISIBLE
        descriptionText.visibility = View.GONE
        loadingView.visibility = View.GONE
        errorImage.visibility = View.VISIBLE
        visibility = View.VISIBLE
    }

    fun showCustomError(errorTip: String, description: String, image: Drawable?) {
        // A null image selects the built-in default drawable; a given drawable is used as passed.
        if (image == null) {
            errorImage.setImageDrawable(resources.getDrawable(R.drawable.wa))
        } else {
            errorImage.setImageDrawable(image)
        }
        exceptionText.text = errorTip
        descriptionText.text = description
        exceptionText.visibility = View.VISIBLE
        descriptionText.visibility = View.VISIBLE
        // Retry is only hidden, so a listener attached by an earlier error call stays set on it.
        retryButton.visibility = View.GONE
        loadingView.visibility = View.GONE
        errorImage.visibility = View.VISIBLE
        visibility = View.VISIBLE
    }

    fun setTopMargin(margin: Int) {
        val params = exceptionLayout.layoutParams as RelativeLayout.LayoutParams
        // Subject 0 clears vertical centering, so topMargin counts from the parent's top while the
        // block stays horizontally centered.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, 0)
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, 1)
        params.topMargin = margin
        exceptionLayout.layoutParams = params
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // While intercepting, every touch is consumed so views underneath never receive it
        return if (touchIntercepted) {
            // super still runs so the retry and back buttons inside get their clicks; only the
            // return value changes.
            super.dispatchTouchEvent(ev)
            true
        } else {
            super.dispatchTouchEvent(ev)
        }
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Recomputed on each attach, so the margin follows whatever immersive setting holds at
        // that moment.
        adjustBackMargin()
    }

    private fun adjustBackMargin() {
        // as? yields null for any other params type, and the ?. assignments below then leave the
        // margin unchanged.
        val params = this.backImage.layoutParams as? MarginLayoutParams
        if (StatusBarUtils.isImmersive()) { // leave room for the status bar drawn over the content
            // Example: at density 3 with a 72px status bar, the margin is 30 + 72 = 102px.
            params?.topMargin = dpToPx(10) + StatusBarHeightUtil.getStatusBarHeight(context)
        } else {
            params?.topMargin = dpToPx(10)
        }
    }

    /**
     * toInt truncates: 10dp at density 2.75 is 27.5, which gives 27px.
     */
    fun dpToPx(dp: Int): Int {
        val r = resources
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                r.displayMetrics
        ).toInt()
    }
}
