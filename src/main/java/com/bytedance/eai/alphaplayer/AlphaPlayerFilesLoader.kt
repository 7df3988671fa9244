/*
 * Extracts named zip archives into the app cache and keeps each one's parsed config in memory for
 * lookup. preloadFiles holds a lock on the object and marks every requested name as not yet
 * extracted. For each name it reuses output.mp4 and config.json if both already sit in the cache
 * folder; otherwise it unzips and checks again. Stored configs are read back through getConfig.
 * The optional PreloadCallback gets an onFail with the name for each name that gives up, then a
 * final onSuccess or nameless onFail.
 */
package com.bytedance.eai.alphaplayer

import android.content.Context
import com.bytedance.eai.arch.io.FileUtils
import com.bytedance.eai.arch.io.JsonUtils
import com.bytedance.eai.arch.log.Logger2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

/**
 * 一个简单的singleton 播放资源文件加载器
 *
 * 当调用预加载时，会把所有资源都解压到cache里
 **/
object AlphaPlayerFilesLoader {
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null

  enum class PreLoadingState {
    // 等待任务开始
    STANDBY,

    // 正在解压中
    UNZIPPING,

    // 加载成功
    SUCCESS,

    // 加载失败
    FAILED;

    companion object {
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
    }
  }

  enum class ZipError {
    ZIPPING_ERROR;

    companion object {
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
    }
  }

  /**
   * Set to UNZIPPING while names are handled and to SUCCESS or FAILED at the end of each preload;
   * it stays STANDBY only until the first run.
   */
  @Volatile
  private var state: PreLoadingState = PreLoadingState.STANDBY

  @Volatile
  private var loadedConfigs = mutableMapOf<String, AlphaPlayerConfigEntity>()

  @Volatile
  private var unzipStatus = mutableMapOf<String, Boolean>()

  /**
   * Unzip budget per name: with 1, a missing pair is unzipped once, and if both files are still
   * absent at the next check, the name fails.
   */
  @Volatile
  private var retryCount: Int = 1

  private fun resetZipStatus(filenames: List<String>) {
    if (PatchProxy.proxy(arrayOf<Any?>(filenames), this, changeQuickRedirect, false, 6721).isSupported) return
    filenames.forEach { unzipStatus[it] = false }
  }

  fun preloadFiles(
      directory: String,
      alphaPlayerFilesPath: List<String>,
      context: Context,
      callback: PreloadCallback? = null
  ) {
    if (PatchProxy.proxy(arrayOf<Any?>(directory, alphaPlayerFilesPath, context, callback), this,
            changeQuickRedirect, false, 6722).isSupported) return
    synchronized(this) {
      // Every name starts unextracted, so a repeat call re-checks the cache rather than trusting
      // an earlier result.
      resetZipStatus(alphaPlayerFilesPath)
      var successCount = 0
      var total = alphaPlayerFilesPath.size

      alphaPlayerFilesPath.forEach { filename ->
        var success = false
        var useRetry = retryCount

        if (unzipStatus[filename] == false) {
          state = PreLoadingState.UNZIPPING

          val zipFilePath = "$directory/$filename.zip"
          val unzipDirectoryPath = "${context.cacheDir.absolutePath}/$filename"
          val outputFilePath = "$unzipDirectoryPath/output.mp4"
          val configFilePath = "$unzipDirectoryPath/config.json"

          // 在到达重试次数之前
          while (!success && useRetry >= 0) {
            // 1.解压
            // 2.检查是否存在解压后的文件
            // 3. set status
            // 4. 读取config
            if (!(File(outputFilePath).exists() && File(configFilePath).exists())) {
              // 解压成两个文件
              if (!success && useRetry == 0) {
                // 到达重试最大次数且没有成功，则回调fail
                callback?.onFail(ZipError.ZIPPING_ERROR, filename)
                // Pushing useRetry below zero ends the loop right after this failure report,
                // leaving the name uncounted.
                useRetry -= 1
                continue
              }
              // The loop re-checks for both files after this call instead of trusting the unzip
              // itself.
              FileUtils.unZipAssetsFile(context, zipFilePath, unzipDirectoryPath)
              useRetry -= 1
            } else {
              unzipStatus[filename] = true
              successCount += 1
              success = true

              // A missing or unparsable config still counts as success but stores nothing, so
              // getConfig returns null for that name.
              readAlphaConfig(configFilePath)?.let {
                loadedConfigs[filename] = AlphaPlayerConfigEntity(outputFilePath, it)
              }
            }
          }
        } else {
          // Only reached for a name repeated in the list and already extracted here; e.g.
          // ["a","a"] with "a" extracted gives 1 success against total 1.
          total -= 1
        }
      }
      // Callbacks run on the caller's thread while the lock is still held.
      if (successCount == total) {
        state = PreLoadingState.SUCCESS
        callback?.onSuccess()
      } else {
        // 意味着部分或者所有zip文件解压不成功
        state = PreLoadingState.FAILED
        callback?.onFail(ZipError.ZIPPING_ERROR)
      }
    }
  }

  /**
   * Returns null for any name that no preload has extracted with a readable config.
   */
  fun getConfig(resourceName: String): AlphaPlayerConfigEntity? {
    val proxyResult = PatchProxy.proxy(arrayOf<Any?>(resourceName), this, changeQuickRedirect, false, 6725)
    if (proxyResult.isSupported) return proxyResult.result as AlphaPlayerConfigEntity?
    return loadedConfigs[resourceName]
  }

  /**
   * Reads the whole file as text and maps it with the shared Gson instance; any exception is
   * logged and yields null.
   */
  private fun readAlphaConfig(path: String): AlphaConfigModel? {
    val proxyResult = PatchProxy.proxy(arrayOf<Any?>(path), this, changeQuickRedirect, false, 6723)
    if (proxyResult.isSupported) return proxyResult.result as AlphaConfigModel?
    var fis: FileInputStream? = null
    var bis: BufferedReader? = null
    var result: AlphaConfigModel? = null
    try {
      fis = FileInputStream(path)
      bis = BufferedReader(InputStreamReader(fis))
      val content = bis.readText()
      result = JsonUtils.getGson().fromJson(content, AlphaConfigModel::class.java)
    } catch (e: Exception) {
      Logger2.error("toAlphaConfigModel", e.message)
    } finally {
      fis?.close()
      bis?.close()
    }
    return result
  }
}
