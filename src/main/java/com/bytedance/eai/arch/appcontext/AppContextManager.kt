package com.bytedance.eai.arch.appcontext

/**
 * The process-wide app info under the name the view models and init tasks import; it is [AppContext2].
 */
typealias AppContextManager = AppContext2
