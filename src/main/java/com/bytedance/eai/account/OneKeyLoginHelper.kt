package com.bytedance.eai.account

import com.bytedance.eai.arch.AppGlobals
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.sdk.account.platform.api.PhoneInfoCallback
import com.bytedance.sdk.account.platform.api.d

/**
 * Asks the carrier login service for this device's net type and masked number, and keeps them in
 * LoginManager (oneKeyNetType, oneKeyPhone) for the one-key login screen.
 */
class OneKeyLoginHelper private constructor() {

    /**
     * The listener runs on the main thread once the answer is in. Without a number both values are
     * cleared, so one-key login stays off.
     */
    fun fetchOneKeyPhoneInfo(listener: OneKeyLoginListener?) {
        val service = com.bytedance.sdk.account.platform.a.c.a(d::class.java)
        if (service == null) {
            listener?.onComplete()
            return
        }
        service.getPhoneInfo(AppGlobals.getContext(), object : PhoneInfoCallback {
            override fun onSuccess(netType: String, maskedPhone: String) {
                Logger2.info(TAG, "phone info: $netType $maskedPhone")
                LoginManager.getInstance().setOneKeyNetType(netType)
                LoginManager.getInstance().setOneKeyPhone(maskedPhone)
                listener?.onComplete()
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                Logger2.info(TAG, "no phone info: $errorCode $errorMsg")
                LoginManager.getInstance().setOneKeyNetType("")
                LoginManager.getInstance().setOneKeyPhone("")
                listener?.onComplete()
            }
        })
    }

    companion object {
        private const val TAG = "OneKeyLoginHelper"
        private val helper by lazy { OneKeyLoginHelper() }

        fun getInstance(): OneKeyLoginHelper = helper
    }
}
