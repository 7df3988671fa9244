/*
 * Uploads a file through VideoUploader, and the listener records the outcome in vid and failures.
 * upload blocks, turning the main looper until either field changes or 30 seconds pass. Each test
 * then asserts on the two fields.
 */
package com.bytedance.eai.xspace.upload

import android.os.Looper
import com.bytedance.eai.launcher.BackendAppTest
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A recording goes up with the token the backend gives (video_upload_sign) and comes back as a video id. */
class VideoUploaderTest : BackendAppTest() {

    /**
     * Set by onSuccess. Both fields start empty and are read by upload's wait loop.
     */
    private var vid: String? = null
    private var failures = 0

    private fun upload(path: String) {
        VideoUploader().startUpload(path, object : UploadListener {
            override fun onFail(code: Int?) { failures++ }
            override fun onSuccess(vid: String) { this@VideoUploaderTest.vid = vid }
        })
        val deadline = System.currentTimeMillis() + 30_000
        while (vid == null && failures == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun recordingUploadEndsWithAVideoId() {
        // 2048 bytes counting up and wrapping at 256 give the recording real content.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "answer.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        upload(file.path)
        assertEquals(0, failures)
        // The id doubles as the assertion message, so a wrong id shows in the failure.
        assertTrue(vid!!, vid!!.startsWith("v"))
    }

    @Test
    fun missingRecordingFailsWithoutUploading() {
        // This file is never written, so the uploader must report exactly one failure and no id.
        upload(File(RuntimeEnvironment.getApplication().cacheDir, "none.mp4").path)
        assertEquals(1, failures)
        assertEquals(null, vid)
    }
}
