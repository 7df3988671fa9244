/*
 * Callback through which a load-failure view requests a retry.
 */
package com.bytedance.eai.ttvideo.layer.loadfail

interface LoadFailContract {

    interface RetryListener {

        fun onRetry()
    }
}
