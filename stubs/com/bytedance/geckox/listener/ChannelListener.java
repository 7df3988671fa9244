// Stand-in for the GeckoX resource-package SDK: hears a check and its packages' downloads and updates (every callback does nothing unless overridden).
package com.bytedance.geckox.listener;

import android.util.Pair;

import com.bytedance.geckox.model.UpdatePackage;

import java.util.List;
import java.util.Map;

public abstract class ChannelListener {
    public void onCheckSuccess(Map<String, List<Pair<String, Long>>> channels, Map<String, List<UpdatePackage>> packages) {
    }

    public void onCheckFailed(Map<String, List<Pair<String, Long>>> channels, Throwable throwable) {
    }

    public void onCheckIntercepted(int code, Map<String, List<Pair<String, Long>>> channels, Throwable throwable) {
    }

    public void onUpdateStart(Map<String, List<Pair<String, Long>>> enqueue, Map<String, List<UpdatePackage>> enqueueReal) {
    }

    public void onUpdateFailed(Map<String, List<Pair<String, Long>>> result, Throwable throwable) {
    }

    public void onUpdateFinish() {
    }

    public void onDownloadStart(UpdatePackage pkg) {
    }

    public void onDownloadSuccess(UpdatePackage pkg) {
    }

    public void onDownloadFailed(UpdatePackage pkg, Throwable throwable) {
    }

    /** A package was activated; tells onUpdateSuccess(channel, version) too. */
    public void onUpdateSuccess(UpdatePackage pkg) {
        onUpdateSuccess(pkg.getChannel(), pkg.getVersion());
    }

    public void onUpdateSuccess(String channel, long version) {
    }

    /** A package failed; tells onUpdateFailed(channel, throwable) too. */
    public void onUpdateFailed(UpdatePackage pkg, Throwable throwable) {
        onUpdateFailed(pkg == null ? null : pkg.getChannel(), throwable);
    }

    public void onUpdateFailed(String channel, Throwable throwable) {
    }

    public void onChannelUpdateFinished(String channel, Throwable throwable) {
    }

    public void onPackageUpdateFinished(UpdatePackage pkg, Throwable throwable) {
    }

    public void onChannelVersionUpdated(String channel, Long version) {
    }

    public void onPackageVersionUpdated(UpdatePackage pkg, Long version) {
    }
}
