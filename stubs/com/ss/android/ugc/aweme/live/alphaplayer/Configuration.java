// Stand-in for the in-house alpha-video player (AlphaPlayer): the player's configuration (context, lifecycle owner, alpha layout).
package com.ss.android.ugc.aweme.live.alphaplayer;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

public class Configuration {
    public Context context;
    public LifecycleOwner owner;
    public int type;

    public Configuration a(Context context) {
        this.context = context;
        return this;
    }

    public Configuration a(LifecycleOwner owner) {
        this.owner = owner;
        return this;
    }

    public Configuration a(int type) {
        this.type = type;
        return this;
    }
}
