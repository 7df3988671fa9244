// Stand-in for the lego-init SDK: how a process entry that is neither "all", "main" nor "nonmain" matches.
package com.bytedance.lego.init.config

enum class ProcessMatchMode {
    /** Only the exact process name matches. */
    EQUAL,
    /** The process name contains the entry (ignoring case). */
    CONTAIN,
    /** The process name ends with the entry (ignoring case). */
    ENDWITH
}
