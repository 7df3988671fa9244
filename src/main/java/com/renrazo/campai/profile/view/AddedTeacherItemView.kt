/*
 * Row view for one teacher: bind loads the avatar and sets the name and package text from the
 * message, with a fixed added label.
 */
package com.renrazo.campai.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.renrazo.campai.R
import com.renrazo.campai.model.nano.WxTeacher

/** A teacher already added on WeChat (addedStatus 2): avatar, name, package and "已添加". */
class AddedTeacherItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.rz_added_teacher_item, this, true)
    }

    fun bind(teacher: WxTeacher) {
        // A missing teacherInfo leaves the URL and name null; a null text shows as empty.
        ImageLoaderUtils.loadImage(findViewById<EZImageView>(R.id.ivTeacherAvatar), teacher.teacherInfo?.teacherAvatar?.imageUrl)
        findViewById<TextView>(R.id.tvTeacherName).text = teacher.teacherInfo?.teacherName
        findViewById<TextView>(R.id.tvTeacherPackage).text = teacher.packageName
        // The label is fixed; bind does not read the teacher's added status.
        findViewById<TextView>(R.id.tvTeacherAdded).text = "已添加"
    }
}
