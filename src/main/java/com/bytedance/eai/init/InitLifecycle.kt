/*
 * Declares eight hooks that an Application calls in start/end pairs before and after
 * super.attachBaseContext and super.onCreate.
 */
package com.bytedance.eai.init

import android.content.Context

interface InitLifecycle {

    fun afterAttachStart()
    fun beforeAttachSuperStart(applicationContext: Context)
    fun afterAttachEnd()
    fun beforeAttachSuperEnd(applicationContext: Context)
    fun beforeOnCreateStart()
    fun beforeOnCreateEnd()
    fun afterOnCreateStart()
    fun afterOnCreateEnd()
}
