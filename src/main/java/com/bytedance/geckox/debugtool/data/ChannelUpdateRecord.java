/*
 * Plain data holder for one update request and its outcome, filled through the constructor and
 * serialized with Gson.
 */
package com.bytedance.geckox.debugtool.data;

import android.util.Pair;

import com.bytedance.geckox.info.PackageInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class ChannelUpdateRecord {
    @SerializedName("response") public String accessKey;
    @SerializedName("start_time") public Long version;
    @SerializedName("end_time") public Long timestamp;
    @SerializedName("response_info") public PackageInfo packageInfo;
    @SerializedName("exception") public String channel;
    @SerializedName("url") public String path;
    public List<Pair<String, String>> files;
    public Map<String, String> headers;
    @SerializedName("request_body") public String reason;

    /**
     * Stores every argument as given, nulls included, and keeps the passed list and map by
     * reference.
     */
    public ChannelUpdateRecord(String accessKey, Long version, Long timestamp, PackageInfo packageInfo, String channel, String path, List<Pair<String, String>> files, Map<String, String> headers, String reason) {
        this.accessKey = accessKey;
        this.version = version;
        this.timestamp = timestamp;
        this.packageInfo = packageInfo;
        this.channel = channel;
        this.path = path;
        this.files = files;
        this.headers = headers;
        this.reason = reason;
    }
}
