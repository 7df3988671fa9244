/*
 * Shows the lesson's reward screen as a center view that either offers a treasure chest or says it
 * was already claimed. Confirming either leaves the plugin or asks the view model to unlock the
 * chest through the activity's chest repository. A TREASURECHEST_SUCCESS state then sets the coin
 * amount and opens the box, and opening it credits the coins and leaves. Leaving is held back
 * while the quit dialog is up and is replayed when the dialog closes.
 */
package com.bytedance.eai.course.plugin.reward

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bytedance.eai.course.LessonMainViewModel
import com.bytedance.eai.course.model.RewardPluginData
import com.bytedance.eai.course.model.manager.ChestRepository
import com.bytedance.eai.course.plugin.BasePluginFragment
import com.bytedance.eai.course.plugin.PluginEvent
import com.bytedance.eai.course.plugin.reward.widget.CenterRewardData
import com.bytedance.eai.course.plugin.reward.widget.CenterRewardView
import com.bytedance.eai.xspace.event.QuitDialogEvent
import com.bytedance.eai.xspace.mvvm.Status
import com.renrazo.campai.R
import com.ss.android.common.util.f

class RewardPluginFragment : BasePluginFragment<RewardPluginData>() {

    val viewModel: RewardPluginViewModel by lazy {
        ViewModelProvider(this).get(RewardPluginViewModel::class.java)
    }

    /**
     * Comes from the activity-scoped lesson view model, so it is shared across the lesson's
     * plugins; it is null when that view model has no lessonModel.
     */
    val rewardManager: ChestRepository? by lazy {
        ViewModelProvider(requireActivity()).get(LessonMainViewModel::class.java)
            .lessonModel?.chestRepository();
    }

    /**
     * True while the quit dialog is shown, and set only from onQuitDialogEvent.
     */
    private var isVisible = false
    // 退出弹窗显示期间，暂缓进入下一个插件
    private var pendingNext = false
    var rewardView: CenterRewardView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Both model and data must be set before the view is created, or the !! throws.
        viewModel.bind(this.model!!, this.data!!)

        view.findViewById<FrameLayout>(R.id.xu).removeAllViews()
        val centerView = CenterRewardView(activity!!)
        rewardView = centerView
        // isOpened is the inverse of isTreasureBox. The first CenterRewardData argument is
        // therefore isTreasureBox itself, and the claimed message appears only when there is no
        // chest.
        val isOpened = !viewModel.isTreasureBox
        centerView.setRewardData(
            CenterRewardData(
                !isOpened,
                data?.rewardPlugin?.rewardInfo?.backImg?.getImageUrl() ?: "",
                if (isOpened) "你已经领过宝箱啦" else ""
            )
        )
        centerView.setOnConfirmListener {
            if (!viewModel.isTreasureBox) {
                proceedToNext()
            } else {
                viewModel.unlockTreasureChest(rewardManager)
            }
        }

        centerView.setOnOpenBoxListener {
            addLessonCoin(viewModel.coinReward)
            proceedToNext()
        }
        view.findViewById<FrameLayout>(R.id.xu).addView(centerView)
    }

    fun proceedToNext() {
        if (!isVisible) {
            nextPlugin()
        } else {
            pendingNext = true
        }
    }

    override fun onQuitDialogEvent(event: QuitDialogEvent) {
        super.onQuitDialogEvent(event)
        if (event.show) {
            isVisible = true
        } else {
            isVisible = false
            // Only a deferred request is replayed; closing the dialog with nothing pending leaves
            // the screen as it is.
            if (pendingNext) {
                nextPlugin()
            }
        }
    }

    override fun initViews() {
        viewModel.pluginStatus.observe(viewLifecycleOwner, PluginStatusObserver)
        viewModel.rewardState.observe(viewLifecycleOwner, Observer { state ->
            when (state.status) {
                RewardInStatus.TREASURECHEST_SUCCESS -> {
                    rewardView?.setCoinReward(viewModel.coinReward)
                    // An unset chestId is passed as an empty string.
                    openBox(viewModel.chestId ?: "")
                }
            }
        })

        // Observed with the fragment itself as owner, unlike the two observers above, which use
        // the view lifecycle.
        viewModel.viewStateLiveData.observe(this, Observer { viewState ->
            when (viewState.status) {
                Status.LOAD_FAILED -> {
                    f.a(activity, viewState.message)
                }
                else -> {
                }
            }
        })
    }

    override fun getLayoutId() = R.layout.ep

    override fun isSkippable() = true

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private val PluginStatusObserver = object : Observer<PluginEvent> {
        override fun onChanged(event: PluginEvent) {
            handleStatus(event)
        }

        fun handleStatus(event: PluginEvent) {
            when (event.status) {
            }
        }
    }

    companion object
}
