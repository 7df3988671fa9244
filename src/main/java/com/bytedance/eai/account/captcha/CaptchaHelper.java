/*
 * Shows a captcha-input dialog fragment tagged "captcha" in the host activity and feeds it new
 * captcha data. The first showCaptcha call creates and shows the fragment. Later calls, made while
 * a fragment with that tag is still attached, forward the mobile and captchaId to it through
 * submitCaptcha. The fragment's listener passes entered text to the caller's CaptchaCallback and
 * dismisses the dialog, or, on refresh, calls sendCaptchaRequest, whose response callbacks also
 * feed submitCaptcha. captchaFragment is the state these paths share, and submitCaptcha updates
 * nothing until showCaptcha has set it.
 */
package com.bytedance.eai.account.captcha;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.account.api.e;
import com.bytedance.sdk.account.b.d;
import com.bytedance.sdk.account.e.a.f;
import com.bytedance.sdk.account.e.b.a.c;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Helper for captcha.
 *
 */
public class CaptchaHelper {
    /**
     * Handed to PatchProxy at the top of each method; when PatchProxy reports a call as supported,
     * the method returns at once without running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    public FragmentActivity activity;
    /**
     * Set only by showCaptcha and never cleared here, so it can still point at a dialog that has
     * already been dismissed.
     */
    public MobileFragments.InputCaptchaFragment captchaFragment;

    /**
     * Replaced on every sendCaptchaRequest call, so it holds only the callback of the latest
     * request.
     */
    private c requestCallback;
    private e accountService;

    /**
     * The activity is kept for fragment-manager lookups and lifecycle checks, and the account
     * service is obtained from it once.
     */
    public CaptchaHelper(FragmentActivity activity) {
        this.activity = activity;
        accountService = d.b(activity);
    }

    /**
     * Does nothing when the activity is null, destroyed or finishing, so no fragment transaction
     * is tried on an activity that is going away. For example, the first call finds no "captcha"
     * fragment and shows a new one, while a second call made while it is attached takes the else
     * branch and only updates it.
     */
    public void showCaptcha(final String mobile, final String captchaId, final int type, final CaptchaCallback callback) {
        if (PatchProxy.proxy(new Object[]{mobile, captchaId, new Integer(type), callback}, this, patchRedirect, false, 6435).isSupported) {
            return;
        }
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            if (activity.getSupportFragmentManager().findFragmentByTag("captcha") == null) {
                // first time, show captcha
                captchaFragment = MobileFragments.InputCaptchaFragment.newInstance(mobile, type, new MobileFragments.InputCaptchaFragment.OnCaptchaListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void onInputComplete(String captcha, int type) {
                        if (PatchProxy.proxy(new Object[]{captcha, new Integer(type)}, this, patchRedirect, false, 6430).isSupported) {
                            return;
                        }
                        if (callback != null) {
                            callback.onCaptchaEntered(captcha);
                        }
                        captchaFragment.dismiss();
                    }

                    @Override
                    public void onRefreshCaptcha() {
                        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6429).isSupported) {
                            return;
                        }
                        // Reuses the type captured from the showCaptcha call, so a refresh
                        // requests the same kind of captcha.
                        sendCaptchaRequest(type);
                    }
                });

                captchaFragment.show(activity.getSupportFragmentManager(), "captcha");
            } else {
                // The existing dialog is not created again; captchaId is passed as submitCaptcha's
                // captcha argument.
                submitCaptcha(mobile, captchaId);
            }
        }
    }

    /**
     * Passes captcha data to the captcha fragment if it is showing.
     */
    public void submitCaptcha(String mobile, String captcha) {
        if (PatchProxy.proxy(new Object[]{mobile, captcha}, this, patchRedirect, false, 6436).isSupported) {
            return;
        }
        // Both checks are needed: the field is null before the first showCaptcha, and it may
        // outlive the tagged fragment after dismissal.
        if (captchaFragment != null) {
            if (activity.getSupportFragmentManager().findFragmentByTag("captcha") != null) {
                captchaFragment.updateCaptcha(mobile, captcha);
            }
        }
    }

    /**
     * Send request of captcha.
     */
    public void sendCaptchaRequest(int type) {
        if (PatchProxy.proxy(new Object[]{new Integer(type)}, this, patchRedirect, false, 6434).isSupported) {
            return;
        }
        // A new callback is built for each request and stored before the request is sent.
        requestCallback = new c() {

            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void b(com.bytedance.sdk.account.api.a.b baseResponse) {
                // The cast assumes the base response is the generic d type; any other response
                // type throws ClassCastException here.
                a((com.bytedance.sdk.account.api.a.d<f>) baseResponse);
            }

            @Override
            public void a(com.bytedance.sdk.account.api.a.d<f> sdkResponse, String message) {
            }

            @Override
            public void a(com.bytedance.sdk.account.api.a.d<f> sdkResponse) {
                if (PatchProxy.proxy(new Object[]{sdkResponse}, this, patchRedirect, false, 6432).isSupported) {
                    return;
                }
                // Unlike the two-argument handler below, this one passes an empty captcha string.
                submitCaptcha(sdkResponse.j.a, "");
            }

            @Override
            public void a(com.bytedance.sdk.account.api.a.d<f> sdkResponse, int i) {
                if (PatchProxy.proxy(new Object[]{sdkResponse, new Integer(i)}, this, patchRedirect, false, 6431).isSupported) {
                    return;
                }
                // The dialog is updated only when j.b() is true, whereas the call further down
                // skips that condition and instead requires a live activity.
                if (sdkResponse != null && sdkResponse.f != null && sdkResponse.j.b()) {
                    submitCaptcha(sdkResponse.j.a, sdkResponse.j.h);
                }

                if (activity != null && !activity.isFinishing() && sdkResponse != null && sdkResponse.f != null) {
                    com.bytedance.sdk.account.utils.f.a(activity, sdkResponse.j.h);
                }
            }
        };

        // Results arrive later, asynchronously, through requestCallback.
        accountService.a(type, requestCallback);
    }

    /**
     * Callback of captcha.
     *
     */
    public interface CaptchaCallback {
        /**
         * After user entered captcha.
         *
         * @param captcha The captcha.
         */
        void onCaptchaEntered(String captcha);
    }
}
