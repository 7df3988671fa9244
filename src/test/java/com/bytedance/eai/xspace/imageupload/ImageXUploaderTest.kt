/*
 * Writes two small image files and hands them to ImageXUploader with a callback that records
 * completion, failure and progress. It then pumps the main looper until one of the outcomes
 * arrives or ten seconds pass. Each reported result is fetched back over HTTP and compared byte
 * for byte with its local file. The test thus checks both the upload and the URL the uploader
 * reports for it.
 */
package com.bytedance.eai.xspace.imageupload

import android.os.Looper
import backend.BackendServer
import com.bytedance.eai.launcher.BackendAppTest
import java.io.File
import java.util.Base64
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Images go up with the sign the backend gives (img_upload_sign) and come back from the URL the uploader reports. */
class ImageXUploaderTest : BackendAppTest() {

    @Test
    fun uploadedImagesAreServedFromTheReportedUrls() {
        val png = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==")
        // Each file gets the same decoded image bytes plus one trailing byte, 1 or 2, so the two
        // uploads differ and a URL serving the other file's content fails the comparison.
        val files = (1..2).map { i -> File(app.cacheDir, "photo$i.png").apply { writeBytes(png + byteArrayOf(i.toByte())) } }
        var done: List<UploadResult>? = null
        var failed: List<UploadResult>? = null
        val progress = mutableListOf<Int>()

        // Nothing else is called after construction, so the uploader starts work on its own and
        // the loop below only waits.
        val uploader = ImageXUploader(app, files, object : UploadCallback {
            override fun onUploadComplete(list: MutableList<UploadResult>) { done = list }
            override fun onUploadFailed(list: MutableList<UploadResult>) { failed = list }
            override fun onProgress(curr: Int, total: Int) { progress.add(curr) }
        })
        val deadline = System.currentTimeMillis() + 10_000
        // Idling the main looper on each pass lets work posted there, such as the callbacks, run;
        // the loop ends on either outcome or after 10,000 ms, and if neither outcome came, done!!
        // throws a NullPointerException.
        while (done == null && failed == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }

        assertEquals(null, failed)
        val results = done!!
        assertEquals(2, uploader.completedCount)
        // Progress must be reported once per file, with curr counting 1 then 2; total is not
        // recorded.
        assertEquals(listOf(1, 2), progress)
        val http = OkHttpClient()
        // Results are matched to files by index, so the completed list must keep the order of the
        // input files.
        results.forEachIndexed { i, r ->
            assertEquals(files[i].path, r.localPath)
            assertTrue(r.url, r.url.startsWith(BackendServer.baseUrl() + "/upload/files/image/"))
            // use closes the response after its body has been read, and body!! throws if the
            // response has no body.
            val served = http.newCall(Request.Builder().url(r.url).build()).execute().use { it.body!!.bytes() }
            assertArrayEquals(files[i].readBytes(), served)
        }
    }
}
