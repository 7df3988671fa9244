package com.bytedance.eai.arch.appcontext

/**
 * The build config (channel, release_build) under the name the crash-report code imports; it is
 * [AppConfig2] (BuildConfigManager.inst(context) is AppConfig2.getInstance(context)).
 */
typealias BuildConfigManager = AppConfig2
