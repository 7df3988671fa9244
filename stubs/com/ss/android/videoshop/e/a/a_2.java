// Stand-in for the in-house video player kit (videoshop) under its obfuscated name: the base video layer. a() its type, b() the event types it takes, a(event) handles one,
// a(context, inflater) makes its views, a(host) runs when it is taken off; a(command) and b(event) talk to the player and the other layers.
package com.ss.android.videoshop.e.a;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.ss.android.videoshop.api.i;
import com.ss.android.videoshop.api.o;
import com.ss.android.videoshop.d.g;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    /** The layer's main-thread handler; its messages go to handleMsg. */
    protected final android.os.Handler l = new android.os.Handler(android.os.Looper.getMainLooper(), msg -> {
        handleMsg(msg);
        return true;
    });
    private final Fragment fragment;
    private com.ss.android.videoshop.e.b host;
    private Context context;

    public a_2() {
        this(null);
    }

    public a_2(Fragment fragment) {
        this.fragment = fragment;
    }

    public int a() {
        return 0;
    }

    public void handleMsg(android.os.Message msg) {
    }

    public ArrayList<Integer> b() {
        return new ArrayList<>();
    }

    public boolean a(g event) {
        return false;
    }

    public List<Pair<View, RelativeLayout.LayoutParams>> a(Context context, LayoutInflater inflater) {
        return null;
    }

    /** Called when the layer is taken off its host. */
    public void a(com.ss.android.videoshop.e.b host) {
        this.host = null;
    }

    /** The state this layer lets other layers ask for. */
    public i c() {
        return null;
    }

    public final void attach(com.ss.android.videoshop.e.b host, Context context) {
        this.host = host;
        this.context = context;
    }

    public Context q() {
        return context;
    }

    public Fragment p() {
        return fragment;
    }

    /** The player's state, null while the layer is on no host. */
    public o r() {
        return host == null ? null : host.mediaView().getLayerHostMediaLayout().getVideoStateInquirer();
    }

    public com.ss.android.videoshop.e.b s() {
        return host;
    }

    /** Runs a command on the player. */
    public boolean a(com.ss.android.videoshop.a.d command) {
        return host != null && host.a(command);
    }

    /** Sends an event to the other layers. */
    public void b(g event) {
        if (host != null) {
            host.a(event);
        }
    }

    /** The state of the given kind that one of the host's layers offers. */
    public <T> T a(Class<T> kind) {
        if (host == null) {
            return null;
        }
        for (a_2 layer : host.layers()) {
            i state = layer.c();
            if (kind.isInstance(state)) {
                return kind.cast(state);
            }
        }
        return null;
    }
}
