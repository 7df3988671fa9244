// Stand-in for the in-house video player kit (videoshop) under its obfuscated name: the layer host of one media view: runs layer commands on the player and passes events to the layers.
package com.ss.android.videoshop.e;

import com.ss.android.videoshop.d.g;
import com.ss.android.videoshop.mediaview.SimpleMediaView;

import java.util.ArrayList;
import java.util.List;

public class b {
    private final SimpleMediaView mediaView;
    private final List<com.ss.android.videoshop.e.a.a_2> layers = new ArrayList<>();

    public b(SimpleMediaView mediaView) {
        this.mediaView = mediaView;
    }

    /** Runs a layer's command on the player. */
    public boolean a(com.ss.android.videoshop.a.d command) {
        return mediaView.execute(command);
    }

    /** Sends an event to every layer that listens for its type. */
    public void a(g event) {
        for (com.ss.android.videoshop.e.a.a_2 layer : new ArrayList<>(layers)) {
            List<Integer> types = layer.b();
            if (types != null && types.contains(event.b())) {
                layer.a(event);
            }
        }
    }

    public List<com.ss.android.videoshop.e.a.a_2> layers() {
        return layers;
    }

    public SimpleMediaView mediaView() {
        return mediaView;
    }
}
