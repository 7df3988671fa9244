// Stand-in for the in-house JS bridge SDK: what an authenticator is told of the method a page calls.
package com.bytedance.sdk.bridge

class f(
    /** bridge name, e.g. "app.getUserInfo" */
    @JvmField val a: String,
    /** access: "public", "protected" or "private" */
    @JvmField val b: String,
    /** "SYNC" or "ASYNC" */
    @JvmField val c: String
) {
    override fun toString() = "$a($b,$c)"
}
