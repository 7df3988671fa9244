/*
 * Binds one lesson package into an inflated layout: setValue fills the title, the learnt-of-total
 * label, the cover and a progress bar, then sets a click listener that opens the package's schema
 * through the router.
 */
package com.renrazo.campai.profile.course

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.router.Router
import com.renrazo.campai.R
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.model.nano.MyLessonPackage
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils

/**
 * One lesson package on the my-courses screen: cover, title, lessons learnt of all and a progress
 * bar; a tap opens the package's schema when it has one.
 */
class LessonPackageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.my_course_package, this, true)
    }

    fun setValue(lessonPackage: MyLessonPackage) {
        findViewById<TextView>(R.id.tvPackageTitle).text = lessonPackage.packageTitle
        val total = lessonPackage.totalLessonCnt
        val finished = lessonPackage.finishLessonCnt
        // With finished 3 and total 10 the label reads 已学 3/10 课.
        findViewById<TextView>(R.id.tvPackageProgress).text = "已学 $finished/$total 课"
        ImageLoaderUtils.loadImage(findViewById<EZImageView>(R.id.ivPackageCover), lessonPackage.coverImg?.imageUrl)
        // A zero or negative total gives 0 instead of dividing by it; 3 of 10 gives 0.3.
        val progress = if (total > 0) finished.toFloat() / total else 0F
        findViewById<ClassItemProgressView>(R.id.packageProgress).updateProgress(progress, lessonPackage.packageStatus)
        // Each call replaces the previous listener, and the schema is checked at tap time, so a
        // null or empty one makes the tap do nothing.
        setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                if (!TextUtils.isEmpty(lessonPackage.schema)) {
                    Router.buildRoute(context, lessonPackage.schema).open()
                }
            }
        })
    }
}
