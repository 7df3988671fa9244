/*
 * Assembles the interceptor chains that the pipeline library runs to check, download, verify and
 * activate packages, and the listeners that relay each stage to a ChannelListener and to listeners
 * found in ListenerRegistry. Each create* factory starts from buildBaseTasks and appends its own
 * head steps. It then adds a shared tail: a ConfigTask, a FileCheckTask or MapDownloadTask, a
 * three-way branch interceptor whose branches each hold a two-way "patch"/"full" BranchTask chain,
 * and a closing PackageTask. Listeners read what earlier steps stored in the Pipeline through
 * getInputForType and getOutputForType, so each depends on the step type it is keyed to. Every
 * method first consults PatchProxy and returns its result instead of building anything when it
 * reports support.
 */
package com.bytedance.geckox.pipeline;

import android.util.Pair;

import com.bytedance.geckox.GeckoGlobal;
import com.bytedance.geckox.GeckoManager;
import com.bytedance.geckox.OptionCheckUpdateParams;
import com.bytedance.geckox.listener.ChannelListener;
import com.bytedance.geckox.listener.ListenerRegistry;
import com.bytedance.geckox.listener.TypeKeys;
import com.bytedance.geckox.log.GeckoLogger;
import com.bytedance.geckox.model.CheckRequestBodyModel;
import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.geckox.policy.loop.model.LoopInterval;
import com.bytedance.geckox.policy.loop.model.LoopRequestModel;
import com.bytedance.geckox.task.BranchTask;
import com.bytedance.geckox.task.CheckTask;
import com.bytedance.geckox.task.ConfigTask;
import com.bytedance.geckox.task.DownloadEvent;
import com.bytedance.geckox.task.FileCheckTask;
import com.bytedance.geckox.task.FinishTask;
import com.bytedance.geckox.task.FullFlagTask;
import com.bytedance.geckox.task.LocalFileTask;
import com.bytedance.geckox.task.LocalInitTask;
import com.bytedance.geckox.task.LoopCheckTask;
import com.bytedance.geckox.task.LoopTask;
import com.bytedance.geckox.task.MapDownloadTask;
import com.bytedance.geckox.task.MetaInfoTask;
import com.bytedance.geckox.task.PackageListTask;
import com.bytedance.geckox.task.PackageOutput;
import com.bytedance.geckox.task.PackageTask;
import com.bytedance.geckox.utils.FileUtils;
import com.bytedance.pipeline.BranchEndInterceptor;
import com.bytedance.pipeline.BranchInterceptor;
import com.bytedance.pipeline.Interceptor;
import com.bytedance.pipeline.InterceptorFactory;
import com.bytedance.pipeline.Pipeline;
import com.bytedance.pipeline.PipelineCallback;
import com.bytedance.pipeline.PipelineFactory;
import com.bytedance.pipeline.exception.RequestInterceptException;
import com.bytedance.pipeline.listener.InterceptorListener;
import com.bytedance.pipeline.listener.ListenerGroup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static builders and listener factories. The one piece of shared state is the
 * changeQuickRedirect hook. Most builders return a new ArrayList that callers append to. The
 * buildEmpty* helpers instead return Collections.emptyList(), which rejects add, so those lists
 * are only ever handed to addAll.
 */
public class UpdatePipelines {

    /**
     * Static hook read by PatchProxy.proxy at the top of every static method here. Nothing in this
     * class assigns it. When the proxy result is supported, the method returns proxy.result cast
     * to its own return type and skips its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns a new mutable list holding only the MetaInfoTask step. Each create* factory appends
     * its own steps to this list, so it must stay a fresh ArrayList per call rather than a shared
     * constant; a shared list would accumulate steps from every pipeline built.
     */
    private static List<InterceptorFactory> buildBaseTasks() {
        // The static builders all call PatchProxy.proxy with their arguments boxed into an array,
        // a null receiver and the static flag true. This one has no arguments, so the array is
        // empty.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 22791);
        if (proxy.isSupported) {
            return (List) proxy.result;
        } else {
            List<InterceptorFactory> headTasks = new ArrayList<>();

            // MetaInfoTask is therefore the first step of every pipeline built by the create*
            // factories. Its only listener is the TypeKeys entry for its type.
            headTasks.add(InterceptorFactory.Builder.create().type(MetaInfoTask.class)
                    .listener(TypeKeys.forType(MetaInfoTask.class))
                    .build());

            return headTasks;
        }
    }

    /**
     * Builds the pipeline that works from packages under downloadDir: MetaInfoTask, LocalFileTask,
     * PackageListTask, ConfigTask with no option params, FileCheckTask, the three-way
     * PackageOutput branch and PackageTask. Download auto-retry is fixed to true on this path,
     * whereas buildDownloadTasks lets its caller choose. extraParams and listener reach
     * PackageListTask; listener also feeds every listener factory below, each of which returns
     * null when listener is null.
     */
    public static Pipeline<List<String>> createUpdatePipeline(final ChannelListener listener, final File downloadDir, final GeckoManager geckoManager, Map<String, Object> extraParams) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{listener, downloadDir, geckoManager, extraParams}, null, changeQuickRedirect, true, 22783);
        if (proxy.isSupported) {
            return (Pipeline) proxy.result;
        } else {
            List<InterceptorFactory> completeTasks = buildBaseTasks();

            // Only accessKeys.get(0) is handed to LocalFileTask, together with downloadDir, so
            // this step receives no other access key the manager holds.
            completeTasks.add(InterceptorFactory.Builder.create().type(LocalFileTask.class)
                    .args(downloadDir, geckoManager.accessKeys.get(0))
                    .build());

            // PackageListTask gets two listeners in its group. The first, from
            // createChannelDataListener, reports check success or failure to listener under the
            // key geckoManager.getAccessKey(). The second is the TypeKeys entry for the task type.
            // With a null listener the first element is null.
            completeTasks.add(InterceptorFactory.Builder.create().type(PackageListTask.class)
                    .args(geckoManager, extraParams, listener)
                    .listener(new ListenerGroup(createChannelDataListener(geckoManager.getAccessKey(), listener), TypeKeys.forType(PackageListTask.class)))
                    .build());

            // ConfigTask here receives null option params. buildCheckTasks instead passes the
            // caller's params. buildMapTasks passes whatever it is given, which is null when
            // called from createLoopPipeline.
            completeTasks.add(InterceptorFactory.Builder.create().type(ConfigTask.class)
                    .args(geckoManager.config, (OptionCheckUpdateParams) null)
                    .build());

            // FileCheckTask runs with the same downloadDir and listener as in buildDownloadTasks,
            // directly ahead of the branch interceptor.
            completeTasks.add(InterceptorFactory.Builder.create().type(FileCheckTask.class)
                    .args(downloadDir, listener)
                    .build());

            //--------------------分叉-----------------------

            BranchInterceptor.Builder brancher = new BranchInterceptor.Builder()
                    //任务完成监听
                    .listener(new ListenerGroup(createChannelListener(listener), TypeKeys.forType(PackageOutput.class)));

            // Each outer branch is one inner BranchTask factory followed by a
            // BranchEndInterceptor. "branch_zip" gets the zip.* chains from
            // buildArchiveBranchTask, with autoRetry true.
            brancher.branch("branch_zip").add(buildArchiveBranchTask(listener, downloadDir, geckoManager, true))
                    .add(InterceptorFactory.Builder.create().type(BranchEndInterceptor.class)
                            .build());
            // "branch_single_file" gets the single.* chains from buildBranchTask, again with
            // autoRetry true.
            brancher.branch("branch_single_file").add(buildBranchTask(listener, downloadDir, geckoManager, true))
                    .add(InterceptorFactory.Builder.create().type(BranchEndInterceptor.class)
                            .build());
            // In "branch_myarchive_file", both inner branches of buildFileBranchTask are empty
            // lists. Apart from that BranchTask, this branch holds only the BranchEndInterceptor.
            brancher.branch("branch_myarchive_file").add(buildFileBranchTask(listener, downloadDir, geckoManager))
                    .add(InterceptorFactory.Builder.create().type(BranchEndInterceptor.class)
                            .build());

            // build(PackageOutput.class) keys the outer branch to PackageOutput.
            // createChannelListener, attached above through the builder's listener group, later
            // reads getOutputForType(PackageOutput.class) as the UpdatePackage that finished.
            completeTasks.add(brancher.build(PackageOutput.class));

            // PackageTask gets downloadDir and a null second argument, the reverse of
            // buildMapTasks, which passes null and the channel map. createPackageListener is
            // passed directly rather than inside a ListenerGroup, so with a null listener the
            // factory receives null.
            completeTasks.add(InterceptorFactory.Builder.create().type(PackageTask.class)
                    .args(downloadDir, null)
                    .listener(createPackageListener(listener))
                    .build());

            // The list order is the order in which the steps are chained. PipelineFactory.create
            // also receives null as its second argument.
            return PipelineFactory.create(completeTasks, null);
        }
    }

    /**
     * Builds the pipeline that runs CheckTask over targetChannels with requestParams,
     * optionCheckUpdateParams and updateRequestCallback, then appends the config and download
     * steps from buildCheckTasks. optionCheckUpdateParams must be non-null: buildCheckTasks calls
     * isEnableDownloadAutoRetry on it while the list is built, so null throws NullPointerException
     * before any pipeline exists.
     */
    public static Pipeline<Object> createCheckPipeline(ChannelListener listener,
                                                       File downloadDir, GeckoManager geckoManager,
                                                       Map<String, List<CheckRequestBodyModel.TargetChannel>> targetChannels,
                                                       String requestParams,
                                                       OptionCheckUpdateParams optionCheckUpdateParams,
                                                       PipelineCallback updateRequestCallback) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{listener, downloadDir, geckoManager, targetChannels, requestParams, optionCheckUpdateParams, updateRequestCallback}, null, changeQuickRedirect, true, 22788);
        if (proxy.isSupported) {
            return (Pipeline) proxy.result;
        } else {
            List<InterceptorFactory> checkTasks = buildBaseTasks();
            // LocalInitTask takes downloadDir and the manager's initParams. On this path it stands
            // where createUpdatePipeline has LocalFileTask and PackageListTask.
            checkTasks.add(InterceptorFactory.Builder.create().type(LocalInitTask.class)
                    .args(downloadDir, geckoManager.initParams)
                    .build());
            // CheckTask's group pairs createDataListener(CheckTask.class, listener) with the
            // TypeKeys entry for CheckTask. The data listener reads CheckTask's input map and
            // output package list by that same class, so the two must stay in step.
            checkTasks.add(InterceptorFactory.Builder.create().type(CheckTask.class)
                    .args(geckoManager, targetChannels, listener, requestParams, optionCheckUpdateParams, updateRequestCallback)
                    .listener(new ListenerGroup(createDataListener(CheckTask.class, listener), TypeKeys.forType(CheckTask.class)))
                    .build());

            // Adds ConfigTask with the caller's option params, then the download tail whose
            // auto-retry flag comes from optionCheckUpdateParams.
            checkTasks.addAll(buildCheckTasks(optionCheckUpdateParams, geckoManager, downloadDir, listener));
            return PipelineFactory.create(checkTasks, null);
        }
    }

    /**
     * Shared by createCheckPipeline and createDownloadPipeline. It returns a new list: a
     * ConfigTask carrying the given option params, followed by everything buildDownloadTasks
     * returns.
     */
    private static List<InterceptorFactory> buildCheckTasks(OptionCheckUpdateParams optionCheckUpdateParams, GeckoManager geCkoManager, File downloadDir, ChannelListener listener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{optionCheckUpdateParams, geCkoManager, downloadDir, listener}, null, changeQuickRedirect, true, 22784);
        if (proxy.isSupported) {
            return (List) proxy.result;
        } else {
            List<InterceptorFactory> checkTasks = new ArrayList<>();
            checkTasks.add(InterceptorFactory.Builder.create().type(ConfigTask.class)
                    .args(geCkoManager.config, optionCheckUpdateParams)
                    .build());

            // This dereference is where a null optionCheckUpdateParams fails. The boolean it
            // returns decides whether the zip and single-file chains below receive autoRetry as
            // true or false.
            checkTasks.addAll(buildDownloadTasks(geCkoManager, downloadDir, listener, optionCheckUpdateParams.isEnableDownloadAutoRetry()));
            return checkTasks;
        }
    }

    /**
     * Returns a new list of FileCheckTask, a three-way branch keyed to PackageOutput, and
     * PackageTask. autoRetry is forwarded to the zip and single-file chains, where DownloadEvent
     * and FullFlagTask receive it. The "branch_myarchive_file" chain ignores it.
     */
    public static List<InterceptorFactory> buildDownloadTasks(GeckoManager geCkoManager, File downloadDir, ChannelListener listener, boolean autoRetry) {
        // autoRetry travels to PatchProxy as a byte, 1 for true and 0 for false. Every builder
        // with a boolean parameter below does the same.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{geCkoManager, downloadDir, listener, autoRetry ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, 22767);
        if (proxy.isSupported) {
            return (List) proxy.result;
        } else {
            List<InterceptorFactory> tasks = new ArrayList<>();
            tasks.add(InterceptorFactory.Builder.create().type(FileCheckTask.class)
                    .args(downloadDir, listener)
                    .build());

            //--------------------分叉-----------------------

            BranchInterceptor.Builder brancher = new BranchInterceptor.Builder()
                    //任务完成监听
                    .listener(new ListenerGroup(createChannelListener(listener), TypeKeys.forType(PackageOutput.class)));

            // These are the same three outer branches as in createUpdatePipeline. Only the source
            // of autoRetry differs: here it comes from the caller rather than being fixed to true.
            brancher.branch("branch_zip").add(buildArchiveBranchTask(listener, downloadDir, geCkoManager, autoRetry))
                    .add(InterceptorFactory.Builder.create().type(BranchEndInterceptor.class)
                            .build());
            brancher.branch("branch_single_file").add(buildBranchTask(listener, downloadDir, geCkoManager, autoRetry))
                    .add(InterceptorFactory.Builder.create().type(BranchEndInterceptor.class)
                            .build());
            brancher.branch("branch_myarchive_file").add(buildFileBranchTask(listener, downloadDir, geCkoManager))
                    .add(InterceptorFactory.Builder.create().type(BranchEndInterceptor.class)
                            .build());

            // The outer branch factory is keyed to PackageOutput and carries createChannelListener
            // plus the PackageOutput TypeKeys entry through the builder's listener group.
            tasks.add(brancher.build(PackageOutput.class));

            // PackageTask closes the download tail. createPackageListener reports version updates
            // from its input Pair to listener and to registered channel listeners.
            tasks.add(InterceptorFactory.Builder.create().type(PackageTask.class)
                    .args(downloadDir, null)
                    .listener(createPackageListener(listener))
                    .build());

            return tasks;
        }
    }

    /**
     * Builds a pipeline with neither LocalInitTask nor CheckTask: MetaInfoTask followed directly
     * by ConfigTask and the download tail. The non-null requirement on optionCheckUpdateParams
     * applies here too, because buildCheckTasks reads its auto-retry flag.
     */
    public static Pipeline<List<UpdatePackage>> createDownloadPipeline(GeckoManager geckoManager, File downloadDir, ChannelListener listener, OptionCheckUpdateParams optionCheckUpdateParams) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{geckoManager, downloadDir, listener, optionCheckUpdateParams}, null, changeQuickRedirect, true, 22777);
        if (proxy.isSupported) {
            return (Pipeline) proxy.result;
        } else {
            List<InterceptorFactory> completeTasks = buildBaseTasks();

            completeTasks.addAll(buildCheckTasks(optionCheckUpdateParams, geckoManager, downloadDir, listener));

            return PipelineFactory.create(completeTasks, null);
        }
    }

    /**
     * Builds the single-file BranchTask. Its "patch" branch holds buildSingleFileTasks
     * (single.patch package). Its "full" branch holds buildArchiveTasks, which builds single.full
     * tasks despite its name. build(BranchTask.class) makes BranchTask the type whose input and
     * output the download, failure and archive listeners read.
     */
    private static InterceptorFactory buildBranchTask(ChannelListener listener, File downloadDir, GeckoManager geCkoManager, boolean autoRetry) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{listener, downloadDir, geCkoManager, autoRetry ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, 22775);
        if (proxy.isSupported) {
            return (InterceptorFactory) proxy.result;
        } else {
            BranchInterceptor.Builder brancher = new BranchInterceptor.Builder();
            // Local names in these branch builders (streamBranch, archiveBranch) don't describe
            // what they hold. Go by the branch string each list is added under.
            List<InterceptorFactory> streamBranch = buildSingleFileTasks(listener, downloadDir, geCkoManager, autoRetry);

            brancher.branch("patch").addAll(streamBranch);


            List<InterceptorFactory> archiveBranch = buildArchiveTasks(listener, downloadDir, geCkoManager, autoRetry);
            brancher.branch("full").addAll(archiveBranch);

            return brancher.build(BranchTask.class);
        }
    }

    /**
     * Full chain for single files: DownloadEvent carrying autoRetry, then single.full
     * FileDownloadTask, VerifyTask and ActivateTask. Download events go to createFullListener,
     * verify errors to createFailureListener, and activation success or failure to
     * createArchiveListener.
     */
    private static List<InterceptorFactory> buildArchiveTasks(ChannelListener listener, File downloadDir, GeckoManager geCkoManager, boolean autoRetry) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{listener, downloadDir, geCkoManager, autoRetry ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, 22780);
        if (proxy.isSupported) {
            return (List) proxy.result;
        } else {
            List<InterceptorFactory> fullCompleteTasks = new ArrayList<>();
            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(DownloadEvent.class)
                    .args(autoRetry)
                    .build());

            // FileDownloadTask gets the manager, downloadDir and listener. createFullListener
            // turns its start, end and error into onDownloadStart, onDownloadSuccess and
            // onDownloadFailed for the BranchTask input package.
            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(com.bytedance.geckox.task.single.full.FileDownloadTask.class)
                    .args(geCkoManager, downloadDir, listener)
                    .listener(new ListenerGroup(createFullListener(listener), TypeKeys.forType(com.bytedance.geckox.task.single.full.FileDownloadTask.class)))
                    .build());

            // VerifyTask takes no arguments. Its failure listener reports only errors, as
            // onUpdateFailed with the BranchTask output package.
            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(com.bytedance.geckox.task.single.full.VerifyTask.class)
                    .listener(new ListenerGroup(createFailureListener(listener), TypeKeys.forType(com.bytedance.geckox.task.single.full.VerifyTask.class)))
                    .build());

            // ActivateTask is the last step of the chain. Through createArchiveListener it is the
            // only step here that reports onUpdateSuccess.
            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(com.bytedance.geckox.task.single.full.ActivateTask.class)
                    .listener(new ListenerGroup(createArchiveListener(listener), TypeKeys.forType(com.bytedance.geckox.task.single.full.ActivateTask.class)))
                    .build());
            return fullCompleteTasks;
        }
    }

    /**
     * Patch chain for single files, in order: FullFlagTask with autoRetry, then the single.patch
     * FileDownloadTask, VerifyTask, PatchTask with the manager, PatchVerifyTask and ActivateTask.
     * The three steps between download and activation share createFailureListener, so an error in
     * any of them reports onUpdateFailed.
     */
    private static List<InterceptorFactory> buildSingleFileTasks(ChannelListener listener, File downloadDir, GeckoManager geCkoManager, boolean autoRetry) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{listener, downloadDir, geCkoManager, autoRetry ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, 22771);
        if (proxy.isSupported) {
            return (List) proxy.result;
        } else {
            List<InterceptorFactory> fullCompleteTasks = new ArrayList<>();

            // Patch chains start with FullFlagTask where full chains start with DownloadEvent. On
            // the downloadDir paths both receive autoRetry as their only argument.
            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(FullFlagTask.class)
                    .args(autoRetry)
                    .build());

            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(com.bytedance.geckox.task.single.patch.FileDownloadTask.class)
                    .args(geCkoManager, downloadDir, listener)
                    .listener(new ListenerGroup(createFullListener(listener), TypeKeys.forType(com.bytedance.geckox.task.single.patch.FileDownloadTask.class)))
                    .build());

            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(com.bytedance.geckox.task.single.patch.VerifyTask.class)
                    .listener(new ListenerGroup(createFailureListener(listener), TypeKeys.forType(com.bytedance.geckox.task.single.patch.VerifyTask.class)))
                    .build());

            // In the downloadDir-based chains, PatchTask and UnzipTask are the only steps after
            // the download that receive the manager as an argument.
            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(com.bytedance.geckox.task.single.patch.PatchTask.class)
                    .args(geCkoManager)
                    .listener(new ListenerGroup(createFailureListener(listener), TypeKeys.forType(com.bytedance.geckox.task.single.patch.PatchTask.class)))
                    .build());


            // PatchVerifyTask follows PatchTask and takes no arguments. Its errors are reported
            // like those of VerifyTask.
            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(com.bytedance.geckox.task.single.patch.PatchVerifyTask.class)
                    .listener(new ListenerGroup(createFailureListener(listener), TypeKeys.forType(com.bytedance.geckox.task.single.patch.PatchVerifyTask.class)))
                    .build());


            // Activation success and failure for the patch path are reported through
            // createArchiveListener, together with the TypeKeys entry for this ActivateTask type.
            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(com.bytedance.geckox.task.single.patch.ActivateTask.class)
                    .listener(new ListenerGroup(createArchiveListener(listener), TypeKeys.forType(com.bytedance.geckox.task.single.patch.ActivateTask.class)))
                    .build());
            return fullCompleteTasks;
        }
    }


    /**
     * Zip counterpart of buildBranchTask. "patch" gets buildStreamTasks (zip.patch package) and
     * "full" gets buildPreloadTasks (zip.full package). The result is keyed to BranchTask in the
     * same way.
     */
    private static InterceptorFactory buildArchiveBranchTask(ChannelListener listener, File downloadDir, GeckoManager geCkoManager, boolean autoRetry) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{listener, downloadDir, geCkoManager, autoRetry ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, 22782);
        if (proxy.isSupported) {
            return (InterceptorFactory) proxy.result;
        } else {
            BranchInterceptor.Builder brancher = new BranchInterceptor.Builder();
            List<InterceptorFactory> streamBranch = buildStreamTasks(listener, downloadDir, geCkoManager, autoRetry);

            brancher.branch("patch").addAll(streamBranch);


            List<InterceptorFactory> archiveBranch = buildPreloadTasks(listener, downloadDir, geCkoManager, autoRetry);
            brancher.branch("full").addAll(archiveBranch);

            return brancher.build(BranchTask.class);
        }
    }

    /**
     * Full zip chain: DownloadEvent with autoRetry, then the zip.full FileDownloadTask,
     * VerifyTask, UnzipTask with the manager, and ActivateTask. It differs from buildArchiveTasks
     * by the UnzipTask step between verification and activation.
     */
    private static List<InterceptorFactory> buildPreloadTasks(ChannelListener listener, File downloadDir, GeckoManager geCkoManager, boolean autoRetry) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{listener, downloadDir, geCkoManager, autoRetry ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, 22772);
        if (proxy.isSupported) {
            return (List) proxy.result;
        } else {
            List<InterceptorFactory> fullCompleteTasks = new ArrayList<>();
            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(DownloadEvent.class)
                    .args(autoRetry)
                    .build());

            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(com.bytedance.geckox.task.zip.full.FileDownloadTask.class)
                    .args(geCkoManager, downloadDir, listener)
                    .listener(new ListenerGroup(createFullListener(listener), TypeKeys.forType(com.bytedance.geckox.task.zip.full.FileDownloadTask.class)))
                    .build());

            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(com.bytedance.geckox.task.zip.full.VerifyTask.class)
                    .listener(new ListenerGroup(createFailureListener(listener), TypeKeys.forType(com.bytedance.geckox.task.zip.full.VerifyTask.class)))
                    .build());

            // UnzipTask errors go through createFailureListener like verification errors, so a
            // failure at either step reaches callers as the same onUpdateFailed call.
            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(com.bytedance.geckox.task.zip.full.UnzipTask.class)
                    .args(geCkoManager)
                    .listener(new ListenerGroup(createFailureListener(listener), TypeKeys.forType(com.bytedance.geckox.task.zip.full.UnzipTask.class)))
                    .build());

            // This ActivateTask group holds only createArchiveListener, with no TypeKeys entry,
            // unlike the single.* ActivateTask steps. With a null listener the group receives just
            // null.
            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(com.bytedance.geckox.task.zip.full.ActivateTask.class)
                    .listener(new ListenerGroup(createArchiveListener(listener)))
                    .build());
            return fullCompleteTasks;
        }
    }

    /**
     * Zip patch chain: like buildSingleFileTasks but with zip.patch tasks and an UnzipTask after
     * PatchVerifyTask. The order is therefore flag, download, verify, patch, patch-verify, unzip,
     * activate. UnzipTask shares createFailureListener with the three checking steps.
     */
    private static List<InterceptorFactory> buildStreamTasks(ChannelListener listener, File downloadDir, GeckoManager geCkoManager, boolean autoRetry) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{listener, downloadDir, geCkoManager, autoRetry ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, 22785);
        if (proxy.isSupported) {
            return (List) proxy.result;
        } else {
            List<InterceptorFactory> fullCompleteTasks = new ArrayList<>();

            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(FullFlagTask.class)
                    .args(autoRetry)
                    .build());

            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(com.bytedance.geckox.task.zip.patch.FileDownloadTask.class)
                    .args(geCkoManager, downloadDir, listener)
                    .listener(new ListenerGroup(createFullListener(listener), TypeKeys.forType(com.bytedance.geckox.task.zip.patch.FileDownloadTask.class)))
                    .build());

            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(com.bytedance.geckox.task.zip.patch.VerifyTask.class)
                    .listener(new ListenerGroup(createFailureListener(listener), TypeKeys.forType(com.bytedance.geckox.task.zip.patch.VerifyTask.class)))
                    .build());

            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(com.bytedance.geckox.task.zip.patch.PatchTask.class)
                    .args(geCkoManager)
                    .listener(new ListenerGroup(createFailureListener(listener), TypeKeys.forType(com.bytedance.geckox.task.zip.patch.PatchTask.class)))
                    .build());


            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(com.bytedance.geckox.task.zip.patch.PatchVerifyTask.class)
                    .listener(new ListenerGroup(createFailureListener(listener), TypeKeys.forType(com.bytedance.geckox.task.zip.patch.PatchVerifyTask.class)))
                    .build());

            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(com.bytedance.geckox.task.zip.patch.UnzipTask.class)
                    .args(geCkoManager)
                    .listener(new ListenerGroup(createFailureListener(listener), TypeKeys.forType(com.bytedance.geckox.task.zip.patch.UnzipTask.class)))
                    .build());

            // As in buildPreloadTasks, the zip ActivateTask group carries only the archive
            // listener and no TypeKeys entry.
            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(com.bytedance.geckox.task.zip.patch.ActivateTask.class)
                    .listener(new ListenerGroup(createArchiveListener(listener)))
                    .build());
            return fullCompleteTasks;
        }
    }

    /**
     * Builds the loop pipeline: MetaInfoTask, LoopTask with the channel map and level,
     * LoopCheckTask, FinishTask, then buildMapTasks. No ChannelListener is involved: null is
     * passed wherever one is expected, so every create*Listener call along this path returns null.
     */
    public static Pipeline<Object> createLoopPipeline(Map<String, String> channels, GeckoManager geckoManager, Map<String, LoopRequestModel> header, LoopInterval.LoopLevel level, PipelineCallback updateRequestCallback) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{channels, geckoManager, header, level, updateRequestCallback}, null, changeQuickRedirect, true, 22757);
        if (proxy.isSupported) {
            return (Pipeline) proxy.result;
        } else {
            List<InterceptorFactory> completeTasks = buildBaseTasks();
            // LoopTask receives the same channels map and level that LoopCheckTask and the map
            // tail also use.
            completeTasks.add(InterceptorFactory.Builder.create().type(LoopTask.class)
                    .args(channels, level)
                    .build());

            // LoopCheckTask gets the manager, channels, header map, level, a null fifth argument
            // and updateRequestCallback. Its data listener is built with a null ChannelListener
            // and is therefore null, leaving the TypeKeys entry as the only non-null member of the
            // group.
            completeTasks.add(InterceptorFactory.Builder.create().type(LoopCheckTask.class)
                    .args(geckoManager, channels, header, level, null, updateRequestCallback)
                    .listener(new ListenerGroup(createDataListener(LoopCheckTask.class, null), TypeKeys.forType(LoopCheckTask.class)))
                    .build());
            // FinishTask takes no arguments and no listener. It sits between the check step and
            // the map download tail.
            completeTasks.add(InterceptorFactory.Builder.create().type(FinishTask.class)
                    .build());

            // buildMapTasks receives a null listener and null option params, so its ConfigTask
            // also gets null params.
            completeTasks.addAll(buildMapTasks(null, channels, geckoManager, null));
            return PipelineFactory.create(completeTasks, null);
        }
    }

    //----build map tasks
    private static List<InterceptorFactory> buildMapTasks(ChannelListener listener, Map<String, String> channels, GeckoManager geCkoManager, OptionCheckUpdateParams optionCheckUpdateParams) {
        // Map-based download tail: ConfigTask, MapDownloadTask over the channel map, the three-way
        // PackageOutput branch built from the buildMap* helpers, and PackageTask. It mirrors
        // buildDownloadTasks but works from channels instead of downloadDir, and no step in it
        // receives an autoRetry flag.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{listener, channels, geCkoManager, optionCheckUpdateParams}, null, changeQuickRedirect, true, 22758);
        if (proxy.isSupported) {
            return (List) proxy.result;
        } else {
            List<InterceptorFactory> mapCompleteTasks = new ArrayList<>();

            mapCompleteTasks.add(InterceptorFactory.Builder.create().type(ConfigTask.class)
                    .args(geCkoManager.config, optionCheckUpdateParams)
                    .build());

            // MapDownloadTask stands where FileCheckTask stands in buildDownloadTasks, ahead of
            // the branch. It takes the channel map and listener.
            mapCompleteTasks.add(InterceptorFactory.Builder.create().type(MapDownloadTask.class)
                    .args(channels, listener)
                    .build());

            BranchInterceptor.Builder brancher = new BranchInterceptor.Builder()
                    //任务完成监听
                    .listener(new ListenerGroup(createChannelListener(listener), TypeKeys.forType(PackageOutput.class)));
            // "branch_zip" on the map path uses buildMapArchiveBranch, whose chains use zip
            // ChannelDownloadTask steps.
            brancher.branch("branch_zip").add(buildMapArchiveBranch(listener, channels, geCkoManager))
                    .add(InterceptorFactory.Builder.create().type(BranchEndInterceptor.class)
                            .build());
            // "branch_single_file" uses buildMapBranchTask, whose chains use single
            // ChannelDownloadTask steps.
            brancher.branch("branch_single_file").add(buildMapBranchTask(listener, channels, geCkoManager))
                    .add(InterceptorFactory.Builder.create().type(BranchEndInterceptor.class)
                            .build());
            // "branch_myarchive_file" uses buildMapStreamBranch, whose two inner branches are
            // empty lists.
            brancher.branch("branch_myarchive_file").add(buildMapStreamBranch(listener, channels, geCkoManager))
                    .add(InterceptorFactory.Builder.create().type(BranchEndInterceptor.class)
                            .build());
            mapCompleteTasks.add(brancher.build(PackageOutput.class));


            // PackageTask gets a null directory and the channel map, the reverse of the
            // downloadDir-based builders.
            mapCompleteTasks.add(InterceptorFactory.Builder.create().type(PackageTask.class)
                    .args(null, channels)
                    .listener(createPackageListener(listener))
                    .build());

            return mapCompleteTasks;
        }
    }

    /**
     * Single-file BranchTask for the map path. "patch" comes from buildMapSingleFileTasks and
     * "full" from buildMapArchiveTasks; both use ChannelDownloadTask where the file path uses
     * FileDownloadTask.
     */
    private static InterceptorFactory buildMapBranchTask(ChannelListener listener, Map<String, String> channels, GeckoManager geckoManager) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{listener, channels, geckoManager}, null, changeQuickRedirect, true, 22778);
        if (proxy.isSupported) {
            return (InterceptorFactory) proxy.result;
        } else {
            BranchInterceptor.Builder brancher = new BranchInterceptor.Builder();
            List<InterceptorFactory> streamBranch = buildMapSingleFileTasks(listener, channels, geckoManager);
            brancher.branch("patch").addAll(streamBranch);

            List<InterceptorFactory> archiveBranch = buildMapArchiveTasks(listener, channels, geckoManager);
            brancher.branch("full").addAll(archiveBranch);

            return brancher.build(BranchTask.class);
        }
    }

    /**
     * Full single-file chain on the map path: DownloadEvent, single.full ChannelDownloadTask,
     * VerifyTask and ActivateTask. Listeners match those of buildArchiveTasks.
     */
    private static List<InterceptorFactory> buildMapArchiveTasks(ChannelListener listener, Map<String, String> channels, GeckoManager geCkoManager) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{listener, channels, geCkoManager}, null, changeQuickRedirect, true, 22779);
        if (proxy.isSupported) {
            return (List) proxy.result;
        } else {
            List<InterceptorFactory> fullCompleteTasks = new ArrayList<>();
            // DownloadEvent gets an empty argument array rather than an autoRetry value.
            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(DownloadEvent.class)
                    .args(new Object[0])
                    .build());

            // ChannelDownloadTask takes the channel map where FileDownloadTask takes downloadDir.
            // Its listener group is built the same way as in the file chain.
            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(com.bytedance.geckox.task.single.full.ChannelDownloadTask.class)
                    .args(geCkoManager, channels, listener)
                    .listener(new ListenerGroup(createFullListener(listener), TypeKeys.forType(com.bytedance.geckox.task.single.full.ChannelDownloadTask.class)))
                    .build());

            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(com.bytedance.geckox.task.single.full.VerifyTask.class)
                    .listener(new ListenerGroup(createFailureListener(listener), TypeKeys.forType(com.bytedance.geckox.task.single.full.VerifyTask.class)))
                    .build());

            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(com.bytedance.geckox.task.single.full.ActivateTask.class)
                    .listener(new ListenerGroup(createArchiveListener(listener), TypeKeys.forType(com.bytedance.geckox.task.single.full.ActivateTask.class)))
                    .build());
            return fullCompleteTasks;
        }
    }

    /**
     * Patch single-file chain on the map path, with the same step order and listeners as
     * buildSingleFileTasks but ChannelDownloadTask for the download.
     */
    private static List<InterceptorFactory> buildMapSingleFileTasks(ChannelListener listener, Map<String, String> channels, GeckoManager geCkoManager) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{listener, channels, geCkoManager}, null, changeQuickRedirect, true, 22759);
        if (proxy.isSupported) {
            return (List) proxy.result;
        } else {
            List<InterceptorFactory> fullCompleteTasks = new ArrayList<>();

            // FullFlagTask is built without args here, so it receives no autoRetry value either.
            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(FullFlagTask.class)
                    .build());

            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(com.bytedance.geckox.task.single.patch.ChannelDownloadTask.class)
                    .args(geCkoManager, channels, listener)
                    .listener(new ListenerGroup(createFullListener(listener), TypeKeys.forType(com.bytedance.geckox.task.single.patch.ChannelDownloadTask.class)))
                    .build());

            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(com.bytedance.geckox.task.single.patch.VerifyTask.class)
                    .listener(new ListenerGroup(createFailureListener(listener), TypeKeys.forType(com.bytedance.geckox.task.single.patch.VerifyTask.class)))
                    .build());

            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(com.bytedance.geckox.task.single.patch.PatchTask.class)
                    .args(geCkoManager)
                    .listener(new ListenerGroup(createFailureListener(listener), TypeKeys.forType(com.bytedance.geckox.task.single.patch.PatchTask.class)))
                    .build());


            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(com.bytedance.geckox.task.single.patch.PatchVerifyTask.class)
                    .listener(new ListenerGroup(createFailureListener(listener), TypeKeys.forType(com.bytedance.geckox.task.single.patch.PatchVerifyTask.class)))
                    .build());


            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(com.bytedance.geckox.task.single.patch.ActivateTask.class)
                    .listener(new ListenerGroup(createArchiveListener(listener), TypeKeys.forType(com.bytedance.geckox.task.single.patch.ActivateTask.class)))
                    .build());
            return fullCompleteTasks;
        }
    }

    /**
     * Zip BranchTask for the map path. "patch" comes from buildMapStreamTasks and "full" from
     * buildMapPreloadTasks.
     */
    private static InterceptorFactory buildMapArchiveBranch(ChannelListener listener, Map<String, String> channels, GeckoManager geCkoManager) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{listener, channels, geCkoManager}, null, changeQuickRedirect, true, 22786);
        if (proxy.isSupported) {
            return (InterceptorFactory) proxy.result;
        } else {
            BranchInterceptor.Builder brancher = new BranchInterceptor.Builder();
            List<InterceptorFactory> streamBranch = buildMapStreamTasks(listener, channels, geCkoManager);

            brancher.branch("patch").addAll(streamBranch);


            List<InterceptorFactory> archiveBranch = buildMapPreloadTasks(listener, channels, geCkoManager);
            brancher.branch("full").addAll(archiveBranch);

            return brancher.build(BranchTask.class);
        }
    }

    /**
     * Zip patch chain on the map path: flag, channel download, verify, patch, patch-verify, unzip,
     * activate. Listeners follow buildStreamTasks, including the TypeKeys-free ActivateTask group.
     */
    private static List<InterceptorFactory> buildMapStreamTasks(ChannelListener listener, Map<String, String> channels, GeckoManager geCkoManager) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{listener, channels, geCkoManager}, null, changeQuickRedirect, true, 22773);
        if (proxy.isSupported) {
            return (List) proxy.result;
        } else {
            List<InterceptorFactory> fullCompleteTasks = new ArrayList<>();

            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(FullFlagTask.class)
                    .build());

            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(com.bytedance.geckox.task.zip.patch.ChannelDownloadTask.class)
                    .args(geCkoManager, channels, listener)
                    .listener(new ListenerGroup(createFullListener(listener), TypeKeys.forType(com.bytedance.geckox.task.zip.patch.ChannelDownloadTask.class)))
                    .build());

            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(com.bytedance.geckox.task.zip.patch.VerifyTask.class)
                    .listener(new ListenerGroup(createFailureListener(listener), TypeKeys.forType(com.bytedance.geckox.task.zip.patch.VerifyTask.class)))
                    .build());

            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(com.bytedance.geckox.task.zip.patch.PatchTask.class)
                    .args(geCkoManager)
                    .listener(new ListenerGroup(createFailureListener(listener), TypeKeys.forType(com.bytedance.geckox.task.zip.patch.PatchTask.class)))
                    .build());


            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(com.bytedance.geckox.task.zip.patch.PatchVerifyTask.class)
                    .listener(new ListenerGroup(createFailureListener(listener), TypeKeys.forType(com.bytedance.geckox.task.zip.patch.PatchVerifyTask.class)))
                    .build());

            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(com.bytedance.geckox.task.zip.patch.UnzipTask.class)
                    .args(geCkoManager)
                    .listener(new ListenerGroup(createFailureListener(listener), TypeKeys.forType(com.bytedance.geckox.task.zip.patch.UnzipTask.class)))
                    .build());

            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(com.bytedance.geckox.task.zip.patch.ActivateTask.class)
                    .listener(new ListenerGroup(createArchiveListener(listener)))
                    .build());
            return fullCompleteTasks;
        }
    }

    /**
     * Full zip chain on the map path: DownloadEvent, zip.full ChannelDownloadTask, VerifyTask,
     * UnzipTask and ActivateTask.
     */
    private static List<InterceptorFactory> buildMapPreloadTasks(ChannelListener listener, Map<String, String> channels, GeckoManager geCkoManager) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{listener, channels, geCkoManager}, null, changeQuickRedirect, true, 22769);
        if (proxy.isSupported) {
            return (List) proxy.result;
        } else {
            List<InterceptorFactory> fullCompleteTasks = new ArrayList<>();
            // Here DownloadEvent is built without calling args, while buildMapArchiveTasks passes
            // an empty array. Neither passes an autoRetry value.
            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(DownloadEvent.class)
                    .build());

            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(com.bytedance.geckox.task.zip.full.ChannelDownloadTask.class)
                    .args(geCkoManager, channels, listener)
                    .listener(new ListenerGroup(createFullListener(listener), TypeKeys.forType(com.bytedance.geckox.task.zip.full.ChannelDownloadTask.class)))
                    .build());

            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(com.bytedance.geckox.task.zip.full.VerifyTask.class)
                    .listener(new ListenerGroup(createFailureListener(listener), TypeKeys.forType(com.bytedance.geckox.task.zip.full.VerifyTask.class)))
                    .build());

            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(com.bytedance.geckox.task.zip.full.UnzipTask.class)
                    .args(geCkoManager)
                    .listener(new ListenerGroup(createFailureListener(listener), TypeKeys.forType(com.bytedance.geckox.task.zip.full.UnzipTask.class)))
                    .build());

            fullCompleteTasks.add(InterceptorFactory.Builder.create().type(com.bytedance.geckox.task.zip.full.ActivateTask.class)
                    .listener(new ListenerGroup(createArchiveListener(listener)))
                    .build());
            return fullCompleteTasks;
        }
    }

    /**
     * BranchTask for "branch_myarchive_file" on the map path. Both its "patch" and "full" branches
     * are filled from empty lists.
     */
    private static InterceptorFactory buildMapStreamBranch(ChannelListener listener, Map<String, String> channels, GeckoManager geCkoManager) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{listener, channels, geCkoManager}, null, changeQuickRedirect, true, 22761);
        if (proxy.isSupported) {
            return (InterceptorFactory) proxy.result;
        } else {
            BranchInterceptor.Builder brancher = new BranchInterceptor.Builder();
            List<InterceptorFactory> streamBranch = buildEmptyMapStreamTasks(listener, channels, geCkoManager);

            brancher.branch("patch").addAll(streamBranch);


            List<InterceptorFactory> archiveBranch = buildEmptyMapArchiveTasks(listener, channels, geCkoManager);
            brancher.branch("full").addAll(archiveBranch);

            return brancher.build(BranchTask.class);
        }
    }

    /**
     * Unless PatchProxy supplies a list, this returns Collections.emptyList(). That list is only
     * passed to addAll, so the branch receives no task factories.
     */
    private static List<InterceptorFactory> buildEmptyMapArchiveTasks(ChannelListener listener, Map<String, String> channels, GeckoManager geCkoManager) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{listener, channels, geCkoManager}, null, changeQuickRedirect, true, 22793);
        return proxy.isSupported ? (List) proxy.result : Collections.emptyList();
    }

    /**
     * Returns Collections.emptyList() in the same way for the "patch" side of
     * buildMapStreamBranch.
     */
    private static List<InterceptorFactory> buildEmptyMapStreamTasks(ChannelListener listener, Map<String, String> channels, GeckoManager geCkoManager) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{listener, channels, geCkoManager}, null, changeQuickRedirect, true, 22762);
        return proxy.isSupported ? (List) proxy.result : Collections.emptyList();
    }

    /**
     * File-path counterpart of buildMapStreamBranch. Both of its branches are empty, and the
     * result is keyed to BranchTask.
     */
    private static InterceptorFactory buildFileBranchTask(ChannelListener listener, File downloadDir, GeckoManager geCkoManager) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{listener, downloadDir, geCkoManager}, null, changeQuickRedirect, true, 22768);
        if (proxy.isSupported) {
            return (InterceptorFactory) proxy.result;
        } else {
            BranchInterceptor.Builder brancher = new BranchInterceptor.Builder();
            List<InterceptorFactory> streamBranch = buildEmptyFileSingleTasks(listener, downloadDir, geCkoManager);

            brancher.branch("patch").addAll(streamBranch);


            List<InterceptorFactory> archiveBranch = buildEmptyFileArchiveTasks(listener, downloadDir, geCkoManager);
            brancher.branch("full").addAll(archiveBranch);

            return brancher.build(BranchTask.class);
        }
    }

    /**
     * Yields the empty "full" list for buildFileBranchTask.
     */
    private static List<InterceptorFactory> buildEmptyFileArchiveTasks(ChannelListener listener, File downloadDir, GeckoManager geCkoManager) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{listener, downloadDir, geCkoManager}, null, changeQuickRedirect, true, 22760);
        return proxy.isSupported ? (List) proxy.result : Collections.emptyList();
    }

    /**
     * Yields the empty "patch" list for buildFileBranchTask.
     */
    private static List<InterceptorFactory> buildEmptyFileSingleTasks(ChannelListener listener, File downloadDir, GeckoManager geCkoManager) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{listener, downloadDir, geCkoManager}, null, changeQuickRedirect, true, 22789);
        return proxy.isSupported ? (List) proxy.result : Collections.emptyList();
    }

    //---------------------------------下面为listener------------------------

    //完成后调用(每个channel)
    private static InterceptorListener createChannelListener(final ChannelListener listener) {
        // Returns null for a null listener. Otherwise onFinish reads the PackageOutput output as
        // an UpdatePackage and reports onChannelUpdateFinished, then onPackageUpdateFinished.
        // These go first to listener and then to each listener the registry holds for that
        // package's access key and channel.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{listener}, null, changeQuickRedirect, true, 22774);
        if (proxy.isSupported) {
            return (InterceptorListener) proxy.result;
        } else if (listener == null) {
            return null;
        } else {
            return new InterceptorListener() {
                // Each anonymous listener has its own static hook. It is consulted with this as
                // the receiver and the static flag false, and a supported result makes the
                // callback return at once.
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public <T> void onFinish(Pipeline<T> pipeline, Interceptor context, Throwable throwable) {
                    if (PatchProxy.proxy(new Object[]{pipeline, context, throwable}, this, changeQuickRedirect, false, 22744).isSupported) {
                        return;
                    }
                    // super.onFinish runs before any reporting, so the base behaviour happens even
                    // if a callback below throws.
                    super.onFinish(pipeline, context, throwable);

                    // Requires an UpdatePackage stored as the PackageOutput output. A null there
                    // would make getChannel throw NullPointerException before any callback runs.
                    UpdatePackage input = (UpdatePackage) pipeline.getOutputForType(PackageOutput.class);
                    String channel = input.getChannel();
                    listener.onChannelUpdateFinished(channel, throwable);
                    listener.onPackageUpdateFinished(input, throwable);

                    // getChannelListeners is queried here, while the download, failure and archive
                    // listeners use getListeners. The null-or-empty check accepts either result
                    // for a key and channel with no registrations.
                    List<ChannelListener> listeners = ListenerRegistry.getInstance().getChannelListeners(input.getAccessKey(), channel);
                    if (listeners != null && !listeners.isEmpty()) {
                        for (ChannelListener channelListener : listeners) {
                            channelListener.onChannelUpdateFinished(channel, throwable);
                            channelListener.onPackageUpdateFinished(input, throwable);
                        }
                    }
                }

                @Override
                public <T> void onError(Pipeline<T> pipeline, Interceptor context, Throwable throwable) {
                    if (PatchProxy.proxy(new Object[]{pipeline, context, throwable}, this, changeQuickRedirect, false, 22745).isSupported) {
                        return;
                    }
                    super.onError(pipeline, context, throwable);
                    // Calling onFinish after super.onError routes errors through the same
                    // reporting path. Callers therefore receive onChannelUpdateFinished and
                    // onPackageUpdateFinished carrying the error, not a separate failure callback.
                    onFinish(pipeline, context, throwable);
                }
            };
        }
    }

    /**
     * Returns null for a null listener. Otherwise onNotify reports PackageTask's input to listener
     * and to the registry's channel listeners.
     */
    private static InterceptorListener createPackageListener(final ChannelListener listener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{listener}, null, changeQuickRedirect, true, 22790);
        if (proxy.isSupported) {
            return (InterceptorListener) proxy.result;
        } else if (listener == null) {
            return null;
        } else {
            return new InterceptorListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public <T> void onNotify(Pipeline<T> pipeline, Interceptor context) {
                    if (PatchProxy.proxy(new Object[]{pipeline, context}, this, changeQuickRedirect, false, 22746).isSupported) {
                        return;
                    }
                    super.onNotify(pipeline, context);

                    // PackageTask's input must be a Pair of UpdatePackage and Long. For example,
                    // Pair(package of channel "c1", 42L) yields onChannelVersionUpdated("c1", 42L)
                    // and onPackageVersionUpdated(package, 42L).
                    Pair<UpdatePackage, Long> input = (Pair<UpdatePackage, Long>) pipeline.getInputForType(PackageTask.class);
                    UpdatePackage item = input.first;
                    String channel = item.getChannel();
                    listener.onChannelVersionUpdated(channel, input.second);
                    listener.onPackageVersionUpdated(item, input.second);

                    // Registry listeners are looked up by the package's access key and channel and
                    // receive both calls after listener does.
                    List<ChannelListener> listeners = ListenerRegistry.getInstance().getChannelListeners(item.getAccessKey(), channel);
                    if (listeners != null && !listeners.isEmpty()) {
                        for (ChannelListener channelListener : listeners) {
                            channelListener.onChannelVersionUpdated(channel, input.second);
                            channelListener.onPackageVersionUpdated(item, input.second);
                        }
                    }
                }
            };
        }
    }

    /**
     * Attached to ActivateTask steps. onEnd reports onUpdateSuccess and onError reports
     * onUpdateFailed, each with the BranchTask output package, first to listener and then to
     * registry listeners for its access key and channel.
     */
    private static InterceptorListener createArchiveListener(final ChannelListener listener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{listener}, null, changeQuickRedirect, true, 22765);
        if (proxy.isSupported) {
            return (InterceptorListener) proxy.result;
        } else if (listener == null) {
            return null;
        } else {
            return new InterceptorListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public <T> void onEnd(Pipeline<T> pipeline, Interceptor context) {
                    if (PatchProxy.proxy(new Object[]{pipeline, context}, this, changeQuickRedirect, false, 22748).isSupported) {
                        return;
                    }
                    super.onEnd(pipeline, context);

                    // Reads the BranchTask output, whereas createFullListener reads the BranchTask
                    // input. A change to what BranchTask stores on either side affects these
                    // listeners differently.
                    UpdatePackage input = (UpdatePackage) pipeline.getOutputForType(BranchTask.class);
                    listener.onUpdateSuccess(input);

                    List<ChannelListener> listeners = ListenerRegistry.getInstance().getListeners(input.getAccessKey(), input.getChannel());
                    if (listeners != null && !listeners.isEmpty()) {
                        for (ChannelListener channelListener : listeners) {
                            channelListener.onUpdateSuccess(input);
                        }
                    }
                }

                @Override
                public <T> void onError(Pipeline<T> pipeline, Interceptor context, Throwable throwable) {
                    if (PatchProxy.proxy(new Object[]{pipeline, context, throwable}, this, changeQuickRedirect, false, 22747).isSupported) {
                        return;
                    }
                    super.onError(pipeline, context, throwable);

                    // The error path reads the same BranchTask output, so activation failure and
                    // verification failure reach callers through the same onUpdateFailed
                    // signature.
                    UpdatePackage input = (UpdatePackage) pipeline.getOutputForType(BranchTask.class);
                    listener.onUpdateFailed(input, throwable);

                    List<ChannelListener> listeners = ListenerRegistry.getInstance().getListeners(input.getAccessKey(), input.getChannel());
                    if (listeners != null && !listeners.isEmpty()) {
                        for (ChannelListener channelListener : listeners) {
                            channelListener.onUpdateFailed(input, throwable);
                        }
                    }
                }
            };
        }
    }

    /**
     * Error-only listener shared by verify, patch, patch-verify and unzip steps. It makes the same
     * onUpdateFailed calls as createArchiveListener's onError and reports nothing on success.
     */
    private static InterceptorListener createFailureListener(final ChannelListener listener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{listener}, null, changeQuickRedirect, true, 22770);
        if (proxy.isSupported) {
            return (InterceptorListener) proxy.result;
        } else if (listener == null) {
            return null;
        } else {
            return new InterceptorListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public <T> void onError(Pipeline<T> pipeline, Interceptor context, Throwable throwable) {
                    if (PatchProxy.proxy(new Object[]{pipeline, context, throwable}, this, changeQuickRedirect, false, 22749).isSupported) {
                        return;
                    }
                    super.onError(pipeline, context, throwable);
                    // The package comes from the BranchTask output, as in createArchiveListener,
                    // not from the failing step's own input.
                    UpdatePackage input = (UpdatePackage) pipeline.getOutputForType(BranchTask.class);
                    listener.onUpdateFailed(input, throwable);

                    List<ChannelListener> listeners = ListenerRegistry.getInstance().getListeners(input.getAccessKey(), input.getChannel());
                    if (listeners != null && !listeners.isEmpty()) {
                        for (ChannelListener channelListener : listeners) {
                            channelListener.onUpdateFailed(input, throwable);
                        }
                    }
                }
            };
        }
    }

    /**
     * Attached to download steps. onStart, onEnd and onError map to onDownloadStart,
     * onDownloadSuccess and onDownloadFailed, each with the BranchTask input package, for listener
     * and then registry listeners.
     */
    private static InterceptorListener createFullListener(final ChannelListener listener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{listener}, null, changeQuickRedirect, true, 22787);
        if (proxy.isSupported) {
            return (InterceptorListener) proxy.result;
        } else if (listener == null) {
            return null;
        } else {
            return new InterceptorListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public <T> void onStart(Pipeline<T> pipeline, Interceptor context) {
                    if (PatchProxy.proxy(new Object[]{pipeline, context}, this, changeQuickRedirect, false, 22751).isSupported) {
                        return;
                    }
                    super.onStart(pipeline, context);
                    // Reads the BranchTask input, the package the branch was entered with, rather
                    // than any output of the download step.
                    UpdatePackage input = (UpdatePackage) pipeline.getInputForType(BranchTask.class);
                    listener.onDownloadStart(input);

                    List<ChannelListener> listeners = ListenerRegistry.getInstance().getListeners(input.getAccessKey(), input.getChannel());
                    if (listeners != null && !listeners.isEmpty()) {
                        for (ChannelListener channelListener : listeners) {
                            channelListener.onDownloadStart(input);
                        }
                    }
                }

                @Override
                public <T> void onEnd(Pipeline<T> pipeline, Interceptor context) {
                    if (PatchProxy.proxy(new Object[]{pipeline, context}, this, changeQuickRedirect, false, 22752).isSupported) {
                        return;
                    }
                    super.onEnd(pipeline, context);
                    UpdatePackage input = (UpdatePackage) pipeline.getInputForType(BranchTask.class);
                    listener.onDownloadSuccess(input);

                    List<ChannelListener> listeners = ListenerRegistry.getInstance().getListeners(input.getAccessKey(), input.getChannel());
                    if (listeners != null && !listeners.isEmpty()) {
                        for (ChannelListener channelListener : listeners) {
                            channelListener.onDownloadSuccess(input);
                        }
                    }
                }


                @Override
                public <T> void onError(Pipeline<T> pipeline, Interceptor context, Throwable throwable) {
                    if (PatchProxy.proxy(new Object[]{pipeline, context, throwable}, this, changeQuickRedirect, false, 22750).isSupported) {
                        return;
                    }
                    super.onError(pipeline, context, throwable);
                    // listener hears the failure before the channel directory may be deleted,
                    // while registry listeners hear it afterwards.
                    UpdatePackage input = (UpdatePackage) pipeline.getInputForType(BranchTask.class);
                    listener.onDownloadFailed(input, throwable);

                    //下载失败且策略要求时，删除该channel目录
                    if (input.getContent() != null && input.getContent().getStrategy() != null && input.getContent().getStrategy().getDeleteIfFail() == 1) {
                        // Deletion requires non-null content, a non-null strategy and
                        // getDeleteIfFail() equal to 1. Any other value keeps the files.
                        GeckoLogger.debug("gecko-debug-tag", "del_if_download_failed");
                        final String accessKey = input.getAccessKey();
                        final String channel = input.getChannel();
                        // The root directory comes from GeckoGlobal.rootDirs keyed by access key.
                        // With no entry for the key, nothing is deleted.
                        final String rootDir = GeckoGlobal.getInstance().rootDirs.get(accessKey);
                        if (rootDir != null) {
                            File dir = new File(rootDir, accessKey);

                            // The deleted path is rootDir/accessKey/channel. For example, rootDir
                            // "/data/r", key "k" and channel "c" give "/data/r/k/c".
                            final File nDirFile = new File(dir, channel);
                            FileUtils.delete(nDirFile);
                        }
                    }

                    List<ChannelListener> listeners = ListenerRegistry.getInstance().getListeners(input.getAccessKey(), input.getChannel());
                    if (listeners != null && !listeners.isEmpty()) {
                        for (ChannelListener channelListener : listeners) {
                            channelListener.onDownloadFailed(input, throwable);
                        }
                    }
                }
            };
        }
    }

    /**
     * The channel parameter serves only as the single map key; createUpdatePipeline passes
     * geckoManager.getAccessKey() for it. onError reports onCheckFailed with PackageListTask's
     * input under that key. onEnd reports onCheckSuccess with that input and PackageListTask's
     * output list, each wrapped in a one-entry map.
     */
    private static InterceptorListener createChannelDataListener(final String channel, final ChannelListener listener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{channel, listener}, null, changeQuickRedirect, true, 22766);
        if (proxy.isSupported) {
            return (InterceptorListener) proxy.result;
        } else if (listener == null) {
            return null;
        } else {
            return new InterceptorListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public <T> void onError(Pipeline<T> pipeline, Interceptor context, Throwable throwable) {
                    if (PatchProxy.proxy(new Object[]{pipeline, context, throwable}, this, changeQuickRedirect, false, 22753).isSupported) {
                        return;
                    }
                    super.onError(pipeline, context, throwable);
                    // A new map is built per call, so callers never share state between failures.
                    // It holds exactly one entry.
                    Map<String, List<Pair<String, Long>>> traceChannels = new HashMap<>();
                    List<Pair<String, Long>> channels = pipeline.getInputForType(PackageListTask.class);
                    traceChannels.put(channel, channels);

                    listener.onCheckFailed(traceChannels, throwable);
                }

                @Override
                public <T> void onEnd(Pipeline<T> pipeline, Interceptor context) {
                    if (PatchProxy.proxy(new Object[]{pipeline, context}, this, changeQuickRedirect, false, 22754).isSupported) {
                        return;
                    }
                    super.onEnd(pipeline, context);
                    // PackageListTask's output is stored unchanged under the one key, without the
                    // grouping by access key that createDataListener performs.
                    List<UpdatePackage> output = (List<UpdatePackage>) pipeline.getOutputForType(PackageListTask.class);
                    Map<String, List<UpdatePackage>> pkgChannels = new HashMap<>();
                    pkgChannels.put(channel, output);

                    Map<String, List<Pair<String, Long>>> traceChannels = new HashMap<>();
                    List<Pair<String, Long>> channels = pipeline.getInputForType(PackageListTask.class);
                    traceChannels.put(channel, channels);

                    // Both maps passed to onCheckSuccess use the same single key, so callers can
                    // pair input and output by that key.
                    listener.onCheckSuccess(traceChannels, pkgChannels);
                }


            };
        }
    }

    /**
     * Generic over the check step type: it reads that step's input map and output package list by
     * the class given, so one factory serves both CheckTask and LoopCheckTask.
     */
    private static InterceptorListener createDataListener(final Class<? extends Interceptor<Map<String, List<Pair<String, Long>>>, List<UpdatePackage>>> type, final ChannelListener listener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type, listener}, null, changeQuickRedirect, true, 22794);
        if (proxy.isSupported) {
            return (InterceptorListener) proxy.result;
        } else if (listener == null) {
            return null;
        } else {
            return new InterceptorListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public <T> void onError(Pipeline<T> pipeline, Interceptor context, Throwable throwable) {
                    if (PatchProxy.proxy(new Object[]{pipeline, context, throwable}, this, changeQuickRedirect, false, 22755).isSupported) {
                        return;
                    }
                    super.onError(pipeline, context, throwable);

                    Map<String, List<Pair<String, Long>>> input = (Map<String, List<Pair<String, Long>>>) pipeline.getInputForType(type);
                    // A RequestInterceptException is reported through onCheckIntercepted with its
                    // code. Every other throwable, including null, goes to onCheckFailed.
                    if (throwable instanceof RequestInterceptException) {
                        RequestInterceptException e = (RequestInterceptException) throwable;
                        listener.onCheckIntercepted(e.getCode(), input, throwable);
                    } else {
                        listener.onCheckFailed(input, throwable);
                    }
                }

                @Override
                public <T> void onEnd(Pipeline<T> pipeline, Interceptor context) {
                    if (PatchProxy.proxy(new Object[]{pipeline, context}, this, changeQuickRedirect, false, 22756).isSupported) {
                        return;
                    }
                    super.onEnd(pipeline, context);
                    List<UpdatePackage> output = (List<UpdatePackage>) pipeline.getOutputForType(type);
                    Map<String, List<Pair<String, Long>>> input = (Map<String, List<Pair<String, Long>>>) pipeline.getInputForType(type);
                    //按accessKey归类更新包
                    Map<String, List<UpdatePackage>> pkgChannels = new HashMap<>();
                    // Requires a non-null output list. For packages with access keys A, B, A the
                    // map becomes {A: [p1, p3], B: [p2]}, keeping output order within each key.
                    for (UpdatePackage pkg : output) {
                        final String key = pkg.getAccessKey();
                        List<UpdatePackage> packages = pkgChannels.get(key);
                        if (packages == null) {
                            packages = new ArrayList<>();
                        }

                        packages.add(pkg);
                        // put runs on every pass, but it only matters when the list was just
                        // created. Re-putting an existing list leaves the map unchanged.
                        pkgChannels.put(key, packages);
                    }

                    // The input map is passed through unchanged, so its keys need not match the
                    // access-key keys of pkgChannels.
                    listener.onCheckSuccess(input, pkgChannels);
                }
            };
        }
    }
}
