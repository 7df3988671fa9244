// Stand-in for the in-house network/ui util (com.ss.android.common.util.f): a form POST and a toast.
package com.ss.android.common.util;

import android.content.Context;

import com.ss.android.http.legacy.a.c;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

public class f {

    /** Shows text as a short toast. */
    public static void a(Context context, String text) {
        ToastUtils.showToast(context, text);
    }

    /** Whether a network connection is available. */
    public static boolean b(Context context) {
        return com.bytedance.common.utility.NetworkUtils.isNetworkAvailable(context);
    }

    /**
     * POSTs params form-encoded to url and returns the body, read up to maxLength bytes.
     * Throws on a failed connection or a status outside 2xx.
     */
    public static String a(int maxLength, String url, List<c> params) throws Exception {
        StringBuilder form = new StringBuilder();
        if (params != null) {
            for (c pair : params) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(pair.a(), "UTF-8"))
                        .append('=')
                        .append(URLEncoder.encode(pair.b() == null ? "" : pair.b(), "UTF-8"));
            }
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            byte[] body = form.toString().getBytes("UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(body);
            out.close();
            int status = conn.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new java.io.IOException("HTTP " + status);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) != -1) {
                int room = maxLength > 0 ? maxLength - buffer.size() : n;
                if (room <= 0) {
                    break;
                }
                buffer.write(chunk, 0, Math.min(n, room));
            }
            in.close();
            return buffer.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
