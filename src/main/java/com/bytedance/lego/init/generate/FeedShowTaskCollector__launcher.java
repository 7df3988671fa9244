package com.bytedance.lego.init.generate;

import com.bytedance.lego.init.FeedShowTaskSource;
import com.bytedance.lego.init.model.FeedShowTaskInfo;

import java.util.List;

/**
 * The launcher module's feed-show tasks (generated table). The module declares none.
 */
public class FeedShowTaskCollector__launcher implements FeedShowTaskSource {

    @Override
    public void collectTask(List<FeedShowTaskInfo> tasks) {
    }
}
