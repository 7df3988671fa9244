// Stand-in for Kotlin Android Extensions synthetic views of layout layout_coin_view (the older toolbar's coin count): view lookups by id.
package kotlinx.android.synthetic.main.layout_coin_view.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.renrazo.campai.R

val View.viewBgContainer: View get() = findViewById(R.id.viewBgContainer)
val View.mainToolbarCoinIcon: ImageView get() = findViewById(R.id.mainToolbarCoinIcon)
val View.mainToolbarCoinNum: TextView get() = findViewById(R.id.mainToolbarCoinNum)
