/*
 * Declares show, hide and destroy callbacks, none with a default body.
 */
package com.bytedance.eai.plugin

/**
 * 插件生命周期回调接口
 *
 */
interface PluginLifecycle {
    fun onShow()
    fun onHide()
    fun onDestroy()
}
