// Stand-in for the GeckoX resource-package SDK: asks the server about a list of channels of the client's access key.
package com.bytedance.geckox.task;

import android.util.Pair;

import com.bytedance.geckox.GeckoManager;
import com.bytedance.geckox.model.CheckRequestBodyModel;
import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.pipeline.Chain;
import com.bytedance.pipeline.Interceptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PackageListTask extends Interceptor<List<Pair<String, Long>>, List<UpdatePackage>> {
    @Override
    public Object intercept(Chain<List<UpdatePackage>> chain, List<Pair<String, Long>> input) throws Throwable {
        GeckoManager mgr = arg(0);
        List<CheckRequestBodyModel.TargetChannel> targets = new ArrayList<>();
        for (Pair<String, Long> p : input) targets.add(new CheckRequestBodyModel.TargetChannel(p.first, null));
        Map<String, List<CheckRequestBodyModel.TargetChannel>> t = new HashMap<>();
        t.put(mgr.getAccessKey(), targets);
        Map<String, List<Pair<String, Long>>> local = new HashMap<>();
        local.put(mgr.getAccessKey(), input);
        return GeckoSteps.check(mgr, local, null, t, null);
    }
}
