/*
 * Collects feedback text, an optional contact and attached images, uploads the images, then posts
 * a form of text fields to the feedback API and reports progress through netStatus. Images sit in
 * a map keyed by slot number, so the UI can add, replace or drop them by position, and
 * handleIntent can seed the current slot from an intent extra. submitFeedback is the entry point:
 * it checks the network, sets LOAD_START, and calls postFeedback only once the uploader reports
 * completion. postFeedback ends in LOAD_SUCCESS or LOAD_FAILED.
 */
package com.bytedance.eai.feedback.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.arch.common.KeyboardHelper
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.feedback.api.IFeedbackApi
import com.bytedance.eai.network.NetUtils
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.xspace.imageupload.ImageXUploader
import com.bytedance.eai.xspace.imageupload.UploadCallback
import com.bytedance.eai.xspace.imageupload.UploadResult
import com.bytedance.eai.xspace.mvvm.BaseViewModel
import com.bytedance.eai.xspace.mvvm.NetStatus
import com.bytedance.eai.xspace.mvvm.Status
import com.bytedance.eai.xspace.network.RetrofitCreator
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.bytedance.retrofit2.mime.TypedString
import com.renrazo.campai.R
import com.ss.android.common.applog.AppLog
import java.io.File
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class FeedBackViewModel : BaseViewModel() {
    /**
     * Keys are slot numbers. Putting a file under an existing key replaces the old one, and the
     * map's values are what submitFeedback hands to the uploader.
     */
    private val imageFiles = mutableMapOf<Int, File>()

    var cachedFile: File? = null
    var imageIndex: Int = 0
    var fileLiveData: MutableLiveData<File> = MutableLiveData()

    companion object {
        private val HOST_FEEDBACK get() = com.bytedance.eai.xspace.network.ApiHosts.feedbackBaseUrl
    }

    override fun handleIntent(intent: Intent?, savedInstanceState: Bundle?) {
        val fileUri: String?
        val argument = intent?.takeIf { it.extras != null }?.extras
        fileUri = argument?.getString("feedback_url")
        if (!TextUtils.isEmpty(fileUri)) {
            // Stores the file under the current imageIndex, which is 0 unless changed, replacing
            // any file already in that slot. fileLiveData then publishes the same file to
            // observers.
            imageFiles[imageIndex] = File(fileUri!!)
            fileLiveData.value = imageFiles[imageIndex]
        }
    }

    fun putImageFile(key: Int, file: File) {
        imageFiles[key] = file
    }

    fun removeImageFile(index: Int) {
        imageFiles.remove(index)
    }

    fun submitFeedback(content: String?, contact: String?, context: Context) {
        // With no connection the method returns after the toast, and netStatus is left untouched.
        if (!NetUtils.isNetworkConnected(context)) {
            ToastUtils.showToast(context, R.string.n8)
            return
        }

        KeyboardHelper.hideKeyboard(context)
        // LOAD_START is posted before the upload begins. Every later path in this class replaces
        // it with LOAD_SUCCESS or LOAD_FAILED.
        netStatus.value = NetStatus(Status.LOAD_START)

        // Upload the attached images first, then post the feedback with their store URIs
        ImageXUploader(context, imageFiles.values, object : UploadCallback {
            override fun onUploadComplete(imageResults: MutableList<UploadResult>) {
                // Keeps only each result's storeUri, in the order the uploader returns the
                // results.
                val resultUris = mutableListOf<String>()
                for (result in imageResults) {
                    resultUris.add(result.storeUri)
                }
                postFeedback(content, contact, resultUris, context)
            }

            override fun onUploadFailed(imageResults: MutableList<UploadResult>) {
                // When the upload fails, postFeedback is never called, so the feedback text is not
                // sent.
                netStatus.value = NetStatus(Status.LOAD_FAILED)
            }

            override fun onProgress(finish: Int, total: Int) {}
        })
    }

    fun postFeedback(content: String?, contact: String?, imageUris: List<String>, context: Context) {
        val params: MutableMap<String, TypedString> = mutableMapOf<String, TypedString>()
        params["appkey"] = TypedString(AppContext2.getFeedbackKey())
        params["content"] = TypedString(content)
        if (!TextUtils.isEmpty(contact)) {
            params["contact"] = TypedString(contact)
        }
        // For example, URIs "a" and "b" give image_list [{"image_uri":"a"},{"image_uri":"b"}] and
        // multi_image "1". With no images, both fields are left out.
        if (imageUris.isNotEmpty()) {
            val jsonArray = JSONArray()
            for (imageUri in imageUris) {
                val jsonObject = JSONObject()
                jsonObject.put("image_uri", imageUri)
                jsonArray.put(jsonObject)
                Logger2.debug("Feedback", imageUri)
            }
            params["image_list"] = TypedString(jsonArray.toString())
            params["multi_image"] = TypedString("1")
        }

        // network_type is sent only when an access type is returned.
        NetworkUtils.getNetworkAccessType(context)?.let {
            params["network_type"] = TypedString(it)
        }

        // Errors here are caught so that the post still goes ahead. If getSigHash throws, the rom
        // lookup is skipped too. rom is sent only when it is under 30 characters long.
        try {
            params["sig_hash"] = TypedString(AppLog.getSigHash(context))
            val romInfo = AppLog.getRomInfo()
            if (romInfo != null && romInfo.length < 30) {
                params["rom"] = TypedString(romInfo)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        RetrofitCreator
                .createOkService(HOST_FEEDBACK, IFeedbackApi::class.java)
                .postMessage(params).enqueue(object : Callback<String> {
                    override fun onResponse(call: Call<String>?, response: SsResponse<String>?) {
                        // A missing response or an empty body counts as failure.
                        if (response == null || TextUtils.isEmpty(response.body())) {
                            netStatus.value = NetStatus(Status.LOAD_FAILED)
                            return
                        }
                        try {
                            // Success needs the body's "message" field to equal "success" exactly.
                            // A missing field gives an empty string and so a failure, and a body
                            // that isn't JSON lands in the catch below.
                            val success = "success" == JSONObject(response.body()).optString("message")
                            if (success) {
                                netStatus.value = NetStatus(Status.LOAD_SUCCESS)
                            } else {
                                netStatus.value = NetStatus(Status.LOAD_FAILED)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            netStatus.value = NetStatus(Status.LOAD_FAILED)
                        }
                    }

                    override fun onFailure(call: Call<String>?, error: Throwable?) {
                        // A transport error sets LOAD_FAILED first and then passes the error to
                        // the exception monitor.
                        netStatus.value = NetStatus(Status.LOAD_FAILED)
                        ExceptionMonitor.ensureNotReachHere(error)
                    }
                })
    }

}
