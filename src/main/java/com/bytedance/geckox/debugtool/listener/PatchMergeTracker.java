/*
 * Stamps the patch-merge phase onto the channel's ChannelInfo in the ChannelInfoStore entry for
 * the pipeline's context id. Each hook reads the (URI, UpdatePackage) pair from the chain's
 * FullFlagTask output and uses the package's channel as the key. Unlike the download trackers, it
 * writes the times and the error into single fields on ChannelInfo rather than into a list, so a
 * repeated merge for the same channel overwrites the earlier values.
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

public class PatchMergeTracker extends PipelineListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public <T> void onStart(Chain<T> chain, PipelineContext context) {
    // If PatchProxy reports the call as supported, the method returns at once, skipping the super
    // call and the stamp.
    if (PatchProxy.proxy(new Object[]{chain, context}, this, changeQuickRedirect, false, 22455).isSupported) {
      return;
    }
    super.onStart(chain, context);
    Pair<Uri, UpdatePackage> pair = chain.getOutputForType(FullFlagTask.class);
    ChannelInfo channelInfo = ChannelInfoStore.getById(context.id).getChannelInfo(pair.second.getChannel());
    // Set on ChannelInfo itself, not on a DownloadRecord, so this does not depend on any record
    // having been appended.
    channelInfo.patchMergeStart = System.currentTimeMillis();
  }

  @Override
  public <T> void onProceed(Chain<T> chain, PipelineContext context) {
    if (PatchProxy.proxy(new Object[]{chain, context}, this, changeQuickRedirect, false, 22456).isSupported) {
      return;
    }
    // Only delegates; nothing is stamped while proceeding.
    super.onProceed(chain, context);
  }

  @Override
  public <T> void onEnd(Chain<T> chain, PipelineContext context) {
    if (PatchProxy.proxy(new Object[]{chain, context}, this, changeQuickRedirect, false, 22457).isSupported) {
      return;
    }
    super.onEnd(chain, context);
    Pair<Uri, UpdatePackage> pair = chain.getOutputForType(FullFlagTask.class);
    ChannelInfo channelInfo = ChannelInfoStore.getById(context.id).getChannelInfo(pair.second.getChannel());
    // patchMergeEnd minus patchMergeStart gives the merge time, e.g. 3000 and 3400 give 400 ms.
    channelInfo.patchMergeEnd = System.currentTimeMillis();
  }

  @Override
  public <T> void onError(Chain<T> chain, PipelineContext context, Throwable throwable) {
    if (PatchProxy.proxy(new Object[]{chain, context, throwable}, this, changeQuickRedirect, false, 22454).isSupported) {
      return;
    }
    super.onError(chain, context, throwable);
    Pair<Uri, UpdatePackage> pair = chain.getOutputForType(FullFlagTask.class);
    ChannelInfo channelInfo = ChannelInfoStore.getById(context.id).getChannelInfo(pair.second.getChannel());
    // Stores the stack trace text; patchMergeEnd is not touched on this path.
    channelInfo.patchMergeErr = Log.getStackTraceString(throwable);
  }
}
