// Stand-in for Kotlin Android Extensions synthetic views of layout layout_clock_view (the older toolbar's countdown): view lookups by id.
package kotlinx.android.synthetic.main.layout_clock_view.view

import android.view.View
import android.widget.TextView
import com.renrazo.campai.R

val View.viewBgContainer: View get() = findViewById(R.id.viewBgContainer)
val View.mainToolbarClockNum: TextView get() = findViewById(R.id.mainToolbarClockNum)
