/*
 * Uploads a batch of image files and reports the outcome through an UploadCallback. Construction
 * starts the flow: an empty batch completes at once, and any other batch first requests an upload
 * sign. A good sign response fans out into one compress-then-upload chain per file, each tied to
 * its position in fileList. Each chain writes its UploadResult into the shared resultList slot for
 * that position and increments completedCount, and the full list is delivered once every file has
 * succeeded. A failed sign request, compression or upload instead calls finishUpload, which passes
 * on only the entries that already hold a result.
 */
package com.bytedance.eai.xspace.imageupload

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.bytedance.eai.api.debug.ProjectModeApi
import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.network.WeakCallbacks
import com.bytedance.eai.xspace.network.ApiFactory
import com.bytedance.edu.campai.model.nano.RespOfUploadImgSign
import com.bytedance.news.common.service.manager.a.a_2
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.common.applog.TeaAgent
import com.ss.ttuploader.TTImageXInfo
import com.ss.ttuploader.TTImageXUploader
import com.ss.ttuploader.TTImageXUploaderListener
import com.ss.ttuploader.UploadEventManager
import org.json.JSONException
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

/**
 * Work begins in init, so creating an instance is enough to start the upload, and callback may
 * already be invoked inside the constructor when fileList is empty.
 */
class ImageXUploader(private val context: Context, val fileList:Collection<File> ,val  callback: UploadCallback) {

    /**
     * Holds one entry per file: empty placeholders are added when the sign arrives, and each is
     * replaced in place as its upload finishes, so an entry's position matches the file's position
     * in fileList.
     */
    val resultList = mutableListOf<UploadResult>()

    /**
     * Receives the upload-sign reply; per-file work starts only for a successful response that has
     * a body.
     */
    private val responseCallback: @JvmSuppressWildcards Callback<RespOfUploadImgSign> = object : Callback<RespOfUploadImgSign>{
        override fun onFailure(call: Call<RespOfUploadImgSign>, t: Throwable) {
            // When PatchProxy reports the call as handled, the body is skipped; every method in
            // these files starts with this check.
            if (PatchProxy.proxy(arrayOf(call, t), this, quickRedirect, false, 18076).isSupported) {
                return
            }
            // The sign request failed before any placeholder was added, so finishUpload passes on
            // an empty list.
            finishUpload()
        }

        @SuppressLint("DefaultLocale")
        override fun onResponse(call: Call<RespOfUploadImgSign>, response: SsResponse<RespOfUploadImgSign>?) {

            if (PatchProxy.proxy(arrayOf<Any?>(call,response), this, quickRedirect, false, 18075).isSupported) {
                return
            }
            // A missing or unsuccessful sign response ends here and is reported as a failure.
            if (response == null || !response.isSuccessful || response.body() == null){
                finishUpload()
                return
            }

            // index counts files in iteration order and becomes both the resultList slot and the
            // key the upload listener writes back to.
            var index = 0
            for (file in fileList) {
                // The placeholder is added before its chain starts, so resultList[index] already
                // exists when that upload finishes.
                resultList.add(UploadResult())
                Logger2.debug("ImageXUpLoader", " INIT --> resultList.size: ${resultList.size}")
                // Every file shares the sign, ak, prefix and suffix from this one response.
                compressAndUpload(index, file, response.body()!!.sign, response.body()!!.ak, response.body()!!.prefix, response.body()!!.suffix)
                index++
            }
        }

    }

    /**
     * Number of files uploaded successfully; it is compared with fileList.size to detect the end
     * of the batch.
     */
    var completedCount = 0
    init {
        // With no files there is nothing to sign, so an empty resultList is reported as complete
        // right away.
        if (fileList.isEmpty()) {
            callback.onUploadComplete(resultList)
        }else{
            requestUploadSign()
        }
    }

    private fun requestUploadSign() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 18081).isSupported) {
            return
        }
        // Enqueues the sign request asynchronously, and the reply arrives in responseCallback.
        WeakCallbacks.enqueueWithWeakCallback(
                ApiFactory.newClientApi.imgUploadSign("1"),
                responseCallback
        )
    }

     /**
      * Compresses one file and, on success, uploads the compressed copy under the same index.
      */
     fun compressAndUpload(index: Int, it: File, sign:String, ak:String, prefix:String, suffix:String) {

        if (PatchProxy.proxy(arrayOf(index, it, sign, ak, prefix, suffix), this, quickRedirect, false, 18082).isSupported) {
            return
        }
         // ignoreBy(100) leaves files under 100 KB uncompressed, and NonGifFilter keeps GIFs out
         // of compression, so those files reach onSuccess as they are.
         Luban.with(context).load(it).ignoreBy(100).filter(NonGifFilter(it)).setCompressListener(object : OnCompressListener {
            override fun onStart() {}

            override fun onSuccess(file: File) {
                if (PatchProxy.proxy(arrayOf<Any?>(file), this, quickRedirect, false, 18074).isSupported) {
                    return
                }
                uploadImage(index, file, sign, ak, prefix, suffix)
            }

            override fun onError(e: Throwable) {
                if (PatchProxy.proxy(arrayOf<Any?>(e), this, quickRedirect, false, 18073).isSupported) {
                    return
                }
                // A compression error reports the whole batch as failed, even while other files
                // are still in progress.
                finishUpload()
            }
        }).launch()
    }

    /** 上传 */
    @SuppressLint("DefaultLocale")
    fun uploadImage(index: Int, file: File, sign:String, ak:String, prefix:String, suffix:String) {
        if (PatchProxy.proxy(arrayOf(index, file, sign, ak, prefix, suffix), this, quickRedirect, false, 18080).isSupported) {
            return
        }
        Logger2.debug("ImageXUpLoader", "uploadImage -> path: ${file.path}  \n absolutePath: ${file.absolutePath}")
        // The uploader takes an array of paths; here it holds only this one file, so count is 1.
        var ups: Array<String?>
        val count = 1
        ups = arrayOfNulls(count)
        for (index in 0 until count) {
            ups[index] = file.getAbsolutePath()
        }
        // Creation is guarded: if the constructor throws, imagexUploader stays null and every call
        // below is skipped through the ?. operator.
        var imagexUploader:TTImageXUploader? = null
        try {
             imagexUploader = TTImageXUploader()
        } catch (e: Exception) {
            Logger2.error("ImageXUpLoader", "create error:$e")
        }
        // The server's sign serves as the upload token, while the retry counts, socket count and
        // slice timeout are fixed for every upload.
        imagexUploader?.setUploadToken(sign)
        imagexUploader?.setFilePath(ups.size, ups)
        imagexUploader?.setSliceReTryCount(2)
        imagexUploader?.setFileRetryCount(2)
        imagexUploader?.setSocketNum(1)
        imagexUploader?.setSliceTimeout(40)
        val projectApi = a_2.a(ProjectModeApi::class)
        // The project-mode test-API switch selects the staging upload domain; otherwise the
        // production domain is used.
        if (projectApi != null && projectApi.isTestApiDebug()) {
            imagexUploader?.setImageUploadDomain("upload-staging.example")
        } else {
            imagexUploader?.setImageUploadDomain("imagex.bytedanceapi.com")
        }
        imagexUploader?.start()

        imagexUploader?.setListener(object : TTImageXUploaderListener {

            override fun onNotify(what:Int, parameter: Long, info: TTImageXInfo?) {
                if (PatchProxy.proxy(arrayOf(what, parameter, info), this, quickRedirect, false, 18077).isSupported) {
                    return
                }
                Logger2.debug("ImageXUpLoader", " what: $what   parameter: $parameter  info: ${info?.toString()}")

                // Only codes 3, 4 and 0 are acted on, and any other code is just logged.
                when (what) {
                    3 -> {
                        // 上传成功
                        Logger2.debug("ImageXUpLoader", " MsgIsSingleImageComplete -> \n info.mStoreUri: ${info?.mStoreUri}  \n mFileIndex: ${info?.mFileIndex}  mMediaInfo: ${info?.mMediaInfo ?: null}")

                        // The URL wraps storeUri with the sign's prefix and suffix, e.g. prefix
                        // "p/", storeUri "abc" and suffix "~s" give "p/abc~s"; a missing store URI
                        // leaves storeUri empty.
                        val result = UploadResult().apply {
                            this.index = index
                            this.localPath = file.path
                            this. storeUri = info?.mStoreUri?.toString()?:""
                            this.url = prefix + storeUri + suffix
                        }
                        resultList[index] = result
                        completedCount++
                        callback.onProgress(completedCount, fileList.size)
                        // With 3 files, the third success makes completedCount 3, which equals
                        // fileList.size, so this uploader is closed and the filled list is
                        // delivered.
                        if (completedCount == fileList.size) {
                            imagexUploader!!.close()
                            callback.onUploadComplete(resultList)
                        }
                    }
                    // Code 4 flushes the upload events, closes this uploader and reports the batch
                    // as failed.
                    4 -> {
                        reportImageEvents()
                        imagexUploader!!.close()
                       finishUpload()
                    }
                    // Code 0 flushes the upload events and stops this uploader without calling the
                    // callback.
                    0 -> {
                        reportImageEvents()
                        imagexUploader!!.stop()
                    }
                   else -> {}
                }
            }
        })
    }

    /**
     * Reports failure with only the entries that have results: placeholders keep an empty storeUri
     * and url, so if only the first of three files finished, the list holds that one result.
     */
    fun finishUpload() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 18079).isSupported) {
            return
        }
        val successList = mutableListOf<UploadResult>()
        resultList.forEach {
            if (!TextUtils.isEmpty(it.storeUri) || !TextUtils.isEmpty(it.url)) {
                successList.add(it)
            }
        }
        callback.onUploadFailed(successList)
    }

    /**
     * 图片上传结束, 埋点
     */
    fun reportImageEvents() {
        // Drains the events collected by UploadEventManager and records each one as an
        // image_upload log; an entry that cannot be read as a JSON object is skipped.
        if (PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 18078).isSupported) {
            return
        }
        val jsonObject = UploadEventManager.instance.popAllImageEvents()
        if (jsonObject != null) {
            val context: Context = ApplicationHolder.application
            Logger2.debug("ImageXUpLoader", "length: " + jsonObject.length())
            var i = 0
            val length = jsonObject.length()
            while (i < length) {
                try {
                    Logger2.debug("ImageXUpLoader", "i: $i    value: ${jsonObject.getJSONObject(i)}")
                    TeaAgent.recordMiscLog(context, "image_upload", jsonObject.getJSONObject(i))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                ++i
            }
        }
    }

    companion object {
        /**
         * Shared across all instances; PatchProxy reads it at the start of every method in this
         * class.
         */
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
