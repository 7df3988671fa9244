// Stand-in for the GeckoX resource-package SDK: asks the server which packages to update (the group in the options, or the target channels).
package com.bytedance.geckox.task;

import android.util.Pair;

import com.bytedance.geckox.GeckoManager;
import com.bytedance.geckox.OptionCheckUpdateParams;
import com.bytedance.geckox.model.CheckRequestBodyModel;
import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.pipeline.Chain;
import com.bytedance.pipeline.Interceptor;
import com.bytedance.pipeline.PipelineCallback;

import java.util.List;
import java.util.Map;

public class CheckTask extends Interceptor<Map<String, List<Pair<String, Long>>>, List<UpdatePackage>> {
    protected GeckoManager manager;
    protected Map<String, List<CheckRequestBodyModel.TargetChannel>> targets;
    protected String requestParams;
    protected String group;
    protected PipelineCallback callback;

    @Override
    protected void init(Object... args) {
        manager = arg(0);
        targets = arg(1);
        requestParams = arg(3);
        OptionCheckUpdateParams options = arg(4);
        group = options == null ? null : options.getGroup();
        callback = arg(5);
    }

    @Override
    public Object intercept(Chain<List<UpdatePackage>> chain, Map<String, List<Pair<String, Long>>> input) throws Throwable {
        String url = manager.host + GeckoSteps.CHECK_PATH;
        try {
            List<UpdatePackage> out = GeckoSteps.check(manager, input, group, targets, requestParams);
            if (callback != null) callback.onRequestFinished(url, null);
            return out;
        } catch (Throwable t) {
            if (callback != null) callback.onRequestFinished(url, t);
            throw t;
        }
    }
}
