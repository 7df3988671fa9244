// Stand-in for the GeckoX resource-package SDK: the head step of every pipeline (the run's start time; passes its input on).
package com.bytedance.geckox.task;

import com.bytedance.pipeline.Chain;
import com.bytedance.pipeline.Interceptor;

public class MetaInfoTask extends Interceptor<Object, Object> {
    public long startTime;

    @Override
    public Object intercept(Chain<Object> chain, Object input) {
        startTime = System.currentTimeMillis();
        return input;
    }
}
