// Stand-in for the in-house pipeline SDK (com.bytedance.pipeline): builds a pipeline from its steps.
package com.bytedance.pipeline;

import com.bytedance.pipeline.listener.InterceptorListener;

import java.util.List;

public final class PipelineFactory {
    private PipelineFactory() {
    }

    public static <T> Pipeline<T> create(List<InterceptorFactory> steps, InterceptorListener listener) {
        return new Pipeline<>(steps);
    }
}
