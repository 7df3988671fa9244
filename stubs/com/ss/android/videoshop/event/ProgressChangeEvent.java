// Stand-in for the in-house video layer framework (videoshop): the playback-progress layer event (type 200).
package com.ss.android.videoshop.event;

import com.ss.android.videoshop.d.g;

public class ProgressChangeEvent implements g {
    public static final int TYPE = 200;

    private final long position;
    private final long duration;

    public ProgressChangeEvent(long position, long duration) {
        this.position = position;
        this.duration = duration;
    }

    public long getPosition() {
        return position;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public Object a() {
        return null;
    }

    @Override
    public int b() {
        return TYPE;
    }
}
