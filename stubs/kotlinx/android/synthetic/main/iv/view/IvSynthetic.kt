// Stand-in for Kotlin Android Extensions synthetic views of layout iv (a schedule unit's lesson list): view lookups by id.
package kotlinx.android.synthetic.main.iv.view

import android.view.View
import android.widget.LinearLayout
import com.renrazo.campai.R

val View.v_lesson_container: LinearLayout get() = findViewById(R.id.v_lesson_container)
