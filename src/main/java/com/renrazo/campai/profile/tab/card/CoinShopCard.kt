/*
 * Shows the user's coin shop entry as a tappable card. bindCoinInfo stores the MyCoinInfo and
 * fills the icon, title and reminder views. The click handler set up in init reads that stored
 * value at tap time, so a tap acts on whatever was bound last.
 */
package com.renrazo.campai.profile.tab.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.router.i
import com.renrazo.campai.R
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.model.nano.MyCoinInfo
import com.renrazo.campai.profile.tab.ProfileEventLogger
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils

class CoinShopCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Null until bindCoinInfo runs, and it may be reset to null by passing null there.
     */
    var coinInfo: MyCoinInfo? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.hl, this, true)
        findViewById<RelativeLayout>(R.id.xz).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                val info = coinInfo
                val schema = info?.schema
                // Navigation and the gold_mall click event both happen only when a schema is
                // present, so an unbound card ignores taps.
                if (schema != null) {
                    // Opens the coin shop page through the router
                    i.a(context, schema).a()
                    ProfileEventLogger.logClick("gold_mall")
                }
            }
        })
    }

    /**
     * Passing null empties the title and reminder text and gives the image loader a null URL.
     */
    fun bindCoinInfo(info: MyCoinInfo?) {
        coinInfo = info
        val myCoinIcon = findViewById<EZImageView>(R.id.y4)
        ImageLoaderUtils.loadImage(myCoinIcon, info?.image?.imageUrl)
        val myCoinTitle = findViewById<TextView>(R.id.y5)
        myCoinTitle.text = info?.title
        val myCoinReminder = findViewById<TextView>(R.id.y2)

        myCoinReminder.text = info?.reminder
    }

}
