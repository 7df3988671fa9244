// Stand-in for Kotlin Android Extensions synthetic views of layout activity_my_course (the my-courses screen): view lookups by id.
package kotlinx.android.synthetic.main.activity_my_course

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.renrazo.campai.R
import com.renrazo.campai.guix.CommonToolbarLayout
import com.renrazo.campai.guix.widget.ExceptionView

val Activity.toolbar: CommonToolbarLayout get() = findViewById(R.id.toolbar)
val Activity.exceptionLayout: ExceptionView get() = findViewById(R.id.exceptionLayout)
val Activity.llPurchase: LinearLayout get() = findViewById(R.id.llPurchase)
val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val Activity.tvBuyCourse: TextView get() = findViewById(R.id.tvBuyCourse)
/** An EZImageView in the layout (typed by its base class: the stand-ins build without the image loader). */
val Activity.ivNonePackage: ImageView get() = findViewById(R.id.ivNonePackage)
val Activity.slContainer: ScrollView get() = findViewById(R.id.slContainer)
val Activity.llLessonPackages: LinearLayout get() = findViewById(R.id.llLessonPackages)
