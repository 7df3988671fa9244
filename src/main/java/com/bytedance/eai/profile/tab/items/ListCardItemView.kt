/*
 * Card view that shows one MyListItem as a circular icon, a title and a subtitle. Every
 * constructor inflates the same layout and looks up the same children, so a card built from code
 * matches one built from XML. setData fills the views and installs the tap handler.
 */
package com.bytedance.eai.profile.tab.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.bytedance.eai.profile.analytics.ProfileEventReporter
import com.bytedance.edu.campai.model.nano.MyListItem
import com.bytedance.router.RouteParser
import com.renrazo.campai.R

class ListCardItemView : FrameLayout {
    private lateinit var icon: EZImageView
    private lateinit var title: TextView
    private lateinit var reminder: TextView
    private lateinit var container: RelativeLayout

    constructor(context: Context) : super(context) {
        // attachToRoot true adds the inflated layout as a child of this view, which is why the
        // findViewById calls below find its children.
        LayoutInflater.from(context).inflate(R.layout.ip, this, true)

        container = findViewById(R.id.h6)
        icon = findViewById(R.id.h7)
        title = findViewById(R.id.h_)
        reminder = findViewById(R.id.h8)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.ip, this, true)

        container = findViewById(R.id.h6)
        icon = findViewById(R.id.h7)
        title = findViewById(R.id.h_)
        reminder = findViewById(R.id.h8)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.ip, this, true)

        container = findViewById(R.id.h6)
        icon = findViewById(R.id.h7)
        title = findViewById(R.id.h_)
        reminder = findViewById(R.id.h8)
    }

    fun setData(listItem: MyListItem) {
        // If image is null, the ?. passes a null URL to the loader instead of throwing.
        ImageLoaderUtils.loadCircleImage(icon, listItem.image?.imageUrl)
        title.text = listItem.title
        reminder.text = listItem.subTitle

        // Each call replaces the previous listener, so a rebound card routes to the latest item's
        // schema before it reports the click.
        setOnClickListener {
            RouteParser.parse(context, listItem.schema).open()
            ProfileEventReporter.reportMineButtonClick(listItem.content)
        }
    }
}
