/*
 * Supplies one shared fallback BlackDeviceConfig, built from 0, and returns that same instance to
 * every caller.
 */
package com.tt.xs.gameimpl.settings

object BlackDeviceConfigDefaults {
    private val DEFAULT_CONFIG = BlackDeviceConfig(0)

    fun getDefaultConfig(): BlackDeviceConfig {
        return DEFAULT_CONFIG
    }
}
