// Stand-in for the in-house Retrofit fork (com.bytedance.retrofit2): the HTTP call itself. It
// builds the request from the service method, runs the interceptors, and at the end of the chain
// sends the request with OkHttp, keeps the raw body as bytes and converts it. A response outside
// 2xx reaches interceptors as an error response and then fails the call with
// HttpResponseException, as TTNet does.
package com.bytedance.retrofit2;

import android.content.Context;

import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.bytedance.frameworks.baselib.network.http.exception.NetworkNotAvailabeException;
import com.bytedance.retrofit2.c.a_2;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.ttnet.TTNetInit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class SsHttpCall<T> implements Call<T> {
    private static final AtomicInteger THREAD_COUNT = new AtomicInteger();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "ss-http-" + THREAD_COUNT.incrementAndGet());
        t.setDaemon(true);
        return t;
    });

    private final ServiceMethod<T> serviceMethod;
    private final Object[] args;
    private volatile boolean canceled;
    private boolean executed;
    private okhttp3.Call rawCall;

    SsHttpCall(ServiceMethod<T> serviceMethod, Object[] args) {
        this.serviceMethod = serviceMethod;
        this.args = args;
    }

    @Override
    public SsResponse<T> execute() throws Exception {
        synchronized (this) {
            if (executed) throw new IllegalStateException("Already executed.");
            executed = true;
        }
        return run();
    }

    @Override
    public void enqueue(final Callback<T> callback) {
        if (callback == null) throw new NullPointerException("callback == null");
        synchronized (this) {
            if (executed) throw new IllegalStateException("Already executed.");
            executed = true;
        }
        EXECUTOR.execute(() -> {
            SsResponse<T> response;
            try {
                response = run();
            } catch (Throwable t) {
                try {
                    callback.onFailure(SsHttpCall.this, t);
                } catch (Throwable inner) {
                    inner.printStackTrace();
                }
                return;
            }
            try {
                callback.onResponse(SsHttpCall.this, response);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @SuppressWarnings("unchecked")
    private SsResponse<T> run() throws Exception {
        if (canceled) throw new IOException("Canceled");
        com.bytedance.retrofit2.b.c request = serviceMethod.toRequest(args);
        SsResponse<?> response = new Chain(serviceMethod.retrofit.interceptors(), 0, request).a(request);
        if (response == null) throw new IOException("An interceptor returned no response");
        if (!response.isSuccessful()) {
            throw new HttpResponseException(response.code(), response.raw() == null ? "" : response.raw().d);
        }
        return (SsResponse<T>) response;
    }

    /** The end of the interceptor chain: send with OkHttp and convert the body. */
    private SsResponse<T> callServer(com.bytedance.retrofit2.b.c request) throws Exception {
        String method = request.b;
        boolean hasBody = request.e != null || "POST".equals(method) || "PUT".equals(method);
        String url = request.c;
        if (request.addCommonParams) {
            url = com.bytedance.frameworks.baselib.network.http.e.addCommonParams(url, hasBody);
        }
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) throw new IOException("Malformed URL: " + url);

        Request.Builder rb = new Request.Builder().url(httpUrl);
        String contentType = null;
        boolean hasUserAgent = false;
        for (com.bytedance.retrofit2.b.b h : request.d) {
            if (h == null || h.b == null || h.c == null) continue;
            if ("Content-Type".equalsIgnoreCase(h.b)) {
                contentType = h.c;
                continue;
            }
            if ("User-Agent".equalsIgnoreCase(h.b)) hasUserAgent = true;
            rb.addHeader(h.b, h.c);
        }
        String ua = TTNetInit.getDefaultUserAgent();
        if (!hasUserAgent && ua != null && !ua.isEmpty()) rb.header("User-Agent", ua);

        RequestBody body = null;
        if (!"GET".equals(method) && !"HEAD".equals(method)) {
            if (request.e != null) {
                body = OkHttpBodies.toRequestBody(request.e, contentType);
            } else if ("POST".equals(method) || "PUT".equals(method) || "PATCH".equals(method)) {
                body = RequestBody.create(new byte[0], contentType == null ? null : MediaType.parse(contentType));
            }
        }
        rb.method(method, body);

        OkHttpClient client = clientFor(serviceMethod.retrofit.client(), request.extraInfo);
        okhttp3.Call call = client.newCall(rb.build());
        synchronized (this) {
            rawCall = call;
        }
        if (canceled) call.cancel();

        long start = System.currentTimeMillis();
        Response response;
        byte[] bytes;
        try {
            response = call.execute();
            try (ResponseBody responseBody = response.body()) {
                bytes = responseBody == null ? new byte[0] : responseBody.bytes();
            }
        } catch (IOException e) {
            long duration = System.currentTimeMillis() - start;
            com.bytedance.frameworks.baselib.network.http.e.monitorApiError(duration, start, url, httpUrl.host(),
                    request.extraInfo, e);
            Context context = TTNetInit.getContext();
            if (!canceled && context != null && !NetworkUtils.isNetworkAvailable(context)) {
                NetworkNotAvailabeException ne = new NetworkNotAvailabeException("network not available");
                ne.initCause(e);
                throw ne;
            }
            throw e;
        }
        long duration = System.currentTimeMillis() - start;
        com.bytedance.frameworks.baselib.network.connectionclass.c.b().a(bytes.length, duration);

        List<com.bytedance.retrofit2.b.b> headers = new ArrayList<>();
        Headers okHeaders = response.headers();
        for (int i = 0; i < okHeaders.size(); i++) {
            headers.add(new com.bytedance.retrofit2.b.b(okHeaders.name(i), okHeaders.value(i)));
        }
        String responseType = response.header("Content-Type");
        TypedByteArray rawBody = new TypedByteArray(responseType, bytes);
        com.bytedance.retrofit2.b.d raw = new com.bytedance.retrofit2.b.d(response.request().url().toString(),
                response.code(), response.message(), headers, rawBody);
        if (!response.isSuccessful()) {
            com.bytedance.frameworks.baselib.network.http.e.monitorApiError(duration, start, url, httpUrl.host(),
                    request.extraInfo, new HttpResponseException(response.code(), response.message()));
            return SsResponse.error(rawBody, raw);
        }
        com.bytedance.frameworks.baselib.network.http.e.monitorApiOk(duration, start, url, httpUrl.host(),
                request.extraInfo);
        return SsResponse.success(serviceMethod.toResponse(rawBody), raw);
    }

    /** Applies the timeouts a com.bytedance.ttnet.d.e request context carries. */
    private static OkHttpClient clientFor(OkHttpClient client, Object extraInfo) {
        if (!(extraInfo instanceof com.bytedance.ttnet.d.e)) return client;
        com.bytedance.ttnet.d.e ctx = (com.bytedance.ttnet.d.e) extraInfo;
        if (ctx.timeout_connect <= 0 && ctx.timeout_read <= 0 && ctx.timeout_write <= 0) return client;
        OkHttpClient.Builder b = client.newBuilder();
        if (ctx.timeout_connect > 0) b.connectTimeout(ctx.timeout_connect, TimeUnit.MILLISECONDS);
        if (ctx.timeout_read > 0) b.readTimeout(ctx.timeout_read, TimeUnit.MILLISECONDS);
        if (ctx.timeout_write > 0) b.writeTimeout(ctx.timeout_write, TimeUnit.MILLISECONDS);
        return b.build();
    }

    @Override
    public synchronized boolean isExecuted() {
        return executed;
    }

    @Override
    public void cancel() {
        canceled = true;
        okhttp3.Call call;
        synchronized (this) {
            call = rawCall;
        }
        if (call != null) call.cancel();
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @SuppressWarnings("MethodDoesntCallSuperMethod")
    @Override
    public Call<T> clone() {
        return new SsHttpCall<>(serviceMethod, args);
    }

    @Override
    public com.bytedance.retrofit2.b.c request() {
        try {
            return serviceMethod.toRequest(args);
        } catch (IOException e) {
            throw new RuntimeException("Unable to create request.", e);
        }
    }

    private final class Chain implements a_2.a_3 {
        private final List<a_2> interceptors;
        private final int index;
        private final com.bytedance.retrofit2.b.c request;

        Chain(List<a_2> interceptors, int index, com.bytedance.retrofit2.b.c request) {
            this.interceptors = interceptors;
            this.index = index;
            this.request = request;
        }

        @Override
        public com.bytedance.retrofit2.b.c a() {
            return request;
        }

        @Override
        public SsResponse<?> a(com.bytedance.retrofit2.b.c next) throws Exception {
            if (index < interceptors.size()) {
                return interceptors.get(index).intercept(new Chain(interceptors, index + 1, next));
            }
            return callServer(next);
        }
    }
}
