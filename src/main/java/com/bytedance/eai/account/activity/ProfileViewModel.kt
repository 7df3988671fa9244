/*
 * Activity-scoped state holder; initFromIntent takes the intent and saved state but reads neither.
 */
package com.bytedance.eai.account.activity

import android.content.Intent
import android.os.Bundle
import com.bytedance.eai.xspace.mvvm.BaseViewModel

class ProfileViewModel : BaseViewModel() {

    fun initFromIntent(intent: Intent?, savedInstanceState: Bundle?) {
    }

}
