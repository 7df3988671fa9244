// Stand-in for the in-house pipeline SDK (com.bytedance.pipeline): the identity of one pipeline run.
package com.bytedance.pipeline;

import java.util.concurrent.atomic.AtomicLong;

public class PipelineContext {
    private static final AtomicLong IDS = new AtomicLong();
    public final long id = IDS.incrementAndGet();
}
