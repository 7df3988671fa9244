/*
 * Configures the video engine's global settings once at startup. run() sets the gateway suffix and
 * DNS host, then applies network options, turns logging on through VideoLogConfig, points the
 * engine at a cache directory and installs the event and data loader listeners, in that order.
 * Every step is static engine configuration, so the class keeps no state beyond the context. An
 * exception from any step skips the steps after it and is printed and reported instead of being
 * thrown to the caller.
 */
package com.bytedance.eai.launcher.task.delaytasks

import android.content.Context
import android.text.TextUtils
import com.bytedance.eai.api.debug.isDebugMode
import com.bytedance.eai.arch.io.FileUtils
import com.bytedance.services.apm.api.ExceptionReporter
import com.ss.android.common.applog.TeaAgent
import com.ss.ttvideoengine.DataLoaderHelper
import com.ss.ttvideoengine.DataLoaderListener
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.log.IVideoEventUploader
import com.ss.ttvideoengine.log.VideoEventManager
import com.ss.ttvideoengine.utils.DataLoaderCDNLog
import com.ss.ttvideoengine.utils.TTHelper
import com.ss.ttvideoengine.utils.TTVideoEngineLog
import java.io.File
import org.json.JSONObject

/**
 * TTVideoEngine 视频引擎配置器
 */
class VideoEngineConfigurator(private val context: Context) : Runnable {
    private val appContext = context.applicationContext

    override fun run() {
        try {
            // 配置 BOE 后缀
            TTHelper.configBoeSuffix("boe-gateway.example")
            // 设置 DNS 服务器地址
            TTVideoEngine.setTTDNSServerHost("dig.example")

            // 配置网络参数
            configureNetwork()
            // 配置日志
            VideoLogConfig.enableLogging()
            // 配置缓存目录
            configureCacheDir()
            // 设置监听器
            setupListeners()
            
        } catch (e: Exception) {
            e.printStackTrace()
            ExceptionReporter.report(e)
        }
    }

    /**
     * Sets engine options by numeric key and registers backup IPs for one CDN host with the data
     * loader; keys and values are passed as given.
     */
    private fun configureNetwork() {

        // 网络优化配置
        TTVideoEngine.setIntValue(105, 1)
        TTVideoEngine.setIntValue(103, 1)
        TTVideoEngine.setIntValue(104, 1)
        DataLoaderHelper.getDataLoader().setBackUpIP("video-cdn.example", "8.8.8.8,8.8.8.8")
        
        // DNS 配置
        TTVideoEngine.setIntValue(106, 1)
        TTVideoEngine.setStringValue(108, "dns.google.com")
        TTVideoEngine.setStringValue(107, "dig.example")
    }

    /**
     * Nothing changes when no directory can be resolved. Otherwise the data loader is closed
     * before the path is set under key 0. The path and the cached files are logged only in debug
     * mode.
     */
    private fun configureCacheDir() {
        val cacheDir: String = resolveCacheDir(context)
        if (cacheDir.isNotEmpty()) {
            TTVideoEngine.closeDataLoader()
            if(isDebugMode()){
                TTVideoEngineLog.d("medialoaderlog","cacheDir: ${cacheDir}")
            }
            TTVideoEngine.setStringValue(0, cacheDir)

            if (isDebugMode()){
                logCacheFiles(cacheDir)

            }
        }
    }

    /**
     * 获取视频缓存目录
     * @param context 上下文
     * @return 缓存目录路径
     */
    private fun resolveCacheDir(context: Context): String {
        // Prefers the internal cache path and falls back to the external one. Returns an empty
        // string when neither exists; otherwise returns a ttvideoengine subfolder, creating it if
        // absent.
        var dir: String? = FileUtils.getCacheDirPath(context)
        if (dir.isNullOrEmpty()) {
            dir = FileUtils.getExternalCacheDir(context)
        }
        if (TextUtils.isEmpty(dir)) return ""
        val file = File(dir, "ttvideoengine")
        if (!file.exists()) file.mkdirs()
        return file.absolutePath
    }

    /**
     * Logs the name and byte size of each entry in the cache directory; nothing is logged when the
     * path is not a directory.
     */
    private fun logCacheFiles(cacheDir: String) {
        // 打印缓存目录下的视频文件
        val videoCacheDir = File(cacheDir)
        if (videoCacheDir.isDirectory) {
            val fileList = videoCacheDir.listFiles()
            for (file in fileList) {
                TTVideoEngineLog.d(
                    "medialoaderlog",
                    "fileName:" + file.name + "  fileSize:" + file.length()
                )
            }
        }
    }

    /**
     * Engine events go to TeaAgent misc logs with logger version 2. The data loader listener logs
     * notifications, errors and progress, and forwards log info to TeaAgent; its other callbacks
     * do nothing or return empty values.
     */
    private fun setupListeners() {
        VideoEventManager.instance.setLoggerVersion(2)
        VideoEventManager.instance.setUploader(object : IVideoEventUploader {
            override fun onUplaod(log: String?, event: JSONObject?) {
                TeaAgent.recordMiscLog(context, log, event)
            }
        })
        
        TTVideoEngine.setDataLoaderListener(object : DataLoaderListener {
            override fun onLoadProgress(loadProgress: DataLoaderHelper.DataLoaderTaskLoadProgress?) {
            }

            // No custom headers are supplied; each call returns a new empty map.
            override fun getCustomHttpHeaders(url: String?): HashMap<String, String> {
                return HashMap()
            }

            override fun onNotify(what: Int, code: Long, parameter: Long, info: String?) {
                TTVideoEngineLog.d("medialoaderlog",
                    "what is " + what + "  code is  " + code + " parameter is " + parameter + " info is " + info)
            }

            override fun dataLoaderError(videoId: String, errorType: Int, error: com.ss.ttvideoengine.utils.Error) {
                TTVideoEngineLog.d("medialoaderlog","error is ${error.description}")
            }

            override fun onLogInfoToMonitor(what: Int, logType: String?, log: JSONObject?) {
            }

            override fun onNotifyCDNLog(log: DataLoaderCDNLog) {
            }

            override fun onNotifyCDNLog(log: JSONObject) {
            }

            // The log is written to the engine log and recorded as a TeaAgent misc log under
            // logType. A recording failure is printed and does not leave the callback.
            override fun onLogInfo(what: Int, logType: String, log: JSONObject) {
                TTVideoEngineLog.d("medialoaderlog","log is:${log.toString()}")
                try {
                    TeaAgent.recordMiscLog(context, logType, log)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTaskProgress(progressInfo: DataLoaderHelper.DataLoaderTaskProgressInfo) {
                // 进度监听
                if (progressInfo.mMediaSize == 0L) {
                    TTVideoEngineLog.d(
                        "medialoaderlog", progressInfo.mVideoId + " new progress is 0%"
                    )
                } else {
                    TTVideoEngineLog.d(
                        "medialoaderlog", progressInfo.mVideoId + " new progress is " + progressInfo.mCacheSizeFromZero * 100 / progressInfo.mMediaSize + "%"
                    )
                }
            }

            // The fetch, library-loading and checksum hooks supply nothing: null, or false for
            // loadLibrary.
            override fun apiStringForFetchVideoModel(param: Map<String, String>, videoId: String, resolution: Resolution): String? {
                return null
            }

            override fun authStringForFetchVideoModel(videoId: String, resolution: Resolution): String? {
                return null
            }

            override fun loadLibrary(name: String): Boolean {
                return false
            }

            override fun getCheckSumInfo(fileKey: String): String? {
                return null
            }
        })
    }

    companion object
}
