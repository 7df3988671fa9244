// Stand-in for the common utility library (com.bytedance.common.utility): the base of the app's
// HTTP client. The app implements get/postForm/postData/postForBytes; the j front maps onto them.
package com.bytedance.common.utility;

import android.util.Pair;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MonitorBase extends j {

    /** Request options: useAuth sends the account headers; a adds the common parameters. */
    public static class RequestOptions extends j.a_2 {
        public RequestOptions() {
        }

        public RequestOptions(boolean useAuth) {
            this.useAuth = useAuth;
        }
    }

    public abstract String get(String url, Map<String, String> headers, RequestOptions options) throws Exception;

    public abstract String postForm(String url, List<Pair<String, String>> params, Map<String, String> headers,
                                    RequestOptions options) throws Exception;

    public abstract String postData(String url, byte[] data, Map<String, String> headers, RequestOptions options)
            throws Exception;

    public abstract byte[] postForBytes(String url, byte[] data, Map<String, String> headers, RequestOptions options)
            throws Exception;

    private static RequestOptions options(j.a_2 context) {
        if (context instanceof RequestOptions) return (RequestOptions) context;
        RequestOptions options = new RequestOptions();
        if (context != null) {
            options.a = context.a;
            options.useAuth = context.useAuth;
        }
        return options;
    }

    @Override
    public String a(String url, Map<String, String> headers, j.a_2 context) throws Exception {
        return get(url, headers == null ? null : new HashMap<>(headers), options(context));
    }

    @Override
    public String a(String url, byte[] data, boolean gzip, String contentType, boolean addCommonParams)
            throws Exception {
        Map<String, String> headers = new HashMap<>();
        if (contentType != null) headers.put("Content-Type", contentType);
        byte[] body = data;
        if (gzip) {
            body = j.gzip(data);
            headers.put("Content-Encoding", "gzip");
        }
        RequestOptions options = new RequestOptions();
        options.a = addCommonParams;
        return postData(url, body, headers, options);
    }

    @Override
    public String a(String url, byte[] data, Map<String, String> headers, j.a_2 context) throws Exception {
        return postData(url, data, headers == null ? new HashMap<>() : new HashMap<>(headers), options(context));
    }
}
