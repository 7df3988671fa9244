package com.bytedance.eai.arch.log

/**
 * The app's logger under the name most callers import; the implementation is [Logger2].
 */
typealias Logger = Logger2
