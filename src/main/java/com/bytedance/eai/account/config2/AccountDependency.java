/*
 * Implements com.ss.android.d by handing out the host from ApiFactory, the application context,
 * fixed boolean answers, an event and user reporter, a CaptchaVerifier, an AlwaysAllowPolicy and a
 * network adapter. The adapter's request methods turn f headers into legacy headers with
 * toHeaders, send them through the static AccountHttpClient helpers, and turn each SsResponse back
 * into a g with toResponse. No state is kept between calls, and every getter builds a new object.
 */
package com.bytedance.eai.account.config2;

import android.content.Context;

import com.bytedance.eai.arch.ApplicationHolder;
import com.bytedance.eai.account.support.AccountHttpClient;
import com.bytedance.eai.xspace.network.ApiFactory;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.sdk.account.d_2;
import com.ss.android.common.applog.AppLog;
import com.ss.android.f;
import com.ss.android.g;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AccountDependency implements com.ss.android.d {
    @Override
    public String a() {
        // The host is read from ApiFactory on each call, not cached here.
        return ApiFactory.getHostApi();
    }

    @Override
    public Context b() {
        return ApplicationHolder.AppContextHolder.getAppContext();
    }

    @Override
    public boolean c() {
        // c and d always answer true and h always answers false; nothing configures them.
        return true;
    }

    @Override
    public boolean d() {
        return true;
    }

    @Override
    public boolean h() {
        return false;
    }

    @Override
    public com.bytedance.sdk.account.utils.c e() {
        // The (event, params) overload forwards to a_2.a, while the (uid, sessionKey) overload
        // stores both values in AppLog for the logging that follows.
        return new com.bytedance.sdk.account.utils.c() {
            @Override
            public void a(String event, JSONObject params) {
                com.ss.android.common.b.a_2.a(event, params);
            }

            @Override
            public void a(long uid, String sessionKey) {
                AppLog.setUserId(uid);
                AppLog.setSessionKey(sessionKey);
            }
        };
    }

    @Override
    public com.ss.android.a.a.a_2 f() {
        return new CaptchaVerifier();
    }

    @Override
    public com.ss.android.a.c.a_2 g() {
        return new AlwaysAllowPolicy();
    }

    @Override
    public d_2 i() {
        // Each request method returns null when AccountHttpClient returns null, because toResponse
        // maps a null SsResponse to null.
        return new d_2() {
            @Override
            public g a(int flags, String hostname, List<f> headers) throws Exception {
                SsResponse response = AccountHttpClient.doGet(flags,hostname, toHeaders(headers));
                return toResponse(response);
            }

            @Override
            public g a(int flags, String hostname, Map<String, String> params, List<f> headers) throws Exception {
                // A null params map gives an empty form list instead of failing; entries are
                // copied in the map's iteration order.
                List<com.ss.android.http.legacy.a.c> ssPairs = new ArrayList<>();
                if (params != null) {
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        ssPairs.add(new com.ss.android.http.legacy.a.c(entry.getKey(), entry.getValue()));
                    }
                }
                SsResponse response = AccountHttpClient.doPost(flags,hostname, ssPairs, toHeaders(headers));
                return toResponse(response);
            }

            @Override
            public g a(int flags, String url, Map<String, String> params, String name, String filePath, List<f> headers) throws Exception {
                // The upload's params and file become multipart parts inside postFile, so this
                // method only converts headers and the response.
                SsResponse<String> response = AccountHttpClient.postFile(flags, url, name, filePath, params,toHeaders(headers));
                return toResponse(response);
            }

            @Override
            public int a(Context context, Throwable e) {
                // Always reports 0, whatever the context or throwable.
                return 0;
            }
        };
    }

    /**
     * Never returns null: null or empty input gives an empty list, and null entries are dropped,
     * so three headers with one null give two legacy headers built from fields b and c.
     */
    public List<com.ss.android.http.legacy.b> toHeaders(List<f> headers){
        List<com.ss.android.http.legacy.b> result = new ArrayList<>();
        if(headers != null && !headers.isEmpty()){
            for(f header : headers){
                if(header != null){
                    result.add(new com.ss.android.http.legacy.a.a_2(header.b,header.c));
                }
            }
        }
        return result;
    }

    /**
     * If raw() is null, the status message stays "" and the code stays -1. The body is cast to
     * String, so a body of another type throws ClassCastException.
     */
    public g toResponse(SsResponse ssResponse){
        if(ssResponse != null){
            String statusMessage = "";
            int code = -1;
            if(ssResponse.raw() != null){
                statusMessage = ssResponse.raw().b;
                code = ssResponse.raw().c;
            }
            List<f> responseList = new ArrayList<>();
            List<com.bytedance.retrofit2.b.b> list = ssResponse.headers();
            if(list != null && list.size() > 0){
                for(com.bytedance.retrofit2.b.b header : list){
                    if(header != null){
                        responseList.add(new f(header.b,header.c));
                    }
                }
            }
            return new g(statusMessage,code, responseList,(String)ssResponse.body());
        }
        return null;
    }
}
