// Stand-in for the in-house video player kit (videoshop): the video context of an activity or of a fragment: the media views that play in it,
// the play listeners that hear all of them, and the lifecycle handlers bound to it.
package com.ss.android.videoshop.context;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.videoshop.api.h;
import com.ss.android.videoshop.api.j;
import com.ss.android.videoshop.mediaview.SimpleMediaView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class VideoContext {
    private static final Map<Object, VideoContext> CONTEXTS = new WeakHashMap<>();

    private final List<SimpleMediaView> mediaViews = new ArrayList<>();
    private final List<h> listeners = new ArrayList<>();
    private final Map<Lifecycle, LifecycleEventObserver> observers = new WeakHashMap<>();

    /** The context of the activity that context belongs to; null without an activity. */
    public static VideoContext a(Context context) {
        Object key = activityOf(context);
        return key == null ? null : forKey(key);
    }

    /** The context of one fragment (or other lifecycle owner); falls back to the activity's without an owner. */
    public static VideoContext a(Context context, LifecycleOwner owner) {
        if (owner == null) {
            return a(context);
        }
        if (context == null) {
            return null;
        }
        return forKey(ownerKey(owner));
    }

    /** A fragment's view lifecycle owner stands for its fragment. */
    private static synchronized Object ownerKey(LifecycleOwner owner) {
        if (owner instanceof androidx.fragment.app.Fragment || owner instanceof android.app.Activity) {
            return owner;
        }
        for (Object key : CONTEXTS.keySet()) {
            if (key instanceof androidx.fragment.app.Fragment
                    && ((androidx.fragment.app.Fragment) key).getViewLifecycleOwnerLiveData().getValue() == owner) {
                return key;
            }
        }
        return owner;
    }

    private static synchronized VideoContext forKey(Object key) {
        VideoContext found = CONTEXTS.get(key);
        if (found == null) {
            found = new VideoContext();
            CONTEXTS.put(key, found);
        }
        return found;
    }

    private static Object activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof android.app.Activity) {
                return context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    public void attach(SimpleMediaView view) {
        if (!mediaViews.contains(view)) {
            mediaViews.add(view);
        }
    }

    public void detach(SimpleMediaView view) {
        mediaViews.remove(view);
    }

    /** Whether the view plays in this context. */
    public boolean a(SimpleMediaView view) {
        return mediaViews.contains(view);
    }

    public List<h> listeners() {
        return new ArrayList<>(listeners);
    }

    public void a(h listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void b(h listener) {
        listeners.remove(listener);
    }

    /** The layer of the given type on one of this context's media views. */
    public com.ss.android.videoshop.e.a.a_2 c(int layerType) {
        for (SimpleMediaView view : mediaViews) {
            com.ss.android.videoshop.e.a.a_2 layer = view.layerOf(layerType);
            if (layer != null) {
                return layer;
            }
        }
        return null;
    }

    /** Pauses every media view. */
    public void m() {
        for (SimpleMediaView view : new ArrayList<>(mediaViews)) {
            view.i();
        }
    }

    /** Releases every media view. */
    public void n() {
        for (SimpleMediaView view : new ArrayList<>(mediaViews)) {
            view.j();
        }
    }

    /** Plays (resumes) every media view. */
    public void o() {
        for (SimpleMediaView view : new ArrayList<>(mediaViews)) {
            view.g();
        }
    }

    /** Whether one of the media views is playing. */
    public boolean p() {
        for (SimpleMediaView view : mediaViews) {
            if (view.h()) {
                return true;
            }
        }
        return false;
    }

    /** Binds a lifecycle handler: it hears the lifecycle's pause and resume until b(lifecycle) or the end. */
    public void a(final Lifecycle lifecycle, final j handler) {
        if (lifecycle == null || handler == null) {
            return;
        }
        b(lifecycle);
        LifecycleEventObserver observer = (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                handler.a(VideoContext.this);
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                handler.b(VideoContext.this);
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                b(lifecycle);
            }
        };
        observers.put(lifecycle, observer);
        lifecycle.addObserver(observer);
    }

    public void b(Lifecycle lifecycle) {
        if (lifecycle == null) {
            return;
        }
        LifecycleEventObserver observer = observers.remove(lifecycle);
        if (observer != null) {
            lifecycle.removeObserver(observer);
        }
    }
}
