// Stand-in for Kotlin Android Extensions synthetic views of the text option item (layout `is`, built as rz_is): view lookups by id.
// Kept beside the app code (listed in app/sources.d/rzchal.txt) with the other choice-question synthetics.
package kotlinx.android.synthetic.main.`is`.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.renrazo.campai.R

val View.tv_item_index: TextView get() = findViewById(R.id.tv_item_index)
val View.tv_item_desc: TextView get() = findViewById(R.id.tv_item_desc)
val View.iv_right_or_wrong: ImageView get() = findViewById(R.id.iv_right_or_wrong)
