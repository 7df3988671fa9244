package com.bytedance.eai.arch.appcontext

/**
 * The process-wide app info under the name the view models and screens import; it is [AppContext2].
 */
typealias AppContext = AppContext2
