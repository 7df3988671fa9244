// Stand-in for Kotlin Android Extensions synthetic views of layout layout_lesson_toolbar (the older lesson toolbar): view lookups by id.
package kotlinx.android.synthetic.main.layout_lesson_toolbar.view

import android.view.View
import android.widget.RelativeLayout
import com.bytedance.eai.course.toolbar.ClockView
import com.bytedance.eai.course.toolbar.CoinView
import com.renrazo.campai.R

val View.parentView: RelativeLayout get() = findViewById(R.id.parentView)
val View.mainToolbarClose: View get() = findViewById(R.id.mainToolbarClose)
val View.mainToolbarCoinView: CoinView get() = findViewById(R.id.mainToolbarCoinView)
val View.mainToolbarClockView: ClockView get() = findViewById(R.id.mainToolbarClockView)
