// Stand-in for the in-house video player kit (videoshop) under its obfuscated name: an engine data source made from a play entity.
package com.ss.android.videoshop.b;

import com.ss.ttvideoengine.DataSource;
import com.ss.ttvideoengine.model.IVideoModel;

public class a_2 implements DataSource {
    private final com.ss.android.videoshop.c.b entity;

    public a_2(com.ss.android.videoshop.c.b entity) {
        this.entity = entity;
    }

    @Override
    public String getVideoId() {
        return entity == null ? null : entity.b;
    }

    @Override
    public IVideoModel getVideoModel() {
        return entity == null ? null : entity.c();
    }
}
