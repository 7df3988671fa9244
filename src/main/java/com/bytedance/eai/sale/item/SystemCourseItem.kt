/*
 * Binds one formal course card per list item: a cover image, title, price, class times, button
 * text and a subject tag whose background depends on the language code. The cover is loaded with a
 * callback that, once a bitmap arrives, points the holder's BlurView at the cover so it blurs that
 * image. A throttled click reports a tracking event with type "formal_course" and opens the item's
 * button schema from the top activity.
 */
package com.bytedance.eai.sale.item

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.eai.arch.common.ActivityStack
import com.bytedance.eai.imageloader.BitmapLoadListener
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.bytedance.eai.sale.SystemCourseItemData
import com.bytedance.eai.sale.util.LanguageNames
import com.bytedance.eai.sale.util.SaleEventTracker
import com.bytedance.eai.uikit.utils.ResourceUtils
import com.bytedance.eai.uikit.widget.BlurView
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.bytedance.eai.xspace.schema.SchemaHandler
import com.renrazo.campai.R
import me.drakeet.multitype.ItemViewBinder

class SystemCourseItem : ItemViewBinder<SystemCourseItemData, SystemCourseItem.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: SystemCourseItemData) {
        // Loading is asynchronous, so the blur setup happens in CourseImageLoadCallback rather
        // than here.
        ImageLoaderUtils.loadImage(
            holder.cover,
            item.imageInfo.url,
            loaderListener = CourseImageLoadCallback(holder)
        )
        holder.itemView.setOnClickListener(SystemCourseClickListener(item))

        holder.title.text = item.courseInfo.title
        holder.price.text = item.courseInfo.price
        holder.classTimes.text = item.courseInfo.classTimes
        holder.button.text = item.buttonInfo.text

        // Reset because holders are recycled. Code 1 or 2 then picks a drawable; any other code
        // leaves no background and empty text.
        holder.subject.background = null
        if (item.courseInfo.language == 1) {
            holder.subject.background =
                ResourceUtils.getDrawable(R.drawable.a2e)
        }

        if (item.courseInfo.language == 2) {
            holder.subject.background =
                ResourceUtils.getDrawable(R.drawable.a2f)
        }
        holder.subject.text = LanguageNames.languageName(item.courseInfo.language)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val response = LayoutInflater.from(parent.context)
            .inflate(R.layout.jc, parent,false)
        return ViewHolder(response)
    }

    /**
     * Keeps the holder it was created for and touches that holder's views only when the load
     * reports back.
     */
    class CourseImageLoadCallback(private val holder: ViewHolder) : BitmapLoadListener {
        override fun onLoaded(bitmap: Bitmap?) {
            // Passes the cover view and 100 to the blur view once the image has loaded.
            holder.blurView.setBlurredView(holder.cover, 100)
        }

        /**
         * On failure the blur view is left as it was.
         */
        override fun onFailed(t: Throwable?) {
        }

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cover: EZImageView = itemView.findViewById(R.id.w_)
        var button: TextView = itemView.findViewById(R.id.age)
        var title: TextView = itemView.findViewById(R.id.ah1)
        var classTimes: TextView = itemView.findViewById(R.id.agq)
        var price: TextView = itemView.findViewById(R.id.ai8)
        var subject: TextView = itemView.findViewById(R.id.ais)
        var blurView: BlurView = itemView.findViewById(R.id.ez)
    }

    /**
     * Captures the bound item; its id and language code are sent as strings.
     */
    class SystemCourseClickListener(private val item: SystemCourseItemData) : ThrottledClickListener() {

        override fun onThrottledClick(view: View?) {
            SaleEventTracker.reportSignUpCardClick(item.courseInfo.id.toString(), "formal_course", item.courseInfo.language.toString())
            SchemaHandler.openSchema(ActivityStack.getTopActivity(), item.buttonInfo.schema)
        }
    }
}
