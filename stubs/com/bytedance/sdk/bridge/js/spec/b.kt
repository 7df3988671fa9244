// Stand-in for the in-house JS bridge SDK: an authenticator of protected bridge calls (page URL, method info).
package com.bytedance.sdk.bridge.js.spec

import com.bytedance.sdk.bridge.f

interface b<T> {
    fun a(t: T, bridgeMethodInfo: f): Boolean
}
