// Stand-in for the in-house pipeline SDK (com.bytedance.pipeline): hears one step's events (start, end, error, finish of a branch item, news, and the hand-over to the rest).
package com.bytedance.pipeline.listener;

import com.bytedance.pipeline.Interceptor;
import com.bytedance.pipeline.Pipeline;

public abstract class InterceptorListener {
    public static final InterceptorListener NONE = new InterceptorListener() {
    };

    public <T> void onStart(Pipeline<T> pipeline, Interceptor context) {
    }

    public <T> void onEnd(Pipeline<T> pipeline, Interceptor context) {
    }

    public <T> void onError(Pipeline<T> pipeline, Interceptor context, Throwable throwable) {
    }

    public <T> void onFinish(Pipeline<T> pipeline, Interceptor context, Throwable throwable) {
    }

    public <T> void onNotify(Pipeline<T> pipeline, Interceptor context) {
    }

    public <T> void onProceed(Pipeline<T> pipeline, Interceptor context) {
    }

    public <T> void onProceedEnd(Pipeline<T> pipeline, Interceptor context) {
    }

    public <T> void onProceedError(Pipeline<T> pipeline, Interceptor context, Throwable throwable) {
    }
}
