package com.bytedance.eai.launcher.state

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bytedance.eai.launcher.privacy.PrivacyConfirmState

/**
 * Launch state shared by the launcher and the init tasks. Main thread only.
 */
object LauncherManager {

    /**
     * The observer gets true once the privacy step of this launch is passed (at once if it already
     * is). With an owner the observation ends with the owner's lifecycle; without one it lasts
     * until save.
     */
    @JvmStatic
    fun queryIsFirstLaunch(owner: LifecycleOwner?, observer: Observer<Boolean>) {
        if (owner != null) {
            PrivacyConfirmState.confirmed.observe(owner, observer)
        } else {
            PrivacyConfirmState.observeForever(observer)
        }
    }

    /**
     * Called once the waiting task has gone past the anchor: the process is marked as confirmed
     * (for the launches that needed no consent) and the observer is dropped.
     */
    @JvmStatic
    fun save(observer: Observer<Boolean>) {
        PrivacyConfirmState.removeObserver(observer)
        if (!PrivacyConfirmState.isConfirmed()) {
            PrivacyConfirmState.confirm(true)
        }
    }
}
