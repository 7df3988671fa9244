/*
 * Turns a request and its SsResponse into readable text for error reporting: a Request section,
 * then a Response section and the body. logApiError joins everything into one string and sends it
 * to Logger2 under the tag api_error. reportApiError puts the same pieces into three JSON fields
 * and passes the object to com.ss.android.common.b.a_2.a under the same tag. Both return without
 * output when either argument is null.
 */
package com.bytedance.eai.xspace.network;

import com.bytedance.eai.arch.log.Logger2;
import com.bytedance.retrofit2.SsResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class ApiErrorLogger {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void logApiError(com.bytedance.retrofit2.b.c request, SsResponse ssResponse) {
        // Returns early when the patch proxy takes the call or when either argument is null,
        // because the code below dereferences both.
        if (PatchProxy.proxy(new Object[]{request, ssResponse}, null, changeQuickRedirect, true, 17994).isSupported || request == null || ssResponse == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("-------Request-------\n");
        // Each line is two values joined by one space: first request.b and request.c, then b and c
        // of each entry in request.d, so two headers give two lines.
        sb.append(request.b + " " + request.c + "\n");
        Iterator<com.bytedance.retrofit2.b.b> requestHeaders = request.d.iterator();
        while (requestHeaders.hasNext()) {
            com.bytedance.retrofit2.b.b header = requestHeaders.next();
            sb.append(header.b + " " + header.c + "\n");
        }
        sb.append("-------Response-------\n");
        // A null raw() leaves the Response section as just its heading, and a null body() adds
        // nothing, so partial responses are still logged.
        if (ssResponse.raw() != null) {
            sb.append(ssResponse.raw().c + " " + ssResponse.raw().d + "\n");
            Iterator<com.bytedance.retrofit2.b.b> responseHeaders = ssResponse.raw().e.iterator();
            while (responseHeaders.hasNext()) {
                com.bytedance.retrofit2.b.b header = responseHeaders.next();
                sb.append(header.b + " " + header.c + "\n");
            }
        }
        if (ssResponse.body() != null) {
            sb.append(ssResponse.body().toString());
        }
        Logger2.INSTANCE.error("api_error", sb.toString());
    }

    public static void reportApiError(com.bytedance.retrofit2.b.c request, SsResponse ssResponse) {
        if (PatchProxy.proxy(new Object[]{request, ssResponse}, null, changeQuickRedirect, true, 17995).isSupported || request == null || ssResponse == null) {
            return;
        }
        JSONObject params = new JSONObject();
        StringBuilder sb = new StringBuilder();
        sb.append("-------Request-------\n");
        sb.append(request.b + " " + request.c + "\n");
        Iterator<com.bytedance.retrofit2.b.b> requestHeaders = request.d.iterator();
        while (requestHeaders.hasNext()) {
            com.bytedance.retrofit2.b.b header = requestHeaders.next();
            sb.append(header.b + " " + header.c + "\n");
        }
        try {
            params.put("Request", sb.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Emptying the builder lets one StringBuilder produce each of the three JSON values;
        // without it, Response would also contain the Request text.
        sb.delete(0, sb.length());
        sb.append("-------Response-------\n");
        if (ssResponse.raw() != null) {
            sb.append(ssResponse.raw().c + " " + ssResponse.raw().d + "\n");
            Iterator<com.bytedance.retrofit2.b.b> responseHeaders = ssResponse.raw().e.iterator();
            while (responseHeaders.hasNext()) {
                com.bytedance.retrofit2.b.b header = responseHeaders.next();
                sb.append(header.b + " " + header.c + "\n");
            }
        }
        try {
            params.put("Response", sb.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sb.delete(0, sb.length());
        if (ssResponse.body() != null) {
            sb.append(ssResponse.body().toString());
        }
        try {
            params.put("Response_Body", sb.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // params carries the keys Request, Response and Response_Body, and Response_Body is the
        // empty string when body() is null.
        com.ss.android.common.b.a_2.a("api_error", params);
    }
}
