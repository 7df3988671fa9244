// Stand-in for the in-house WebX container: the WebView pre-create pools (`a_2.b`). Registered pools are filled
// on the main thread when it is idle; taking a WebView rebinds it to the caller's context and refills the pool.
package com.bytedance.webx.b

import android.content.Context
import android.content.MutableContextWrapper
import android.os.Looper
import android.os.SystemClock
import android.webkit.WebView
import com.bytedance.webx.b.c.a_2 as Pool

class a_2 private constructor() {
    class Registrar internal constructor() {
        fun a(listener: com.bytedance.webx.b.a.b?) {
            b.listener = listener
        }
    }

    companion object b {
        private var appContext: Context? = null
        internal var listener: com.bytedance.webx.b.a.b? = null
        private val pools = HashMap<String, Pool>()
        private val taken = HashSet<String>()

        fun a(context: Context): Registrar {
            appContext = context.applicationContext
            return Registrar()
        }

        fun a(key: String, pool: Pool) {
            pool.a = key
            synchronized(pools) { pools[key] = pool }
            fill(pool)
        }

        /** Takes a WebView of the pool, or makes one; null when no pool has this key. */
        fun a(context: Context, key: String): WebView? {
            val pool = synchronized(pools) { pools[key] } ?: return null
            val start = SystemClock.elapsedRealtime()
            val first = taken.add(key)
            val cached = synchronized(pool.b) { if (pool.b.isEmpty()) null else pool.b.removeAt(0) }
            val view = if (cached != null) {
                (cached.context as? MutableContextWrapper)?.baseContext = context
                cached
            } else {
                pool.factory?.a(context, false)
            }
            listener?.a(first, cached != null, SystemClock.elapsedRealtime() - start, pool)
            fill(pool)
            return view
        }

        private fun fill(pool: Pool) {
            val ctx = appContext ?: return
            val factory = pool.factory ?: return
            if (!pool.preCreate) return
            Looper.getMainLooper().queue.addIdleHandler {
                synchronized(pool.b) {
                    while (pool.b.size < pool.d) {
                        pool.b.add(factory.a(MutableContextWrapper(ctx), true))
                    }
                }
                false
            }
        }
    }
}
