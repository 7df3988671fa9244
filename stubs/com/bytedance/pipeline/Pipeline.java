// Stand-in for the in-house pipeline SDK (com.bytedance.pipeline): one run of a list of steps; it keeps each step's input and output by the step's type.
package com.bytedance.pipeline;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class Pipeline<T> extends Chain<T> {
    private static final Object NULL = new Object();
    public final PipelineContext context = new PipelineContext();
    private final ConcurrentHashMap<Class<?>, Object> inputs = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Class<?>, Object> outputs = new ConcurrentHashMap<>();

    Pipeline(List<InterceptorFactory> steps) {
        super(null, steps, 0, null);
    }

    /** Runs every step, starting with the given input; returns what the last step returned. */
    public Object start(T input) throws Throwable {
        return run(input);
    }

    void putInput(Class<?> type, Object value) {
        inputs.put(type, value == null ? NULL : value);
    }

    void putOutput(Class<?> type, Object value) {
        outputs.put(type, value == null ? NULL : value);
    }

    @SuppressWarnings("unchecked")
    <R> R input(Class<?> type) {
        Object v = inputs.get(type);
        return v == NULL ? null : (R) v;
    }

    @SuppressWarnings("unchecked")
    <R> R output(Class<?> type) {
        Object v = outputs.get(type);
        return v == NULL ? null : (R) v;
    }
}
