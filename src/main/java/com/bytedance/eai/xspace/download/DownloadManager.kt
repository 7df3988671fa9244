/*
 * Starts file downloads through the socialbase Downloader and shares one DownloadManager through
 * its companion. getInstance creates the instance lazily on the first call and returns the same
 * one after that. startDownload passes the url, file name, save path and listener to a single
 * builder chain, then starts the download.
 */
package com.bytedance.eai.xspace.download

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.socialbase.downloader.depend.AbsDownloadListener
import com.ss.android.socialbase.downloader.downloader.Downloader

class DownloadManager private constructor() {
    fun startDownload(context: Context, downLoadUrl: String, fileName: String, filePath: String, listener: AbsDownloadListener) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(context, downLoadUrl, fileName, filePath, listener),
                this,
                changeQuickRedirect,
                false,
                17890
            ).isSupported
        ) {
            return
        }
        // Up to 3 retries are requested, mobile data is allowed, and the listener is registered as
        // the main-thread listener.
        Downloader.with(context)
            .url(downLoadUrl)
            .name(fileName)
            .savePath(filePath)
            .mainThreadListener(listener)
            .retryCount(3)
            .onlyWifi(false)
            .download()
    }

    companion object InstanceProvider {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Stays null until the first getInstance call and is never reset afterwards.
         */
        private var instance: DownloadManager? = null

        private fun peekInstance(): DownloadManager? {
            val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 17889)
            if (proxyResult.isSupported) {
                return proxyResult.result as DownloadManager?
            }
            if (instance == null) {
                instance = DownloadManager()
            }
            return instance
        }

        @Synchronized
        fun getInstance(): DownloadManager {
            val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 17888)
            if (proxyResult.isSupported) {
                return proxyResult.result as DownloadManager
            }
            // The !! cannot fail on this path, because peekInstance assigns the instance before
            // returning it.
            return peekInstance()!!
        }
    }
}
