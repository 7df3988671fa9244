// Stand-in for the in-house payment SDK (CJPay) cashier core: the base of the scan-to-pay pages. It puts the page's layout
// into the fragment's view, holds the QR trade and its poller, and loads the code's image (from its data:, http(s) or file
// address, off the main thread, with the logo in its middle); an image that cannot be loaded shows the page's error.
package com.android.ttcjpaysdk.integrated.counter.wrapper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.ttcjpaysdk.integrated.counter.data.QrCodeResponse
import com.android.ttcjpaysdk.integrated.counter.utils.CJPayTrackUtils
import com.android.ttcjpaysdk.integrated.counter.utils.QrCodePoller
import org.json.JSONObject
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.Executors

abstract class CounterWrapperBase2(val contentView: View, val resId: Int) {
    val context: Context = contentView.context
    val executor: Executor = Executors.newSingleThreadExecutor()
    var response: QrCodeResponse? = null
    var poller: QrCodePoller? = null
    var pollStarted = false

    init {
        val root = contentView as? ViewGroup
        if (root != null && root.childCount == 0) {
            LayoutInflater.from(context).inflate(resId, root, true)
        }
    }

    open fun bindClickListeners() {}
    open fun updateData(cjPayQrCodeResponse: QrCodeResponse?) {
        response = cjPayQrCodeResponse
    }
    open fun hideLoading() {}
    open fun updateTitle() {}
    open fun updateAmount() {}
    open fun updateProductName() {}
    open fun setErrorVisible(isVisible: Boolean) {}

    /** The payer tapped "save the code". */
    open fun reportSaveClick() {
        CJPayTrackUtils.trackEvent(context, "wallet_cashier_scancode_save_click", JSONObject())
    }

    fun loadQrCodeBitmap(executor: Executor, url: String, logo: String, onLoaded: (Bitmap) -> Unit) {
        val main = Handler(Looper.getMainLooper())
        executor.execute {
            val code = readBitmap(url)
            val mark = if (logo.isEmpty()) null else readBitmap(logo)
            main.post {
                hideLoading()
                if (code == null) {
                    setErrorVisible(true)
                } else {
                    onLoaded(if (mark == null) code else withLogo(code, mark))
                }
            }
        }
    }

    private fun readBitmap(address: String): Bitmap? = try {
        val bytes = when {
            address.startsWith("data:") -> Base64.decode(address.substringAfter(","), Base64.DEFAULT)
            address.startsWith("http://") || address.startsWith("https://") ->
                okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(address).build()).execute()
                    .use { it.body?.bytes() }
            address.isNotEmpty() -> File(address.removePrefix("file://")).readBytes()
            else -> null
        }
        bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
    } catch (e: Exception) {
        null
    }

    /** The code with the logo drawn over its middle fifth. */
    private fun withLogo(code: Bitmap, logo: Bitmap): Bitmap {
        val out = code.copy(Bitmap.Config.ARGB_8888, true)
        val side = out.width / 5
        val left = (out.width - side) / 2
        val top = (out.height - side) / 2
        Canvas(out).drawBitmap(logo, null, Rect(left, top, left + side, top + side), null)
        return out
    }
}
