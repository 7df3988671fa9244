package com.renrazo.campai.ve.media

import android.content.Context
import android.os.Environment
import java.io.File

/** Saves a made video or picture to the phone's movies folder, under the app's name. */
object MediaSaver {
    fun saveVideo(context: Context?, appName: String?, filePath: String): File? {
        val src = File(filePath)
        if (context == null || !src.exists()) return null
        val root = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: context.filesDir
        val dir = File(root, appName ?: "app").apply { mkdirs() }
        return src.copyTo(File(dir, src.name), overwrite = true)
    }
}
