/*
 * Hosts a picture book reader whose view model is built lazily from the injected reporter and
 * tracker, then loaded in onViewCreated. LiveData observers forward results to the reporter, and a
 * subject emission creates a language-specific handler bound to a view in the layout. Lifecycle
 * and focus callbacks then drive that handler's timers and container, but only once the view
 * model's finished flag is set. Both lateinit fields must be assigned before the view is created,
 * because the first viewModel access reads them.
 */
package com.bytedance.eai.plugin

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bytedance.eai.api.PictureBookReporter
import com.bytedance.eai.api.TrackingLogger
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.audioplay.observers.EffectObserver
import com.bytedance.eai.guix.dialog.TwoButtonDialog
import com.bytedance.eai.guix.widget.ExceptionView
import com.bytedance.eai.plugin.handler.BasePictureBookHandler
import com.bytedance.eai.plugin.handler.ChinesePictureBookHandler
import com.bytedance.eai.plugin.handler.EnglishPictureBookHandler
import com.bytedance.eai.plugin.widget.BasePictureBookContainer
import com.bytedance.eai.xspace.mvvm.BaseFragment
import com.bytedance.edu.campai.model.nano.UserLessonStudyRequestContext
import com.renrazo.campai.R

class PictureBookFragment : BaseFragment() {

    companion object

    var pictureBookHandler: BasePictureBookHandler? = null
    /**
     * Read by the viewModel initializer and the layout listener; an unassigned value throws on
     * first use.
     */
    lateinit var pictureBookPluginContext: PictureBookReporter

    lateinit var pictureBookEventTrack: TrackingLogger

    var onClickListener: View.OnClickListener? = null

    /**
     * The first access, in observeViewModel, copies the reporter, its data and the tracker into
     * the view model. It also builds a fresh request context: studyId and the view model's
     * timestamp both come from getPlayTime, and lessonId comes from getStartTime.
     */
    val viewModel: PictureBookViewModel by lazy {
        ViewModelProvider(this)[PictureBookViewModel::class.java].also {
            Logger2.info("testing", "PictureBookFragment viewModel is initializing")
            it.pluginData = pictureBookPluginContext.data
            it.pictureBookPluginContext = pictureBookPluginContext
            it.pictureBookEventTrack = pictureBookEventTrack
            it.studyReqContext = UserLessonStudyRequestContext()
            it.studyReqContext.studyId = it.pictureBookPluginContext.getPlayTime()
            it.studyReqContext.lessonId = it.pictureBookPluginContext.getStartTime()
            it.timestamp = it.pictureBookPluginContext.getPlayTime()
        }
    }

    /**
     * Assigned only after the observers are registered. LiveData delivers values only once the
     * view lifecycle reaches STARTED, so initHandler sees it already set.
     */
    private lateinit var audioPlayer: EffectObserver

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.info("PictureBookPluginFragment", "PictureBookFragment onViewCreated")
        observeGlobalLayout(view)
        observeViewModel()
        audioPlayer = EffectObserver(requireContext(), lifecycle)
        // Clears the reporter's finished flag before loading starts; finishLiveData may set it
        // later.
        setAudioPlaying(false)
        viewModel.initData()
    }

    /**
     * One-shot: on the first layout pass it pushes the reporter's data back through setData, then
     * unregisters itself so later layouts do not repeat the call.
     */
    private fun observeGlobalLayout(c: View) {
        c.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                pictureBookPluginContext.setData(pictureBookPluginContext.data)
                c.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })
    }

    fun setAudioPlaying(value: Boolean) {
        pictureBookPluginContext.setFinished(value)
    }

    /**
     * Returns before building anything when the fragment has no context. A subject other than 1 or
     * 2 leaves the handler null, so every later pictureBookHandler?. call becomes a no-op.
     */
    fun initHandler() {
        val subject = viewModel.getSubject()
        if (context == null) return
        // 1 selects the English book, 2 the Chinese one
        when (subject) {
            2 -> {
                pictureBookHandler = ChinesePictureBookHandler(viewModel, audioPlayer, requireView().findViewById(R.id.hv))
                pictureBookHandler?.onPageShown()
                viewModel.markFinished()
            }
            1 -> {
                pictureBookHandler = EnglishPictureBookHandler(viewModel, audioPlayer, requireView().findViewById(R.id.r7))
                pictureBookHandler?.onPageShown()
                viewModel.markFinished()
            }
            else -> {
            }
        }
    }

    /**
     * Turns off repeat mode. Retry reloads images and switches the same view back to loading, and
     * back finishes the reporter. Both callbacks return true.
     */
    private fun showErrorView(content: String = "出错啦") {
        pictureBookPluginContext.setRepeatable(false)
        requireView().findViewById<ExceptionView>(R.id.a4k).showErrorWithBackText(Handler.Callback {
            viewModel.loadImages()
            requireView().findViewById<ExceptionView>(R.id.a4k).showLoading()
            return@Callback true
        }, Handler.Callback {
            pictureBookPluginContext.finish()
            return@Callback true
        }, content)
    }

    /**
     * Does nothing until the view model is finished; then only the handler's container actions are
     * stopped.
     */
    fun resetContainer(isFromH5: Boolean) {
        if (!isAdded) return
        if (viewModel.finished) {
            val container: BasePictureBookContainer? = pictureBookHandler?.container
            container?.stopActiveActions()
        }
    }

    /**
     * Mirrors onPause: the upload and record timers that onPause starts are stopped here on
     * return.
     */
    override fun onResume() {
        if (isAdded && viewModel.finished) {
            pictureBookHandler?.stopUploadTimer()
            pictureBookHandler?.stopRecordTimer()
        }
        super.onResume()
    }

    /**
     * While paused, the handler's own timing is cancelled and the upload and record timers run
     * instead, with container playback halted.
     */
    override fun onPause() {
        if (isAdded && viewModel.finished) {
            pictureBookHandler?.cancelTiming()
            pictureBookHandler?.startUploadTimer()
            pictureBookHandler?.startRecordTimer()
            val container = pictureBookHandler?.container
            container?.stopActiveActions()
        }
        super.onPause()
    }

    override fun onDestroyView() {
        if (isAdded && viewModel.finished) {
            val container = pictureBookHandler?.container
            container?.stopActiveActions()
            container?.release()
        }
        // Runs before super, while requireView still returns the view, to empty the content
        // container whether or not loading finished.
        requireView().findViewById<ConstraintLayout>(R.id.a4i).removeAllViews()
        super.onDestroyView()
    }

    /**
     * A false flag stops container actions, starts both timers and marks the handler active. A
     * true flag stops the timers, tears down and detaches the handler, and marks it inactive.
     */
    fun handleWindowFocusChanged(isFromH5: Boolean) {
        Logger2.info("PictureBookPluginFragment", "pictureBookFragment onWindowFocusChanged")
        if (!isAdded) return
        if (viewModel.finished) {
            Logger2.info("PictureBookPluginFragment", "pictureBookFragment onWindowFocusChanged viewModel loaded")
            if (!isFromH5) {
                val container = pictureBookHandler?.container
                container?.stopActiveActions()
                pictureBookHandler?.startUploadTimer()
                pictureBookHandler?.startRecordTimer()
                pictureBookHandler?.isActive = true
            } else {
                pictureBookHandler?.stopUploadTimer()
                pictureBookHandler?.stopRecordTimer()
                pictureBookHandler?.onDestroyView()
                pictureBookHandler?.isActive = false
                pictureBookHandler?.onDetach()
            }
        }
    }

    /**
     * Releases the container, reinitializes the handler and drops the reference, so the handler is
     * not reused after destruction.
     */
    override fun onDestroy() {
        if (isAdded && viewModel.finished) {
            val container: BasePictureBookContainer? = pictureBookHandler?.container
            container?.release()
            pictureBookHandler?.initialize()
            pictureBookHandler = null
        }
        super.onDestroy()
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.i8
    }

    private fun observeViewModel() {
        // Each subject emission rebuilds the handler, then logs the book id as a string event.
        viewModel.subjectLiveData.observe(viewLifecycleOwner, Observer<Int> {
            initHandler()
            val taskId = viewModel.pluginData.pictureBookId
            viewModel.pictureBookEventTrack.logEvent(taskId.toString())
        })
        // The reward coin count is passed straight to setAnswerMode.
        viewModel.rewardCoinsLiveData.observe(viewLifecycleOwner, Observer<Int> {
            viewModel.pictureBookPluginContext.setAnswerMode(it)
        })

        // Every emission, true or false, resets the handler, clears the content container and ends the scene.
        viewModel.loadingLiveData.observe(viewLifecycleOwner, Observer<Boolean> {
            pictureBookHandler?.initialize()
            requireView().findViewById<ConstraintLayout>(R.id.a4i).removeAllViews()
            viewModel.pictureBookPluginContext.close()
        })

        // Mirrors the finished state into the reporter.
        viewModel.finishLiveData.observe(viewLifecycleOwner, Observer<Boolean> {
            setAudioPlaying(it)
        })

        // Comparing to true treats a null value like false, re-enabling repeat mode and hiding the
        // error view.
        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer<Boolean> {
            if (it == true) showErrorView() else {
                viewModel.pictureBookPluginContext.setRepeatable(true)
                requireView().findViewById<ExceptionView>(R.id.a4k).hide()
            }
        })

        // The emitted message is not shown; the dialog has fixed text and cannot be cancelled.
        // Left finishes the reporter, and right asks the handler to handle the failed backend
        // upload.
        viewModel.errorMessageLiveData.observe(viewLifecycleOwner, Observer<String> {
            TwoButtonDialog(requireContext(), View.OnClickListener {
                viewModel.pictureBookPluginContext.finish()
            }, View.OnClickListener {
                pictureBookHandler?.onBackendUploadFailed()
            }, "啊哦，网络开小差啦，点击重试继续课程～", leftText = "退出", rightText = "继续提交", cancelable = false).show()
        })
    }

}
