// Stand-in for the in-house video engine (TTVideoEngine) data loader (media cache) listener.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.utils.DataLoaderCDNLog;
import com.ss.ttvideoengine.utils.Error;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Callbacks for the data loader; in these stubs DataLoaderHelper only stores and returns the
 * listener, and no method here is called.
 */
public interface DataLoaderListener {
    void onLoadProgress(DataLoaderHelper.DataLoaderTaskLoadProgress loadProgress);

    HashMap<String, String> getCustomHttpHeaders(String url);

    void onNotify(int what, long code, long parameter, String info);

    void dataLoaderError(String videoId, int errorType, Error error);

    void onLogInfoToMonitor(int what, String logType, JSONObject log);

    void onNotifyCDNLog(DataLoaderCDNLog log);

    void onNotifyCDNLog(JSONObject log);

    void onLogInfo(int what, String logType, JSONObject log);

    void onTaskProgress(DataLoaderHelper.DataLoaderTaskProgressInfo progressInfo);

    String apiStringForFetchVideoModel(Map<String, String> param, String videoId, Resolution resolution);

    String authStringForFetchVideoModel(String videoId, Resolution resolution);

    boolean loadLibrary(String name);

    String getCheckSumInfo(String fileKey);
}
