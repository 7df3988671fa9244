// Stand-in for the GeckoX resource-package SDK: starts a loop check: the local versions of the loop's access keys (channels: accessKey -> group).
package com.bytedance.geckox.task;

import android.util.Pair;

import com.bytedance.pipeline.Chain;
import com.bytedance.pipeline.Interceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LoopTask extends Interceptor<Object, Map<String, List<Pair<String, Long>>>> {
    @Override
    public Object intercept(Chain<Map<String, List<Pair<String, Long>>>> chain, Object input) {
        Map<String, String> channels = arg(0);
        return GeckoSteps.localOf(null, channels == null ? null : new ArrayList<>(channels.keySet()));
    }
}
