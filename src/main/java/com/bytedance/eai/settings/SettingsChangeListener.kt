/*
 * Callback that SettingsManager.notifyChanged invokes on the single listener stored by setup.
 */
package com.bytedance.eai.settings

interface SettingsChangeListener {
    fun onSettingsChanged()
}
