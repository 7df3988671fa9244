// Stand-in for the in-house WebX container: told of each WebView taken from the pre-create pool.
package com.bytedance.webx.b.a

interface b {
    fun a(firstCreate: Boolean, hasCache: Boolean, duration: Long, handler: com.bytedance.webx.b.c.a_2?)
}
