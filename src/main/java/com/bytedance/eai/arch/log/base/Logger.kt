package com.bytedance.eai.arch.log.base

/**
 * The app's logger under the package some callers import; the implementation is Logger2.
 */
typealias Logger = com.bytedance.eai.arch.log.Logger2
