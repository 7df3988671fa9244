// Stand-in for the carrier (one-key) login SDK's service. The carrier is read from the SIM operator
// (MCC+MNC) and the number from the line number the telephony service reports; with no SIM or no
// number there is no one-key login. The sign-in itself goes to the passport stand-in, which answers
// with the account of that number.
package com.bytedance.sdk.account.platform;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.bytedance.sdk.account.impl.PassportStore;
import com.bytedance.sdk.account.platform.a.f;
import com.bytedance.sdk.account.platform.api.PhoneInfoCallback;
import com.bytedance.sdk.account.utils.NetworkUtils;

/**
 * Runs the whole sign-in on the calling thread: it reads the SIM's line number, then asks the
 * local passport store for that number's account. Only the answer is posted to the main thread. A
 * carrier one-key login instead proves the number through the carrier's network.
 */
public final class OneKeyLoginService implements com.bytedance.sdk.account.platform.api.d {
    private static volatile OneKeyLoginService instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile c running;

    private OneKeyLoginService() {
    }

    public static OneKeyLoginService get() {
        if (instance == null) {
            synchronized (OneKeyLoginService.class) {
                if (instance == null) {
                    instance = new OneKeyLoginService();
                }
            }
        }
        return instance;
    }

    /** "mobile", "unicom", "telecom" for the SIM operator code, or null. */
    public static String netTypeOf(String simOperator) {
        if (TextUtils.isEmpty(simOperator)) {
            return null;
        }
        switch (simOperator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
            case "46013":
                return "mobile";
            case "46001":
            case "46006":
            case "46009":
            case "46010":
                return "unicom";
            case "46003":
            case "46005":
            case "46011":
            case "46012":
                return "telecom";
            default:
                return null;
        }
    }

    /** {netType, number} of this device, or null when the carrier gives none. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    private static String[] phoneOf(Context context) {
        if (context == null) {
            return null;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null || tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
                return null;
            }
            String netType = netTypeOf(tm.getSimOperator());
            String number = PassportStore.normalize(tm.getLine1Number());
            if (netType == null || number == null) {
                return null;
            }
            return new String[]{netType, number};
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public void getPhoneInfo(Context context, final PhoneInfoCallback callback) {
        final String[] phone = phoneOf(context);
        if (callback == null) {
            return;
        }
        main.post(() -> {
            if (phone == null) {
                callback.onError("-1", "无法获取本机号码");
            } else {
                callback.onSuccess(phone[0], PassportStore.mask(phone[1]));
            }
        });
    }

    @Override
    public void b(final c callback) {
        if (callback == null) {
            return;
        }
        running = callback;
        final Context context = callback.context;
        final String[] phone = phoneOf(context);
        if (phone == null) {
            answerError(callback, new f(null, "get_phone", "-1", "无法获取本机号码"));
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            answerError(callback, new f(phone[0], "get_token", "-2", "网络不可用"));
            return;
        }
        PassportStore.Outcome outcome = PassportStore.get(context).oneKeyLogin(phone[1]);
        if (!outcome.ok) {
            answerError(callback, new f(phone[0], "login", String.valueOf(outcome.errorCode), outcome.message));
            return;
        }
        final com.bytedance.sdk.account.api.d.b response = new com.bytedance.sdk.account.api.d.b(outcome.user);
        main.post(() -> {
            if (running == callback) {
                running = null;
            }
            callback.deliverSuccess(response);
        });
    }

    private void answerError(final c callback, final com.bytedance.sdk.account.platform.a.b error) {
        main.post(() -> {
            if (running == callback) {
                running = null;
            }
            callback.deliverError(error);
        });
    }

    @Override
    public void a() {
        c current = running;
        running = null;
        if (current != null) {
            current.b();
        }
    }
}
