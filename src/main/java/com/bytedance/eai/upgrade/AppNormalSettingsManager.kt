/*
 * Supplies the interval, in milliseconds, read from the settings JSON of IAppNormalSettings
 * through SettingsBase; DismissClickListener adds it to the current time when it stores the next
 * auto-show time.
 */
package com.bytedance.eai.upgrade

import com.bytedance.eai.settings.SettingsBase
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object AppNormalSettingsManager : SettingsBase<IAppNormalSettings>() {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun getSettingsClass(): Class<IAppNormalSettings> {
        return IAppNormalSettings::class.java
    }

    val updateDialogInterval: Long
        get() {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 17285)
            if (result.isSupported) return result.result as Long
            val interval = getSettingsJson()?.optLong("update_dialog_interval", 5 * 24 * 60 * 60 * 1000L)
            // Null JSON, or a value of zero or less, falls back to 432,000,000 ms (5 × 24 × 60 ×
            // 60 × 1000), which is five days.
            return if (interval != null && interval > 0) interval else 5 * 24 * 60 * 60 * 1000L
        }
}
