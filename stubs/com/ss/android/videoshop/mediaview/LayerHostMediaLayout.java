// Stand-in for the in-house video player kit (videoshop): the layout inside a media view that holds its layers' views, with the layer host and the player's state.
package com.ss.android.videoshop.mediaview;

import android.content.Context;
import android.widget.RelativeLayout;

import com.ss.android.videoshop.api.o;

public class LayerHostMediaLayout extends RelativeLayout {
    private final com.ss.android.videoshop.e.b layerHost;
    private final o videoStateInquirer;

    public LayerHostMediaLayout(Context context, com.ss.android.videoshop.e.b layerHost, o videoStateInquirer) {
        super(context);
        this.layerHost = layerHost;
        this.videoStateInquirer = videoStateInquirer;
    }

    public com.ss.android.videoshop.e.b getLayerHost() {
        return layerHost;
    }

    public o getVideoStateInquirer() {
        return videoStateInquirer;
    }
}
