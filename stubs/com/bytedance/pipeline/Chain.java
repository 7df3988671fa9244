// Stand-in for the in-house pipeline SDK (com.bytedance.pipeline): a position in a pipeline: runs the step there and the ones after it, and reads the inputs and outputs
// the steps of this run recorded by type.
package com.bytedance.pipeline;

import com.bytedance.pipeline.listener.InterceptorListener;

import java.util.Collections;
import java.util.List;

public class Chain<T> {
    final Pipeline<?> pipeline;
    private final List<InterceptorFactory> steps;
    private final int index;
    private final Chain<?> after;
    boolean proceeded;

    Chain(Pipeline<?> pipeline, List<InterceptorFactory> steps, int index, Chain<?> after) {
        this.pipeline = pipeline == null ? (Pipeline<?>) this : pipeline;
        this.steps = steps == null ? Collections.<InterceptorFactory>emptyList() : steps;
        this.index = index;
        this.after = after;
    }

    public <I> I getInputForType(Class<? extends Interceptor<I, ?>> type) {
        return pipeline.input(type);
    }

    public <O> O getOutputForType(Class<? extends Interceptor<?, O>> type) {
        return pipeline.output(type);
    }

    Chain<?> rest() {
        return new Chain<Object>(pipeline, steps, index + 1, after);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    Object run(Object input) throws Throwable {
        if (index >= steps.size()) return after != null ? after.run(input) : input;
        InterceptorFactory f = steps.get(index);
        Interceptor it = f.newInterceptor(pipeline);
        pipeline.putInput(f.type, input);
        InterceptorListener l = f.listener != null ? f.listener : InterceptorListener.NONE;
        l.onStart(pipeline, it);
        Object out;
        try {
            out = it.intercept(this, input);
        } catch (Throwable t) {
            l.onError(pipeline, it, t);
            throw t;
        }
        if (proceeded) return out;
        pipeline.putOutput(f.type, out);
        l.onEnd(pipeline, it);
        return proceed(out);
    }

    /** Hands the step's output to the rest of the chain and runs it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object proceed(Object output) throws Throwable {
        proceeded = true;
        InterceptorFactory f = steps.get(index);
        InterceptorListener l = f.listener != null ? f.listener : InterceptorListener.NONE;
        pipeline.putOutput(f.type, output);
        l.onProceedEnd(pipeline, null);
        Object result;
        try {
            result = rest().run(pipeline.output((Class) f.type));
        } catch (Throwable t) {
            l.onProceedError(pipeline, null, t);
            throw t;
        }
        l.onProceed(pipeline, null);
        return result;
    }
}
