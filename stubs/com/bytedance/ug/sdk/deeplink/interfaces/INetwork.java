// Stand-in for the in-house deep-link SDK (ZLink): the host's HTTP access.
package com.bytedance.ug.sdk.deeplink.interfaces;

import java.util.Map;

public interface INetwork {
    String get(String url, Map<String, String> requestHeaders, boolean addCommonParams, long maxLength) throws Exception;

    String post(String url, Map<String, String> params, boolean addCommonParams);

    String post(String url, Map<String, String> requestHeaders, byte[] data, long timeout, boolean useGzip, String contentType, boolean addCommonParams);
}
