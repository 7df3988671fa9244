// Stand-in for the in-house downloader SDK (socialbase): downloads a url to savePath/name over OkHttp on a worker
// thread, retrying, and reports progress, success or failure to the listener on the main thread.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.ss.android.socialbase.downloader.depend.AbsDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class Downloader {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static Builder with(Context context) {
        return new Builder();
    }

    public static class Builder {
        private String url;
        private String name;
        private String savePath;
        private AbsDownloadListener listener;
        private int retryCount;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder savePath(String savePath) {
            this.savePath = savePath;
            return this;
        }

        public Builder mainThreadListener(AbsDownloadListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder retryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder onlyWifi(boolean onlyWifi) {
            return this;
        }

        public int download() {
            final File target = new File(savePath, name);
            final DownloadInfo info = new DownloadInfo(url, target.getAbsolutePath());
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                BaseException failure = null;
                for (int attempt = 0; attempt <= retryCount; attempt++) {
                    try {
                        fetch(target, info, main);
                        main.post(() -> { if (listener != null) listener.onSuccessed(info); });
                        return;
                    } catch (Exception e) {
                        failure = new BaseException(1000, String.valueOf(e.getMessage()));
                    }
                }
                final BaseException error = failure;
                main.post(() -> { if (listener != null) listener.onFailed(info, error); });
            }, "Downloader").start();
            return info.hashCode();
        }

        private void fetch(File target, DownloadInfo info, Handler main) throws Exception {
            File part = new File(target.getAbsolutePath() + ".part");
            target.getParentFile().mkdirs();
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                info.setTotalBytes(body.contentLength());
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buf = new byte[8192];
                    long done = 0;
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        done += n;
                        info.setCurBytes(done);
                        if (info.getTotalBytes() > 0) {
                            main.post(() -> { if (listener != null) listener.onProgress(info); });
                        }
                    }
                    if (info.getTotalBytes() <= 0) {
                        info.setTotalBytes(done);
                    }
                }
            }
            if (!part.renameTo(target)) {
                throw new java.io.IOException("cannot save " + target);
            }
        }
    }
}
