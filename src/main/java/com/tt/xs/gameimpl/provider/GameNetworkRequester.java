/*
 * Carries the runtime's HTTP requests over the TTNet Retrofit-style stack, and runs downloads
 * through the app context's download manager. Each request method works the same way: it splits
 * the request URL into a base URL for a service and a relative path plus query map, and copies the
 * caller headers. It applies per-request timeouts from buildRequestConfig and runs the call
 * synchronously. It then writes status code, message, body and any caught exception into a fresh
 * response object. a does a plain GET, b posts a string body as JSON, and c sends raw bytes with
 * any HTTP method and also returns the response headers.
 */
package com.tt.xs.gameimpl.provider;

import android.util.Pair;

import com.bytedance.common.utility.l;
import com.bytedance.frameworks.baselib.network.http.cronet.impl.CronetIOException;
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.b.b;
import com.bytedance.ttnet.INetworkApi;
import com.bytedance.ttnet.utils.RetrofitUtils;
import com.tt.xs.gameimpl.IAppbrandNetworkApi;
import com.tt.xs.miniapp.MiniAppContext;
import com.tt.xs.option.g.h;
import com.tt.xs.option.g.i;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class GameNetworkRequester extends com.tt.xs.option.g.a_2 {

    @Override
    public i a(h request) throws Exception {
        com.bytedance.ttnet.d.e requestConfig = buildRequestConfig(request);
        i doGetResponse = new i();
        // This guard returns before any URL splitting or network work, with only the message set
        // on the response.
        if (l.a(request.e())) {
            doGetResponse.c = "url is null";
            return doGetResponse;
        }
        Map<String, String> query = new LinkedHashMap<String, String>();
        // The pair's first element serves as the base URL the service is built for, and its second
        // as the relative url of the call. The query map is handed to the call separately, and
        // LinkedHashMap keeps its parameters in insertion order.
        Pair<String, String> p = com.bytedance.frameworks.baselib.network.http.util.g.a(request.e(), query);
        String baseUrl = p.first;
        String url = p.second;
        // If no service comes back, the call is skipped and the response is returned with no
        // status or body set.
        INetworkApi networkApi = RetrofitUtils.a(baseUrl, INetworkApi.class);

        List<b> headers = new LinkedList<b>();
        // Caller headers are copied in map iteration order; a null or empty map adds none.
        if (request.f != null && !request.f.isEmpty()) {
            for (Map.Entry<String, String> entry : request.f.entrySet()) {
                headers.add(new b(entry.getKey(), entry.getValue()));
            }
        }

        if (null != networkApi) {
            Call<String> call = networkApi.doGet(true, -1,
                    url, query,
                    headers, requestConfig);

            // Only HttpResponseException and CronetIOException are caught, and each is recorded in
            // the response together with the exception itself. Any other exception leaves the
            // method, as throws Exception allows.
            try {
                SsResponse<String> resp = call.execute();
                doGetResponse.b = resp.code();
                doGetResponse.c = resp.raw().d;
                doGetResponse.a(resp.body());
            } catch (HttpResponseException e) {
                doGetResponse.c = e.getClass() + ":" + e.getMessage();
                doGetResponse.b = e.getStatusCode();
                doGetResponse.e = e;
            } catch (CronetIOException ce) {
                doGetResponse.c = ce.getClass() + ":" + ce.getMessage();
                // For Cronet failures the status code is parsed from the exception's trace code
                // string.
                doGetResponse.b = Integer.parseInt(ce.getTraceCode());
                doGetResponse.e = ce;
            }
        }
        return doGetResponse;
    }

    @Override
    public i b(h request) throws Exception {
        i doPostResponse = new i();
        if (l.a(request.e())) {
            doPostResponse.c = "url is null";
            return doPostResponse;
        }
        com.bytedance.ttnet.d.e requestConfig = buildRequestConfig(request);
        // String.getBytes() with no argument uses the platform default charset, which is UTF-8 on
        // Android, matching the charset declared in the Content-Type header below.
        byte[] postData = request.c().getBytes();
        String contentType = "application/json; charset=utf-8";
        List<b> headers = new ArrayList<>();
        // Content-Type is added first, so caller headers come after it and may repeat that name.
        headers.add(new b("Content-Type", contentType));

        if (request.f != null && !request.f.isEmpty()) {
            for (Map.Entry<String, String> entry : request.f.entrySet()) {
                headers.add(new b(entry.getKey(), entry.getValue()));
            }
        }
        Map<String, String> query = new LinkedHashMap<String, String>();
        Pair<String, String> p = com.bytedance.frameworks.baselib.network.http.util.g.a(request.e(), query);
        String baseUrl = p.first;
        String url = p.second;
        IAppbrandNetworkApi networkApi = RetrofitUtils.a(baseUrl, IAppbrandNetworkApi.class);
        if (null != networkApi) {
            com.bytedance.retrofit2.mime.e typedByteInput = new com.bytedance.retrofit2.mime.e(null, postData);
            // Nothing is caught around this call, unlike in a. HTTP and Cronet exceptions go
            // straight to the caller.
            SsResponse<String> response = networkApi.postBody(-1, url, query, typedByteInput, headers, requestConfig).execute();
            doPostResponse.b = response.code();
            doPostResponse.c = response.raw().d;
            doPostResponse.a(response.body());
        }
        return doPostResponse;
    }

    @Override
    public i c(h

                        request) throws Exception {
        i response = new i();
        if (l.a(request.e())) {
            response.c = "url is null";
            return response;
        }
        // A null body becomes an empty array, so every branch below gets a non-null body object.
        byte[] content = request.h;
        if (content == null) {
            content = new byte[0];
        }
        String contentEncoding = request.e;
        com.bytedance.ttnet.d.e requestConfig = buildRequestConfig(request);
        List<b> headers = new ArrayList<>();
        // Content-Encoding is sent only when the request sets one. Content-Type is always sent,
        // taken from the request's d() value.
        if (contentEncoding != null) {
            headers.add(new b("Content-Encoding", contentEncoding));
        }
        headers.add(new b("Content-Type", request.d()));
        if (request.f != null && !request.f.isEmpty()) {
            for (Map.Entry<String, String> entry : request.f.entrySet()) {
                headers.add(new b(entry.getKey(), entry.getValue()));
            }
        }
        Map<String, String> query = new LinkedHashMap<String, String>();
        Pair<String, String> p = com.bytedance.frameworks.baselib.network.http.util.g.a(request.e(), query);
        String baseUrl = p.first;
        String url = p.second;
        IAppbrandNetworkApi networkApi = RetrofitUtils.a(baseUrl, IAppbrandNetworkApi.class);
        if (null != networkApi) {
            com.bytedance.retrofit2.mime.e typedByteInput = new com.bytedance.retrofit2.mime.e(null, content);
            Call<com.bytedance.retrofit2.mime.f> callTmp;
            // unknown methods fall back to POST
            switch (request.c) {
                case "GET":
                    // GET is the only branch without a body. HEAD, PUT, DELETE, OPTIONS and POST
                    // all carry the byte body, which is empty if none was given.
                    callTmp = networkApi.getRaw(false, -1, url, query, headers, requestConfig);
                    break;
                case "HEAD":
                    callTmp = networkApi.head(-1, url, query, typedByteInput, headers, requestConfig);
                    break;
                case "PUT":
                    callTmp = networkApi.put(-1, url, query, typedByteInput, headers, requestConfig);
                    break;
                case "DELETE":
                    callTmp = networkApi.delete(-1, url, query, typedByteInput, headers, requestConfig);
                    break;
                case "OPTIONS":
                    callTmp = networkApi.options(-1, url, query, typedByteInput, headers, requestConfig);
                    break;
                default:
                    callTmp = networkApi.post(-1, url, query, typedByteInput, headers, requestConfig);
                    break;
            }
            final Call<com.bytedance.retrofit2.mime.f> call = callTmp;
            try {
                // The cancel hook captures only a weak reference, so the hook kept on the request
                // does not by itself keep the call reachable.
                final WeakReference<Call<com.bytedance.retrofit2.mime.f>> callRef = new WeakReference<Call<com.bytedance.retrofit2.mime.f>>(call);
                // lets the request owner cancel the running call
                request.m = new h.a_2() {
                    @Override
                    public void a() {
                        Call<com.bytedance.retrofit2.mime.f> call = callRef.get();
                        if (call != null) {
                            call.cancel();
                        }
                    }
                };
                // execute blocks until the response arrives. The cancel hook is installed before
                // this line, so a cancel from another thread can reach the running call.
                SsResponse<com.bytedance.retrofit2.mime.f> resp = call.execute();
                // Every response header is appended, as a name and value pair, to the list
                // returned by response.b(), before status and body are set.
                List<b> defaultHeaders = resp.raw().e;
                if (null != defaultHeaders) {
                    for (b header : defaultHeaders) {
                        response.b().add(new com.tt.xs.option.g.g(header.b, header.c));
                    }
                }
                response.b = resp.code();
                response.c = resp.raw().d;
                response.d = com.tt.xs.miniapphost.util.g.a(resp.body().in());
            } catch (HttpResponseException e) {
                response.c = e.getClass() + ":" + e.getMessage();
                response.b = e.getStatusCode();
                response.e = e;
            } catch (CronetIOException ce) {
                response.c = ce.getClass() + ":" + ce.getMessage();
                // Here a Cronet failure always records status -1, whereas a parses the trace code.
                response.b = -1;
                response.e = ce;
            }
        }
        return response;
    }

    @Override
    public com.tt.xs.option.g.f a(MiniAppContext appContext, com.tt.xs.option.g.e downloaderRequest, com.tt.xs.option.g.c.a_2 listener) {
        // The target directory named by downloaderRequest.a is created, together with its parents,
        // when it does not exist yet.
        final File cacheDir = new File(downloaderRequest.a);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        final com.tt.xs.option.g.f downloaderResult = new com.tt.xs.option.g.f();
        // The value from the download manager goes into downloaderResult.a. The callback below
        // writes error details or final status into this same returned object, so those fields
        // hold data only after the callback has run.
        downloaderResult.a = appContext.getDownloadManager().a(
                downloaderRequest.e(), downloaderRequest.f,
                downloaderRequest.a,
                downloaderRequest.b,
                new com.tt.xs.miniapp.net.a.a_2() {
                    @Override
                    public void a(int percent, long totalSize, long downloaded) {
                        if (null != listener) listener.a(percent, totalSize, downloaded);
                    }

                    @Override
                    public void a(String errMsg, Throwable e) {
                        downloaderResult.c = errMsg;
                        downloaderResult.e = e;
                    }

                    @Override
                    public void a(Response response) {
                        // Completion always reports 100 percent with -1 sizes to the listener,
                        // even when response is null and no status was recorded.
                        if (null != response) {
                            downloaderResult.b = response.code();
                            downloaderResult.c = response.message();
                        }
                        if (null != listener) {
                            listener.a(100, -1, -1);
                        }
                    }
                },
                null
        );
        return downloaderResult;
    }

    /**
     * Returns null only for a null request. That null config is then passed unchanged to the
     * network calls.
     */
    private com.bytedance.ttnet.d.e buildRequestConfig(h request) {
        com.bytedance.ttnet.d.e requestConfig = null;
        if (request != null) {
            requestConfig = new com.bytedance.ttnet.d.e();
            requestConfig.timeout_connect = request.i;
            requestConfig.timeout_read = request.k;
            requestConfig.timeout_write = request.j;
        }
        return requestConfig;
    }

}
