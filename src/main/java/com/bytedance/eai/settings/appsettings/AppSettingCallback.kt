/*
 * Singleton g listener whose a callback reads the argument's a only when non-null.
 */
package com.bytedance.eai.settings.appsettings

import com.bytedance.news.common.settings.api.e
import com.bytedance.news.common.settings.g

object AppSettingCallback : g {
    override fun a(e: e?) {
        e?.apply {
            this.a
        }
    }
}
