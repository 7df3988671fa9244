// Stand-in for the xs mini-game SDK: an analytics event of a mini app (logged, and kept in LOG).
package com.tt.xs.miniapp.event;

import android.util.Log;

import com.tt.xs.miniapphost.entity.AppInfoEntity;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Event {
    public static final List<String> LOG = new CopyOnWriteArrayList<>();

    private Event() {
    }

    public static Builder builder(String name, AppInfoEntity appInfo) {
        return new Builder(name, appInfo);
    }

    public static final class Builder {
        private final String name;
        private final JSONObject params = new JSONObject();

        Builder(String name, AppInfoEntity appInfo) {
            this.name = name;
            kv("app_id", appInfo == null ? null : appInfo.appId);
        }

        public Builder kv(String key, Object value) {
            try {
                params.put(key, value);
            } catch (Exception ignored) {
            }
            return this;
        }

        public void flush() {
            String line = name + " " + params;
            LOG.add(line);
            Log.i("MiniAppEvent", line);
        }
    }
}
