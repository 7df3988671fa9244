/*
 * Lifecycle contract for a plugin launcher, which is set up with an Android Context and released
 * later.
 */
package com.bytedance.eai.api

import android.content.Context

interface PluginLauncher {
    fun release()

    fun init(context: Context)
}
