// Stand-in for the in-house pipeline SDK (com.bytedance.pipeline): hears the outcome of a pipeline's server request.
package com.bytedance.pipeline;

public interface PipelineCallback {
    void onRequestFinished(String url, Throwable error);
}
