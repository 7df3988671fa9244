/*
 * Lets other layers ask whether the load-failure view is visible.
 */
package com.bytedance.eai.ttvideo.layer.loadfail

import com.ss.android.videoshop.api.i

interface LoadFailStatus : i {

    fun isShowing(): Boolean
}
