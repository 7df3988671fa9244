package com.bytedance.eai.course.debug

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.bytedance.eai.arch.common.ActivityStack

/** The project-mode course debug dialog of the older lesson toolbar: which screen and build is running. */
class CourseDebugDialog(context: Context) : Dialog(context) {
    init {
        val info = TextView(context)
        info.text = "screen: ${ActivityStack.getTopActivity()?.javaClass?.simpleName ?: context.javaClass.simpleName}\n" +
            "package: ${context.packageName}"
        setContentView(info)
    }
}
