/*
 * Binds the shared parts of a payment-method row, namely icon, title and subtitle, then hands
 * card-specific state to subclasses. bindData sets the icon and its availability mask. It then
 * sets the title, with a color chosen by isCardAvailable, and the subtitle. It calls
 * updateCardState on every bind and bindCardDetail only for available cards. All views are looked
 * up at construction, so the item layout must contain every id used here.
 */
package com.android.ttcjpaysdk.integrated.counter.viewholder

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.android.ttcjpaysdk.base.utils.DensityUtils
import com.android.ttcjpaysdk.base.utils.ViewUtils
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.utils.CounterLayoutUtils
import com.renrazo.campai.R

abstract class GroupTypeDyPayBaseViewHolder(itemView: View) : BaseViewHolder(itemView) {

    val context: Context = itemView.context
    /**
     * Exposed to subclasses; this class itself never touches it.
     */
    val subPayLayout: LinearLayout = itemView.findViewById(R.id.kc)
    private val payIcon: ImageView = itemView.findViewById(R.id.jn)
    private val unableMask: ImageView = itemView.findViewById(R.id.jp)
    private val titleView: TextView = itemView.findViewById(R.id.js)
    private val subTitleView: TextView = itemView.findViewById(R.id.jr)

    override fun bindData(methodInfo: PaymentMethodInfo) {
        super.bindData(methodInfo)
        CounterLayoutUtils.setupPayIcon(payIcon, unableMask, methodInfo.icon_url, methodInfo.isCardAvailable())
        bindTitle(methodInfo)
        bindSubTitle(methodInfo)
        updateCardState(methodInfo.isCardAvailable())
        if (methodInfo.isCardAvailable()) {
            bindCardDetail(methodInfo)
        }
    }

    private fun bindTitle(methodInfo: PaymentMethodInfo) {
        titleView.text = methodInfo.title
        ViewUtils.applyTitleStyle(titleView)

        val colorId = when {
            // Unavailable methods use cw, the same color the subtitle falls back to when
            // unavailable.
            methodInfo.isCardAvailable() -> R.color.c6
            else -> R.color.cw
        }
        titleView.setTextColor(context.resources.getColor(colorId))
    }

    private fun bindSubTitle(methodInfo: PaymentMethodInfo) {
        // An empty or null subtitle hides the view, so a reused row does not keep showing an old
        // text.
        if (TextUtils.isEmpty(methodInfo.sub_title)) {
            subTitleView.visibility = View.GONE
            return
        }
        subTitleView.visibility = View.VISIBLE
        subTitleView.text = methodInfo.sub_title
        // Width is screen width minus 108dp; for example, a 720px screen at density 2 gives 720 -
        // 216 = 504px.
        subTitleView.maxWidth = DensityUtils.screenWidth(context) - DensityUtils.dp2px(context, 108F)
        subTitleView.ellipsize = TextUtils.TruncateAt.END
        subTitleView.setSingleLine(true)

        val defaultColor = when {
            methodInfo.isCardAvailable() -> context.resources.getColor(R.color.cx)
            else -> context.resources.getColor(R.color.cw)
        }

        if (TextUtils.isEmpty(methodInfo.sub_title_color)) {
            subTitleView.setTextColor(defaultColor)
        } else {
            // Color.parseColor throws on a malformed server color, such as one missing its #, so
            // the default color is used instead of failing the bind.
            try {
                subTitleView.setTextColor(Color.parseColor(methodInfo.sub_title_color))
            } catch (e: Exception) {
                subTitleView.setTextColor(defaultColor)
            }
        }
    }

    /**
     * Called on every bind with the availability flag.
     */
    abstract fun updateCardState(isAvailable: Boolean)
    /**
     * Called only when the card is available.
     */
    abstract fun bindCardDetail(methodInfo: PaymentMethodInfo)
}
