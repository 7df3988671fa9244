// Stand-in for the GeckoX resource-package SDK: the local versions of the given channels of one access key.
package com.bytedance.geckox.task;

import android.util.Pair;

import com.bytedance.pipeline.Chain;
import com.bytedance.pipeline.Interceptor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalFileTask extends Interceptor<List<String>, List<Pair<String, Long>>> {
    @Override
    public Object intercept(Chain<List<Pair<String, Long>>> chain, List<String> input) {
        File dir = arg(0);
        String key = arg(1);
        List<Pair<String, Long>> out = new ArrayList<>();
        if (input != null) {
            for (String c : input) out.add(new Pair<>(c, GeckoSteps.localVersion(GeckoSteps.rootOf(key, dir), key, c)));
        }
        return out;
    }
}
