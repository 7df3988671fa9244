// Stand-in for the in-house pipeline SDK (com.bytedance.pipeline): one step of a pipeline.
package com.bytedance.pipeline;

import com.bytedance.pipeline.listener.InterceptorListener;

/**
 * One step: intercept() turns the input into the output the next step gets. A step that runs the rest of the
 * chain itself (a brancher) calls chain.proceed(output) in intercept().
 */
public abstract class Interceptor<I, O> {
    protected Object[] args = new Object[0];
    protected InterceptorListener listener;
    protected Pipeline<?> pipeline;

    /** The factory's arguments, given once before the step runs. */
    protected void init(Object... args) {
    }

    public abstract Object intercept(Chain<O> chain, I input) throws Throwable;

    /** Tells this step's listener that the step has news (a new version). */
    protected void notifyListener() {
        if (listener != null) listener.onNotify(pipeline, this);
    }

    @SuppressWarnings("unchecked")
    protected <A> A arg(int i) {
        return i < args.length ? (A) args[i] : null;
    }
}
