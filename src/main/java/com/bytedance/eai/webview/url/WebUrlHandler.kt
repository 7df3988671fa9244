package com.bytedance.eai.webview.url

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceResponse
import android.webkit.WebView

import com.bytedance.eai.uikit.toast.utils.ToastUtils

import org.json.JSONObject

import java.net.HttpURLConnection
import java.net.URL
import java.util.StringTokenizer
import java.util.regex.Pattern
import java.util.zip.GZIPInputStream

/**
 * 页面URL拦截
 *
 */
object WebUrlHandler {
    /**
     * Captures the charset value up to the next semicolon or the end: "text/html; charset=UTF-8;
     * x" gives group 1 "UTF-8".
     */
    private val CHARSET_PATTERN = Pattern.compile(".*?charset=(.*?)(;.*)?$")

    /**
     * Same test as the WeChat H5 branch of overrideUrlLoading; any http or https URL containing
     * that host text matches, even in its query.
     */
    fun isWxTenpayUrl(url: String): Boolean {
        return if (url.startsWith("http")) url.contains("wx.tenpay.com") else false
    }

    /**
     * @return true if not proceed
     */
    fun overrideUrlLoading(view: WebView, url: String): Boolean {
        // Returning true even when no app could be started keeps the WebView from loading the
        // unsupported scheme itself.
        if (url.startsWith("weixin://")) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
                if (view.context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                view.context.startActivity(intent)
            } catch (e: Exception) {
                ToastUtils.showToast(view.context, "该手机没有安装微信")
            }
            return true
        }
        if (url.startsWith("alipays://") || url.startsWith("alipay")) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                if (view.context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                view.context.startActivity(intent)
            } catch (e: Exception) {
                ToastUtils.showToast(view.context, "该手机没有安装支付应用")
            }
            return true
        }
        if (url.startsWith("http") && url.contains("wx.tenpay.com")) {
            // 兼容微信H5支付
            val referer = getReferer()
            // On 4.4.3 and 4.4.4 the page is reached through a script redirect whose base URL is
            // the referer, and false is returned afterwards.
            if ("4.4.3" == Build.VERSION.RELEASE || "4.4.4" == Build.VERSION.RELEASE) {
                if (hasLoadedRedirectScript) {
                    // JSONObject.quote turns the URL into a quoted, escaped JS string, so quotes
                    // in it cannot break the script.
                    val script = "<script>window.location.href=" + JSONObject.quote(url) + ";</script>"
                    view.loadDataWithBaseURL(referer, script, "text/html", "utf-8", null)
                    hasLoadedRedirectScript = false
                }
            } else {
                // Other versions reload with the Referer header and return true, since the load
                // has already been started here.
                val extraHeaders = HashMap<String, String>(1)
                extraHeaders["Referer"] = referer
                view.loadUrl(url, extraHeaders)
                return true
            }
        }

        return false
    }

    /**
     * 带Referer重新请求url，返回其响应
     */
    fun interceptRequest(view: WebView, url: String): WebResourceResponse? {
        // Any failure, such as a bad URL, a network error or an empty Content-Type making
        // nextToken throw, ends in null.
        try {
            val urlConnection = URL(url).openConnection() as HttpURLConnection
            urlConnection.requestMethod = "GET"
            // The Referer has to be set before contentType is read, because reading response data
            // opens the connection and fixes the request headers.
            urlConnection.addRequestProperty("Referer", getReferer())

            val contentType = urlConnection.contentType
            var mimeType: String? = null
            var encoding: String? = null
            if (contentType != null) {
                val st = StringTokenizer(contentType, ";")
                // The first token is the MIME type, e.g. text/html from "text/html;
                // charset=UTF-8".
                mimeType = st.nextToken()
                // 从Content-Type中解析charset
                val matcher = CHARSET_PATTERN.matcher(contentType)
                if (matcher.find()) {
                    if (matcher.groupCount() > 0) {
                        encoding = matcher.group(1)
                    }
                }

                // An empty charset, as in "charset=;", becomes null.
                if (encoding.isNullOrEmpty()) {
                    encoding = null
                }
            }

            val responseCode = urlConnection.responseCode
            // For non-200 codes the body comes from errorStream, falling back to inputStream when
            // errorStream is null.
            var input = if (responseCode == 200) urlConnection.inputStream else (urlConnection.errorStream ?: urlConnection.inputStream)
            // 有些内容会被进行gzip压缩
            val contentEncodings = urlConnection.headerFields["Content-Encoding"]
            if (contentEncodings != null) {
                // Only the first gzip entry wraps the stream, so the body is decompressed once.
                for (zipStyle in contentEncodings) {
                    if (zipStyle.equals("gzip", ignoreCase = true)) {
                        input = GZIPInputStream(input)
                        break
                    }
                }
            }
            val response = WebResourceResponse(mimeType, encoding, input)
            // Status, reason phrase and headers can only be set from API 21; older versions get
            // just MIME type, charset and body.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                response.setStatusCodeAndReasonPhrase(responseCode, urlConnection.responseMessage)
                response.setResponseHeaders(toSingleValueHeaders(urlConnection.headerFields))
            }

            return response
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * WebResourceResponse takes one string per header, so lists are joined with "; ": ["a", "b"]
     * becomes "a; b", and an empty list becomes "".
     */
    private fun toSingleValueHeaders(headers: Map<String, List<String>>): Map<String, String> {
        val message: MutableMap<String, String> = HashMap()
        headers.forEach { (key, headList) ->
            when {
                headList.size == 1 -> message[key] = headList[0]
                headList.isEmpty() -> message[key] = ""
                else -> {
                    val valueSb = StringBuilder(headList[0])
                    for (i in 1 until headList.size) {
                        valueSb.append("; ").append(headList[i])
                    }
                    message[key] = valueSb.toString()
                }
            }
        }
        return message
    }

    /**
     * Fixed Referer shared by the reload in overrideUrlLoading and by interceptRequest.
     */
    private fun getReferer(): String {
        return "pay-referer.example"
    }

    /**
     * Starts true and is only ever cleared, so the 4.4.3/4.4.4 script redirect runs at most once
     * per process; later matching URLs there just return false.
     */
    private var hasLoadedRedirectScript = true
}
