// Stand-in for the GeckoX resource-package SDK: pipeline listeners registered by step type; forType(type) is the step listener that tells them.
package com.bytedance.geckox.listener;

import com.bytedance.pipeline.Interceptor;
import com.bytedance.pipeline.Pipeline;
import com.bytedance.pipeline.listener.InterceptorListener;
import com.bytedance.pipeline.listener.PipelineListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TypeKeys {
    private static final Map<Class<?>, List<PipelineListener>> LISTENERS = new ConcurrentHashMap<>();

    private TypeKeys() {
    }

    public static synchronized void addInterceptorListener(Class<? extends Interceptor> type, PipelineListener listener) {
        List<PipelineListener> list = LISTENERS.get(type);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            LISTENERS.put(type, list);
        }
        list.add(listener);
    }

    public static void removeInterceptorListener(Class<? extends Interceptor> type, PipelineListener listener) {
        List<PipelineListener> list = LISTENERS.get(type);
        if (list != null) list.remove(listener);
    }

    private static List<PipelineListener> of(Class<?> type) {
        List<PipelineListener> list = LISTENERS.get(type);
        return list == null ? java.util.Collections.<PipelineListener>emptyList() : list;
    }

    public static InterceptorListener forType(final Class<? extends Interceptor> type) {
        return new InterceptorListener() {
            @Override
            public <T> void onStart(Pipeline<T> p, Interceptor c) {
                for (PipelineListener l : of(type)) l.onStart(p, p.context);
            }

            @Override
            public <T> void onEnd(Pipeline<T> p, Interceptor c) {
                for (PipelineListener l : of(type)) l.onEnd(p, p.context);
            }

            @Override
            public <T> void onError(Pipeline<T> p, Interceptor c, Throwable t) {
                for (PipelineListener l : of(type)) l.onError(p, p.context, t);
            }

            @Override
            public <T> void onProceedEnd(Pipeline<T> p, Interceptor c) {
                for (PipelineListener l : of(type)) l.onProceedEnd(p, p.context);
            }

            @Override
            public <T> void onProceed(Pipeline<T> p, Interceptor c) {
                for (PipelineListener l : of(type)) l.onProceed(p, p.context);
            }

            @Override
            public <T> void onProceedError(Pipeline<T> p, Interceptor c, Throwable t) {
                for (PipelineListener l : of(type)) l.onProceedError(p, p.context, t);
            }
        };
    }
}
