// Stand-in for the TTUploader SDK: the transfer both uploaders share. A file goes as one multipart
// POST to the upload host setting (ApiHosts.uploadBaseUrl, the address the backend's upload sign
// endpoints sign for) at /upload/image or /upload/video, with the signed token in the query; the
// host answers JSON {code, message, data{store_uri, url, vid}}. Callbacks go to the main thread.
package com.ss.ttuploader;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.eai.xspace.network.ApiHosts;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

final class UploadTransport {
    /** A refused or failed upload: the HTTP status (or -1 for no answer) and the host's message. */
    static final class UploadException extends IOException {
        final int code;

        UploadException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private UploadTransport() {
    }

    static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else MAIN.post(r);
    }

    static Thread worker(String name, Runnable r) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    /**
     * Uploads file as kind ("image" or "video") with the token; extraQuery ("&k=v...") is added
     * to the query. Tries retries + 1 times when the host cannot be reached; a refusal is final.
     */
    static JSONObject upload(String kind, String token, File file, String extraQuery, int timeoutSeconds, int retries)
            throws IOException {
        String url = ApiHosts.getUploadBaseUrl() + "/upload/" + kind + "?token="
                + URLEncoder.encode(token == null ? "" : token, "UTF-8") + (extraQuery == null ? "" : extraQuery);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(Math.max(5, timeoutSeconds), TimeUnit.SECONDS)
                .writeTimeout(Math.max(5, timeoutSeconds), TimeUnit.SECONDS)
                .build();
        if (file == null || !file.isFile()) throw new UploadException(-2, "file not found: " + file);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token == null ? "" : token)
                .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse(mimeType(file))))
                .build();
        Request request = new Request.Builder().url(url).post(body).build();
        IOException last = null;
        for (int attempt = 0; attempt <= Math.max(0, retries); attempt++) {
            try (Response response = client.newCall(request).execute()) {
                String text = response.body() == null ? "" : response.body().string();
                JSONObject json = parse(text);
                if (!response.isSuccessful() || json == null || json.optInt("code", -1) != 0) {
                    String message = json == null ? text : json.optString("message", text);
                    throw new UploadException(response.code(), message);
                }
                return json;
            } catch (UploadException e) {
                throw e;
            } catch (IOException e) {
                last = e;
            }
        }
        throw new UploadException(-1, last == null ? "upload failed" : String.valueOf(last.getMessage()));
    }

    private static JSONObject parse(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    static String mimeType(File file) {
        String n = file.getName().toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".wav")) return "audio/wav";
        if (n.endsWith(".aac") || n.endsWith(".m4a")) return "audio/aac";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        return "application/octet-stream";
    }

    static JSONObject event(String kind, File file, long startMs, int code, String message) {
        JSONObject e = new JSONObject();
        try {
            e.put("type", kind);
            e.put("file", file == null ? "" : file.getName());
            e.put("size", file == null ? 0 : file.length());
            e.put("duration_ms", System.currentTimeMillis() - startMs);
            e.put("result", code == 0 ? "success" : "fail");
            e.put("error_code", code);
            if (message != null) e.put("message", message);
        } catch (JSONException ignored) {
            // put with a non-null name does not fail
        }
        return e;
    }
}
