// Stand-in for Kotlin Android Extensions synthetic views of layout view_class_item_progress (a package's progress bar): view lookups by id.
package kotlinx.android.synthetic.main.view_class_item_progress.view

import android.view.View
import com.renrazo.campai.R

val View.progressView: View get() = findViewById(R.id.progressView)
val View.progressPoint: View get() = findViewById(R.id.progressPoint)
