// Stand-in for the in-house effect SDK (EffectManager core): the model-config answer of /model/api/arithmetics.
package com.ss.android.ugc.effectmanager.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class ModelResponse {
    @SerializedName("status_code")
    public int statusCode = -1;
    public Data data;

    public static class Data {
        /** Each algorithm's name to its model versions. */
        public Map<String, List<ModelInfo>> models;
    }
}
