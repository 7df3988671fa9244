// Stand-in for the GeckoX resource-package SDK: runs update checks of a client on its executor: check (a group or target channels), then download,
// verify, unzip and activate each package (UpdatePipelines' check pipeline), telling the listener.
package com.bytedance.geckox;

import android.util.Pair;

import com.bytedance.geckox.listener.ChannelListener;
import com.bytedance.geckox.model.CheckRequestBodyModel;
import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.geckox.pipeline.UpdatePipelines;
import com.bytedance.pipeline.Pipeline;

import java.util.List;
import java.util.Map;

public class GeckoUpdateClient {
    protected final GeckoManager manager;

    protected GeckoUpdateClient(GeckoManager manager) {
        this.manager = manager;
    }

    public static GeckoUpdateClient create(GeckoManager manager) {
        return new GeckoUpdateClient(manager);
    }

    /** Checks the client's access keys for the channels of a deployment group. */
    public void checkUpdate(String group, ChannelListener listener) {
        run(group, null, listener);
    }

    /** Checks the given channels (per access key, at a chosen version or the newest). */
    public void checkUpdateTarget(Map<String, List<CheckRequestBodyModel.TargetChannel>> targets, ChannelListener listener) {
        run(null, targets, listener);
    }

    private void run(final String group, final Map<String, List<CheckRequestBodyModel.TargetChannel>> targets,
                     final ChannelListener listener) {
        manager.executor.execute(new Runnable() {
            @Override
            public void run() {
                final ChannelListener out = listener != null ? listener : new ChannelListener() {
                };
                ChannelListener l = new ChannelListener() {
                    @Override
                    public void onCheckSuccess(Map<String, List<Pair<String, Long>>> channels, Map<String, List<UpdatePackage>> packages) {
                        out.onCheckSuccess(channels, packages);
                        out.onUpdateStart(channels, packages);
                    }

                    @Override
                    public void onCheckFailed(Map<String, List<Pair<String, Long>>> channels, Throwable throwable) {
                        out.onCheckFailed(channels, throwable);
                        out.onUpdateFailed(channels, throwable);
                    }

                    @Override
                    public void onCheckIntercepted(int code, Map<String, List<Pair<String, Long>>> channels, Throwable throwable) {
                        out.onCheckIntercepted(code, channels, throwable);
                        out.onUpdateFailed(channels, throwable);
                    }

                    @Override
                    public void onDownloadStart(UpdatePackage pkg) {
                        out.onDownloadStart(pkg);
                    }

                    @Override
                    public void onDownloadSuccess(UpdatePackage pkg) {
                        out.onDownloadSuccess(pkg);
                    }

                    @Override
                    public void onDownloadFailed(UpdatePackage pkg, Throwable throwable) {
                        out.onDownloadFailed(pkg, throwable);
                    }

                    @Override
                    public void onUpdateSuccess(UpdatePackage pkg) {
                        out.onUpdateSuccess(pkg);
                    }

                    @Override
                    public void onUpdateFailed(UpdatePackage pkg, Throwable throwable) {
                        out.onUpdateFailed(pkg, throwable);
                    }

                    @Override
                    public void onChannelUpdateFinished(String channel, Throwable throwable) {
                        out.onChannelUpdateFinished(channel, throwable);
                    }

                    @Override
                    public void onPackageUpdateFinished(UpdatePackage pkg, Throwable throwable) {
                        out.onPackageUpdateFinished(pkg, throwable);
                    }

                    @Override
                    public void onChannelVersionUpdated(String channel, Long version) {
                        out.onChannelVersionUpdated(channel, version);
                    }

                    @Override
                    public void onPackageVersionUpdated(UpdatePackage pkg, Long version) {
                        out.onPackageVersionUpdated(pkg, version);
                    }
                };
                OptionCheckUpdateParams options = new OptionCheckUpdateParams().setGroup(group);
                Pipeline<Object> pipeline = UpdatePipelines.createCheckPipeline(l, manager.resRootDir, manager,
                        targets, null, options, null);
                try {
                    pipeline.start(null);
                } catch (Throwable t) {
                    com.bytedance.geckox.log.GeckoLogger.debug("gecko-debug-tag", "update failed: " + t);
                }
                out.onUpdateFinish();
            }
        });
    }
}
