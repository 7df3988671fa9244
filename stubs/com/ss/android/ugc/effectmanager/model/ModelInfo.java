// Stand-in for the in-house effect SDK (EffectManager core): an algorithm model's name, version and download URL (a cached one also its path).
package com.ss.android.ugc.effectmanager.model;

import java.io.File;

public class ModelInfo extends Model {
    public String name;
    public String version;
    public UrlModel file_url = new UrlModel();

    public static class UrlModel {
        public String uri;
    }

    /** The model cached at path, named by its file name. */
    public static ModelInfo parse(String path) {
        ModelInfo m = new ModelInfo();
        m.path = path;
        m.name = new File(path).getName();
        return m;
    }
}
