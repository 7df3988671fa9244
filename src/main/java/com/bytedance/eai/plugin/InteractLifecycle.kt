/*
 * Interaction lifecycle that inherits PluginLifecycle's callbacks and adds none.
 */
package com.bytedance.eai.plugin

interface InteractLifecycle : PluginLifecycle
