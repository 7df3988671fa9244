// Stand-in for the TTNet base library (com.bytedance.frameworks.baselib.network): the result of a network diagnosis (ping, traceroute,
// DNS and HTTP probes), filled from the diagnosis JSON.
package com.bytedance.frameworks.baselib.network.http.cronet.impl;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class DiagnosisResult {
    public int source;
    public long timestamp;
    public int successCount;
    public int failCount;
    public int rank;
    public String os = "";
    public String osVersion = "";
    public String appVersion = "";
    public String netType = "";
    public String clientIp = "";
    public String localDns = "";
    public List<Detail> results = new ArrayList<>();

    public static class Detail {
        public String target = "";
        public int code;
        public long cost;
        public String result = "";

        void fill(JSONObject json) {
            target = json.optString("target", json.optString("host", ""));
            code = json.optInt("code", json.optInt("ret", 0));
            cost = json.optLong("cost", json.optLong("time", 0));
            result = json.optString("result", json.optString("msg", ""));
        }
    }

    public static class HttpGetDetail extends Detail {
        public int httpCode;

        public static HttpGetDetail fromJson(JSONObject json) {
            HttpGetDetail d = new HttpGetDetail();
            d.fill(json);
            d.httpCode = json.optInt("http_code", d.code);
            return d;
        }
    }

    public static class PingDetail extends Detail {
        public double lossRate;

        public static PingDetail fromJson(JSONObject json) {
            PingDetail d = new PingDetail();
            d.fill(json);
            d.lossRate = json.optDouble("loss", 0);
            return d;
        }
    }

    public static class TracerouteDetail extends Detail {
        public int hops;

        public static TracerouteDetail fromJson(JSONObject json) {
            TracerouteDetail d = new TracerouteDetail();
            d.fill(json);
            d.hops = json.optInt("hops", 0);
            return d;
        }
    }

    public static class DnsLocalDetail extends Detail {
        public String ips = "";

        public static DnsLocalDetail fromJson(JSONObject json) {
            DnsLocalDetail d = new DnsLocalDetail();
            d.fill(json);
            d.ips = json.optString("ips", "");
            return d;
        }
    }

    public static class DnsHttpDetail extends Detail {
        public String ips = "";

        public static DnsHttpDetail fromJson(JSONObject json) {
            DnsHttpDetail d = new DnsHttpDetail();
            d.fill(json);
            d.ips = json.optString("ips", "");
            return d;
        }
    }
}
