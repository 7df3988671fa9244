// Stand-in for the in-house pipeline SDK (com.bytedance.pipeline): hears a step's events with the chain and the run's context (registered by step type).
package com.bytedance.pipeline.listener;

import com.bytedance.pipeline.Chain;
import com.bytedance.pipeline.PipelineContext;

public abstract class PipelineListener {
    public <T> void onStart(Chain<T> chain, PipelineContext context) {
    }

    public <T> void onEnd(Chain<T> chain, PipelineContext context) {
    }

    public <T> void onError(Chain<T> chain, PipelineContext context, Throwable throwable) {
    }

    /** The step's output is final (listeners may still edit it) and about to go to the rest of the chain. */
    public <T> void onProceedEnd(Chain<T> chain, PipelineContext context) {
    }

    /** The rest of the chain ran without error. */
    public <T> void onProceed(Chain<T> chain, PipelineContext context) {
    }

    /** A later step of the chain failed. */
    public <T> void onProceedError(Chain<T> chain, PipelineContext context, Throwable throwable) {
    }
}
