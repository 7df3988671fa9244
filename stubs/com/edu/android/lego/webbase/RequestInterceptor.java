// Stand-in for the in-house H5 courseware render engine (Lego): answers the page's resource requests from a local cache (null: load from the network).
package com.edu.android.lego.webbase;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public interface RequestInterceptor {
    WebResourceResponse interceptRequest(WebView view, String url);
}
