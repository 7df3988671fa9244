/*
 * Runs an in-app purchase in two steps: createOrder sends a create-order request through the
 * ApiFactory client, and on errNo 0 the returned pay info is handed to the TTCJPay SDK in
 * launchTTCJPay. startPay skips the order request and launches the SDK with pay info the caller
 * already has. Every outcome is reported as a JSON object with pay_result_code (0 only on SDK
 * success, otherwise 1), order_id, code and reason. payCallback and payActivity hold the current
 * caller, and each reporting path sets both to null after reporting. orderInFlight blocks a second
 * order request while one is pending.
 */
package com.bytedance.eai.xspace.pay

import android.app.Activity
import android.content.Context
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebView
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayObserver
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayResult
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayUtils
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.arch.io.SafeJson
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.network.ApiError
import com.bytedance.eai.xspace.network.ApiFactory
import com.bytedance.edu.campai.model.nano.PayInfo
import com.bytedance.edu.campai.model.nano.ReqOfCreateOrder
import com.bytedance.edu.campai.model.nano.RespOfCreateOrder
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.google.gson.Gson
import com.ss.android.common.util.NumberUtils
import org.json.JSONObject
import java.lang.ref.WeakReference

class PayManager public constructor() {

    /**
     * After a path reports and sets this to null, later network or SDK events have no receiver.
     */
    private var payCallback: PayCallback? = null
    private var payActivity: Activity? = null
    /**
     * Set just before appCreateOrder is queued and cleared in both orderCallback methods, so
     * createOrder returns early while a request is pending.
     */
    private var orderInFlight = false

    /**
     * Configures the SDK singleton with the context, the app id as a string, the device id and
     * server type 1, then calls init; the shown code never calls this method itself.
     */
    fun init2(context: Context, deviceId: String)
    {
        TTCJPayUtils.getInstance()
            .setContext(context)
            .setAid(AppContext2.getAppId().toString())
            .setDid(deviceId).setServerType(1)
            .init()
    }

    /**
     * Receives the create-order result. Only errNo 0 continues to the SDK; every other outcome
     * reports pay_result_code 1 and clears the caller state.
     */
    private val orderCallback = object : Callback<RespOfCreateOrder> {
        override fun onFailure(call: Call<RespOfCreateOrder>, t: Throwable) {
            Logger2.info("androidPay","pay order fail")
            orderInFlight = false
            val json = SafeJson.parseJsonObject("")
            json.put("pay_result_code",1)
            json.put("order_id", "")
            // The ApiError tips and error code are passed through only when the tips are
            // non-empty; otherwise the throwable's text is reported with code -1.
            if (t is ApiError && !t.mErrorTips.isNullOrEmpty()) {
                json.put("reason", t.mErrorTips)
                json.put("code",t.mErrorCode)
            } else {
                json.put("reason", t.toString())
                json.put("code",-1)
            }
            payCallback?.onResult(json)
            payCallback = null
            payActivity = null
        }

        override fun onResponse(
            call: Call<RespOfCreateOrder>,
            response: SsResponse<RespOfCreateOrder>
        ) {
            Logger2.info("androidPay","pay order success")
            orderInFlight = false
            // A null body gives a null errNo, which falls to the last branch and reports code -1
            // with the fixed failure text.
            val errCode = response.body()?.errNo
            if(errCode==0)
            {
                // A missing order id is sent as 0, so later SDK results report order_id "0".
                launchTTCJPay(response.body()?.payInfo, response.body()?.orderInfo?.orderId ?: 0)
            }
            else if(errCode==15306||errCode==15307)
            {
                // Only these two error numbers use buildResultJson, which also adds the body's
                // order id and redirect_pay_order_id.
                val json = buildResultJson(false, response)
                payCallback?.onResult(json)
                payCallback = null
                payActivity = null
            }
            else
            {
                val json = SafeJson.parseJsonObject("")
                json.put("pay_result_code",1)
                json.put("order_id", "")
                json.put("code", response.body()?.errNo ?: -1)
                json.put("reason", response.body()?.errTips ?: "下单失败")
                payCallback?.onResult(json)
                payCallback = null
                payActivity = null
            }
        }
    }

    fun createOrder(
        context: Activity, goodsSpuId: String, goodsSkuId: String, couponId: String,
        cashDeskParams: String, channelSource: String, callBack: PayCallback
    ) {
        // These fields are stored before the in-flight check, so a repeat call during a pending
        // request returns early but its callback receives that request's result.
        payCallback = callBack
        payActivity = context
        if (NetworkUtils.isNetworkAvailable(context)) {
            Logger2.info("androidPay","pay order")
            if (orderInFlight) return
            orderInFlight = true
            // The string ids are parsed with -1 passed as the default; platform and payType are
            // fixed values.
            val req = ReqOfCreateOrder().apply {
                platform = 1
                payType = 19
                this.goodsSpuId= NumberUtils.parseLong(goodsSpuId, -1)
                this.goodsSkuId= NumberUtils.parseLong(goodsSkuId, -1)
                this.cashDeskParams=cashDeskParams
                this.channelSource=channelSource
                this.couponId=NumberUtils.parseLong(couponId, -1)
            }
            ApiFactory.getNewClientApi().appCreateOrder(req).enqueue(orderCallback)
        } else {
            Logger2.info("androidPay","no network")
            val json = SafeJson.parseJsonObject("")
            json.put("pay_result_code",1)
            json.put("order_id", "")
            json.put("code",-1)
            json.put("reason", "网络未连接")
            payCallback?.onResult(json)
            payCallback = null
            payActivity = null
        }
    }

    /**
     * Needs payActivity and payCallback, which createOrder and startPay store first. Every result
     * is delivered through notifyH5, which clears both fields.
     */
    fun launchTTCJPay(payInfo: PayInfo?, orderId:Long) {
        Logger2.info("payment","call TTCJPay")
        // If only the activity is missing, the callback still gets an object with no result keys
        // added; if the callback is missing, nothing is reported.
        if (payActivity == null || payCallback == null) {
            notifyH5(SafeJson.parseJsonObject(""))
            payActivity = null
            payCallback = null
            return
        }

        CookieSyncManager.createInstance(ApplicationHolder.getApplication())
        val cookie = CookieManager.getInstance().getCookie("https://www.app.example")
        val map = cookie?.split(";")
        // Login token for the pay SDK: app id plus every name=value cookie pair
        val cookieMap = mutableMapOf<String, String?>().apply {
            put("tp_tt_aid", AppContext2.getAppId().toString())
            map?.forEach {
                val data = it.split("=")
                // Only pieces that split into exactly two parts are kept, so a value containing
                // "=" is dropped. A later duplicate name, including tp_tt_aid, overwrites the
                // earlier entry.
                if (data.size == 2) put(data[0], data[1])
            }
        }

        // The SDK observer and the catch block share this one object, and each fills it only once
        // an outcome is known.
        val json = SafeJson.parseJsonObject("")

        try {
            // The risk_info entry of payParams is parsed by Gson into a string map, and the whole
            // payParams map is passed as the request parameters.
            TTCJPayUtils.getInstance()
                .setContext(payActivity)
                .setRiskInfoParams(
                    Gson().fromJson(
                        payInfo?.payParams?.get("risk_info"),
                        RiskInfoTypeToken().type
                    )
                )
                .setRequestParams(payInfo?.payParams)
                .setLoginToken(cookieMap)
                .setObserver(object : TTCJPayObserver {
                    override fun onMonitor(s: String, i: Int, jsonObject: JSONObject) {
                    }

                    override fun onEvent(s: String, map: MutableMap<String, String>) {
                    }

                    override fun onWebViewInit(weakReference: WeakReference<WebView>) {
                    }

                    override fun onPayCallback(ttcjPayResult: TTCJPayResult) {
                        // Each handled SDK code sends pay_result_code 1 except 0, which sends 0
                        // with code 0. The others map as follows: 104 to code 2, 102 to 3, 108 to
                        // 10016 and 109 to -1. Any other code reports nothing and does not release
                        // the SDK, so the caller state stays set.
                        when (ttcjPayResult.code) {
                            0 -> {
                                Logger2.info("androidPay","TTCJPay success")
                                json.put("pay_result_code",0)
                                json.put("order_id", orderId.toString())
                                json.put("code",0)
                                json.put("reason","")
                                notifyH5(json)
                                TTCJPayUtils.getInstance().releaseAll()
                            }
                            104 -> {
                                json.put("pay_result_code",1)
                                json.put("order_id", orderId.toString())
                                json.put("code",2)
                                json.put("reason","取消支付")
                                notifyH5(json)
                                TTCJPayUtils.getInstance().releaseAll()
                            }
                            102 -> {
                                json.put("pay_result_code",1)
                                json.put("order_id", orderId.toString())
                                json.put("code",3)
                                json.put("reason","支付失败")
                                notifyH5(json)
                                TTCJPayUtils.getInstance().releaseAll()
                            }
                            108 -> {
                                json.put("pay_result_code",1)
                                json.put("order_id", orderId.toString())
                                json.put("code",10016)
                                json.put("reason","未登录")
                                notifyH5(json)
                                TTCJPayUtils.getInstance().releaseAll()
                            }
                            109 ->{
                                json.put("pay_result_code",1)
                                json.put("order_id", orderId.toString())
                                json.put("code",-1)
                                json.put("reason","支付网络错误")
                                notifyH5(json)
                                TTCJPayUtils.getInstance().releaseAll()
                            }
                            else -> {
                            }
                        }
                    }
                })
                .execute()
        } catch (e: Exception) {
            // Any exception thrown while building or executing the SDK call reports code -1 with
            // the order id, then releases the SDK.
            json.put("pay_result_code",1)
            json.put("order_id", orderId.toString())
            json.put("code",-1)
            json.put("reason","支付异常")
            notifyH5(json)
            TTCJPayUtils.getInstance().releaseAll()
            e.printStackTrace()
        }
    }

    /**
     * In the shown code this is called only with isSuccess false. A null order id or redirect id
     * leaves that key out, because org.json removes a key that is put with null.
     */
    fun buildResultJson(
        isSuccess: Boolean,
        result: SsResponse<RespOfCreateOrder>
    ): JSONObject {
        val json = SafeJson.parseJsonObject("")
        if (isSuccess) {
            json.put("pay_result_code", 0)
        } else {
            json.put("pay_result_code", 1)
        }
        // The order id goes in as a number here, while launchTTCJPay reports it as a string.
        json.put("order_id", result.body()?.orderInfo?.orderId)
        json.put("code", result.body()?.errNo ?: -1)
        json.put("reason", result.body()?.errTips ?: "")
        json.put("redirect_pay_order_id", result.body()?.redirectPayOrderId?.toString())
        return json
    }

    /**
     * Replaces any stored caller without checking orderInFlight, then runs the same SDK path that
     * a successful order takes.
     */
    fun startPay(payInfo: PayInfo?, orderId: Long, payCallback: PayCallback, context: Activity) {
        this.payCallback = payCallback
        this.payActivity = context
        launchTTCJPay(payInfo, orderId)
    }

    /**
     * This is the single exit for SDK outcomes: it reports once and clears both fields, so a
     * repeated call reports nothing.
     */
    fun notifyH5(json: JSONObject) {
        Logger2.info("androidPay","TTCJPay to H5")
        payCallback?.onResult(json)
        payCallback = null
        payActivity = null
    }
}
