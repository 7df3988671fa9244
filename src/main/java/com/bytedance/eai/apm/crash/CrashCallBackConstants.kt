package com.bytedance.eai.apm.crash

/**
 * Keys of the crash callbacks kept by CrashCallbackManager.
 */
object CrashCallBackConstants {
    enum class CrashType {
        JAVA_CRASH,
        NATIVE_CRASH,
        ANR
    }
}
