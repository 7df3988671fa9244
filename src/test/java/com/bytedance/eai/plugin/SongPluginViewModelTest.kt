/*
 * Each check builds a fresh song view model whose callback carries the song's URL, calls
 * prepareVideo and waits for pluginState, which is null until the download's outcome is posted. A
 * URL that the server cannot serve ends in VIDEO_DOWN_FAIL. A served file ends in
 * VIDEO_DOWN_SUCCESS, and progress is still 0 right after the call. A second model for the same
 * URL is then checked with no wait at all, so the reuse path must set progress and state within
 * prepareVideo itself.
 */
package com.bytedance.eai.plugin

import backend.BackendServer
import com.bytedance.eai.account.LoginSteps.waitFor
import com.bytedance.eai.api.SongCallback
import com.bytedance.eai.api.SongPluginData
import com.bytedance.eai.api.SongRecordReqItem
import com.bytedance.eai.plugin.model.SongPluginStatus
import com.bytedance.edu.campai.model.nano.RespOfReportKSongResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.time.Duration

/** The song video: a failed download is reported (the scene then offers retry); a downloaded video is not fetched again. */
class SongPluginViewModelTest : LessonPluginTest() {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * The vid is derived from url.hashCode(), so two models built for one URL carry equal data.
     * reportSongResult answers with an empty response and never reaches the network.
     */
    private fun song(url: String) = SongPluginViewModel(context).apply {
        songPluginContext = object : SongCallback {
            override val data = SongPluginData(1L, 6, false, url, "v-" + url.hashCode())
            override var songIndex = 0
            override suspend fun reportSongResult(records: List<SongRecordReqItem>) = RespOfReportKSongResult()
            override fun setPlaying(isPlaying: Boolean) {}
            override fun setData(data: SongPluginData) {}
            override fun finish(message: String?) {}
            override fun close() {}
        }
    }

    @Test
    fun aFailedDownloadIsReportedAndADownloadedVideoIsReused() {
        // The server base comes from the system property named by BackendServer.PROP_API; if that
        // property is unset, the template yields URLs that start with "null/static/".
        val base = System.getProperty(BackendServer.PROP_API)
        val missing = song("$base/static/no_such_song")
        missing.prepareVideo(context)
        waitFor(Duration.ofMillis(10)) { missing.pluginState.value != null }
        assertEquals(SongPluginStatus.VIDEO_DOWN_FAIL, missing.pluginState.value!!.status)

        val first = song("$base/static/audio/hello_song.wav")
        first.prepareVideo(context)
        // This is read right after the call, so the download has begun but cannot have finished
        // yet.
        assertEquals(0, first.progress.value)
        waitFor(Duration.ofMillis(10)) { first.pluginState.value != null }
        assertEquals(SongPluginStatus.VIDEO_DOWN_SUCCESS, first.pluginState.value!!.status)
        // The same video again: found on disk, no download, progress straight to 100.
        val again = song("$base/static/audio/hello_song.wav")
        again.prepareVideo(context)
        // There is no waitFor before this, so the found-file case must report 100 synchronously.
        assertEquals(100, again.progress.value)
        // again's state is read without waiting; both models must point at the same local file.
        assertEquals(first.pluginState.value!!.localUrl, again.pluginState.value!!.localUrl)
    }
}
