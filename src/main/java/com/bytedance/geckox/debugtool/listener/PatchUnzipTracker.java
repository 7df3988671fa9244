/*
 * Stamps start, end and error times of the step this listener watches into the patchMergedUnZip
 * fields of the channel's ChannelInfo. Each hook finds the channel through the FullFlagTask output
 * pair and the ChannelInfoStore entry for the context id. This is the only tracker in this set
 * that also handles onProceedError. It writes that failure into a separate field,
 * patchedRenameErr, so errors from the step itself and from proceeding past it are kept apart.
 */
package com.bytedance.geckox.debugtool.listener;

import android.net.Uri;
import android.util.Log;
import android.util.Pair;

import com.bytedance.geckox.debugtool.data.ChannelInfo;
import com.bytedance.geckox.debugtool.data.ChannelInfoStore;
import com.bytedance.geckox.task.FullFlagTask;
import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.pipeline.Chain;
import com.bytedance.pipeline.PipelineContext;
import com.bytedance.pipeline.listener.PipelineListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PatchUnzipTracker extends PipelineListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public <T> void onStart(Chain<T> chain, PipelineContext context) {
    // If PatchProxy reports the call as supported, the method returns at once, skipping the super
    // call and the stamp.
    if (PatchProxy.proxy(new Object[]{chain, context}, this, changeQuickRedirect, false, 22460).isSupported) {
      return;
    }
    super.onStart(chain, context);
    Pair<Uri, UpdatePackage> pair = chain.getOutputForType(FullFlagTask.class);
    ChannelInfo channelInfo = ChannelInfoStore.getById(context.id).getChannelInfo(pair.second.getChannel());
    // A single field on ChannelInfo, so a second run for the same channel replaces this start
    // time.
    channelInfo.patchMergedUnZipStart = System.currentTimeMillis();
  }

  @Override
  public <T> void onProceed(Chain<T> chain, PipelineContext context) {
    if (PatchProxy.proxy(new Object[]{chain, context}, this, changeQuickRedirect, false, 22461).isSupported) {
      return;
    }
    // Only delegates; nothing is stamped while proceeding.
    super.onProceed(chain, context);
  }

  @Override
  public <T> void onEnd(Chain<T> chain, PipelineContext context) {
    if (PatchProxy.proxy(new Object[]{chain, context}, this, changeQuickRedirect, false, 22462).isSupported) {
      return;
    }
    super.onEnd(chain, context);
    Pair<Uri, UpdatePackage> pair = chain.getOutputForType(FullFlagTask.class);
    ChannelInfo channelInfo = ChannelInfoStore.getById(context.id).getChannelInfo(pair.second.getChannel());
    // patchMergedUnZipEnd minus patchMergedUnZipStart gives the step time, e.g. 2000 and 2600 give
    // 600 ms.
    channelInfo.patchMergedUnZipEnd = System.currentTimeMillis();
  }

  @Override
  public <T> void onError(Chain<T> chain, PipelineContext context, Throwable throwable) {
    if (PatchProxy.proxy(new Object[]{chain, context, throwable}, this, changeQuickRedirect, false, 22459).isSupported) {
      return;
    }
    super.onError(chain, context, throwable);
    Pair<Uri, UpdatePackage> pair = chain.getOutputForType(FullFlagTask.class);
    ChannelInfo channelInfo = ChannelInfoStore.getById(context.id).getChannelInfo(pair.second.getChannel());
    // Error of the step itself; onProceedError below writes a different field, so both can be set
    // for the same channel.
    channelInfo.patchMergedUnZipErr = Log.getStackTraceString(throwable);
  }

  @Override
  public <T> void onProceedError(Chain<T> chain, PipelineContext context, Throwable throwable) {
    if (PatchProxy.proxy(new Object[]{chain, context, throwable}, this, changeQuickRedirect, false, 22458).isSupported) {
      return;
    }
    super.onProceedError(chain, context, throwable);
    // Same FullFlagTask lookup as the other hooks, so a failure while proceeding is attributed to
    // the same channel.
    Pair<Uri, UpdatePackage> pair = chain.getOutputForType(FullFlagTask.class);
    ChannelInfo channelInfo = ChannelInfoStore.getById(context.id).getChannelInfo(pair.second.getChannel());
    // Goes to patchedRenameErr, not patchMergedUnZipErr, leaving any error already recorded by
    // onError intact.
    channelInfo.patchedRenameErr = Log.getStackTraceString(throwable);
  }
}
