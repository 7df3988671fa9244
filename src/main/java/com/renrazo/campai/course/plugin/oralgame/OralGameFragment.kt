/*
 * Runs the oral game plugin screen. The presenter drives the game through this fragment, while the
 * fragment shows the answer-phone view, supplies the surface view and panels, and swaps the result
 * and video-playback fragments into one container. Every pause, resume or quit-dialog event
 * reaches the answer-phone view only while the game status is AnswerPhone. showType records which
 * child screen is on top, and handleBack reads it to choose what back does. addSurfaceView must
 * run before getSurfaceView, and onGameOver must run before onFileReady, or the result is not
 * shown.
 */
package com.renrazo.campai.course.plugin.oralgame

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.renrazo.campai.R
import com.renrazo.campai.course.dialog.ConfirmDialogs
import com.renrazo.campai.course.plugin.BasePluginFragment
import com.renrazo.campai.course.plugin.oralgame.over.OralGameOverFragment
import com.renrazo.campai.course.plugin.oralgame.over.OralGameOverListener
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.xspace.event.QuitDialogEvent
import com.bytedance.eai.xspace.widget.LocalVideoFragment
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber

class OralGameFragment : BasePluginFragment<GamePresenter>(), OralGameView {
    /**
     * Created once on the first showOverFragment call and reused after that; while it is null,
     * onFileReady only stores the path.
     */
    var overFragment: OralGameOverFragment? = null
    private var videoFragment: LocalVideoFragment? = null
    private var surfaceView: SurfaceView? = null
    /**
     * Kept so that going back from playback can show the result again for the same file.
     */
    var videoPath: String? = null
    private var showType = ShowType.MAIN


    override fun createPresenter(context: Context): GamePresenter {
        return GamePresenter(context)
    }

    /**
     * Calls handleBack, which can show a dialog or finish the activity, not only return a value.
     */
    override fun isLoginRequired() = handleBack()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering lets onQuitDialogEventInternal receive QuitDialogEvent; onDestroy
        // unregisters it.
        BusProvider.register(this)
        presenter.start()
    }

    override fun getHostActivity(): FragmentActivity? {
        return activity
    }

    override fun onPause() {
        super.onPause()
        if (presenter.gameStatus == GameStatus.AnswerPhone) {
            requireView().findViewById<AnswerPhoneView>(R.id.a08).pauseCall()
        }
    }

    override fun onResume() {
        super.onResume()
        if (presenter.gameStatus == GameStatus.AnswerPhone) {
            requireView().findViewById<AnswerPhoneView>(R.id.a08).resumeCall()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.unregister(this)
    }

    @Subscriber
    private fun onQuitDialogEventInternal(event: QuitDialogEvent) {
        if (presenter.gameStatus == GameStatus.AnswerPhone) {
            requireView().findViewById<AnswerPhoneView>(R.id.a08).onLifecycleEvent(event)
        }
    }

    override fun setupViews(view: View?) {
        super.setupViews(view)
        val answerPhoneView = requireView().findViewById<AnswerPhoneView>(R.id.a08)
        answerPhoneView.visibility = View.VISIBLE
        // A click waits 100 ms, then hides the view and tells the presenter. It uses the view
        // parameter, so if that is null only the presenter call happens.
        requireView().findViewById<AnswerPhoneView>(R.id.a08).bindContent(data.content, object : View.OnClickListener {
            override fun onClick(v: View?) {
                getHandler().postDelayed(object : Runnable {
                    override fun run() {
                        val answerPhoneView = view?.findViewById<AnswerPhoneView>(R.id.a08)
                        answerPhoneView?.visibility = View.GONE
                        presenter.onPhoneAnswered()
                    }

                }, 100)
            }

        })
    }


    override fun addSurfaceView() {
        surfaceView = SurfaceView(context)
        // Added at child index 1, so it sits above child 0 and below any views after it.
        requireView().findViewById<RelativeLayout>(R.id.m7).addView(surfaceView, 1)
    }

    override fun getSurfaceView(): SurfaceView {
        // Throws if addSurfaceView has not run yet.
        return surfaceView!!
    }

    override fun asFragment(): Fragment {
        return this
    }

    override fun stopAnswerPhone() {
        // Does nothing once the fragment's view is gone.
        view?.findViewById<AnswerPhoneView>(R.id.a08)?.startInvitation()
    }

    override fun getPlaceHolder(): View = requireView().findViewById<FrameLayout>(R.id.a0e)

    override fun getRecordPanel(): FrameLayout = requireView().findViewById(R.id.a0p)

    override fun onGameOver() {
        showOverFragment()
    }

    override fun onFileReady(filePath: String) {
        videoPath = filePath
        // The first listener ends the plugin and the second opens playback of the same file.
        overFragment?.showResult(filePath, object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                this@OralGameFragment.finishPlugin()
            }

        }, object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                showVideoFragment(filePath)
            }
        })
    }

    private fun showOverFragment() {
        showType = ShowType.OVER
        if (overFragment == null) {
            overFragment = OralGameOverFragment()
        }
        // A new bundle replaces the arguments on every call, including on a reused instance.
        val bundle = Bundle()
        val oralGameContent = data.content
        // With no background image, an empty string is passed.
        var imageUrl = oralGameContent.oralGamePluginContent?.callingBackImg?.imageUrl ?: ""
        bundle.putString("key_bg_url", imageUrl)
        overFragment?.arguments = bundle
        // Uses this fragment's manager with a plain commit, unlike showVideoFragment, which uses
        // the activity's manager and a commit allowing state loss.
        fragmentManager?.beginTransaction()?.replace(R.id.r_, overFragment!!)?.commit()
    }

    private fun showVideoFragment(filePath: String) {
        showType = ShowType.VIDEO_PLAY
        if (videoFragment == null) {
            videoFragment = LocalVideoFragment()
        }
        val bundle = Bundle()
        bundle.putString("FILE", filePath)
        bundle.putString("FILE_TYPE", "FILE_TYPE_NORMAL")
        videoFragment?.arguments = bundle
        // The tag and animations apply only to playback; commitAllowingStateLoss lets the swap go
        // ahead even after the state is saved.
        activity?.supportFragmentManager?.beginTransaction()?.setCustomAnimations(
                R.anim.bv, R.anim.bw)?.replace(R.id.r_, videoFragment!!, "course_main")
                ?.commitAllowingStateLoss()
    }

    /**
     * Returns true in every branch, so back is always consumed here.
     */
    fun handleBack(): Boolean {
        when (showType) {
            ShowType.VIDEO_PLAY -> {
                showOverFragment();
                // Showing the over fragment again needs a fresh view, so the result is bound
                // through onViewReady instead of right away; with no stored path, only the empty
                // result screen appears.
                if (!TextUtils.isEmpty(videoPath)) {
                    overFragment?.setListener(object : OralGameOverListener {
                        override fun onViewReady() {
                            overFragment?.showResult(videoPath!!, object : DebouncedClickListener() {
                                override fun onDebouncedClick(v: View?) {
                                    this@OralGameFragment.finishPlugin()
                                }

                            }, object : DebouncedClickListener() {
                                override fun onDebouncedClick(v: View?) {
                                    showVideoFragment(videoPath!!)
                                }
                            })
                        }

                    })
                }
                return true
            }
            else -> {
                // AnswerPhone and Gameing show the same prompt; GameOver uses a different message
                // and cancel label.
                if (presenter.gameStatus == GameStatus.AnswerPhone) {
                    ConfirmDialogs.showExitDialog(activity!!, "现在退出会中断对话哦，确认退出吗？", "确认退出", "继续电话")
                    return true
                }
                if (presenter.gameStatus == GameStatus.Gameing) {
                    ConfirmDialogs.showExitDialog(activity!!, "现在退出会中断对话哦，确认退出吗？", "确认退出", "继续电话")
                    return true
                }
                if (presenter.gameStatus == GameStatus.GameOver) {
                    ConfirmDialogs.showExitDialog(activity!!, "精彩表现生成中，确认退出吗？", "确认退出", "稍等一下")
                    return true
                }
                // No dialog is shown for any other game status, so the activity finishes at once.
                activity?.finish()
                return true
            }
        }
    }

    override fun releaseResources() {
    }

    override fun getLayoutId(): Int {
        return R.layout.e8
    }

    override fun onContentViewCreated(contentView: View, savedInstanceState: Bundle?) {
    }

    override fun onPermission(permission: String) {

    }

    override fun needsPreload(): Boolean {
        return true
    }

}
