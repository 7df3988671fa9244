/*
 * Callback that CenterAddCoinView calls once its coin animation sequence ends.
 */
package com.bytedance.eai.guix.widget

interface CoinAnimationListener {
    fun onCoinAnimationEnd()
}
