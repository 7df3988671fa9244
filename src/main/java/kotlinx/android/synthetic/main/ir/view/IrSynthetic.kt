// Stand-in for Kotlin Android Extensions synthetic views of layout ir (the 2x2 picture options): view lookups by id.
// Kept beside the app code (listed in app/sources.d/rzchal.txt) because its types are the app's own views.
package kotlinx.android.synthetic.main.ir.view

import android.view.View
import android.widget.LinearLayout
import com.renrazo.campai.R
import com.renrazo.campai.course.widget.choose.image.SelectAnimateImageView

val View.v2: LinearLayout get() = findViewById(R.id.v2)
val View.v3: LinearLayout get() = findViewById(R.id.v3)
val View.qe: View get() = findViewById(R.id.qe)
val View.a4x: View get() = findViewById(R.id.a4x)
val View.adg: View get() = findViewById(R.id.adg)
val View.a46: SelectAnimateImageView get() = findViewById(R.id.a46)
val View.a47: SelectAnimateImageView get() = findViewById(R.id.a47)
val View.a48: SelectAnimateImageView get() = findViewById(R.id.a48)
val View.a49: SelectAnimateImageView get() = findViewById(R.id.a49)
