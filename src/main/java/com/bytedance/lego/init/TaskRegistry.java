/*
 * Holds the startup task graph and two lazily gathered task lists as static state, and hands each
 * out on demand. getTaskConfigs fills taskConfigMap through initTaskConfigs the first time it
 * finds the map empty. Each entry is an InitTaskConfig keyed by task name; it carries four name
 * lists that tie it to other entries, plus either a task instance or the marker string
 * "init_shceduler_internal_task". getDelayTasks and getFeedShowTasks each build a cached list
 * once, by letting every source (filled lazily by initDelayTaskSources or initFeedShowTaskSources)
 * add into it. Every method first asks PatchProxy.proxy whether to replace its body and returns
 * early when the result isSupported.
 */
package com.bytedance.lego.init;

import com.bytedance.eai.launcher.task.inittasks.ALogInitTask;
import com.bytedance.eai.launcher.task.inittasks.AccountInitTask;
import com.bytedance.eai.launcher.task.inittasks.AppLogInitTask;
import com.bytedance.eai.launcher.task.inittasks.AppOncreatEndTask;
import com.bytedance.eai.launcher.task.inittasks.MorpheusInitTask;
import com.bytedance.eai.launcher.task.inittasks.NpthInitTask;
import com.bytedance.eai.launcher.task.inittasks.PushInitTask;
import com.bytedance.eai.launcher.task.inittasks.SettingsInitTask;
import com.bytedance.eai.launcher.task.inittasks.SimpleFirstInitTask;
import com.bytedance.eai.launcher.task.inittasks.TTNetInitTask;
import com.bytedance.eai.launcher.task.inittasks.WebViewInitTask;
import com.bytedance.eai.launcher.task.inittasks.asynctasks.AnyDoorInitTask;
import com.bytedance.eai.launcher.task.inittasks.asynctasks.ApmInitTask;
import com.bytedance.eai.launcher.task.inittasks.asynctasks.BlockCanaryInitTask;
import com.bytedance.eai.launcher.task.inittasks.asynctasks.CalidgeInitTask;
import com.bytedance.eai.launcher.task.inittasks.asynctasks.FeedBackerInitTask;
import com.bytedance.eai.launcher.task.inittasks.asynctasks.FrescoInitTask;
import com.bytedance.eai.launcher.task.inittasks.asynctasks.JacocoInitTask;
import com.bytedance.eai.launcher.task.inittasks.asynctasks.OtherSimpleInitTask;
import com.bytedance.eai.launcher.task.inittasks.asynctasks.PrivacyAnchorInitTask;
import com.bytedance.eai.launcher.task.inittasks.asynctasks.ProjectModeInitTask;
import com.bytedance.eai.launcher.task.inittasks.asynctasks.SmartRouterInitTask;
import com.bytedance.eai.launcher.task.inittasks.asynctasks.TheLastTask;
import com.bytedance.eai.launcher.task.inittasks.asynctasks.ZlinkInitTask;
import com.bytedance.lego.init.generate.DelayTaskCollector__launcher;
import com.bytedance.lego.init.generate.FeedShowTaskCollector__launcher;
import com.bytedance.lego.init.model.DelayTaskInfo;
import com.bytedance.lego.init.model.FeedShowTaskInfo;
import com.bytedance.lego.init.model.InitTaskConfig;
import com.bytedance.lego.init.model.PendingTask;
import com.bytedance.lego.init.model.TaskGroup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 启动任务注册中心，集中提供任务配置、延迟任务和 Feed 展示任务。
 */
public class TaskRegistry {

    /**
     * Passed to every PatchProxy.proxy call below together with a per-method numeric id. When the
     * returned PatchProxyResult reports isSupported, the method skips its own body. The void
     * methods simply return, and the getters return result.result cast to their declared type
     * instead of their own state.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final List<Object> pendingObjects = new ArrayList<>();

    /**
     * Sources that append DelayTaskInfo entries into a list handed to them. initDelayTaskSources
     * fills it lazily with one DelayTaskCollector__launcher, and getDelayTasks walks it once to
     * build delayTaskCache.
     */
    private static final List<DelayTaskSource> delayTaskSources = new ArrayList<>();

    /**
     * Sources that append FeedShowTaskInfo entries into a list handed to them.
     * initFeedShowTaskSources fills it lazily with one FeedShowTaskCollector__launcher, and
     * getFeedShowTasks walks it once to build feedShowTaskCache.
     */
    private static final List<FeedShowTaskSource> feedShowTaskSources = new ArrayList<>();

    private static List<TaskGroup> taskGroups = null;

    /**
     * Stays null until the first getDelayTasks call builds it. After that the same list object is
     * returned on every call, even if the sources added nothing, because only null triggers the
     * build.
     */
    private static List<DelayTaskInfo> delayTaskCache = null;

    /**
     * Stays null until the first getFeedShowTasks call builds it. An empty result is still cached,
     * since only null makes getFeedShowTasks gather again.
     */
    private static List<FeedShowTaskInfo> feedShowTaskCache = null;

    /**
     * Rebuilds every startup task config and stores it in taskConfigMap under the same name the
     * config carries as its first argument. The entries form a graph by name: when one entry lists
     * a task in its sequence list, that task lists the entry back in both finish lists. For
     * example, Account puts AppLog under sequence, and AppLog puts Account under finish. Editing
     * an edge on one side without the other leaves the two views of the graph disagreeing.
     */
    static void initTaskConfigs() {
        // When the proxy result isSupported, the map is left exactly as it was. getTaskConfigs
        // then still sees it empty and tries again on its next call.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23533).isSupported) {
            return;
        }
        // Clearing first makes a repeat call replace entries rather than pile onto them. Each call
        // also builds new task objects, such as new AccountInitTask(), so configs from an earlier
        // run keep their own instances.
        taskConfigMap.clear();
        // The four lists are recreated before every entry. Each InitTaskConfig therefore gets
        // lists of its own, and the adds made for the next entry cannot leak into one already
        // stored. In every entry below, the finish-constraint and finish-dependency lists hold the
        // same names in the same order.
        List<String> sequenceConstraint = new ArrayList<>();
        List<String> finishConstraint = new ArrayList<>();
        List<String> finishDependency = new ArrayList<>();
        List<String> mustAfterDependency = new ArrayList<>();
        sequenceConstraint.add("SPLASH_ONCREATE2SUPER_START");
        finishConstraint.add("APP_SUPER2ONCREATEEND_START");
        finishConstraint.add("AppOnCreateEndTasks");
        finishConstraint.add("Morpheus");
        finishConstraint.add("Push");
        finishDependency.add("APP_SUPER2ONCREATEEND_START");
        finishDependency.add("AppOnCreateEndTasks");
        finishDependency.add("Morpheus");
        finishDependency.add("Push");
        // mustAfterDependency always holds a single value, "main" or "all". Every APP_ marker
        // entry uses "all" and every SPLASH_ and MAIN_ marker uses "main", while ordinary tasks
        // use either.
        mustAfterDependency.add("all");
        // Marker entries such as this one use the shorter constructor with the string
        // "init_shceduler_internal_task" and no task object. This one waits on
        // APP_SUPER2ONCREATEEND_START, AppOnCreateEndTasks, Morpheus and Push, and is followed by
        // SPLASH_ONCREATE2SUPER_START. From here the SPLASH_ and MAIN_ markers run as a single
        // chain whose float drops by exactly one per step, 17.497513 down to 1.4975125.
        InitTaskConfig app_supeR2onCreateEnd = new InitTaskConfig(
                "APP_SUPER2ONCREATEEND_END",
                true,
                17.497513f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "init_shceduler_internal_task" );
        // put replaces any earlier value under the same key. Reusing a name for a second entry
        // would silently drop the first one from the map.
        taskConfigMap.put("APP_SUPER2ONCREATEEND_END", app_supeR2onCreateEnd);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        sequenceConstraint.add("AppLog");
        sequenceConstraint.add("MAIN_ONCREATE2SUPER_END");
        finishConstraint.add("APP_SUPER2ONCREATEEND_START");
        finishConstraint.add("TTNet");
        finishConstraint.add("PrivacyAnchor");
        finishDependency.add("APP_SUPER2ONCREATEEND_START");
        finishDependency.add("TTNet");
        finishDependency.add("PrivacyAnchor");
        mustAfterDependency.add("main");
        // Account follows APP_SUPER2ONCREATEEND_START, TTNet and PrivacyAnchor, and is followed by
        // AppLog and MAIN_ONCREATE2SUPER_END. Its float, 66.49751, is above those of both
        // followers (58.497513 and 7.4975123), a pattern seen along the successor edges in this
        // table.
        InitTaskConfig Account = new InitTaskConfig(
                "Account",
                true,
                66.49751f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "com.bytedance.eai.launcher.task.inittasks.AccountInitTask", new AccountInitTask() );
        taskConfigMap.put("Account", Account);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        finishConstraint.add("APP_SUPER2ATTACHBASEEND_START");
        finishConstraint.add("PrivacyAnchor");
        finishConstraint.add("TTWebView");
        finishConstraint.add("Push");
        finishDependency.add("APP_SUPER2ATTACHBASEEND_START");
        finishDependency.add("PrivacyAnchor");
        finishDependency.add("TTWebView");
        finishDependency.add("Push");
        mustAfterDependency.add("main");
        // TheFinalTask has an empty sequence list, so no entry names it in a finish list. It waits
        // on APP_SUPER2ATTACHBASEEND_START, PrivacyAnchor, TTWebView and Push. Every entry with an
        // empty sequence list here carries 1.4975125f.
        InitTaskConfig TheFinalTask = new InitTaskConfig(
                "TheFinalTask",
                false,
                1.4975125f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "com.bytedance.eai.launcher.task.inittasks.asynctasks.TheLastTask", new TheLastTask() );
        taskConfigMap.put("TheFinalTask", TheFinalTask);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        sequenceConstraint.add("MAIN_ONRESUME2SUPER_END");
        finishConstraint.add("MAIN_SUPER2ONCREATEEND_END");
        finishDependency.add("MAIN_SUPER2ONCREATEEND_END");
        mustAfterDependency.add("main");
        // Fourth-to-last link of the MAIN_ chain: it follows MAIN_SUPER2ONCREATEEND_END and leads
        // to MAIN_ONRESUME2SUPER_END.
        InitTaskConfig MAIN_ONRESUME2SUPER_START = new InitTaskConfig(
                "MAIN_ONRESUME2SUPER_START",
                true,
                4.4975123f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "init_shceduler_internal_task" );
        taskConfigMap.put("MAIN_ONRESUME2SUPER_START", MAIN_ONRESUME2SUPER_START);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        sequenceConstraint.add("APP_SUPER2ONCREATEEND_END");
        finishConstraint.add("APP_SUPER2ONCREATEEND_START");
        finishDependency.add("APP_SUPER2ONCREATEEND_START");
        mustAfterDependency.add("main");
        // AppOnCreateEndTasks waits only on APP_SUPER2ONCREATEEND_START. It is one of the four
        // entries that APP_SUPER2ONCREATEEND_END waits on.
        InitTaskConfig AppOnCreateEndTasks = new InitTaskConfig(
                "AppOnCreateEndTasks",
                true,
                18.497513f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "com.bytedance.eai.launcher.task.inittasks.AppOncreatEndTask", new AppOncreatEndTask() );
        taskConfigMap.put("AppOnCreateEndTasks", AppOnCreateEndTasks);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        sequenceConstraint.add("APP_SUPER2ATTACHBASEEND_END");
        finishConstraint.add("APP_SUPER2ATTACHBASEEND_START");
        finishDependency.add("APP_SUPER2ATTACHBASEEND_START");
        mustAfterDependency.add("main");
        // SimpleFirstInit waits only on APP_SUPER2ATTACHBASEEND_START and feeds
        // APP_SUPER2ATTACHBASEEND_END. Its float equals SmartRouter's, which has the same single
        // predecessor and successor.
        InitTaskConfig SimpleFirstInit = new InitTaskConfig(
                "SimpleFirstInit",
                true,
                232.49751f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "com.bytedance.eai.launcher.task.inittasks.SimpleFirstInitTask", new SimpleFirstInitTask() );
        taskConfigMap.put("SimpleFirstInit", SimpleFirstInit);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        sequenceConstraint.add("APP_SUPER2ATTACHBASEEND_END");
        sequenceConstraint.add("TTNet");
        sequenceConstraint.add("TheFinalTask");
        finishConstraint.add("APP_SUPER2ATTACHBASEEND_START");
        finishConstraint.add("Settings");
        finishDependency.add("APP_SUPER2ATTACHBASEEND_START");
        finishDependency.add("Settings");
        mustAfterDependency.add("all");
        // TTWebView waits on APP_SUPER2ATTACHBASEEND_START and Settings. It is followed by
        // APP_SUPER2ATTACHBASEEND_END, TTNet and TheFinalTask, and uses "all" as its mustAfter
        // value.
        InitTaskConfig TTWebView = new InitTaskConfig(
                "TTWebView",
                true,
                307.54727f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "com.bytedance.eai.launcher.task.inittasks.WebViewInitTask", new WebViewInitTask() );
        taskConfigMap.put("TTWebView", TTWebView);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        sequenceConstraint.add("MAIN_ONCREATE2SUPER_END");
        finishConstraint.add("SPLASH_SUPER2ONRESUMEEND_END");
        finishDependency.add("SPLASH_SUPER2ONRESUMEEND_END");
        mustAfterDependency.add("main");
        // MAIN_ONCREATE2SUPER_START follows SPLASH_SUPER2ONRESUMEEND_END, which ends the SPLASH_
        // chain. Its only follower is MAIN_ONCREATE2SUPER_END, where many asynchronous-package
        // tasks join the chain.
        InitTaskConfig MAIN_ONCREATE2SUPER_START = new InitTaskConfig(
                "MAIN_ONCREATE2SUPER_START",
                true,
                8.497513f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "init_shceduler_internal_task" );
        taskConfigMap.put("MAIN_ONCREATE2SUPER_START", MAIN_ONCREATE2SUPER_START);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        sequenceConstraint.add("MAIN_ONRESUME2SUPER_START");
        finishConstraint.add("MAIN_SUPER2ONCREATEEND_START");
        finishDependency.add("MAIN_SUPER2ONCREATEEND_START");
        mustAfterDependency.add("main");
        // MAIN_SUPER2ONCREATEEND_END sits between MAIN_SUPER2ONCREATEEND_START and
        // MAIN_ONRESUME2SUPER_START, one step in the single-file MAIN_ chain.
        InitTaskConfig MAIN_SUPER2ONCREATEEND_END = new InitTaskConfig(
                "MAIN_SUPER2ONCREATEEND_END",
                true,
                5.4975123f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "init_shceduler_internal_task" );
        taskConfigMap.put("MAIN_SUPER2ONCREATEEND_END", MAIN_SUPER2ONCREATEEND_END);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        sequenceConstraint.add("APP_SUPER2ATTACHBASEEND_START");
        finishConstraint.add("APP_ATTACHBASE2SUPER_START");
        finishDependency.add("APP_ATTACHBASE2SUPER_START");
        mustAfterDependency.add("all");
        // APP_ATTACHBASE2SUPER_END waits only on APP_ATTACHBASE2SUPER_START and leads to
        // APP_SUPER2ATTACHBASEEND_START. Its float, 2518.4976, is one less than the root's and one
        // more than its follower's.
        InitTaskConfig APP_ATTACHBASE2SUPER_END = new InitTaskConfig(
                "APP_ATTACHBASE2SUPER_END",
                true,
                2518.4976f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "init_shceduler_internal_task" );
        taskConfigMap.put("APP_ATTACHBASE2SUPER_END", APP_ATTACHBASE2SUPER_END);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        sequenceConstraint.add("ProjectMode");
        sequenceConstraint.add("ZLink");
        sequenceConstraint.add("MAIN_ONCREATE2SUPER_END");
        sequenceConstraint.add("Npth");
        finishConstraint.add("APP_SUPER2ATTACHBASEEND_START");
        finishConstraint.add("Account");
        finishConstraint.add("PrivacyAnchor");
        finishDependency.add("APP_SUPER2ATTACHBASEEND_START");
        finishDependency.add("Account");
        finishDependency.add("PrivacyAnchor");
        mustAfterDependency.add("main");
        // AppLog waits on APP_SUPER2ATTACHBASEEND_START, Account and PrivacyAnchor. It is followed
        // by ProjectMode, ZLink, MAIN_ONCREATE2SUPER_END and Npth, so several later tasks depend
        // on it finishing.
        InitTaskConfig AppLog = new InitTaskConfig(
                "AppLog",
                true,
                58.497513f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "com.bytedance.eai.launcher.task.inittasks.AppLogInitTask", new AppLogInitTask() );
        taskConfigMap.put("AppLog", AppLog);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        sequenceConstraint.add("SPLASH_ONCREATE2SUPER_END");
        finishConstraint.add("APP_SUPER2ONCREATEEND_END");
        finishDependency.add("APP_SUPER2ONCREATEEND_END");
        mustAfterDependency.add("main");
        // SPLASH_ONCREATE2SUPER_START is the first SPLASH_ marker. It follows
        // APP_SUPER2ONCREATEEND_END, which is where the APP_ phase hands over to the SPLASH_
        // chain.
        InitTaskConfig SPLASH_ONCREATE2SUPER_START = new InitTaskConfig(
                "SPLASH_ONCREATE2SUPER_START",
                true,
                16.497513f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "init_shceduler_internal_task" );
        taskConfigMap.put("SPLASH_ONCREATE2SUPER_START", SPLASH_ONCREATE2SUPER_START);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        sequenceConstraint.add("TTNet");
        sequenceConstraint.add("Account");
        sequenceConstraint.add("AppLog");
        sequenceConstraint.add("Npth");
        sequenceConstraint.add("TheFinalTask");
        finishConstraint.add("APP_SUPER2ATTACHBASEEND_START");
        finishConstraint.add("Settings");
        finishConstraint.add("Push");
        finishDependency.add("APP_SUPER2ATTACHBASEEND_START");
        finishDependency.add("Settings");
        finishDependency.add("Push");
        mustAfterDependency.add("all");
        // PrivacyAnchor waits on APP_SUPER2ATTACHBASEEND_START, Settings and Push. It is followed
        // by TTNet, Account, AppLog, Npth and TheFinalTask, making it an early gate for much of
        // the graph.
        InitTaskConfig PrivacyAnchor = new InitTaskConfig(
                "PrivacyAnchor",
                false,
                201.49751f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "com.bytedance.eai.launcher.task.inittasks.asynctasks.PrivacyAnchorInitTask", new PrivacyAnchorInitTask() );
        taskConfigMap.put("PrivacyAnchor", PrivacyAnchor);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        sequenceConstraint.add("MAIN_ONCREATE2SUPER_END");
        finishConstraint.add("APP_SUPER2ONCREATEEND_START");
        finishConstraint.add("ProjectMode");
        finishDependency.add("APP_SUPER2ONCREATEEND_START");
        finishDependency.add("ProjectMode");
        mustAfterDependency.add("main");
        // Calidge waits on APP_SUPER2ONCREATEEND_START and ProjectMode and feeds
        // MAIN_ONCREATE2SUPER_END. FeedBacker, Jacoco, AnyDoor and BlockCanary are configured
        // identically apart from name and task object.
        InitTaskConfig Calidge = new InitTaskConfig(
                "Calidge",
                false,
                8.497513f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "com.bytedance.eai.launcher.task.inittasks.asynctasks.CalidgeInitTask", new CalidgeInitTask() );
        taskConfigMap.put("Calidge", Calidge);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        sequenceConstraint.add("MAIN_ONCREATE2SUPER_END");
        finishConstraint.add("APP_SUPER2ONCREATEEND_START");
        finishConstraint.add("ProjectMode");
        finishDependency.add("APP_SUPER2ONCREATEEND_START");
        finishDependency.add("ProjectMode");
        mustAfterDependency.add("main");
        // Same edges, flags and float as Calidge: it is one of the five followers ProjectMode
        // lists in its sequence list.
        InitTaskConfig FeedBacker = new InitTaskConfig(
                "FeedBacker",
                false,
                8.497513f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "com.bytedance.eai.launcher.task.inittasks.asynctasks.FeedBackerInitTask", new FeedBackerInitTask() );
        taskConfigMap.put("FeedBacker", FeedBacker);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        sequenceConstraint.add("APP_ONCREATE2SUPER_START");
        finishConstraint.add("APP_SUPER2ATTACHBASEEND_START");
        finishConstraint.add("Settings");
        finishConstraint.add("SimpleFirstInit");
        finishConstraint.add("TTWebView");
        finishConstraint.add("SmartRouter");
        finishDependency.add("APP_SUPER2ATTACHBASEEND_START");
        finishDependency.add("Settings");
        finishDependency.add("SimpleFirstInit");
        finishDependency.add("TTWebView");
        finishDependency.add("SmartRouter");
        mustAfterDependency.add("all");
        // APP_SUPER2ATTACHBASEEND_END waits on APP_SUPER2ATTACHBASEEND_START, Settings,
        // SimpleFirstInit, TTWebView and SmartRouter. Its only follower is
        // APP_ONCREATE2SUPER_START.
        InitTaskConfig APP_SUPER2ATTACHBASEEND_END = new InitTaskConfig(
                "APP_SUPER2ATTACHBASEEND_END",
                true,
                231.49751f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "init_shceduler_internal_task" );
        taskConfigMap.put("APP_SUPER2ATTACHBASEEND_END", APP_SUPER2ATTACHBASEEND_END);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        sequenceConstraint.add("APP_ATTACHBASE2SUPER_END");
        mustAfterDependency.add("all");
        // The only entry with both finish lists empty, so no other entry precedes it. Every other
        // entry can be reached from it by following sequence lists, starting with
        // APP_ATTACHBASE2SUPER_END. It carries the largest float in the table, 2519.4976.
        InitTaskConfig APP_ATTACHBASE2SUPER_START = new InitTaskConfig(
                "APP_ATTACHBASE2SUPER_START",
                true,
                2519.4976f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "init_shceduler_internal_task" );
        taskConfigMap.put("APP_ATTACHBASE2SUPER_START", APP_ATTACHBASE2SUPER_START);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        sequenceConstraint.add("APP_SUPER2ONCREATEEND_START");
        finishConstraint.add("APP_ONCREATE2SUPER_START");
        finishDependency.add("APP_ONCREATE2SUPER_START");
        mustAfterDependency.add("all");
        // APP_ONCREATE2SUPER_END waits only on APP_ONCREATE2SUPER_START and leads to
        // APP_SUPER2ONCREATEEND_START.
        InitTaskConfig APP_ONCREATE2SUPER_END = new InitTaskConfig(
                "APP_ONCREATE2SUPER_END",
                true,
                202.49751f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "init_shceduler_internal_task" );
        taskConfigMap.put("APP_ONCREATE2SUPER_END", APP_ONCREATE2SUPER_END);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        finishConstraint.add("MAIN_SUPER2ONRESUMEEND_START");
        finishDependency.add("MAIN_SUPER2ONRESUMEEND_START");
        mustAfterDependency.add("main");
        // Last link of the MAIN_ chain: it waits on MAIN_SUPER2ONRESUMEEND_START and its sequence
        // list is empty.
        InitTaskConfig MAIN_SUPER2ONRESUMEEND_END = new InitTaskConfig(
                "MAIN_SUPER2ONRESUMEEND_END",
                true,
                1.4975125f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "init_shceduler_internal_task" );
        taskConfigMap.put("MAIN_SUPER2ONRESUMEEND_END", MAIN_SUPER2ONRESUMEEND_END);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        sequenceConstraint.add("SPLASH_SUPER2ONCREATEEND_START");
        finishConstraint.add("SPLASH_ONCREATE2SUPER_START");
        finishDependency.add("SPLASH_ONCREATE2SUPER_START");
        mustAfterDependency.add("main");
        // SPLASH_ONCREATE2SUPER_END follows SPLASH_ONCREATE2SUPER_START and leads to
        // SPLASH_SUPER2ONCREATEEND_START, each one step along the single SPLASH_ chain.
        InitTaskConfig SPLASH_ONCREATE2SUPER_END = new InitTaskConfig(
                "SPLASH_ONCREATE2SUPER_END",
                true,
                15.497513f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "init_shceduler_internal_task" );
        taskConfigMap.put("SPLASH_ONCREATE2SUPER_END", SPLASH_ONCREATE2SUPER_END);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        sequenceConstraint.add("SPLASH_SUPER2ONCREATEEND_END");
        finishConstraint.add("SPLASH_ONCREATE2SUPER_END");
        finishDependency.add("SPLASH_ONCREATE2SUPER_END");
        mustAfterDependency.add("main");
        // SPLASH_SUPER2ONCREATEEND_START follows SPLASH_ONCREATE2SUPER_END and leads to
        // SPLASH_SUPER2ONCREATEEND_END.
        InitTaskConfig SPLASH_SUPER2ONCREATEEND_START = new InitTaskConfig(
                "SPLASH_SUPER2ONCREATEEND_START",
                true,
                14.497513f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "init_shceduler_internal_task" );
        taskConfigMap.put("SPLASH_SUPER2ONCREATEEND_START", SPLASH_SUPER2ONCREATEEND_START);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        sequenceConstraint.add("PrivacyAnchor");
        sequenceConstraint.add("APP_SUPER2ONCREATEEND_END");
        sequenceConstraint.add("TheFinalTask");
        finishConstraint.add("APP_SUPER2ATTACHBASEEND_START");
        finishConstraint.add("Settings");
        finishDependency.add("APP_SUPER2ATTACHBASEEND_START");
        finishDependency.add("Settings");
        mustAfterDependency.add("all");
        // Push waits on APP_SUPER2ATTACHBASEEND_START and Settings. It is followed by
        // PrivacyAnchor, APP_SUPER2ONCREATEEND_END and TheFinalTask, so the APP onCreate-end
        // marker cannot follow until Push is done.
        InitTaskConfig Push = new InitTaskConfig(
                "Push",
                true,
                220.54228f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "com.bytedance.eai.launcher.task.inittasks.PushInitTask", new PushInitTask() );
        taskConfigMap.put("Push", Push);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        finishConstraint.add("APP_SUPER2ONCREATEEND_START");
        finishDependency.add("APP_SUPER2ONCREATEEND_START");
        mustAfterDependency.add("all");
        // ALog waits only on APP_SUPER2ONCREATEEND_START and has no followers. It uses "all" even
        // though the neighbouring tasks with the same predecessor use "main".
        InitTaskConfig ALog = new InitTaskConfig(
                "ALog",
                false,
                1.4975125f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "com.bytedance.eai.launcher.task.inittasks.ALogInitTask", new ALogInitTask() );
        taskConfigMap.put("ALog", ALog);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        sequenceConstraint.add("AnyDoor");
        sequenceConstraint.add("BlockCanary");
        sequenceConstraint.add("Calidge");
        sequenceConstraint.add("FeedBacker");
        sequenceConstraint.add("Jacoco");
        finishConstraint.add("APP_SUPER2ONCREATEEND_START");
        finishConstraint.add("AppLog");
        finishDependency.add("APP_SUPER2ONCREATEEND_START");
        finishDependency.add("AppLog");
        mustAfterDependency.add("main");
        // ProjectMode waits on APP_SUPER2ONCREATEEND_START and AppLog. It gates AnyDoor,
        // BlockCanary, Calidge, FeedBacker and Jacoco, each of which lists it in its finish lists.
        InitTaskConfig ProjectMode = new InitTaskConfig(
                "ProjectMode",
                false,
                41.497513f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "com.bytedance.eai.launcher.task.inittasks.asynctasks.ProjectModeInitTask", new ProjectModeInitTask() );
        taskConfigMap.put("ProjectMode", ProjectMode);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        sequenceConstraint.add("TTWebView");
        sequenceConstraint.add("APP_SUPER2ATTACHBASEEND_END");
        sequenceConstraint.add("Push");
        sequenceConstraint.add("PrivacyAnchor");
        finishConstraint.add("APP_SUPER2ATTACHBASEEND_START");
        finishDependency.add("APP_SUPER2ATTACHBASEEND_START");
        mustAfterDependency.add("all");
        // Settings waits only on APP_SUPER2ATTACHBASEEND_START. It is followed by TTWebView,
        // APP_SUPER2ATTACHBASEEND_END, Push and PrivacyAnchor. Its float, 960.54724, is the
        // highest among non-marker entries.
        InitTaskConfig Settings = new InitTaskConfig(
                "Settings",
                true,
                960.54724f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "com.bytedance.eai.launcher.task.inittasks.SettingsInitTask", new SettingsInitTask() );
        taskConfigMap.put("Settings", Settings);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        sequenceConstraint.add("SPLASH_ONRESUME2SUPER_END");
        finishConstraint.add("SPLASH_SUPER2ONCREATEEND_END");
        finishDependency.add("SPLASH_SUPER2ONCREATEEND_END");
        mustAfterDependency.add("main");
        // SPLASH_ONRESUME2SUPER_START follows SPLASH_SUPER2ONCREATEEND_END and leads to
        // SPLASH_ONRESUME2SUPER_END.
        InitTaskConfig SPLASH_ONRESUME2SUPER_START = new InitTaskConfig(
                "SPLASH_ONRESUME2SUPER_START",
                true,
                12.497513f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "init_shceduler_internal_task" );
        taskConfigMap.put("SPLASH_ONRESUME2SUPER_START", SPLASH_ONRESUME2SUPER_START);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        sequenceConstraint.add("APP_SUPER2ATTACHBASEEND_END");
        finishConstraint.add("APP_SUPER2ATTACHBASEEND_START");
        finishDependency.add("APP_SUPER2ATTACHBASEEND_START");
        mustAfterDependency.add("all");
        // SmartRouter waits only on APP_SUPER2ATTACHBASEEND_START and feeds
        // APP_SUPER2ATTACHBASEEND_END. Its edges match SimpleFirstInit's, but its boolean is false
        // where SimpleFirstInit's is true.
        InitTaskConfig SmartRouter = new InitTaskConfig(
                "SmartRouter",
                false,
                232.49751f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "com.bytedance.eai.launcher.task.inittasks.asynctasks.SmartRouterInitTask", new SmartRouterInitTask() );
        taskConfigMap.put("SmartRouter", SmartRouter);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        sequenceConstraint.add("APP_ONCREATE2SUPER_END");
        sequenceConstraint.add("Morpheus");
        sequenceConstraint.add("ZLink");
        sequenceConstraint.add("Npth");
        finishConstraint.add("APP_SUPER2ATTACHBASEEND_END");
        finishDependency.add("APP_SUPER2ATTACHBASEEND_END");
        mustAfterDependency.add("all");
        // APP_ONCREATE2SUPER_START waits on APP_SUPER2ATTACHBASEEND_END. It is followed by
        // APP_ONCREATE2SUPER_END, Morpheus, ZLink and Npth, so those three tasks can start as soon
        // as this marker is reached.
        InitTaskConfig APP_ONCREATE2SUPER_START = new InitTaskConfig(
                "APP_ONCREATE2SUPER_START",
                true,
                230.49751f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "init_shceduler_internal_task" );
        taskConfigMap.put("APP_ONCREATE2SUPER_START", APP_ONCREATE2SUPER_START);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        sequenceConstraint.add("MAIN_SUPER2ONRESUMEEND_END");
        finishConstraint.add("MAIN_ONRESUME2SUPER_END");
        finishDependency.add("MAIN_ONRESUME2SUPER_END");
        mustAfterDependency.add("main");
        // MAIN_SUPER2ONRESUMEEND_START follows MAIN_ONRESUME2SUPER_END and leads to the final
        // MAIN_SUPER2ONRESUMEEND_END.
        InitTaskConfig MAIN_SUPER2ONRESUMEEND_START = new InitTaskConfig(
                "MAIN_SUPER2ONRESUMEEND_START",
                true,
                2.4975123f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "init_shceduler_internal_task" );
        taskConfigMap.put("MAIN_SUPER2ONRESUMEEND_START", MAIN_SUPER2ONRESUMEEND_START);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        sequenceConstraint.add("MAIN_ONCREATE2SUPER_END");
        finishConstraint.add("APP_SUPER2ONCREATEEND_START");
        finishConstraint.add("ProjectMode");
        finishDependency.add("APP_SUPER2ONCREATEEND_START");
        finishDependency.add("ProjectMode");
        mustAfterDependency.add("main");
        // Jacoco has the same predecessors (APP_SUPER2ONCREATEEND_START and ProjectMode),
        // follower, flags and float as Calidge.
        InitTaskConfig Jacoco = new InitTaskConfig(
                "Jacoco",
                false,
                8.497513f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "com.bytedance.eai.launcher.task.inittasks.asynctasks.JacocoInitTask", new JacocoInitTask() );
        taskConfigMap.put("Jacoco", Jacoco);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        sequenceConstraint.add("MAIN_SUPER2ONRESUMEEND_START");
        finishConstraint.add("MAIN_ONRESUME2SUPER_START");
        finishDependency.add("MAIN_ONRESUME2SUPER_START");
        mustAfterDependency.add("main");
        // MAIN_ONRESUME2SUPER_END follows MAIN_ONRESUME2SUPER_START and leads to
        // MAIN_SUPER2ONRESUMEEND_START.
        InitTaskConfig MAIN_ONRESUME2SUPER_END = new InitTaskConfig(
                "MAIN_ONRESUME2SUPER_END",
                true,
                3.4975123f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "init_shceduler_internal_task" );
        taskConfigMap.put("MAIN_ONRESUME2SUPER_END", MAIN_ONRESUME2SUPER_END);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        finishConstraint.add("APP_SUPER2ONCREATEEND_START");
        finishDependency.add("APP_SUPER2ONCREATEEND_START");
        mustAfterDependency.add("main");
        // OtherSimpleTasks waits only on APP_SUPER2ONCREATEEND_START and nothing waits on it, like
        // ALog but with "main".
        InitTaskConfig OtherSimpleTasks = new InitTaskConfig(
                "OtherSimpleTasks",
                false,
                1.4975125f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "com.bytedance.eai.launcher.task.inittasks.asynctasks.OtherSimpleInitTask", new OtherSimpleInitTask() );
        taskConfigMap.put("OtherSimpleTasks", OtherSimpleTasks);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        sequenceConstraint.add("MAIN_ONCREATE2SUPER_END");
        finishConstraint.add("APP_SUPER2ONCREATEEND_START");
        finishConstraint.add("ProjectMode");
        finishDependency.add("APP_SUPER2ONCREATEEND_START");
        finishDependency.add("ProjectMode");
        mustAfterDependency.add("main");
        // AnyDoor is configured like Calidge: it waits on APP_SUPER2ONCREATEEND_START and
        // ProjectMode and feeds MAIN_ONCREATE2SUPER_END.
        InitTaskConfig AnyDoor = new InitTaskConfig(
                "AnyDoor",
                false,
                8.497513f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "com.bytedance.eai.launcher.task.inittasks.asynctasks.AnyDoorInitTask", new AnyDoorInitTask() );
        taskConfigMap.put("AnyDoor", AnyDoor);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        sequenceConstraint.add("MAIN_ONCREATE2SUPER_END");
        finishConstraint.add("APP_SUPER2ONCREATEEND_START");
        finishConstraint.add("ProjectMode");
        finishDependency.add("APP_SUPER2ONCREATEEND_START");
        finishDependency.add("ProjectMode");
        mustAfterDependency.add("main");
        // BlockCanary is configured like Calidge, with the same two predecessors and the single
        // follower MAIN_ONCREATE2SUPER_END.
        InitTaskConfig BlockCanary = new InitTaskConfig(
                "BlockCanary",
                false,
                8.497513f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "com.bytedance.eai.launcher.task.inittasks.asynctasks.BlockCanaryInitTask", new BlockCanaryInitTask() );
        taskConfigMap.put("BlockCanary", BlockCanary);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        sequenceConstraint.add("APP_SUPER2ONCREATEEND_END");
        finishConstraint.add("APP_ONCREATE2SUPER_START");
        finishDependency.add("APP_ONCREATE2SUPER_START");
        mustAfterDependency.add("main");
        // Morpheus waits on APP_ONCREATE2SUPER_START and is one of the four entries
        // APP_SUPER2ONCREATEEND_END waits on. It can therefore run across the
        // APP_ONCREATE2SUPER_END and APP_SUPER2ONCREATEEND_START steps.
        InitTaskConfig Morpheus = new InitTaskConfig(
                "Morpheus",
                false,
                18.497513f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "com.bytedance.eai.launcher.task.inittasks.MorpheusInitTask", new MorpheusInitTask() );
        taskConfigMap.put("Morpheus", Morpheus);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        sequenceConstraint.add("MAIN_ONCREATE2SUPER_END");
        finishConstraint.add("APP_SUPER2ONCREATEEND_START");
        finishDependency.add("APP_SUPER2ONCREATEEND_START");
        mustAfterDependency.add("main");
        // FrescoLib feeds MAIN_ONCREATE2SUPER_END like Calidge, but waits only on
        // APP_SUPER2ONCREATEEND_START and not on ProjectMode.
        InitTaskConfig FrescoLib = new InitTaskConfig(
                "FrescoLib",
                false,
                8.497513f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "com.bytedance.eai.launcher.task.inittasks.asynctasks.FrescoInitTask", new FrescoInitTask() );
        taskConfigMap.put("FrescoLib", FrescoLib);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        sequenceConstraint.add("Account");
        sequenceConstraint.add("ProjectMode");
        sequenceConstraint.add("AppOnCreateEndTasks");
        sequenceConstraint.add("APP_SUPER2ONCREATEEND_END");
        sequenceConstraint.add("AnyDoor");
        sequenceConstraint.add("Apm");
        sequenceConstraint.add("BlockCanary");
        sequenceConstraint.add("Calidge");
        sequenceConstraint.add("FeedBacker");
        sequenceConstraint.add("FrescoLib");
        sequenceConstraint.add("Jacoco");
        sequenceConstraint.add("ALog");
        sequenceConstraint.add("OtherSimpleTasks");
        finishConstraint.add("APP_ONCREATE2SUPER_END");
        finishDependency.add("APP_ONCREATE2SUPER_END");
        mustAfterDependency.add("all");
        // APP_SUPER2ONCREATEEND_START waits only on APP_ONCREATE2SUPER_END, yet its sequence list
        // names thirteen entries. It fans out to most of the onCreate-phase work plus
        // APP_SUPER2ONCREATEEND_END.
        InitTaskConfig APP_SUPER2ONCREATEEND_START = new InitTaskConfig(
                "APP_SUPER2ONCREATEEND_START",
                true,
                201.49751f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "init_shceduler_internal_task" );
        taskConfigMap.put("APP_SUPER2ONCREATEEND_START", APP_SUPER2ONCREATEEND_START);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        sequenceConstraint.add("MAIN_ONCREATE2SUPER_END");
        finishConstraint.add("APP_ONCREATE2SUPER_START");
        finishConstraint.add("AppLog");
        finishDependency.add("APP_ONCREATE2SUPER_START");
        finishDependency.add("AppLog");
        mustAfterDependency.add("main");
        // ZLink waits on APP_ONCREATE2SUPER_START and AppLog and feeds MAIN_ONCREATE2SUPER_END.
        // Its float, 8.547264f, differs slightly from the 8.497513f shared by the other tasks
        // feeding that marker.
        InitTaskConfig ZLink = new InitTaskConfig(
                "ZLink",
                false,
                8.547264f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "com.bytedance.eai.launcher.task.inittasks.asynctasks.ZlinkInitTask", new ZlinkInitTask() );
        taskConfigMap.put("ZLink", ZLink);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        sequenceConstraint.add("Settings");
        sequenceConstraint.add("TTWebView");
        sequenceConstraint.add("SimpleFirstInit");
        sequenceConstraint.add("SmartRouter");
        sequenceConstraint.add("APP_SUPER2ATTACHBASEEND_END");
        sequenceConstraint.add("Push");
        sequenceConstraint.add("PrivacyAnchor");
        sequenceConstraint.add("TTNet");
        sequenceConstraint.add("AppLog");
        sequenceConstraint.add("TheFinalTask");
        finishConstraint.add("APP_ATTACHBASE2SUPER_END");
        finishDependency.add("APP_ATTACHBASE2SUPER_END");
        mustAfterDependency.add("all");
        // APP_SUPER2ATTACHBASEEND_START waits only on APP_ATTACHBASE2SUPER_END and fans out to ten
        // entries, among them Settings, TTWebView, Push, PrivacyAnchor, TTNet, AppLog and
        // TheFinalTask.
        InitTaskConfig APP_SUPER2ATTACHBASEEND_START = new InitTaskConfig(
                "APP_SUPER2ATTACHBASEEND_START",
                true,
                2517.4976f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "init_shceduler_internal_task" );
        taskConfigMap.put("APP_SUPER2ATTACHBASEEND_START", APP_SUPER2ATTACHBASEEND_START);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        sequenceConstraint.add("MAIN_SUPER2ONCREATEEND_START");
        finishConstraint.add("MAIN_ONCREATE2SUPER_START");
        finishConstraint.add("Account");
        finishConstraint.add("AppLog");
        finishConstraint.add("TTNet");
        finishConstraint.add("AnyDoor");
        finishConstraint.add("Apm");
        finishConstraint.add("BlockCanary");
        finishConstraint.add("Calidge");
        finishConstraint.add("FeedBacker");
        finishConstraint.add("FrescoLib");
        finishConstraint.add("Jacoco");
        finishConstraint.add("ZLink");
        finishDependency.add("MAIN_ONCREATE2SUPER_START");
        finishDependency.add("Account");
        finishDependency.add("AppLog");
        finishDependency.add("TTNet");
        finishDependency.add("AnyDoor");
        finishDependency.add("Apm");
        finishDependency.add("BlockCanary");
        finishDependency.add("Calidge");
        finishDependency.add("FeedBacker");
        finishDependency.add("FrescoLib");
        finishDependency.add("Jacoco");
        finishDependency.add("ZLink");
        mustAfterDependency.add("main");
        // MAIN_ONCREATE2SUPER_END is the widest join in the table. It waits on
        // MAIN_ONCREATE2SUPER_START and eleven tasks, so the MAIN_ chain cannot continue until all
        // of them, from Account to ZLink, are listed as finished.
        InitTaskConfig MAIN_ONCREATE2SUPER_END = new InitTaskConfig(
                "MAIN_ONCREATE2SUPER_END",
                true,
                7.4975123f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "init_shceduler_internal_task" );
        taskConfigMap.put("MAIN_ONCREATE2SUPER_END", MAIN_ONCREATE2SUPER_END);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        sequenceConstraint.add("SPLASH_SUPER2ONRESUMEEND_END");
        finishConstraint.add("SPLASH_ONRESUME2SUPER_END");
        finishDependency.add("SPLASH_ONRESUME2SUPER_END");
        mustAfterDependency.add("main");
        // SPLASH_SUPER2ONRESUMEEND_START follows SPLASH_ONRESUME2SUPER_END and leads to
        // SPLASH_SUPER2ONRESUMEEND_END.
        InitTaskConfig SPLASH_SUPER2ONRESUMEEND_START = new InitTaskConfig(
                "SPLASH_SUPER2ONRESUMEEND_START",
                true,
                10.497513f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "init_shceduler_internal_task" );
        taskConfigMap.put("SPLASH_SUPER2ONRESUMEEND_START", SPLASH_SUPER2ONRESUMEEND_START);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        sequenceConstraint.add("SPLASH_ONRESUME2SUPER_START");
        finishConstraint.add("SPLASH_SUPER2ONCREATEEND_START");
        finishDependency.add("SPLASH_SUPER2ONCREATEEND_START");
        mustAfterDependency.add("main");
        // SPLASH_SUPER2ONCREATEEND_END follows SPLASH_SUPER2ONCREATEEND_START and leads to
        // SPLASH_ONRESUME2SUPER_START.
        InitTaskConfig SPLASH_SUPER2ONCREATEEND_END = new InitTaskConfig(
                "SPLASH_SUPER2ONCREATEEND_END",
                true,
                13.497513f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "init_shceduler_internal_task" );
        taskConfigMap.put("SPLASH_SUPER2ONCREATEEND_END", SPLASH_SUPER2ONCREATEEND_END);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        finishConstraint.add("APP_ONCREATE2SUPER_START");
        finishConstraint.add("PrivacyAnchor");
        finishConstraint.add("AppLog");
        finishDependency.add("APP_ONCREATE2SUPER_START");
        finishDependency.add("PrivacyAnchor");
        finishDependency.add("AppLog");
        mustAfterDependency.add("main");
        // Npth waits on APP_ONCREATE2SUPER_START, PrivacyAnchor and AppLog and has no followers.
        // Entries that list it (APP_ONCREATE2SUPER_START, PrivacyAnchor, AppLog) do so in their
        // sequence lists.
        InitTaskConfig Npth = new InitTaskConfig(
                "Npth",
                true,
                1.4975125f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "com.bytedance.eai.launcher.task.inittasks.NpthInitTask", new NpthInitTask() );
        taskConfigMap.put("Npth", Npth);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        sequenceConstraint.add("MAIN_SUPER2ONCREATEEND_END");
        finishConstraint.add("MAIN_ONCREATE2SUPER_END");
        finishDependency.add("MAIN_ONCREATE2SUPER_END");
        mustAfterDependency.add("main");
        // MAIN_SUPER2ONCREATEEND_START follows MAIN_ONCREATE2SUPER_END and leads to
        // MAIN_SUPER2ONCREATEEND_END.
        InitTaskConfig MAIN_SUPER2ONCREATEEND_START = new InitTaskConfig(
                "MAIN_SUPER2ONCREATEEND_START",
                true,
                6.4975123f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "init_shceduler_internal_task" );
        taskConfigMap.put("MAIN_SUPER2ONCREATEEND_START", MAIN_SUPER2ONCREATEEND_START);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        sequenceConstraint.add("Account");
        sequenceConstraint.add("MAIN_ONCREATE2SUPER_END");
        finishConstraint.add("APP_SUPER2ATTACHBASEEND_START");
        finishConstraint.add("TTWebView");
        finishConstraint.add("PrivacyAnchor");
        finishDependency.add("APP_SUPER2ATTACHBASEEND_START");
        finishDependency.add("TTWebView");
        finishDependency.add("PrivacyAnchor");
        mustAfterDependency.add("main");
        // TTNet waits on APP_SUPER2ATTACHBASEEND_START, TTWebView and PrivacyAnchor, and is
        // followed by Account and MAIN_ONCREATE2SUPER_END. Through TTNet, the chain Settings,
        // TTWebView, TTNet, Account, AppLog runs with floats 960.54724, 307.54727, 74.49751,
        // 66.49751, 58.497513.
        InitTaskConfig TTNet = new InitTaskConfig(
                "TTNet",
                true,
                74.49751f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "com.bytedance.eai.launcher.task.inittasks.TTNetInitTask", new TTNetInitTask() );
        taskConfigMap.put("TTNet", TTNet);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        sequenceConstraint.add("MAIN_ONCREATE2SUPER_START");
        finishConstraint.add("SPLASH_SUPER2ONRESUMEEND_START");
        finishDependency.add("SPLASH_SUPER2ONRESUMEEND_START");
        mustAfterDependency.add("main");
        // SPLASH_SUPER2ONRESUMEEND_END closes the SPLASH_ chain and hands over to
        // MAIN_ONCREATE2SUPER_START.
        InitTaskConfig SPLASH_SUPER2ONRESUMEEND_END = new InitTaskConfig(
                "SPLASH_SUPER2ONRESUMEEND_END",
                true,
                9.497513f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "init_shceduler_internal_task" );
        taskConfigMap.put("SPLASH_SUPER2ONRESUMEEND_END", SPLASH_SUPER2ONRESUMEEND_END);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        sequenceConstraint.add("SPLASH_SUPER2ONRESUMEEND_START");
        finishConstraint.add("SPLASH_ONRESUME2SUPER_START");
        finishDependency.add("SPLASH_ONRESUME2SUPER_START");
        mustAfterDependency.add("main");
        // SPLASH_ONRESUME2SUPER_END follows SPLASH_ONRESUME2SUPER_START and leads to
        // SPLASH_SUPER2ONRESUMEEND_START.
        InitTaskConfig SPLASH_ONRESUME2SUPER_END = new InitTaskConfig(
                "SPLASH_ONRESUME2SUPER_END",
                true,
                11.497513f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "init_shceduler_internal_task" );
        taskConfigMap.put("SPLASH_ONRESUME2SUPER_END", SPLASH_ONRESUME2SUPER_END);
        sequenceConstraint = new ArrayList<>();
        finishConstraint = new ArrayList<>();
        finishDependency = new ArrayList<>();
        mustAfterDependency = new ArrayList<>();
        sequenceConstraint.add("MAIN_ONCREATE2SUPER_END");
        finishConstraint.add("APP_SUPER2ONCREATEEND_START");
        finishDependency.add("APP_SUPER2ONCREATEEND_START");
        mustAfterDependency.add("main");
        // Apm is wired like FrescoLib: it waits only on APP_SUPER2ONCREATEEND_START and feeds
        // MAIN_ONCREATE2SUPER_END. Unlike the other tasks from the asynctasks package, its boolean
        // is true.
        InitTaskConfig Apm = new InitTaskConfig(
                "Apm",
                true,
                8.497513f,
                mustAfterDependency, sequenceConstraint, finishConstraint, finishDependency,
                "com.bytedance.eai.launcher.task.inittasks.asynctasks.ApmInitTask", new ApmInitTask() );
        taskConfigMap.put("Apm", Apm);
    }

    /**
     * Registers the one delay-task source. getDelayTaskSources calls it only while
     * delayTaskSources is empty.
     */
    static void initDelayTaskSources() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23539).isSupported) {
            return;
        }
        // Clearing before adding keeps the source from being registered twice if this runs again,
        // so getDelayTasks would not collect the same entries twice.
        delayTaskSources.clear();
        delayTaskSources.add(new DelayTaskCollector__launcher());
    }

    /**
     * Registers the one feed-show source. getFeedShowTaskSources calls it only while
     * feedShowTaskSources is empty.
     */
    static void initFeedShowTaskSources() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23536).isSupported) {
            return;
        }
        // Clearing before adding keeps a repeat call from leaving two collectors, which would make
        // getFeedShowTasks gather every entry twice.
        feedShowTaskSources.clear();
        feedShowTaskSources.add(new FeedShowTaskCollector__launcher());
    }

    /**
     * Keyed by the task name each config also carries. This field is a static initializer, so it
     * is set up during class initialization, before any of the static methods above can be called
     * from outside.
     */
    private static final Map<String,InitTaskConfig> taskConfigMap = new HashMap<>();
    /**
     * Returns the live map, not a copy, so changes made by a caller are seen by every later
     * caller. The map is filled on the first call that finds it empty. For example, the first call
     * runs initTaskConfigs and returns the filled map; later calls skip straight to the return.
     */
    public static Map<String,InitTaskConfig> getTaskConfigs() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23540);
        if (result.isSupported) {
            return (Map<String, InitTaskConfig>) result.result;
        }
        // Emptiness rather than a flag decides whether to build. If every entry were removed by a
        // caller, the next call would rebuild the full table with new task objects.
        if(taskConfigMap.isEmpty()) {
            initTaskConfigs();
        }
        return taskConfigMap;
    }

    /**
     * Gathers every delay task once, by passing one shared list to each source's collectDelayTask
     * in registration order. Later calls return that same list without asking the sources again.
     */
    public static List<DelayTaskInfo> getDelayTasks() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23537);
        if (result.isSupported) {
            return (List<DelayTaskInfo>) result.result;
        }
        // The list is assigned before the sources run. An exception thrown by a source would leave
        // a partly filled, non-null cache that later calls return as is.
        if (delayTaskCache == null) {
            delayTaskCache = new ArrayList<>();
            for(DelayTaskSource source: getDelayTaskSources()) {
                source.collectDelayTask(delayTaskCache);
            }
        }
        return delayTaskCache;
    }

    /**
     * Gathers every feed-show task once, by passing one shared list to each source's collectTask.
     * The cached list is returned on later calls, and entries appear in the order the sources add
     * them.
     */
    public static List<FeedShowTaskInfo> getFeedShowTasks() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23534);
        if (result.isSupported) {
            return (List<FeedShowTaskInfo>) result.result;
        }
        if (feedShowTaskCache == null) {
            feedShowTaskCache = new ArrayList<>();
            for(FeedShowTaskSource source: getFeedShowTaskSources()) {
                source.collectTask(feedShowTaskCache);
            }
        }
        return feedShowTaskCache;
    }

    /**
     * Starts empty and is filled only by callers holding the list returned from getPrimaryTasks.
     * No method here adds to it, and clearTaskLists empties it together with secondaryTaskList.
     */
    private static List<PendingTask> primaryTaskList = new LinkedList<>();
    private static List<PendingTask> secondaryTaskList= new LinkedList<>();

    /**
     * Empties both pending lists in place. References that callers already hold from
     * getPrimaryTasks or getSecondaryTasks see the lists go empty, since the list objects
     * themselves are kept.
     */
    static void clearTaskLists() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23535).isSupported) {
            return;
        }
        primaryTaskList.clear();
        secondaryTaskList.clear();
    }

    /**
     * Returns the live secondary list, so tasks a caller adds to it stay visible to later callers.
     */
    public static List<PendingTask> getSecondaryTasks() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23531);
        if (result.isSupported) {
            return (List<PendingTask>) result.result;
        }
        // clearTaskLists runs only when both lists are already empty, so entries added to either
        // list are never dropped by this getter.
        if(secondaryTaskList.isEmpty() && primaryTaskList.isEmpty()) {
            clearTaskLists();
        }
        return secondaryTaskList;
    }

    /**
     * Returns the live primary list, the counterpart of getSecondaryTasks, with the same
     * empty-check before returning.
     */
    public static List<PendingTask> getPrimaryTasks() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23529);
        if (result.isSupported) {
            return (List<PendingTask>) result.result;
        }
        // Same guard as in getSecondaryTasks: the clear happens only when there is nothing in
        // either list, so a filled list comes back untouched.
        if(secondaryTaskList.isEmpty() && primaryTaskList.isEmpty()) {
            clearTaskLists();
        }
        return primaryTaskList;
    }

    /**
     * Fills the source list on first use and returns it directly. getDelayTasks is its only caller
     * in this class and iterates over it once while building delayTaskCache.
     */
    private static List<DelayTaskSource> getDelayTaskSources() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23542);
        if (result.isSupported) {
            return (List<DelayTaskSource>) result.result;
        }
        // Only an empty list triggers registration. Because initDelayTaskSources always adds one
        // collector, the list is non-empty after the first call, unless the proxy check inside
        // that method returns early.
        if (delayTaskSources.isEmpty()) {
            initDelayTaskSources();
        }
        return delayTaskSources;
    }

    /**
     * Lazily registers and returns the feed-show sources that getFeedShowTasks iterates while
     * filling feedShowTaskCache.
     */
    private static List<FeedShowTaskSource> getFeedShowTaskSources() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23532);
        if (result.isSupported) {
            return (List<FeedShowTaskSource>) result.result;
        }
        // An empty list triggers initFeedShowTaskSources. Once it holds the
        // FeedShowTaskCollector__launcher, later calls return it unchanged.
        if (feedShowTaskSources.isEmpty()) {
            initFeedShowTaskSources();
        }
        return feedShowTaskSources;
    }

}
