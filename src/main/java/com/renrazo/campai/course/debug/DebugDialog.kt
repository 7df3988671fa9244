package com.renrazo.campai.course.debug

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.renrazo.campai.course.CourseManager

/** Project mode's course debug dialog: shows the current plugin as JSON. */
class DebugDialog(private val context: Context) {
    fun show() {
        val json = ((context as? Activity) as? CourseManager)?.getPluginJson()
        AlertDialog.Builder(context).setTitle("plugin").setMessage(json?.toString(2) ?: "{}")
            .setPositiveButton("OK", null).show()
    }
}
