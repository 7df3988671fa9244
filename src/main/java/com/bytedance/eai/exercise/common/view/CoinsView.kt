/*
 * Shows four coin layouts one after another and suspends the caller until the user taps a view in
 * each. Each layout is inflated on top of the previous one, and the older one is then removed. A
 * ResumeClickListener on the tapped view resumes the coroutine, which moves the loop on to the
 * next layout.
 */
package com.bytedance.eai.exercise.common.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.renrazo.campai.R
import kotlinx.coroutines.suspendCancellableCoroutine

class CoinsView @JvmOverloads constructor(context: Context): FrameLayout(context) {

    suspend fun showCoinLayouts(coinsTotal: Int) {
        var lastLayout: View?
        val coinLayoutIds = listOf(R.layout.e_, R.layout.ea, R.layout.eb, R.layout.ec)
        // Setting a click listener makes this view clickable, so taps on it do nothing rather than
        // reaching views underneath.
        setOnClickListener(NoOpClickListener)
        coinLayoutIds.forEachIndexed { index, coinLayoutId ->
            lastLayout = LayoutInflater.from(context).inflate(coinLayoutId, this, true)
            // After the first inflate, the previous layout is child 0, so removing it leaves only
            // the new layout.
            if (childCount > 1) {
                this.removeViewAt(0)
            }
            suspendCancellableCoroutine<Unit> {
                // Only the last of the four layouts gets coinsTotal written into its text view.
                if (index == coinLayoutIds.size -1) {
                    lastLayout!!.findViewById<TextView>(R.id.agr).text =coinsTotal.toString()
                }
                // Wait until the user taps to continue to the next layout
                lastLayout!!.findViewById<TextView>(R.id.ahh)
                    .setOnClickListener(ResumeClickListener(it))
            }
        }
    }
}
