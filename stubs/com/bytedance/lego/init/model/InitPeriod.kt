// Stand-in for the lego-init SDK: the lifecycle periods the app brackets with onPeriodStart/onPeriodEnd.
package com.bytedance.lego.init.model

/**
 * Periods in the order a cold start passes them. Each period has two markers in the task table,
 * "<NAME>_START" and "<NAME>_END".
 */
enum class InitPeriod {
    APP_ATTACHBASE2SUPER,
    APP_SUPER2ATTACHBASEEND,
    APP_ONCREATE2SUPER,
    APP_SUPER2ONCREATEEND,
    SPLASH_ONCREATE2SUPER,
    SPLASH_SUPER2ONCREATEEND,
    SPLASH_ONRESUME2SUPER,
    SPLASH_SUPER2ONRESUMEEND,
    MAIN_ONCREATE2SUPER,
    MAIN_SUPER2ONCREATEEND,
    MAIN_ONRESUME2SUPER,
    MAIN_SUPER2ONRESUMEEND;

    val startMarker: String get() = name + "_START"
    val endMarker: String get() = name + "_END"

    companion object {
        /** The period a marker name belongs to, or null when the name is no marker. */
        @JvmStatic
        fun ofMarker(marker: String): InitPeriod? {
            val base = when {
                marker.endsWith("_START") -> marker.removeSuffix("_START")
                marker.endsWith("_END") -> marker.removeSuffix("_END")
                else -> return null
            }
            return values().firstOrNull { it.name == base }
        }
    }
}
