// Stand-in for the in-house Retrofit fork (com.bytedance.retrofit2): the cookie store every
// request shares, as TTNet shares one cookie store across the app. Cookies a server sets (for
// example a session after sign-in) go back on later requests to that host; clear() forgets them
// (sign-out). Kept in memory for the life of the process.
package com.bytedance.retrofit2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public final class SharedCookieJar implements CookieJar {
    public static final SharedCookieJar INSTANCE = new SharedCookieJar();

    private final List<Cookie> cookies = new ArrayList<>();

    private SharedCookieJar() {
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
        for (Cookie cookie : received) {
            Iterator<Cookie> it = cookies.iterator();
            while (it.hasNext()) {
                Cookie old = it.next();
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) {
                    it.remove();
                }
            }
            if (cookie.expiresAt() > System.currentTimeMillis()) cookies.add(cookie);
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        long now = System.currentTimeMillis();
        List<Cookie> result = new ArrayList<>();
        Iterator<Cookie> it = cookies.iterator();
        while (it.hasNext()) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() <= now) {
                it.remove();
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    /** The "name=value; ..." Cookie header value for url, or "" when there are none. */
    public synchronized String cookieHeader(String url) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) return "";
        StringBuilder sb = new StringBuilder();
        for (Cookie cookie : loadForRequest(parsed)) {
            if (sb.length() > 0) sb.append("; ");
            sb.append(cookie.name()).append('=').append(cookie.value());
        }
        return sb.toString();
    }

    /** Stores a Set-Cookie header value as if url had sent it. */
    public synchronized void setCookie(String url, String setCookie) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null || setCookie == null) return;
        Cookie cookie = Cookie.parse(parsed, setCookie);
        if (cookie != null) {
            List<Cookie> one = new ArrayList<>();
            one.add(cookie);
            saveFromResponse(parsed, one);
        }
    }

    public synchronized void clear() {
        cookies.clear();
    }
}
