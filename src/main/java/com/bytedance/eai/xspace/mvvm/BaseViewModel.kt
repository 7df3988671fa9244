package com.bytedance.eai.xspace.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class BaseViewModel :ViewModel() {

    /**
     * Views observe this for load start, success or failure updates.
     */
    var netStatus = MutableLiveData<NetStatus>()


}
