package com.bytedance.eai.launcher.privacy

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Whether this process may go past the privacy anchor: LauncherActivity confirms once the user
 * agreed (or when no agreement is needed), and PrivacyAnchorInitTask waits for true through
 * LauncherManager. The value is sticky, so an observer added after confirm still gets it.
 */
object PrivacyConfirmState {

    private val state = MutableLiveData<Boolean>()

    val confirmed: LiveData<Boolean>
        get() = state

    /**
     * Sets the state; from a background thread the value reaches observers on the main thread.
     */
    @JvmStatic
    fun confirm(value: Boolean) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            state.value = value
        } else {
            state.postValue(value)
        }
    }

    @JvmStatic
    fun isConfirmed(): Boolean = state.value == true

    /** Main thread only. */
    @JvmStatic
    fun observeForever(observer: Observer<Boolean>) {
        state.observeForever(observer)
    }

    /** Main thread only. */
    @JvmStatic
    fun removeObserver(observer: Observer<Boolean>) {
        state.removeObserver(observer)
    }
}
