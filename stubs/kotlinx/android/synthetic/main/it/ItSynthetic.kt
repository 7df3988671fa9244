// Stand-in for Kotlin Android Extensions synthetic views of the renrazo course schedule layout (imported as "it"; the layout is rz_course_schedule): view lookups by id.
package kotlinx.android.synthetic.main.it

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.renrazo.campai.R
import com.renrazo.campai.guix.CommonToolbarLayout
import com.renrazo.campai.guix.widget.ExceptionView

val Activity.rvCourseList: RecyclerView get() = findViewById(R.id.rvCourseList)
val Activity.clTitleBar: CommonToolbarLayout get() = findViewById(R.id.clTitleBar)
val Activity.exceptionLayout: ExceptionView get() = findViewById(R.id.exceptionLayout)
