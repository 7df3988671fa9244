// Stand-in for the in-house pipeline SDK (com.bytedance.pipeline): passes each event to several listeners in order (null ones are left out).
package com.bytedance.pipeline.listener;

import com.bytedance.pipeline.Interceptor;
import com.bytedance.pipeline.Pipeline;

import java.util.ArrayList;
import java.util.List;

public class ListenerGroup extends InterceptorListener {
    private final List<InterceptorListener> listeners = new ArrayList<>();

    public ListenerGroup(InterceptorListener... listeners) {
        for (InterceptorListener l : listeners) if (l != null) this.listeners.add(l);
    }

    @Override
    public <T> void onStart(Pipeline<T> p, Interceptor c) {
        for (InterceptorListener l : listeners) l.onStart(p, c);
    }

    @Override
    public <T> void onEnd(Pipeline<T> p, Interceptor c) {
        for (InterceptorListener l : listeners) l.onEnd(p, c);
    }

    @Override
    public <T> void onError(Pipeline<T> p, Interceptor c, Throwable t) {
        for (InterceptorListener l : listeners) l.onError(p, c, t);
    }

    @Override
    public <T> void onFinish(Pipeline<T> p, Interceptor c, Throwable t) {
        for (InterceptorListener l : listeners) l.onFinish(p, c, t);
    }

    @Override
    public <T> void onNotify(Pipeline<T> p, Interceptor c) {
        for (InterceptorListener l : listeners) l.onNotify(p, c);
    }

    @Override
    public <T> void onProceed(Pipeline<T> p, Interceptor c) {
        for (InterceptorListener l : listeners) l.onProceed(p, c);
    }

    @Override
    public <T> void onProceedEnd(Pipeline<T> p, Interceptor c) {
        for (InterceptorListener l : listeners) l.onProceedEnd(p, c);
    }

    @Override
    public <T> void onProceedError(Pipeline<T> p, Interceptor c, Throwable t) {
        for (InterceptorListener l : listeners) l.onProceedError(p, c, t);
    }
}
