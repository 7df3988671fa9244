// Stand-in for the GeckoX resource-package SDK: ends the loop check part (passes its input on).
package com.bytedance.geckox.task;

import com.bytedance.pipeline.Chain;
import com.bytedance.pipeline.Interceptor;

public class FinishTask extends Interceptor<Object, Object> {
    @Override
    public Object intercept(Chain<Object> chain, Object input) {
        return input;
    }
}
