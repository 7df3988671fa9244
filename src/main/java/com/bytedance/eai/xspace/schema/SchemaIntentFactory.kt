/*
 * Builds an Intent for openUrl, returning null when l.a is true for it. When the dispatcher yields
 * an Intent, the host and path of its data Uri go into the uri_host and uri_path extras, and the
 * whole Uri string goes into open_url.
 */
package com.bytedance.eai.xspace.schema

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.bytedance.common.utility.l
import com.bytedance.router.i

class SchemaIntentFactory {
    companion object {

        fun createIntent(context: Context?, openUrl: String): Intent? {
            var newIntent: Intent? = null
            if (l.a(openUrl)) {
                return newIntent
            }
            val dispatcher = i.a(context, openUrl)
            newIntent = dispatcher.b()
            // A null Intent from the dispatcher is returned as is, with no extras.
            if (newIntent != null) {
                // Pass the parsed uri parts on to the target screen
                val uri = newIntent.data
                val host = if (uri != null) uri.host else null
                val path = if (uri != null) uri.path else null
                // Host and path are added only when non-empty, but open_url is always put, as null
                // when the Intent has no data Uri.
                if (!TextUtils.isEmpty(host)) {
                    newIntent.putExtra("uri_host", host)
                }
                if (!TextUtils.isEmpty(path)) {
                    newIntent.putExtra("uri_path", path)
                }
                newIntent.putExtra("open_url", if (uri != null) uri.toString() else null)

            }

            return newIntent

        }
    }
}
