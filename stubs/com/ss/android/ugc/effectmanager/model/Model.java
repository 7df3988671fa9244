// Stand-in for the in-house effect SDK (EffectManager core): a model file found in the model cache.
package com.ss.android.ugc.effectmanager.model;

import java.io.File;

public class Model {
    public String path;

    public Model() {
    }

    public Model(String path) {
        this.path = path;
    }

    public static Model from(String path) {
        return new Model(path);
    }

    public String getName() {
        return path == null ? null : new File(path).getName();
    }
}
