// Stand-in for the passport SDK's network client interface: GET, form POST and file POST, each
// answering a com.ss.android.g, plus the mapping of a thrown error to an error code.
package com.bytedance.sdk.account;

import android.content.Context;

import com.ss.android.f;
import com.ss.android.g;

import java.util.List;
import java.util.Map;

public interface d_2 {
    g a(int flags, String url, List<f> headers) throws Exception;

    g a(int flags, String url, Map<String, String> params, List<f> headers) throws Exception;

    g a(int flags, String url, Map<String, String> params, String fileField, String filePath, List<f> headers) throws Exception;

    int a(Context context, Throwable e);
}
