/*
 * Checks a phone number, passes it to accountApi.a together with one callback object, and that
 * callback's overloads handle the sent, failed and captcha cases by showing toasts and notifying
 * listener. The sent case sets codeSent and starts a Timer. The Timer counts down once per second
 * on a background thread and posts each remaining count to the listener on the main looper. The
 * captcha case shows the challenge through captchaVerifier and resubmits the entered code with the
 * stored phoneNumber through the same callback. countdownSeconds is shared between the Timer
 * thread and callers and is only touched under this object's monitor.
 */
package com.bytedance.eai.account.captcha

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.sdk.account.api.e
import com.bytedance.sdk.account.e.a.g
import com.bytedance.sdk.account.e.b.a.d
import java.util.Timer
import java.util.TimerTask

/**
 * 短信验证码发送器
 * 作用：
 * 1. 处理发送验证码逻辑
 * 2. 处理60秒倒计时
 */
class SmsCaptchaSender(
    var accountApi: e?,
    var captchaVerifier: CaptchaHelper?,
    var listener: SendCaptchaListener?
) {
    
    companion object {
        /**
         * One tick per second starting at once, so listeners see 59 down to 0.
         */
        private const val COUNTDOWN_TOTAL_SECONDS = 60
    }
    
    /**
     * Replaced on every startTimer; the task cancels it itself when the count reaches 0.
     */
    var countdownTimer: Timer? = null
    var countdownSeconds = 0
    /**
     * Lets the Timer thread hand ticks to the main thread, so onCountdownTick runs there.
     */
    var mainHandler = Handler(Looper.getMainLooper())
    /**
     * Set true in the sent case; nothing here resets it.
     */
    var codeSent = false
    
    // 保存当前的手机号
    var phoneNumber = ""
    
    // 保存当前的验证码输入
    var captchaCode = ""
    
    // 发送验证码回调
    var sendCodeCallback: d? = null
    
    private class CountdownTask(
        private val ref: SmsCaptchaSender
    ) : TimerTask() {
        /**
         * This runs on the Timer's background thread. The tick is posted to the main looper with
         * the value taken here.
         */
        override fun run() {
            // Decrementing and reading in one locked step keeps the posted value equal to the
            // count this tick produced.
            val seconds = synchronized(ref) { --ref.countdownSeconds }
            
            // 通知监听器更新UI
            if (ref.listener != null) {
                ref.mainHandler.post { ref.listener?.onCountdownTick(seconds) }
            }
            
            // Re-reads under the lock and cancels at 0, so the tick posting 0 is the last, about
            // 59 seconds after start.
            if (synchronized(ref) { ref.countdownSeconds } <= 0 && ref.countdownTimer != null) {
                ref.countdownTimer?.cancel()
            }
        }
    }
    
    /**
     * 开始倒计时
     */
    fun startCountdown() {
        startTimer()
    }
    
    /**
     * 停止倒计时
     */
    fun stopCountdown() {
        cancelTimer()
    }
    
    @Synchronized
    private fun startTimer() {
        // Stops a running Timer before a new one is created; both methods lock this object, and
        // the lock is reentrant.
        cancelTimer()
        countdownTimer = Timer()
        // Reset before scheduling because the first run fires with zero delay and decrements at
        // once.
        countdownSeconds = COUNTDOWN_TOTAL_SECONDS
        countdownTimer?.scheduleAtFixedRate(CountdownTask(this), 0, 1000)
    }
    
    @Synchronized
    private fun cancelTimer() {
        // At 0 the task has already cancelled its Timer, so nothing is done and the field keeps
        // that cancelled Timer.
        if (countdownSeconds > 0) {
            countdownTimer?.cancel()
            countdownTimer = null
        }
    }
    
    /**
     * 发送验证码
     * @param phoneNum 手机号
     * @param codeType 验证码类型
     * @param showErrorToast 是否显示错误提示
     * @return 是否调用了发送验证码接口
     */
    fun sendVerificationCode(phoneNum: String, codeType: Int, showErrorToast: Boolean = true): Boolean {
        if (sendCodeCallback == null) {
            // Created on the first call and reused by later calls and by the captcha resubmit.
            sendCodeCallback = object : d {
                override fun a(response: com.bytedance.sdk.account.api.a.d<g>) {
                    codeSent = true
                    startCountdown()
                    // 通知外部
                    listener?.onSendSuccess(response)
                    // 显示提示
                    ToastUtils.showToast((AppContext2.getApplication() as android.content.Context), com.renrazo.campai.R.string.td)
                }
                
                override fun a(response: com.bytedance.sdk.account.api.a.d<g>, code: Int) {
                    if (showErrorToast) {
                        // Shows the text in response.j.h when it is present and non-empty, else
                        // the fixed string resource.
                        if (response.j == null || TextUtils.isEmpty(response.j.h)) {
                            ToastUtils.showToast(AppContext2.getApplication() as android.content.Context, com.renrazo.campai.R.string.tc)
                        } else {
                            ToastUtils.showToast(AppContext2.getApplication() as android.content.Context, response.j?.h)
                        }
                    }
                    // 通知外部
                    listener?.onSendError(response, code)
                }
                
                override fun a(response: com.bytedance.sdk.account.api.a.d<g>, captcha: String) {
                    if (captchaVerifier != null) {
                        // Hands response.f and codeType to the verifier with a callback that keeps
                        // the entered code.
                        captchaVerifier?.showCaptcha(captcha, response.f, codeType, object : CaptchaHelper.CaptchaCallback {
                            override fun onCaptchaEntered(code: String) {
                                captchaCode = code
                                // Resubmits with the stored number and the entered code through
                                // the same callback, so a further captcha request comes back to
                                // this overload.
                                accountApi?.a(phoneNumber, code, codeType, sendCodeCallback)
                            }
                        })
                    }
                    // 通知外部需要显示验证码
                    listener?.onCaptchaRequired(response, captcha)
                }

                // Casts and forwards to the one-argument a, so it takes that path: codeSent,
                // countdown, listener and toast.
                override fun b(response: com.bytedance.sdk.account.api.a.b) {
                    @Suppress("UNCHECKED_CAST")
                    a(response as com.bytedance.sdk.account.api.a.d<g>)
                }
            }
        }
        
        phoneNumber = phoneNum
        
        // The first character is skipped, so "+8613800000000" checks "8613800000000" and passes,
        // while "13a" checks "3a" and fails.
        if (TextUtils.isDigitsOnly(phoneNumber.substring(1))) {
            // Passes null where the captcha resubmit passes the entered code.
            accountApi?.a(phoneNumber, null, codeType, sendCodeCallback)
            return true
        } else {
            Toast.makeText(AppContext2.getApplication() as android.content.Context, com.renrazo.campai.R.string.be, Toast.LENGTH_SHORT).show()
            return false
        }
    }
    
    /**
     * 发送验证码回调接口
     */
    interface SendCaptchaListener {
        fun onSendSuccess(response: com.bytedance.sdk.account.api.a.d<g>)
        fun onSendError(response: com.bytedance.sdk.account.api.a.d<g>, code: Int)
        fun onCountdownTick(seconds: Int)
        fun onCaptchaRequired(response: com.bytedance.sdk.account.api.a.d<g>, captcha: String)
    }
}
