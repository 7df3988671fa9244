/*
 * Binds a goods purchase task to a timeline row, following the same pattern as the arena row.
 * Binding fills the time tag, task tag, title and subtitle, and loads a rounded cover whose
 * completion triggers the blur view through GoodsPurchaseItemImageListener. The view button
 * decides the go-button text and whether tapping the cover shows a toast or opens a schema. Unlike
 * the arena row, no click or show events are reported.
 */
package com.bytedance.eai.study.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.uikit.widget.BlurView
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.bytedance.eai.xspace.schema.SchemaHandler
import com.bytedance.edu.campai.model.nano.GoodsPurchaseTask
import com.renrazo.campai.R
import me.drakeet.multitype.ItemViewBinder

class GoodsPurchaseItem(val context: Context) : ItemViewBinder<GoodsPurchaseTask, GoodsPurchaseItem.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Inflates with the parent's context rather than the supplied inflater, leaving attachment
        // to RecyclerView.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.jz, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: GoodsPurchaseTask) {
        // Position 0 hides the upper connector; every other position shows it, which resets
        // recycled holders.
        holder.topTimeLine.visibility = if (getPosition(holder) == 0) View.GONE else View.VISIBLE
        // A missing time tag falls back to a fixed literal label instead of an empty string.
        holder.timeTag.text = item.purchaseTimeTag ?: "限时特惠"
        holder.taskTag.text = item.taskTag ?: ""
        holder.purchaseTitle.text = item.title ?: ""
        holder.purchaseSubTitle.text = item.subTitle ?: ""

        val imageUrl = item.cover?.imageUrl
        // A new listener is made per bind and tied to this holder, so the blur follows the image
        // that most recently completed here.
        val imageCallback = GoodsPurchaseItemImageListener(holder)
        ImageLoaderUtils.loadRoundImageWithCallback(
                holder.coverImage, imageUrl, placeHolderRes = R.drawable.ij, errorRes = R.drawable.ij,
                roundingRadius = 24f, widthPx = 325.toPx(), heightPx = 128.toPx(), displayListener = imageCallback
        )
        
        // The presence of viewButton controls both the button text and the cover click. When it is
        // absent, both are cleared so a recycled row keeps neither from an earlier item.
        if (item.viewButton != null) {
            // Null button text falls back to a fixed literal label.
            holder.goButton.text = item.viewButton?.text ?: "立即查看"
            // The click goes on the cover image, not on goButton; a non-empty toast wins over the
            // schema, and with neither set the tap does nothing.
            holder.coverImage.setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View?) {
                    // A non-empty toast takes precedence over opening the schema
                    if (item.viewButton?.toast != null && item.viewButton.toast.isNotEmpty()) {
                        ToastUtils.showToast(AppContext2.getContext(), item.viewButton.toast)
                    } else if (item.viewButton?.schema != null && item.viewButton.schema.isNotEmpty()) {
                        SchemaHandler.openSchema(context, item.viewButton.schema)
                    }
                }
            })
        } else {
            holder.goButton.text = ""
            holder.coverImage.setOnClickListener(null)
        }
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val topTimeLine: View = itemView.findViewById(R.id.aea)
        val timeTag: TextView = itemView.findViewById(R.id.aiz)
        val taskTag: TextView = itemView.findViewById(R.id.acu)
        val purchaseTitle: TextView = itemView.findViewById(R.id.ai_)
        val purchaseSubTitle: TextView = itemView.findViewById(R.id.ai9)
        val coverImage: EZImageView = itemView.findViewById(R.id.w_)
        val goButton: TextView = itemView.findViewById(R.id.fs)
        /**
         * Not used during bind; GoodsPurchaseItemImageListener points it at the cover once the
         * image completes.
         */
        val blurringView: BlurView = itemView.findViewById(R.id.ez)
    }
}
