package com.bytedance.eai.xspace.mvvm

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class BaseViewModel :ViewModel() {

    /**
     * Views observe this for load start, success or failure updates.
     */
    var netStatus = MutableLiveData<NetStatus>()

    /**
     * Reads the screen's intent and saved state when the screen is created. Screens call this hook
     * by three names; each does nothing unless a view model overrides it.
     */
    open fun handleIntent(intent: Intent?, bundle: Bundle?) {
    }

    open fun onIntent(intent: Intent?, bundle: Bundle?) {
    }

    open fun trackPageEnter(intent: Intent?, bundle: Bundle?) {
    }


}
