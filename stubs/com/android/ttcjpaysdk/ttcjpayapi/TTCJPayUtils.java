// Stand-in for the in-house payment SDK (CJPay) entry: opens the cashier page for the order; every payment answers unpaid (failed) when its cashier is confirmed, cancelled when it is left; only a test's own call may set another result.
package com.android.ttcjpaysdk.ttcjpayapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.ttcjpaysdk.integrated.counter.CJPayCounterActivity;
import com.android.ttcjpaysdk.integrated.counter.data.CashdeskResponse;
import com.android.ttcjpaysdk.integrated.counter.store.CashierStore;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class TTCJPayUtils {
    private static final String TAG = "TTCJPay";
    private static final TTCJPayUtils INSTANCE = new TTCJPayUtils();
    private static volatile Integer sTestResultCode;

    private Context context;
    private String aid;
    private String did;
    private int serverType;
    private boolean initialized;
    private Map<String, String> riskInfo;
    private Map<String, String> requestParams;
    private Map<String, String> loginToken;
    private TTCJPayObserver observer;
    /** The answer of the payment the cashier shows, given the cashier's end: cancelled or not. */
    private java.util.function.Function<Boolean, Runnable> pendingAnswer;

    public static TTCJPayUtils getInstance() {
        return INSTANCE;
    }

    /**
     * For tests only: the result code every later payment answers with (null: back to unpaid).
     */
    public static void setResultCodeForTest(Integer code) {
        sTestResultCode = code;
    }

    /** The result code a test set (null: none, the SDK answers unpaid). */
    public static Integer getResultCodeForTest() {
        return sTestResultCode;
    }

    public TTCJPayUtils setContext(Context context) {
        this.context = context;
        return this;
    }

    public TTCJPayUtils setAid(String aid) {
        this.aid = aid;
        return this;
    }

    public TTCJPayUtils setDid(String did) {
        this.did = did;
        return this;
    }

    public TTCJPayUtils setServerType(int serverType) {
        this.serverType = serverType;
        return this;
    }

    public void init() {
        initialized = true;
        Log.i(TAG, "init aid=" + aid + " did=" + did + " serverType=" + serverType);
    }

    public TTCJPayUtils setRiskInfoParams(Map<String, String> riskInfo) {
        this.riskInfo = riskInfo;
        return this;
    }

    public TTCJPayUtils setRequestParams(Map<String, String> requestParams) {
        this.requestParams = requestParams;
        return this;
    }

    public TTCJPayUtils setLoginToken(Map<String, String> loginToken) {
        this.loginToken = loginToken;
        return this;
    }

    public TTCJPayUtils setObserver(TTCJPayObserver observer) {
        this.observer = observer;
        return this;
    }

    /**
     * Starts the payment. The answer comes on the main thread through the observer: failed (102)
     * unless a test set another code; 108 when the SDK was never initialised.
     */
    public void execute() {
        final TTCJPayObserver target = observer;
        if (context == null) {
            throw new IllegalStateException("TTCJPay: no context");
        }
        Integer testCode = sTestResultCode;
        final int code;
        if (testCode != null) {
            code = testCode;
        } else if (!initialized) {
            code = TTCJPayResult.CODE_NOT_LOGIN;
        } else {
            code = TTCJPayResult.CODE_FAILED;
        }
        Log.i(TAG, "execute -> " + code);
        if (initialized && context instanceof Activity) {
            // The cashier shows the order and its methods, and answers when it ends (answerPending).
            pendingAnswer = cancelled -> answer(target, cancelled && testCode == null ? TTCJPayResult.CODE_CANCEL : code);
            CashierStore.setResponse(CashdeskResponse.fromPayParams(requestParams));
            CashierStore.checkoutData = com.android.ttcjpaysdk.integrated.counter.data.QrCodeResponse.fromPayParams(requestParams);
            context.startActivity(new Intent(context, CJPayCounterActivity.class));
        } else {
            new Handler(Looper.getMainLooper()).post(answer(target, code));
        }
    }

    private Runnable answer(TTCJPayObserver target, int code) {
        final Map<String, String> info = new HashMap<>();
        info.put("code", String.valueOf(code));
        if (requestParams != null && requestParams.get("trade_no") != null) {
            info.put("trade_no", requestParams.get("trade_no"));
        }
        return () -> {
            if (target == null) {
                return;
            }
            JSONObject monitor = new JSONObject();
            try {
                monitor.put("code", code);
            } catch (Exception ignored) {
            }
            target.onMonitor("wallet_cashier_result", code, monitor);
            target.onPayCallback(new TTCJPayResult(code, info));
        };
    }

    /** Called by the cashier page when it ends: the answer of its payment goes out, cancelled (back, close) or not (confirmed). */
    public void answerPending(boolean cancelled) {
        java.util.function.Function<Boolean, Runnable> answer = pendingAnswer;
        pendingAnswer = null;
        if (answer != null) {
            new Handler(Looper.getMainLooper()).post(answer.apply(cancelled));
        }
    }

    /** Drops the context, params and observer of the last payment. */
    public void releaseAll() {
        context = null;
        riskInfo = null;
        requestParams = null;
        loginToken = null;
        observer = null;
    }
}
