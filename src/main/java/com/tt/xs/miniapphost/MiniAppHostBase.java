/*
 * Base for host API objects bound to one MiniAppContext. Subclasses must supply the host name and
 * async invocation. They may override the no-op lifecycle hooks, the handler factory that returns
 * null, and the activity-result hook, whose false means not handled.
 */
package com.tt.xs.miniapphost;

import android.app.Activity;
import android.content.Intent;

import com.tt.xs.frontendapiinterface.ApiHandler;
import com.tt.xs.frontendapiinterface.ApiInvokeInfo;
import com.tt.xs.miniapp.MiniAppContext;

public abstract class MiniAppHostBase {
    protected MiniAppContext appContext;

    public MiniAppHostBase(MiniAppContext appContext) {
        this.appContext = appContext;
    }

    public abstract String getHostName();

    /**
     * Asks the context for its current activity on each call rather than caching it.
     */
    public Activity getActivity() {
        return appContext.getCurrentActivity();
    }

    public ApiHandler createApiHandler(ApiInvokeInfo apiParam, final ResultCallback callback) throws Exception {
        return null;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public abstract <T> String invokeAsync(final String param, final ResultCallback<T> callback) throws Exception;

    public void onResume() {
    }

    public void onPause() {
    }

    public interface ResultCallback<T> {
        void onResult(T data);
    }
}
