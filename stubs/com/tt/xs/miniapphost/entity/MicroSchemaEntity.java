// Stand-in for the xs mini-game SDK: a mini-app launch schema (sslocal://<host>?app_id=..&token=..&version_type=..&meta fields).
package com.tt.xs.miniapphost.entity;

import android.net.Uri;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class MicroSchemaEntity {
    public enum Host {
        MICROAPP("microapp"), MICROGAME("microgame");

        public final String name;

        Host(String name) {
            this.name = name;
        }

        static Host of(String name) {
            for (Host h : values()) if (h.name.equals(name)) return h;
            return null;
        }
    }

    public enum VersionType {
        current, latest, audit, preview, local_dev;

        public static VersionType fromString(String s) {
            if (s != null) for (VersionType v : values()) if (v.name().equals(s)) return v;
            return current;
        }
    }

    private String protocol = "sslocal";
    private Host host;
    private String appId;
    private String token;
    private VersionType versionType = VersionType.current;
    private String scene;
    private Map<String, ?> bdpLog;
    private final Map<String, Object> customFields = new LinkedHashMap<>();

    public String getAppId() {
        return appId;
    }

    public Host getHost() {
        return host;
    }

    public void addCustomField(String key, Object value) {
        customFields.put(key, value);
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setBdpLog(Map<String, ?> bdpLog) {
        this.bdpLog = bdpLog;
    }

    /** The schema as a URI; null without host or app id. */
    public String toSchema() {
        if (host == null || appId == null) return null;
        Uri.Builder b = new Uri.Builder().scheme(protocol).authority(host.name).appendQueryParameter("app_id", appId);
        if (token != null) b.appendQueryParameter("token", token);
        b.appendQueryParameter("version_type", versionType.name());
        if (scene != null) b.appendQueryParameter("scene", scene);
        if (bdpLog != null) b.appendQueryParameter("bdp_log", new JSONObject(bdpLog).toString());
        for (Map.Entry<String, Object> e : customFields.entrySet()) b.appendQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        return b.build().toString();
    }

    /** Reads a schema made by toSchema; null when it is not one. */
    public static MicroSchemaEntity parseFromSchema(String schema) {
        if (schema == null) return null;
        Uri uri = Uri.parse(schema);
        Host host = Host.of(uri.getHost());
        String appId = uri.getQueryParameter("app_id");
        if (host == null || appId == null) return null;
        MicroSchemaEntity e = new Builder().protocol(uri.getScheme()).host(host).appId(appId).token(uri.getQueryParameter("token"))
                .versionType(VersionType.fromString(uri.getQueryParameter("version_type"))).build();
        e.scene = uri.getQueryParameter("scene");
        for (String key : uri.getQueryParameterNames()) {
            if (!key.equals("app_id") && !key.equals("token") && !key.equals("version_type") && !key.equals("scene") && !key.equals("bdp_log")) {
                e.customFields.put(key, uri.getQueryParameter(key));
            }
        }
        return e;
    }

    public static class Builder {
        private final MicroSchemaEntity e = new MicroSchemaEntity();

        public Builder protocol(String protocol) {
            e.protocol = protocol;
            return this;
        }

        public Builder host(Host host) {
            e.host = host;
            return this;
        }

        public Builder appId(String appId) {
            e.appId = appId;
            return this;
        }

        public Builder token(String token) {
            e.token = token;
            return this;
        }

        public Builder versionType(VersionType type) {
            e.versionType = type == null ? VersionType.current : type;
            return this;
        }

        public Builder customFields(Map<String, Object> fields) {
            if (fields != null) e.customFields.putAll(fields);
            return this;
        }

        public MicroSchemaEntity build() {
            return e;
        }
    }
}
