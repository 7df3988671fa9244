/*
 * Builds the .wav path for a recording from the engine's save directory and the request id in a
 * JSON object, creating the directory first if it is absent.
 */
package com.bytedance.eai.oralengine.engine.utils

import com.bytedance.eai.oralengine.OralEngineManager
import com.bytedance.services.apm.api.a_2
import org.json.JSONObject
import java.io.File

object RecordFileUtils {
    /**
     * 获取录音保存目录，目录不存在时创建
     */
    private fun generateFilesDirPath(): String {
        val path = OralEngineManager.appInfoGetter.getRecordSaveDir()
        val dir = File(path)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return path
    }

    fun getRecordFilePath(json: JSONObject): String {
        val filesPath = generateFilesDirPath()
        // An empty directory setting returns an empty path instead of a file path.
        if (filesPath.isNullOrEmpty()) {
            return ""
        }
        try {
            val reqId = json.optString("reqid")
            // With reqid 42 and directory /rec the result is /rec/rec_42.wav.
            return "${filesPath}${File.separator}rec_$reqId.wav"
        } catch (t: Throwable) {
            a_2.a(t)
        }
        return ""
    }
}
