/*
 * Shows the reward step of a course: a background image and text, then either a treasure chest or
 * a coin animation, chosen by whether the presenter has a chest. Setup fades the view in. Tapping
 * the main button disables it, then either finishes the plugin or asks the presenter to unlock the
 * chest; in both cases it reports the tap through presenter.onNextClick. A successful unlock fades
 * the view out, shows the reward in the toolbar after 2150 ms and finishes the reward after 2800
 * ms. An unlock error re-enables the button, and onDestroy removes pending delayed work.
 */
package com.renrazo.campai.course.plugin.reward

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import com.renrazo.campai.course.CourseManager
import com.renrazo.campai.course.guide.GuideHelper
import com.renrazo.campai.course.plugin.BasePluginFragment
import com.renrazo.campai.model.nano.RespOfUnlockTreasureChest
import com.renrazo.doraemon.utility.ScreenUtils
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.ss.android.agilelogger.a_2

class RewardFragment : BasePluginFragment<RewardPresenter>(), View.OnClickListener, RewardView {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Holds the TreasureBoxView or CoinRewardView created in initData; showCoinReward updates it
     * only when it is a TreasureBoxView.
     */
    private var rewardView: View? = null

    override fun createPresenter(context: Context): RewardPresenter {
        val result = PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 15076)
        return if (result.isSupported) {
            result.result as RewardPresenter
        } else RewardPresenter(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.rz_eb
    }


    override fun needsPreload(): Boolean {
        return true
    }

    override fun initData(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(view, savedInstanceState), this, changeQuickRedirect, false, 15081).isSupported) {
            return
        }

        val lp = requireView().findViewById<LinearLayout>(R.id.a39).layoutParams as FrameLayout.LayoutParams
        // Places the a39 layout a fixed share down the screen; a 2320 px tall screen gives 2320 *
        // 0.5862069 ≈ 1360, and toInt drops any fraction.
        lp.topMargin = (ScreenUtils.getScreenHeight() * 0.5862069f).toInt()

        val rewardImg = requireView().findViewById<EZImageView>(R.id.a31)
        val backImg = data.pluginContent.rewardPluginContent?.backImg
        // Falls back to an empty string when the plugin content, its background image or that
        // image's URL is null.
        val rewardUrl = backImg?.imageUrl ?: ""
        ImageLoaderUtils.loadImage(rewardImg, rewardUrl)
        requireView().findViewById<TextView>(R.id.a35).text = data.pluginContent.rewardPluginContent?.rewardText
        // Both the button text and the view added below depend on hasTreasureChest, which onClick
        // asks again.
        requireView().findViewById<Button>(R.id.a34).text = resources.getString(if (presenter.hasTreasureChest()) R.string.hp else R.string.hi)
        if (presenter.hasTreasureChest()) {
            // context!! throws if the fragment has no context at this point.
            rewardView = TreasureBoxView(context!!)
            requireView().findViewById<FrameLayout>(R.id.a32).addView(rewardView)
            (rewardView as? TreasureBoxView)?.updateReward(presenter.chestData)
            // The toolbar is bound only when the host activity is a CourseManager.
            if (activity is CourseManager) {
                (activity as CourseManager).getToolbar()?.bindModel(data.toolbarModel)
            }

        } else {
            rewardView = CoinRewardView(context!!)
            requireView().findViewById<FrameLayout>(R.id.a32).addView(rewardView)
            (rewardView as? CoinRewardView)?.playAnimation()
        }
        // Fades a39 in from 0 to 1 over 100 ms.
        animateAlpha(true)
        if (model.shouldShowGuide()) {
            GuideHelper.showGuide(getHostActivity(), requireView().findViewById<Button>(R.id.a34), null)
        }

        // Called last, after the reward view, texts and guide are in place.
        presenter.onViewReady()
    }

    override fun onVisibleChanged(isVisible: Boolean) {
        // The Boolean goes to PatchProxy as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(arrayOf(if (isVisible) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 15083).isSupported) {
            return
        }

        // Qualifying super with RewardView selects that interface's implementation, which Kotlin
        // requires when more than one supertype provides onVisibleChanged.
        super<RewardView>.onVisibleChanged(isVisible)
    }

    override fun initViews(view: View) {
        if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 15085).isSupported) {
            return
        }

        super.initViews(view)
        // Clicks on the button are handled by this fragment in onClick.
        requireView().findViewById<Button>(R.id.a34).setOnClickListener(this)

    }

    private fun animateAlpha(alphaIn: Boolean) {
        if (PatchProxy.proxy(arrayOf(if (alphaIn) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 15078).isSupported) {
            return
        }

        // Runs from 0 to 1 when alphaIn is true and from 1 to 0 otherwise.
        val animator = ValueAnimator.ofFloat(if (alphaIn) 0f else 1f, if (alphaIn) 1f else 0f)
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 15071).isSupported) {
                    return
                }

                // Uses the nullable view, so an update after the view is destroyed changes
                // nothing; the alpha is then passed to a_2.a with the tag RewardFragment.
                view?.findViewById<LinearLayout>(R.id.a39)?.alpha = animation.animatedValue as Float
                a_2.a("RewardFragment", view?.findViewById<LinearLayout>(R.id.a39)?.alpha.toString())
            }
        })
        animator.duration = 100L
        animator.start()
    }

    /**
     * Returns the patched result if supported, otherwise the host activity, which is null while
     * the fragment is detached.
     */
    override fun getHostActivity(): FragmentActivity? {
        val result = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 15072)
        return if (result.isSupported) {
            result.result as FragmentActivity?
        } else
            activity
    }

    override fun onClick(v: View?) {
        if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 15077).isSupported) {
            return
        }

        when (v?.id) {
            R.id.a34 -> {
                // Disabled so that a repeat tap cannot start a second unlock or finish; only
                // onUnlockError turns it back on.
                v?.isEnabled = false
                if (!presenter.hasTreasureChest()) {
                    showLoginGuide()
                } else {
                    presenter.unlockTreasureChest(
                            data.pluginContent.rewardPluginContent?.treasureChest?.chestId)

                }
                // Runs in both branches, after finishPlugin or after the unlock request is made.
                presenter.onNextClick()
            }
        }
    }

    private fun showLoginGuide() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 15082).isSupported) {
            return
        }

        // Only calls finishPlugin; nothing else is shown here.
        finishPlugin()
    }

    override fun onUnlockSuccess(chestId: String, unlockReward: RespOfUnlockTreasureChest) {
        if (PatchProxy.proxy(arrayOf(chestId, unlockReward), this, changeQuickRedirect, false, 15079).isSupported) {
            return
        }

        // Passes the coin count from the unlock response on to showCoinReward.
        showCoinReward(chestId, unlockReward.coinReward)
    }

    override fun onUnlockError(errMsg: String) {
        if (PatchProxy.proxy(arrayOf(errMsg), this, changeQuickRedirect, false, 15075).isSupported) {
            return
        }

        // Re-enables the button so the unlock can be tried again; does nothing if the view is
        // gone.
        view?.findViewById<Button>(R.id.a34)?.apply { isEnabled = true }
    }

    private fun showCoinReward(chestId: String, unlockReward: Int) {
        if (PatchProxy.proxy(arrayOf(chestId, unlockReward), this, changeQuickRedirect, false, 15074).isSupported) {
            return
        }
        (rewardView as? TreasureBoxView)?.updateReward(unlockReward)
        // The chest is first updated with the unlocked coin count, then the 100 ms fade-out
        // starts.
        animateAlpha(false)
        // Timeline from this call: the fade-out ends at 100 ms, the toolbar shows the reward at
        // 2150 ms and presenter.finishReward runs at 2800 ms. If getHandler returns null, neither
        // runnable is posted.
        getHandler()?.postDelayed(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 15069).isSupported) {
                    return
                }

                (activity as CourseManager).getToolbar()?.showTreasureReward(data.treasureNumber, chestId, unlockReward)
            }
        }, 2150)
        getHandler()?.postDelayed(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 15070).isSupported) {
                    return
                }

                presenter.finishReward()
            }
        }, 2800)
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 15086).isSupported) {
            return
        }

        super.onDestroy()
        // Removes every pending callback and message on that handler, so the toolbar update and
        // finishReward posted by showCoinReward do not run after destroy.
        getHandler()?.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 15087).isSupported) {
            return
        }

        super.onDestroyView()
    }

}
