// Stand-in for TTNet (com.bytedance.ttnet): service proxies on a base URL, one Retrofit per base
// URL, with the built-in converters (String, raw body, JSON) and the interceptors added here.
package com.bytedance.ttnet.utils;

import com.bytedance.retrofit2.Retrofit;
import com.bytedance.retrofit2.c.a_2;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RetrofitUtils {
    private static final Map<String, Retrofit> RETROFITS = new ConcurrentHashMap<>();
    private static final List<a_2> INTERCEPTORS = new CopyOnWriteArrayList<>();

    /** A service on baseUrl, or null when baseUrl is not an http(s) URL. */
    public static <S> S a(String baseUrl, Class<S> service) {
        Retrofit retrofit = getRetrofit(baseUrl);
        return retrofit == null ? null : retrofit.create(service);
    }

    public static <S> S createOkService(String baseUrl, Class<S> service) {
        return a(baseUrl, service);
    }

    public static Retrofit getRetrofit(String baseUrl) {
        if (baseUrl == null || baseUrl.isEmpty()) return null;
        Retrofit retrofit = RETROFITS.get(baseUrl);
        if (retrofit != null) return retrofit;
        try {
            Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl);
            for (a_2 interceptor : INTERCEPTORS) builder.addInterceptor(interceptor);
            retrofit = builder.build();
        } catch (IllegalArgumentException e) {
            return null;
        }
        RETROFITS.put(baseUrl, retrofit);
        return retrofit;
    }

    /** Adds an interceptor to the Retrofits made from now on. */
    public static void addInterceptor(a_2 interceptor) {
        if (interceptor != null && !INTERCEPTORS.contains(interceptor)) {
            INTERCEPTORS.add(interceptor);
            RETROFITS.clear();
        }
    }
}
