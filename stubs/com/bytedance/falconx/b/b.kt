// Stand-in for the in-house Falcon offline-resource SDK: reads one file of an access key's active packages
// (<root>/<accessKey>/<channel>/<path>, the name given as "<channel>/<path>").
package com.bytedance.falconx.b

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream

class b(private val context: Context, private val accessKey: String, private val rootDir: String) {
    /** Opens the file; throws FileNotFoundException when the package holds no such file. */
    fun a(name: String): InputStream {
        val path = name.trim('/')
        val file = File(File(rootDir, accessKey), path)
        if (path.contains("..") || !file.isFile) throw FileNotFoundException(file.path)
        return FileInputStream(file)
    }
}
