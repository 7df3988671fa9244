/*
 * Base activity that hands out a lazily created Handler on the main looper, and returns itself as
 * its activity context.
 */
package com.bytedance.frameworks.app.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class RootActivity extends AppCompatActivity {

    public static ChangeQuickRedirect quickRedirect;

    /**
     * Volatile so the double-checked creation below publishes a fully built Handler to other
     * threads.
     */
    private volatile Handler mainHandler;

    public Handler getMainHandler() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5375);
        if (proxyResult.isSupported) {
            return (Handler) proxyResult.result;
        } else {
            // Double-checked locking on this activity creates at most one Handler. It is bound to
            // the main looper whichever thread calls first.
            if (this.mainHandler == null) {
                synchronized (this) {
                    if (this.mainHandler == null) {
                        this.mainHandler = new Handler(Looper.getMainLooper());
                    }
                }
            }

            return this.mainHandler;
        }
    }

    public Context getActivityContext() {
        return this;
    }
}
