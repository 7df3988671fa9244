// Stand-in for the common utility library (com.bytedance.common.utility): the process-wide HTTP
// client front (NetworkClient). The app sets its implementation with j.a(client) (the app's
// MonitorBase subclass); until then a plain OkHttp client answers. a_2 is the request context
// (a = add common parameters). The class also carries the view helpers that older code reaches
// under this name (dp to px, visibility, screen width).
package com.bytedance.common.utility;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class j {
    private static volatile j instance;

    /** The client set by the app, or a plain OkHttp one. */
    public static j a() {
        j c = instance;
        if (c == null) {
            synchronized (j.class) {
                if (instance == null) instance = new PlainClient();
                c = instance;
            }
        }
        return c;
    }

    public static void a(j client) {
        instance = client;
    }

    /** GET url; the body as text. */
    public abstract String a(String url, Map<String, String> headers, a_2 context) throws Exception;

    /** POST data (gzip-compressed first when gzip) with contentType; the body as text. */
    public abstract String a(String url, byte[] data, boolean gzip, String contentType, boolean addCommonParams)
            throws Exception;

    /** POST data with headers; the body as text. */
    public abstract String a(String url, byte[] data, Map<String, String> headers, a_2 context) throws Exception;

    /** The request body as it goes out (copied, so later changes to data do not leak in). */
    public static byte[] a(byte[] data) {
        return data == null ? null : data.clone();
    }

    public static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
            gz.write(data == null ? new byte[0] : data);
        }
        return out.toByteArray();
    }

    /** dp in pixels. */
    public static float a(Context context, float dp) {
        if (context == null) return dp;
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static void a(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) view.setVisibility(visibility);
    }

    /** Screen width in pixels. */
    public static int a(Context context) {
        return context == null ? 0 : context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Request context (ReqContext). */
    public static class a_2 {
        /** Add the common parameters. */
        public boolean a;
        /** Send the session cookie and account headers. */
        public boolean useAuth = true;
    }

    private static final class PlainClient extends j {
        private final OkHttpClient client = com.bytedance.retrofit2.Retrofit.sharedClient();

        @Override
        public String a(String url, Map<String, String> headers, a_2 context) throws Exception {
            Request.Builder rb = new Request.Builder().url(url);
            if (headers != null) for (Map.Entry<String, String> e : headers.entrySet()) rb.header(e.getKey(), e.getValue());
            return send(rb.build());
        }

        @Override
        public String a(String url, byte[] data, boolean gzip, String contentType, boolean addCommonParams)
                throws Exception {
            byte[] body = gzip ? gzip(data) : (data == null ? new byte[0] : data);
            Request.Builder rb = new Request.Builder().url(url)
                    .post(RequestBody.create(body, contentType == null ? null : MediaType.parse(contentType)));
            if (gzip) rb.header("Content-Encoding", "gzip");
            return send(rb.build());
        }

        @Override
        public String a(String url, byte[] data, Map<String, String> headers, a_2 context) throws Exception {
            String type = headers == null ? null : headers.get("Content-Type");
            Request.Builder rb = new Request.Builder().url(url)
                    .post(RequestBody.create(data == null ? new byte[0] : data, type == null ? null : MediaType.parse(type)));
            if (headers != null) {
                for (Map.Entry<String, String> e : headers.entrySet()) {
                    if (!"Content-Type".equalsIgnoreCase(e.getKey())) rb.header(e.getKey(), e.getValue());
                }
            }
            return send(rb.build());
        }

        private String send(Request request) throws IOException {
            try (Response response = client.newCall(request).execute()) {
                String body = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) throw new CommonHttpException(response.code(), response.message());
                return body;
            }
        }
    }
}
