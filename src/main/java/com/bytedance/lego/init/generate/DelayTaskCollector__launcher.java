package com.bytedance.lego.init.generate;

import com.bytedance.eai.launcher.task.delaytasks.OralEngineInitTask;
import com.bytedance.eai.launcher.task.delaytasks.TTVideoEngineInitTask;
import com.bytedance.eai.launcher.task.delaytasks.XsGameInitTask;
import com.bytedance.lego.init.DelayTaskSource;
import com.bytedance.lego.init.model.DelayTaskInfo;

import java.util.Collections;
import java.util.List;

/**
 * The launcher module's delay tasks (the table the init build step generates for the
 * DelayInitTask subclasses in com.bytedance.eai.launcher.task.delaytasks). TaskRegistry registers
 * this collector; InitScheduler.startDispatchDelayTask runs what it lists, in the main process,
 * off the main thread, in this order.
 */
public class DelayTaskCollector__launcher implements DelayTaskSource {

    @Override
    public void collectDelayTask(List<DelayTaskInfo> tasks) {
        List<String> mainProcess = Collections.singletonList("main");
        tasks.add(new DelayTaskInfo("OralEngine", false, 0, mainProcess, new OralEngineInitTask()));
        tasks.add(new DelayTaskInfo("TTVideoEngine", false, 0, mainProcess, new TTVideoEngineInitTask()));
        tasks.add(new DelayTaskInfo("XsGame", false, 0, mainProcess, new XsGameInitTask()));
    }
}
