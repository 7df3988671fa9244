/*
 * Supplies raw settings text; SettingsBase requires its type parameter to implement this so
 * getSettingsRaw can call getSettingsString.
 */
package com.bytedance.eai.settings

interface SettingsStringProvider {
    fun getSettingsString() : String?
}
