/*
 * Unpacks named zip resources into the app cache directory and reads their config JSON.
 * prepareAlphaPlayerFiles calls unzipAlphaPlayerFiles for one name at a time and records each
 * ready config/video path pair into a map the caller owns. readAlphaConfig turns a config path
 * into a model, or null when reading or parsing fails.
 */
package com.bytedance.eai.alphaplayer.load

import android.content.Context
import com.bytedance.eai.alphaplayer.AlphaConfigModel
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.arch.io.FileUtils
import com.bytedance.eai.arch.io.JsonUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

object AlphaPlayerFileUtil {


    /**
     * 将指定名称集合对应zip包解压
     * 解压目录：context.cacheDir/directory/名称
     */
    fun unzipAlphaPlayerFiles(
        directory: String,
        alphaPlayerFilesPath: List<String>,
        context: Context,
        maxLoadCount: Int = 1
    ) {
        // 遍历每一份素材
        alphaPlayerFilesPath.forEach {
            // The zip path stays relative while output goes under cacheDir: with directory "anim"
            // and name "wave", anim/wave.zip is unpacked into <cacheDir>/anim/wave.
            val resourceZipPath = "$directory/$it.zip"
            val resourceFileSavaPath = "${context.cacheDir.absolutePath}/$directory/$it"
            val videoPath = "$resourceFileSavaPath/output.mp4"
            val jsonPath = "$resourceFileSavaPath/config.json"

            // 获取到的文件不存在就重新创建文件结构
            for (count in maxLoadCount downTo 1) {
                if (!File(videoPath).exists() || !File(jsonPath).exists()) {
                    FileUtils.unZipAssetsFile(context, resourceZipPath, resourceFileSavaPath)
                } else {
                    break
                }
            }
        }
    }

    /**
     * 将指定名称集合对应zip包解压，且如果已经解压过了则不会再次执行解压
     * 解压目录：context.cacheDir/directory/名称
     */
    fun prepareAlphaPlayerFiles(
        directory: String,
        alphaPlayerFilesPath: List<String>,
        assistantAlphaPlayerFilesList: MutableMap<String, String>, // [jsonPath to videoPath]
        context: Context,
        maxLoadCount: Int = 1
    ) {
        // 遍历每一份素材
        alphaPlayerFilesPath.forEach {
            val resourceFileSavaPath = "${context.cacheDir.absolutePath}/$directory/$it"
            val videoPath = "$resourceFileSavaPath/output.mp4"
            val jsonPath = "$resourceFileSavaPath/config.json"

            // 获取到的文件不存在就重新创建文件结构（如果已经执存在此文件则跳过解压）
            for (count in maxLoadCount downTo 1) {
                // Each pass may unzip once more; if the two files still do not exist after
                // maxLoadCount passes, the name never enters the map.
                if (!File(videoPath).exists() || !File(jsonPath).exists()) {
                    // This nested call uses its default count of 1. A pair is recorded as soon as
                    // both files exist after unzipping, so freshly unzipped resources are recorded
                    // along with already unpacked ones.
                    unzipAlphaPlayerFiles(directory, mutableListOf(it), context)
                    if (File(videoPath).exists() && File(jsonPath).exists()) {
                        assistantAlphaPlayerFilesList[jsonPath] = videoPath
                        break
                    }
                } else {
                    // Files already in place are recorded without unzipping; an existing key is
                    // overwritten with the same video path.
                    assistantAlphaPlayerFilesList[jsonPath] = videoPath
                    break
                }
            }
        }
    }

    /**
     * Reads the whole file as text and parses it with the shared Gson into AlphaConfigModel; any
     * exception, such as a missing file or malformed JSON, is logged and leaves the result null.
     */
    fun readAlphaConfig(jsonFilePath: String): AlphaConfigModel? {
        var fi: FileInputStream? = null
        var br: BufferedReader? = null
        var model: AlphaConfigModel? = null
        try {
            fi = FileInputStream(jsonFilePath)
            br = BufferedReader(InputStreamReader(fi))
            val content = br.readText()
            model = JsonUtils.getGson().fromJson(content, AlphaConfigModel::class.java)

        } catch (e: Exception) {
            Logger2.error("toAlphaConfigModel", e.message)
        } finally {
            // Closing in finally releases the streams on success and failure alike; either may
            // still be null if opening the file threw.
            fi?.close()
            br?.close()
        }

        return model
    }
}
