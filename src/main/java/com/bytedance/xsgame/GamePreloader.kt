/*
 * Starts downloading a game's package ahead of launch. The caller's callback is wrapped in a proxy
 * that relays start, progress, success, cancel and error events to it unchanged.
 */
package com.bytedance.xsgame

import com.tt.xs.download.GameDownload
import com.tt.xs.download.GamePackageService

object GamePreloader {

    fun preloadGame(gameId: String, callback: GameDownload.DownloadCallback) {
        // A new GamePackageService is created on each call, and nothing is kept here between
        // preloads.
        GamePackageService().preloadGamePackage(gameId, DownloadCallbackProxy(callback))
    }

    /**
     * Pure pass-through: every callback argument, including the error message and the Throwable,
     * reaches the caller as received.
     */
    private class DownloadCallbackProxy(private val callback: GameDownload.DownloadCallback): GameDownload.DownloadCallback {
        override fun onDownloadStart(gameId: String, info: GameDownload.DownloadInfo) {
            callback.onDownloadStart(gameId, info)
        }

        override fun onDownloadCancel(gameId: String) {
            callback.onDownloadCancel(gameId)
        }

        override fun onDownloadSuccess(gameId: String) {
            callback.onDownloadSuccess(gameId)
        }

        override fun onDownloadProgress(gameId: String, progress: Int) {
            callback.onDownloadProgress(gameId, progress)
        }

        override fun onDownloadError(gameId: String, msf: String, error: Throwable) {
            callback.onDownloadError(gameId, msf, error)
        }
    }

}
