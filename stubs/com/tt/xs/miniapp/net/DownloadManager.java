// Stand-in for the xs mini-game SDK: the mini app's file downloader (HTTP GET to a file, with progress).
package com.tt.xs.miniapp.net;

import com.tt.xs.miniapp.net.a.a_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadManager {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Downloads url into folder/fileName on a background thread. The listener hears progress,
     * then the response when the file is complete, or the error.
     */
    public Task a(String url, Map<String, String> headers, String folder, String fileName, final a_2 listener, Object extra) {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<String, String> h : headers.entrySet()) {
                builder.addHeader(h.getKey(), h.getValue());
            }
        }
        final Call call = CLIENT.newCall(builder.build());
        final File target = new File(folder, fileName);
        final Task task = new Task(call);
        Thread thread = new Thread(() -> run(call, target, listener), "mini-app-download");
        thread.setDaemon(true);
        thread.start();
        return task;
    }

    private static void run(Call call, File target, a_2 listener) {
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                listener.a("http " + response.code(), new IOException("http " + response.code()));
                return;
            }
            ResponseBody body = response.body();
            long total = body == null ? -1 : body.contentLength();
            long done = 0;
            if (body != null) {
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buf = new byte[8192];
                    int n;
                    int lastPercent = -1;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        done += n;
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            listener.a(percent, total, done);
                        }
                    }
                }
            }
            listener.a(response);
        } catch (IOException e) {
            target.delete();
            listener.a(e.getMessage() == null ? e.toString() : e.getMessage(), e);
        }
    }

    /** A running download. */
    public static class Task {
        private final Call call;

        Task(Call call) {
            this.call = call;
        }

        public void cancel() {
            call.cancel();
        }
    }
}
