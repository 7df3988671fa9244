// Stand-in for Kotlin Android Extensions synthetic views of layout hk (the lesson video bar): view lookups by id.
package kotlinx.android.synthetic.main.hk.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.eai.course.widget.LessonSeekBar
import com.renrazo.campai.R

/**
 * A missing id throws NullPointerException here because the types are non-null; Kotlin Android
 * Extensions synthetics return null instead.
 */
val View.seek_bar: LessonSeekBar get() = findViewById(R.id.seek_bar)
val View.tv_current_time: TextView get() = findViewById(R.id.tv_current_time)
val View.tv_sum_time: TextView get() = findViewById(R.id.tv_sum_time)
val View.play_btn: ImageView get() = findViewById(R.id.play_btn)
val View.mTvSpeed80: TextView get() = findViewById(R.id.mTvSpeed80)
val View.mTvSpeed100: TextView get() = findViewById(R.id.mTvSpeed100)
val View.mTvSpeed125: TextView get() = findViewById(R.id.mTvSpeed125)
val View.tvCurrentSpeed: TextView get() = findViewById(R.id.tvCurrentSpeed)
val View.layout_mark: RelativeLayout get() = findViewById(R.id.layout_mark)
val View.time_layout: LinearLayout get() = findViewById(R.id.time_layout)
