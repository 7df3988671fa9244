/*
 * Static helpers send GET, form POST and multipart POST requests through a Retrofit INetworkApi.
 * Each passes the url and an empty query map to g.a, uses the pair's first part to get INetworkApi
 * from RetrofitUtils and the second as the request path, and sends whatever g.a put in the query
 * map. Legacy headers are copied into retrofit2 header objects, and the call runs with execute().
 * Each returns null when l.a(url) is true or no INetworkApi is obtained.
 */
package com.bytedance.eai.account.support;

import android.util.Pair;

import com.bytedance.common.utility.l;
import com.bytedance.frameworks.baselib.network.http.e;
import com.bytedance.frameworks.baselib.network.http.util.g;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.mime.TypedFile;
import com.bytedance.retrofit2.mime.h;
import com.bytedance.ttnet.INetworkApi;
import com.bytedance.ttnet.utils.RetrofitUtils;
import com.ss.android.http.legacy.b;
import com.ss.android.http.legacy.a.c;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AccountHttpClient {

    /**
     * Params are added first as h text parts, and the file goes in last under fieldName, so a
     * param sharing that key is replaced by the file. LinkedHashMap keeps the parts in insertion
     * order.
     */
    public static SsResponse<String> postFile(int flags, String url, String fieldName, String filePath, Map<String,String> params, List<b> headers) throws Exception {
        if (l.a(url)) {
            return null;
        }
        File file = new File(filePath);
        Map<String, com.bytedance.retrofit2.mime.g> typedFileParams = new LinkedHashMap<>();

        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                typedFileParams.put(entry.getKey(), new h(entry.getValue()));
            }
        }
        typedFileParams.put(fieldName, new TypedFile(null, file));
        // Null headers reach postFiles as a null array, which it treats as no headers.
        return postFiles(flags, url, typedFileParams, headers == null ? null : headers.toArray(new b[0]));
    }

    /**
     * The caller's params map is changed in place: entries produced by e.a are put into it before
     * the request is sent.
     */
    public static SsResponse<String> postFiles(int flags, String url, Map<String, com.bytedance.retrofit2.mime.g> params, b... headers) throws Exception {
        if (l.a(url)) {
            return null;
        }
        Map<String, String> queryParams = new LinkedHashMap<>();
        Pair<String, String> pair = g.a(url, queryParams);
        String urlWithoutQuery = pair.first;
        String urlPath = pair.second;
        INetworkApi iNetworkApi = (INetworkApi) RetrofitUtils.a(urlWithoutQuery, INetworkApi.class);
        List<com.bytedance.retrofit2.b.b> _headers = new LinkedList<>();
        if (headers != null && headers.length != 0) {
            for (b h : headers) {
                _headers.add(new com.bytedance.retrofit2.b.b(h.b(), h.c()));
            }
        }
        // Common parameters are sent as extra multipart fields.
        Map<String, String> commonParams = new LinkedHashMap<>();
        // The map starts empty, so it holds only what e.a adds; when nothing is added, no extra
        // parts are sent.
        e.a(commonParams, true);
        if (!commonParams.isEmpty()) {
            for (Map.Entry<String, String> entry : commonParams.entrySet()) {
                if (entry == null) {
                    continue;
                }

                params.put(entry.getKey(), new h(entry.getValue()));
            }
        }
        return iNetworkApi != null ? iNetworkApi.postMultiPart(flags, urlPath, queryParams, params, _headers).execute() : null;
    }

    /**
     * Form pairs are copied in list order into a map, so a repeated key keeps only its last value.
     */
    public static SsResponse doPost(int flags, String url, List<c> params, List<b> headers) throws Exception {
        if (l.a(url)) {
            return null;
        }
        Map<String, String> queryParams = new LinkedHashMap<>();
        Pair<String, String> pair = g.a(url, queryParams);
        String urlWithoutQuery = pair.first;
        String urlPath = pair.second;
        INetworkApi iNetworkApi = (INetworkApi) RetrofitUtils.a(urlWithoutQuery, INetworkApi.class);
        List<com.bytedance.retrofit2.b.b> _headers = new LinkedList<>();
        if (headers != null && headers.size() != 0) {
            for (b h : headers) {
                if (h != null) {
                    _headers.add(new com.bytedance.retrofit2.b.b(h.b(), h.c()));
                }
            }
        }
        Map<String, String> formParams = new LinkedHashMap<>();
        if (params != null && !params.isEmpty()) {
            for (c param : params) {
                formParams.put(param.a(), param.b());
            }
        }
        // e.a receives the form map after the caller's pairs are in it, so whatever it adds is
        // sent in the same form body.
        e.a(formParams, true);
        // Query parameters from g.a travel separately from the form fields, and the last argument
        // is passed as null.
        return iNetworkApi != null ? iNetworkApi.doPost(flags, urlPath, queryParams, formParams, _headers, null).execute() : null;
    }

    public static SsResponse doGet(int flags, String url, List<b> headers) throws Exception {
        if (l.a(url)) {
            return null;
        }
        Map<String, String> queryParams = new LinkedHashMap<>();
        Pair<String, String> pair = g.a(url, queryParams);
        String urlWithoutQuery = pair.first;
        String urlPath = pair.second;
        INetworkApi iNetworkApi = (INetworkApi) RetrofitUtils.a(urlWithoutQuery, INetworkApi.class);
        List<com.bytedance.retrofit2.b.b> _headers = new LinkedList<>();
        if (headers != null && !headers.isEmpty()) {
            for (b h : headers) {
                if (h != null) {
                    _headers.add(new com.bytedance.retrofit2.b.b(h.b(), h.c()));
                }
            }
        }
        // A GET carries no body: only the path, the query map from g.a and the headers are sent,
        // with true as the first argument and null as the last.
        return iNetworkApi != null ? iNetworkApi.doGet(true, flags, urlPath, queryParams, _headers, null).execute() : null;
    }

}
