// Stand-in for the image monitor SDK's request reporter: a Fresco request listener that, when the
// GlobalSettings are enabled, sends one JSON record per finished or failed request to the callback.
package com.image.monitor;

import android.os.SystemClock;

import com.facebook.imagepipeline.listener.BaseRequestListener;
import com.facebook.imagepipeline.request.ImageRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.ConcurrentHashMap;

public class Reporter extends BaseRequestListener {
    private final ConcurrentHashMap<String, Long> starts = new ConcurrentHashMap<>();

    @Override
    public void onRequestStart(ImageRequest request, Object callerContext, String requestId, boolean isPrefetch) {
        starts.put(requestId, SystemClock.elapsedRealtime());
    }

    @Override
    public void onRequestSuccess(ImageRequest request, String requestId, boolean isPrefetch) {
        report(request, requestId, null);
    }

    @Override
    public void onRequestFailure(ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch) {
        report(request, requestId, throwable);
    }

    private void report(ImageRequest request, String requestId, Throwable error) {
        Long start = starts.remove(requestId);
        JsonCallback cb = GlobalSettings.callback;
        if (!GlobalSettings.enabled || cb == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("uri", request == null ? null : String.valueOf(request.getSourceUri()));
            json.put("success", error == null);
            json.put("duration", start == null ? -1 : SystemClock.elapsedRealtime() - start);
            if (error != null) {
                json.put("error", String.valueOf(error));
            }
        } catch (JSONException e) {
            return;
        }
        cb.onResult(true, "image_monitor", json);
    }
}
