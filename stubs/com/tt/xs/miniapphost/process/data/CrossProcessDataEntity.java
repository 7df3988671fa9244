// Stand-in for the xs mini-game SDK: the data of a call between the game process and the host process.
package com.tt.xs.miniapphost.process.data;

import java.util.HashMap;
import java.util.Map;

public class CrossProcessDataEntity {
    final Map<String, Object> values;

    private CrossProcessDataEntity(Map<String, Object> values) {
        this.values = values;
    }

    public String getString(String key) {
        Object v = values.get(key);
        return v == null ? null : String.valueOf(v);
    }

    public boolean getBoolean(String key, boolean def) {
        Object v = values.get(key);
        return v instanceof Boolean ? (Boolean) v : def;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public CrossProcessDataEntity build() {
            return new CrossProcessDataEntity(new HashMap<>(values));
        }
    }
}
