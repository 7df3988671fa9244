/*
 * Base view model giving each subclass a stateLiveData on which to publish NetWorkEvent values to
 * observers.
 */
package com.bytedance.eai.xspace.mvvm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

open class BaseAndroidViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val stateLiveData = MutableLiveData<NetWorkEvent>()



}
