// Stand-in for Kotlin Android Extensions synthetic views of layout ez (one picture option): view lookups by id.
// Kept beside the app code (listed in app/sources.d/rzchal.txt) with the other choice-question synthetics.
package kotlinx.android.synthetic.main.ez.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.eai.imageloader.EZImageView
import com.renrazo.campai.R

val View.mIvImage: EZImageView get() = findViewById(R.id.mIvImage)
val View.mIvLayer: ImageView get() = findViewById(R.id.mIvLayer)
val View.mIvResultIcon: ImageView get() = findViewById(R.id.mIvResultIcon)
val View.optionTypeView: TextView get() = findViewById(R.id.optionTypeView)
