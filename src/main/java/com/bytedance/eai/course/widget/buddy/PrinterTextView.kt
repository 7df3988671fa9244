/*
 * Shows its text one character per timer tick. setTypingText stores the text and timing, and
 * startTyping clears the view and schedules a TypingTask on a java.util.Timer. Each tick posts to
 * the UI thread to add a character, until finishTyping cancels the timer and runs the finish
 * callback. stopTyping and reset keep charIndex, so resumeTyping continues from that character.
 */
package com.bytedance.eai.course.widget.buddy

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.Timer
import java.util.TimerTask

/**
 * "一字一顿"显示文字的TextView
 *
 */
class PrinterTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0): AppCompatTextView(context, attrs, defStyleAttr)  {

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    // 字符索引
    private var charIndex = 0
    // 需要显示的文字
    private var text = ""
    // 字符显示时间间隔时间
    private var period = 300L
    // 初始延迟时间
    private var delay = 300L
    // 计时器，用来循环获取字符串
    private var timer: Timer? = null
    // 打字计时任务
    private var typingTask: TypingTask? = null
    // 开始显示文字回调
    private var onStartCallback: (() -> Unit)? = null
    // 完成显示回调
    private var onFinishCallback: (() -> Unit)? = null

    /**
     * 设置需要显示的文字
     */
    fun setTypingText(text: String, delay: Long?, period: Long?) {
        var patchRedirect = quickRedirect
        var localPatch = PatchProxy.proxy(arrayOf<Any?>(text, delay, period), this, patchRedirect, false, 8370)
        if (localPatch.isSupported)
            return
        this.text = text
        // Null arguments fall back to a 300 ms delay and a 100 ms period, not the 300 ms period
        // the field starts with; nothing starts until startTyping is called.
        this.delay = delay ?: 300L
        this.period = period ?: 100L
    }

    /**
     * 启动计时器，循环获取字符
     */
    fun startTyping(onStart: (() -> Unit)? = null, onFinish: (() -> Unit)? = null) {
        var patchRedirect = quickRedirect
        var localPatch = PatchProxy.proxy(
            arrayOf<Any?>(onStart, onFinish),
            this,
            patchRedirect,
            false,
            8367
        )
        if (localPatch.isSupported)
            return
        // With empty text this call does nothing, leaving the callbacks and any running timer
        // untouched.
        if (text.isNotEmpty()) {
            setText("")
            this.onStartCallback = onStart
            this.onFinishCallback = onFinish
            charIndex = 0
            // Cancels any earlier run first so it stops feeding this view. A new Timer and
            // TimerTask are then created because java.util.Timer rejects a cancelled timer and a
            // task that was already scheduled.
            stopTyping()
            timer = Timer()
            typingTask = TypingTask()
            timer?.schedule(typingTask, delay, period)
        }
    }

    /**
     * 停止计时
     */
    fun stopTyping() {
        var patchRedirect = quickRedirect
        var localPatch = PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 8371)
        if (localPatch.isSupported)
            return
        // charIndex is left unchanged, which is what lets resumeTyping pick up from the same
        // character.
        typingTask?.cancel()
        timer?.cancel()
        timer = null
    }

    /**
     * 恢复计时
     */
    fun resumeTyping() {
        var patchRedirect = quickRedirect
        var localPatch = PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 8372)
        if (localPatch.isSupported)
            return
        stopTyping()
        timer = Timer()
        typingTask = TypingTask()
        // The initial delay applies again on resume, so the next character appears after delay ms
        // rather than period ms.
        timer?.schedule(typingTask, delay, period)
    }

    /**
     * 完成显示
     */
    fun finishTyping() {
        var patchRedirect = quickRedirect
        var localPatch = PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 8365)
        if (localPatch.isSupported)
            return
        timer?.cancel()
        timer = null

        onFinishCallback?.invoke()
    }


    fun reset() {
        var patchRedirect = quickRedirect
        var localPatch = PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 8373)
        if (localPatch.isSupported)
            return
        typingTask?.cancel()
        timer?.cancel()
        timer = null
    }

    /**
     * 获取字符
     */
    inner class TypingTask : TimerTask() {
        var quickRedirect: ChangeQuickRedirect? = null

        override fun run() {
            var patchRedirect = quickRedirect
            var localPatch = PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 8364)
            if (localPatch.isSupported)
                return
            // run executes on the Timer's background thread, so the text change is posted to the
            // view's UI thread.
            post(object : Runnable {
                var quickRedirect: ChangeQuickRedirect? = null

                override fun run() {
                    var patchRedirect = quickRedirect
                    var localPatch =
                            PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 8363)
                    if (localPatch.isSupported)
                        return
                    if (charIndex == 0) {
                        onStartCallback?.invoke()
                    }

                    if (charIndex < text.length) {
                        // For "abc" with delay 300 and period 100, the ticks at 300, 400 and 500
                        // ms show "a", "ab" and "abc", and the tick at 600 ms finishes.
                        charIndex++
                        setText(text.substring(0, charIndex))
                    } else {
                        setText(text)
                        // After finishing, charIndex equals the text length, so a later
                        // resumeTyping ends on its first tick and calls onFinish again.
                        finishTyping()
                    }
                }
            })
        }
    }
}
