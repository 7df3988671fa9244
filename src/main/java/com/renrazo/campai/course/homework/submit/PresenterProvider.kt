/*
 * Drives the homework submit page: a load of the intro, photo picking and a three-step send.
 * submit keeps the lesson id and a copy of the uris, so retryUpload can resend the same set. It
 * shows the loading dialog and starts a thread that runs send with blocking execute calls. Every
 * outcome goes back through onMain to the main thread. There the loading dialog is hidden and
 * onUploadResult is called with null when the sign fails, with the failed files when any photo
 * fails, or with an empty list when the final submit fails. On success the page gets
 * onSubmitResult.
 */
package com.renrazo.campai.course.homework.submit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.bytedance.eai.xspace.network.ApiFactory
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.campai.model.nano.ReqOfSubmitHomework
import com.renrazo.campai.model.nano.ReqOfUploadImage
import com.renrazo.campai.model.nano.RespOfGetMyLessonHomeworkPrepare
import com.renrazo.campai.model.nano.RespOfSubmitHomework
import com.renrazo.campai.network.CPAClientApi
import java.io.File

/**
 * The homework submit page's presenter: loads the lesson's homework intro
 * (get_my_lesson_homework_prepare), lets the user pick photos from the gallery, and submits: an
 * upload sign (imgUploadSign), each photo's bytes (uploadImage), then the uploaded uris
 * (submit_homework). The sending runs off the main thread; the page hears back on it.
 */
class PresenterProvider(context: Context) : MvpPresenter<LandingFinishView>(context) {
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A new API instance is created on each read; send takes one and uses it for the whole send.
     */
    private val api: CPAClientApi
        get() = ApiFactory.create(CPAClientApi::class.java)

    private var pendingLessonId = 0L
    private var pendingUris: List<Uri> = emptyList()

    fun fetchPrepare(lessonId: Long) {
        mvpView?.showExceptionView()
        api.getMyLessonHomeworkPrepare(lessonId).enqueue(object : Callback<RespOfGetMyLessonHomeworkPrepare> {
            override fun onResponse(call: Call<RespOfGetMyLessonHomeworkPrepare>, response: SsResponse<RespOfGetMyLessonHomeworkPrepare>) {
                val body = response.body()
                if (body == null) {
                    mvpView?.showNetworkErrorView()
                    return
                }
                mvpView?.hideExceptionView()
                mvpView?.showPrepareInfo(body)
            }

            override fun onFailure(call: Call<RespOfGetMyLessonHomeworkPrepare>, t: Throwable) {
                mvpView?.showNetworkErrorView()
            }
        })
    }

    fun openImagePicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        mvpView?.asFragment()?.startActivityForResult(intent, REQUEST_PICK_IMAGES)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other requests, cancelled picks and empty results are ignored.
        if (requestCode != REQUEST_PICK_IMAGES || resultCode != Activity.RESULT_OK || data == null) return
        val uris = ArrayList<Uri>()
        val clip = data.clipData
        // clipData is used when several photos were picked; otherwise the single photo comes in
        // data.
        if (clip != null) {
            for (i in 0 until clip.itemCount) clip.getItemAt(i).uri?.let { uris.add(it) }
        } else {
            data.data?.let { uris.add(it) }
        }
        mvpView?.onImagesSelected(uris)
    }

    fun submit(lessonId: Long, uris: List<Uri>) {
        pendingLessonId = lessonId
        // The copy means later changes to the caller's list do not change what retryUpload
        // resends.
        pendingUris = ArrayList(uris)
        mvpView?.showLoadingDialog()
        Thread({ send(lessonId, ArrayList(uris)) }, "homework-submit").start()
    }

    fun retryUpload() {
        submit(pendingLessonId, pendingUris)
    }

    private fun send(lessonId: Long, uris: List<Uri>) {
        val api = api
        val sign = try {
            api.imgUploadSign("").execute().body()
        } catch (e: Exception) {
            null
        }
        // A null body, a thrown exception or a non-zero errNo all count as a failed sign, and no
        // photo is sent.
        if (sign == null || sign.errNo != 0) {
            onMain { it.hideLoadingDialog(); it.onUploadResult(null) }
            return
        }
        val uploaded = ArrayList<String>()
        val failed = ArrayList<File>()
        for (uri in uris) {
            val uploadedUri = try {
                val bytes = readBytes(uri)
                val req = ReqOfUploadImage().setUploadFile(bytes).setFileMark(uri.toString())
                // A uri counts only when errNo is 0; a read or network exception also makes this
                // null.
                api.uploadImage(req).execute().body()?.takeIf { it.errNo == 0 }?.uri
            } catch (e: Exception) {
                null
            }
            // The failed entry is built from the uri's path, or from the whole uri string when
            // there is no path.
            if (uploadedUri.isNullOrEmpty()) failed.add(File(uri.path ?: uri.toString())) else uploaded.add(uploadedUri)
        }
        // One failed photo stops the submit; the photos that did upload are not kept, so a retry
        // sends all of them again.
        if (failed.isNotEmpty()) {
            onMain { it.hideLoadingDialog(); it.onUploadResult(failed) }
            return
        }
        val req = ReqOfSubmitHomework().setLessonId(lessonId)
        req.homeworkImageUris = uploaded.toTypedArray()
        val result: RespOfSubmitHomework? = try {
            api.submitHomework(req).execute().body()
        } catch (e: Exception) {
            null
        }
        onMain {
            it.hideLoadingDialog()
            // An empty list marks a failed submit after every upload succeeded.
            if (result == null) it.onUploadResult(ArrayList()) else it.onSubmitResult(result)
        }
    }

    private fun readBytes(uri: Uri): ByteArray {
        // Uris with no scheme or the file scheme are read straight from disk; any other scheme
        // goes through the content resolver.
        if (uri.scheme == null || uri.scheme == "file") return File(uri.path!!).readBytes()
        return context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
    }

    private fun onMain(block: (LandingFinishView) -> Unit) {
        // mvpView is read when the block runs on the main thread, so a page that is gone by then
        // gets nothing.
        mainHandler.post { mvpView?.let(block) }
    }

    companion object {
        const val REQUEST_PICK_IMAGES = 1101
    }
}
