/*
 * Shows whether the pen is connected as an icon plus a colored label, refreshed by a polling
 * coroutine launched in the view's scope. Each of the three constructors inflates the same layout
 * into this frame, binds the two child views and then starts the poll. That order means the
 * lateinit fields are set before any poll reads them.
 */
package com.bytedance.eai.exercise.pen.manager

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.eai.tqlpen.TqlPenManager
import com.bytedance.eai.uikit.utils.getViewScope
import com.renrazo.campai.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConnectStatusView : FrameLayout {

    lateinit var imageView: ImageView
    lateinit var statusText: TextView

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_connect_status, this, true)
        imageView = findViewById(R.id.tql_pen_status_iv)
        statusText = findViewById(R.id.tql_pen_status_tv)
        queryStatus()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_connect_status, this, true)
        imageView = findViewById(R.id.tql_pen_status_iv)
        statusText = findViewById(R.id.tql_pen_status_tv)
        queryStatus()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_connect_status, this, true)
        imageView = findViewById(R.id.tql_pen_status_iv)
        statusText = findViewById(R.id.tql_pen_status_tv)
        queryStatus()
    }


    // Refreshes the pen connection state once per second while the view scope is active.
    private fun queryStatus() {
        // The loop has no exit of its own and stops only when its coroutine is cancelled, which
        // the delay call observes.
        this.getViewScope().launch {
            while (true) {
                try {
                    // Both branches set the icon, the text and the color, so each tick fully
                    // replaces the previous state.
                    if (TqlPenManager.isPenConnected()) {
                        imageView.setImageResource(R.drawable.ic_pen_connected)
                        statusText.text = "已连接"
                        statusText.setTextColor(Color.parseColor("#00C696"))
                    } else {
                        imageView.setImageResource(R.drawable.ic_pen_disconnected)
                        statusText.text = "未连接"
                        statusText.setTextColor(Color.parseColor("#999DA6"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                delay(1000)
            }
        }
    }
}
