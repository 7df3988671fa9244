/*
 * Stamps the check of the merged patch onto the channel's ChannelInfo in the ChannelInfoStore
 * entry for the pipeline's context id. Each hook reads the (URI, UpdatePackage) pair from the
 * chain's FullFlagTask output to find the channel. It then sets patchMergedCheckStart,
 * patchMergedCheckEnd or patchMergedCheckErr. These are single fields, so the latest run for a
 * channel replaces any earlier values.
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

public class PatchMergedCheckTracker extends PipelineListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public <T> void onStart(Chain<T> chain, PipelineContext context) {
    // If PatchProxy reports the call as supported, the method returns at once, skipping the super
    // call and the stamp.
    if (PatchProxy.proxy(new Object[]{chain, context}, this, changeQuickRedirect, false, 22434).isSupported) {
      return;
    }
    super.onStart(chain, context);
    // Only pair.second is used for the lookup; the URI plays no part because nothing here is
    // matched by URL.
    Pair<Uri, UpdatePackage> pair = chain.getOutputForType(FullFlagTask.class);
    ChannelInfo channelInfo = ChannelInfoStore.getById(context.id).getChannelInfo(pair.second.getChannel());
    channelInfo.patchMergedCheckStart = System.currentTimeMillis();
  }

  @Override
  public <T> void onProceed(Chain<T> chain, PipelineContext context) {
    if (PatchProxy.proxy(new Object[]{chain, context}, this, changeQuickRedirect, false, 22435).isSupported) {
      return;
    }
    // Only delegates; nothing is stamped while proceeding.
    super.onProceed(chain, context);
  }

  @Override
  public <T> void onEnd(Chain<T> chain, PipelineContext context) {
    if (PatchProxy.proxy(new Object[]{chain, context}, this, changeQuickRedirect, false, 22436).isSupported) {
      return;
    }
    super.onEnd(chain, context);
    Pair<Uri, UpdatePackage> pair = chain.getOutputForType(FullFlagTask.class);
    ChannelInfo channelInfo = ChannelInfoStore.getById(context.id).getChannelInfo(pair.second.getChannel());
    // patchMergedCheckEnd minus patchMergedCheckStart gives the check time, e.g. 7000 and 7090
    // give 90 ms.
    channelInfo.patchMergedCheckEnd = System.currentTimeMillis();
  }

  @Override
  public <T> void onError(Chain<T> chain, PipelineContext context, Throwable throwable) {
    if (PatchProxy.proxy(new Object[]{chain, context, throwable}, this, changeQuickRedirect, false, 22433).isSupported) {
      return;
    }
    super.onError(chain, context, throwable);
    Pair<Uri, UpdatePackage> pair = chain.getOutputForType(FullFlagTask.class);
    ChannelInfo channelInfo = ChannelInfoStore.getById(context.id).getChannelInfo(pair.second.getChannel());
    // Stores the full stack trace text, replacing any earlier error stored in this field for the
    // channel.
    channelInfo.patchMergedCheckErr = Log.getStackTraceString(throwable);
  }
}
