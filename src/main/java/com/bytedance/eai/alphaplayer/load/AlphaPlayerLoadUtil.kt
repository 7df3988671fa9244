/*
 * Suspends the caller while resource zips are unpacked and their configs parsed on the IO
 * dispatcher, then resumes it. loadAlphaPlayerResource first unpacks every name, then builds one
 * AlphaPlayerEntity per name into the caller's map, using readAlphaConfig for the model.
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
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine

object AlphaPlayerLoadUtil {

    suspend fun loadAlphaPlayerResource(
        context: Context?,
        zipDir: String?,
        saveDir: String?,
        resourceNames: List<String>,
        alphaPlayerEntities: MutableMap<String, AlphaPlayerEntity>,
        maxLoadCount: Int = 1
    ) = suspendCancellableCoroutine<Unit> { continuation ->
        Logger2.debug(
            "AlphaPlayerLoadUtil",
            "loadAlphaPlayerResource context:$context  savePath:$saveDir")
        // Without a context or save directory nothing is loaded and the caller resumes at once
        // with the map unchanged.
        if (context == null || saveDir == null) {
            continuation.resume(Unit)
            return@suspendCancellableCoroutine
        }

        // The work runs as a plain Runnable on the IO dispatcher, so the entity map is written
        // from that thread and the continuation resumes there once both passes finish.
        Dispatchers.IO.dispatch(EmptyCoroutineContext, Runnable {
            Logger2.debug("AlphaPlayerLoadUtil", "loadAlphaPlayerResource Runnable start()")
            // 解压每一份素材
            resourceNames.forEach {
                val resourceZipPath = "$zipDir/$it.zip"
                val resourceFileSavaPath = "$saveDir/$it"
                val videoPath = "$resourceFileSavaPath/output.mp4"
                val jsonPath = "$resourceFileSavaPath/config.json"

                // Up to maxLoadCount unzip attempts per name, ending as soon as both output files
                // exist; 0 or less skips unzipping.
                for (count in maxLoadCount downTo 1){
                    if (!File(videoPath).exists() || !File(jsonPath).exists()) {
                        FileUtils.unZipAssetsFile(context, resourceZipPath, resourceFileSavaPath)

                    }else{
                        break
                    }
                }
            }

            // 创建每份素材的地址存档
            resourceNames.forEach {
                // Every name gets an entry even if unpacking failed; then the config read fails
                // and the entity's model is null. An existing entry under that name is replaced.
                val videoPath = "$saveDir/$it/output.mp4"
                val jsonPath = "$saveDir/$it/config.json"
                val alphaConfigModel = readAlphaConfig(jsonPath)
                alphaPlayerEntities[it] = AlphaPlayerEntity(jsonPath, videoPath, alphaConfigModel)
            }

            Logger2.debug("AlphaPlayerLoadUtil", "loadAlphaPlayerResource Runnable end()")

            // 继续执行之后的逻辑
            continuation.resume(Unit)
        })
    }

    /**
     * Works like AlphaPlayerFileUtil.readAlphaConfig, except a null path is accepted and returns
     * null without opening anything.
     */
    fun readAlphaConfig(jsonFilePath: String?): AlphaConfigModel? {
        var fi: FileInputStream? = null
        var br: BufferedReader? = null
        var model: AlphaConfigModel? = null
        try {
            if (jsonFilePath != null) {
                fi = FileInputStream(jsonFilePath)
                br = BufferedReader(InputStreamReader(fi))
                val content = br.readText()
                model = JsonUtils.getGson().fromJson(content, AlphaConfigModel::class.java)
            }

        } catch (e: Exception) {
            Logger2.error("toAlphaConfigModel", e.message)
        } finally {
            fi?.close()
            br?.close()
        }

        return model
    }
}
