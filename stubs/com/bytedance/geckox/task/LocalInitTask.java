// Stand-in for the GeckoX resource-package SDK: reads the local channel versions of the checked access keys.
package com.bytedance.geckox.task;

import android.util.Pair;

import com.bytedance.pipeline.Chain;
import com.bytedance.pipeline.Interceptor;

import java.io.File;
import java.util.List;
import java.util.Map;

public class LocalInitTask extends Interceptor<Object, Map<String, List<Pair<String, Long>>>> {
    @Override
    public Object intercept(Chain<Map<String, List<Pair<String, Long>>>> chain, Object input) {
        File dir = arg(0);
        List<String> keys = arg(1);
        return GeckoSteps.localOf(dir, keys);
    }
}
