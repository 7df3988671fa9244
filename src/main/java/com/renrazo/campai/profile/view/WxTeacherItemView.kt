/*
 * Row view for a teacher, with two bind overloads on one inflated layout. bind(WxTeacher) fills
 * the avatar, name, package, introduction and a WeChat line, and makes the row copy the WeChat
 * account on tap. bind(NoneWxTeacher) fills the avatar, name and tips, and hides the package and
 * WeChat lines.
 */
package com.renrazo.campai.profile.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.renrazo.campai.R
import com.renrazo.campai.model.nano.NoneWxTeacher
import com.renrazo.campai.model.nano.WxTeacher
import com.renrazo.toast.ToastUtils

/**
 * A teacher not yet added on WeChat: avatar, name, package, introduction and the WeChat id with
 * its validation code; tapping the row copies the id. Also draws the no-teacher placeholder.
 */
class WxTeacherItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.rz_wx_teacher_item, this, true)
    }

    fun bind(teacher: WxTeacher) {
        ImageLoaderUtils.loadImage(findViewById<EZImageView>(R.id.ivTeacherAvatar), teacher.teacherInfo?.teacherAvatar?.imageUrl)
        findViewById<TextView>(R.id.tvTeacherName).text = teacher.teacherInfo?.teacherName
        findViewById<TextView>(R.id.tvTeacherPackage).text = teacher.packageName
        findViewById<TextView>(R.id.tvTeacherIntro).text = teacher.introduction
        // With account a and code b the line reads 微信号：a  验证码：b; a null field appears as the text
        // null through the string template.
        findViewById<TextView>(R.id.tvTeacherWx).text = "微信号：${teacher.wxAccount}  验证码：${teacher.validationCode}"
        setOnClickListener {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Only the account goes to the clipboard, under the label wx; the validation code is
            // shown on screen only.
            clipboard.setPrimaryClip(ClipData.newPlainText("wx", teacher.wxAccount))
            ToastUtils.showToast(context, "微信号已复制")
        }
    }

    fun bind(teacher: NoneWxTeacher) {
        ImageLoaderUtils.loadImage(findViewById<EZImageView>(R.id.ivTeacherAvatar), teacher.teacherInfo?.teacherAvatar?.imageUrl)
        findViewById<TextView>(R.id.tvTeacherName).text = teacher.teacherInfo?.teacherName
        // The tips fill the introduction slot, and the two lines below are hidden with GONE, so
        // they take no space in the row.
        findViewById<TextView>(R.id.tvTeacherIntro).text = teacher.tips
        findViewById<View>(R.id.tvTeacherPackage).visibility = View.GONE
        findViewById<View>(R.id.tvTeacherWx).visibility = View.GONE
    }
}
