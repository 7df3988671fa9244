/*
 * A ConstraintLayout base for picture-book screens in which most members are empty open hooks or
 * fixed defaults for subclasses to override. Only a few members carry behaviour. showRecordStatus
 * folds a record status into onRecordFailed or onRecordSucceeded. dispatchTouchEvent drops all
 * touches while mIsTouchable is false, and that flag can also be reached through touchable.
 * findCachedView memoizes findViewById results in a map it creates lazily. Each method with a
 * PatchProxy check asks it first and, when the check reports isSupported, returns at once with its
 * result instead of running the body below.
 */
package com.bytedance.eai.plugin.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.eai.audioplay.attachable.AudioAttachable
import com.bytedance.eai.exercise.oral.OralResultTag
import com.bytedance.eai.plugin.PluginLifecycle
import com.bytedance.eai.plugin.handler.BasePictureBookHandler
import com.bytedance.edu.campai.model.nano.Exercise
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

open class BasePictureBookContainer : ConstraintLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    open fun onPrepare() {}
    open fun onBegin() {}
    open fun onEnd() {}
    open fun onRecordSucceeded() {}
    open fun onRecordFailed() {}
    open fun onUploadStarted() {}
    open fun onUploadFinished() {}
    open fun onDataChanged(data: Any?) {}
    open fun onDataBound(data: Any?) {}
    open fun showOrHideEncourageEffect(visible: Boolean, tag: OralResultTag? = null) {}
    open fun stopActiveActions(ignoredAudio: AudioAttachable<View>? = null) {}
    open fun canAdvance() = true
    open fun onCancel() {}
    open fun onRetry() {}
    /**
     * Returns 0 in the base class, so a null can only come from the PatchProxy branch, whose
     * result is cast to Int?.
     */
    open fun getPickedAccount(): Int? {
        // When PatchProxy reports the call as supported, its result replaces the method body; the
        // other guarded methods follow the same pattern.
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15058)
        if (result.isSupported) {
            return result.result as Int?
        }
        return 0
    }
    open fun setPlaying(isPlaying: Boolean) {
    }

    open fun showText(text: String) {
        if (PatchProxy.proxy(arrayOf<Any>(text), this, changeQuickRedirect, false, 15049).isSupported) {
            return
        }
    }

    open fun showRecordStatus(result: BasePictureBookHandler.PictureBookRecordStatus, text: String) {
        if (PatchProxy.proxy(arrayOf<Any>(result, text), this, changeQuickRedirect, false, 15057).isSupported) {
            return
        }
        // The four failure statuses route to onRecordFailed, while UPLOADED_TO_BACKEND and every
        // unlisted status route to onRecordSucceeded. For example, UPLOAD_TO_VIDEO_CLOUD_TIMEOUT
        // calls onRecordFailed. A new failure status must be added to the first branch, or it will
        // count as success.
        when (result) {
            BasePictureBookHandler.PictureBookRecordStatus.SAVING_FAILED,
            BasePictureBookHandler.PictureBookRecordStatus.UPLOAD_TO_VIDEO_CLOUD_FAILED,
            BasePictureBookHandler.PictureBookRecordStatus.UPLOAD_TO_VIDEO_CLOUD_TIMEOUT,
            BasePictureBookHandler.PictureBookRecordStatus.UPLOADED_TO_BACKEND_FAILED -> onRecordFailed()
            BasePictureBookHandler.PictureBookRecordStatus.UPLOADED_TO_BACKEND -> onRecordSucceeded()
            else -> onRecordSucceeded()
        }
    }

    /**
     * Maps a resource id to a view; it is created on the first findCachedView call and is never
     * cleared in this class.
     */
    private var viewCache: HashMap<Int, View?>? = null

    open fun onActivate() {

    }

    open fun onDeactivate() {

    }

    /**
     * Read by dispatchTouchEvent; it is public so that listeners can toggle it directly, and
     * touchable reads and writes the same value.
     */
    var mIsTouchable: Boolean = true

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(ev), this, changeQuickRedirect, false, 15050)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // With the gate closed, every event, ACTION_DOWN included, returns false without reaching
        // the children, so the framework stops sending the rest of that gesture to this view.
        return if (mIsTouchable) {
            super.dispatchTouchEvent(ev)
        } else {
            false
        }
    }

    open fun onStart() {

    }

    open fun onStop() {

    }

    open fun onResume() {

    }

    open fun onLayoutChanged(changed: Boolean, touchable: Boolean) {

    }

    open fun onTouchableChanged(touchable: Boolean) {

    }

    open fun onEnabledChanged(enabled: Boolean) {


    }

    /**
     * Takes two Booleans, so it is an overload and not an override of View.onSizeChanged(Int, Int,
     * Int, Int), and the framework never calls it. The same holds for onVisibilityChanged and
     * onFocusChanged below.
     */
    open fun onSizeChanged(width: Boolean, height: Boolean) {

    }

    open fun onVisibilityChanged(visible: Boolean) {

    }

    open fun onFocusChanged(hasFocus: Boolean) {

    }

    open fun onStateChanged(enabled: Boolean, touchable: Boolean) {

    }

    open fun bindPictureBookHandler(pictureBookHandler: PluginLifecycle) {
        if (PatchProxy.proxy(arrayOf<Any>(pictureBookHandler), this, changeQuickRedirect, false, 15055).isSupported) {
            return
        }
    }

    open fun bindExercise(exercise: Exercise?) {

    }

    open fun setOralResultSpanText(text: SpannableStringBuilder) {
        if (PatchProxy.proxy(arrayOf<Any>(text), this, changeQuickRedirect, false, 15053).isSupported) {
            return
        }
    }

    /**
     * Checks viewCache first and falls back to findViewById, storing whatever it finds, so a
     * second call for the same id skips the view-tree search. A view replaced in the layout after
     * caching keeps being returned.
     */
    open fun findCachedView(@IdRes resId: Int): View? {
        val result = PatchProxy.proxy(arrayOf<Any>(resId), this, changeQuickRedirect, false, 15054)
        if (result.isSupported) {
            return result.result as View?
        }
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        val cachedView = viewCache!![resId]
        // A missing id stores null, which the elvis check treats as absent, so that search runs
        // again on every call.
        return cachedView ?: findViewById<View>(resId).apply {
            viewCache!![resId] = this
        }
    }

    // Hooks the handlers drive and the English / Chinese containers override; no-ops here.
    // Both books record through their handler's own engine (the handler's onShow/onHide), one take at a time.
    open val isSingleAnswer: Boolean get() = true
    /**
     * A no-argument overload, separate from onDataChanged(data); overriding one does not change
     * calls to the other.
     */
    open fun onDataChanged() {}
    /**
     * Has no backing field and simply aliases mIsTouchable; setting it does not call
     * onTouchableChanged.
     */
    var touchable: Boolean
        get() = mIsTouchable
        set(value) { mIsTouchable = value }
    open fun release() {}
    open fun resetRecordingView() {}
    open fun hideRecordingUi() {}
    open fun hideRecordingProgress() {}
    open fun showReadyState() {}
    open fun setFinishPage(data: Any?) {}
    open fun setEncourageVisible(visible: Boolean, animate: Boolean) {}
    open fun setShadowVisible(visible: Boolean, animate: Boolean) {}
    open fun setHintVisible(visible: Boolean, animate: Boolean) {}
    open fun resetState() {}
    open fun flipToNextPage() {}
    open fun showRecordingAnimation() {}
    open fun stopRecordingAnimation() {}
    open fun updateInfoLabels() {}
    open fun startLoading() {}
    open fun cancelLoading() {}
    open fun supportsPageFlip(): Boolean = false
    open fun resetInstructionAudio() {}
    open fun isChinese(): Boolean = false
    open fun playAnswerAudio() {}
    open fun playUserAnswer() {}
    open fun playInstruction() {}
    open fun enableRecorder(status: Boolean) {}
    open fun resetPages() {}
    open fun showQuestionPanel(status: Boolean, overTouchFlag: Boolean) {}
    open fun showAnswerSpeaker(status: Boolean, touchable: Boolean) {}
    open fun showUserAnswerSpeaker(status: Boolean, touchable: Boolean) {}
    open fun showDebugInfo() {}
    open fun showOrHideScrollAlbumInstruction(status: Boolean) {}
    open fun showClickAlbumInstruction(status: Boolean) {}
    open fun showNextPageInstruction(status: Boolean) {}
    open fun showClickRecorderInstruction(status: Boolean) {}
    open fun resetInstructions() {}
    open fun onDataChangedAlt(data: Any?) {}
    open fun onRecordSucceededAlt() {}
    open fun onRecordingStarted() {}
    open fun onRecordingCanceled() {}

    companion object {
        /**
         * Shared by every instance, passed to each PatchProxy call in this class, and starts as
         * null.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
