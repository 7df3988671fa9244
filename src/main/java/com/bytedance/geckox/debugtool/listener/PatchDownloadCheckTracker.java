/*
 * Stamps the check phase of a patch download onto the newest DownloadRecord in the channel's
 * patchDownloadRecord list. Each hook takes the (URI, UpdatePackage) pair that the chain holds as
 * FullFlagTask output and finds the channel's ChannelInfo in the ChannelInfoStore entry for the
 * context id. It sets checkStart, checkEnd or checkErr on the last record. PatchDownloadTracker's
 * onStart appends that record, so it must run for the channel first.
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

public class PatchDownloadCheckTracker extends PipelineListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public <T> void onStart(Chain<T> chain, PipelineContext context) {
    if (PatchProxy.proxy(new Object[]{chain, context}, this, changeQuickRedirect, false, 22438).isSupported) {
      return;
    }
    super.onStart(chain, context);
    // Reads FullFlagTask output, not the DownloadEvent output used by the full-package trackers;
    // only the pair's second element is used, as the channel key.
    Pair<Uri, UpdatePackage> pair = chain.getOutputForType(FullFlagTask.class);
    ChannelInfo channelInfo = ChannelInfoStore.getById(context.id).getChannelInfo(pair.second.getChannel());
    // Last record by position, not by URL; an empty patchDownloadRecord list makes the index -1
    // and get throws.
    ChannelInfo.DownloadRecord downloadRecord = channelInfo.patchDownloadRecord.get(channelInfo.patchDownloadRecord.size() - 1);
    downloadRecord.checkStart = System.currentTimeMillis();
  }

  @Override
  public <T> void onProceed(Chain<T> chain, PipelineContext context) {
    if (PatchProxy.proxy(new Object[]{chain, context}, this, changeQuickRedirect, false, 22439).isSupported) {
      return;
    }
    // Only delegates; proceeding stamps nothing.
    super.onProceed(chain, context);
  }

  @Override
  public <T> void onEnd(Chain<T> chain, PipelineContext context) {
    if (PatchProxy.proxy(new Object[]{chain, context}, this, changeQuickRedirect, false, 22440).isSupported) {
      return;
    }
    super.onEnd(chain, context);
    Pair<Uri, UpdatePackage> pair = chain.getOutputForType(FullFlagTask.class);
    ChannelInfo channelInfo = ChannelInfoStore.getById(context.id).getChannelInfo(pair.second.getChannel());
    ChannelInfo.DownloadRecord downloadRecord = channelInfo.patchDownloadRecord.get(channelInfo.patchDownloadRecord.size() - 1);
    // checkEnd minus checkStart gives the check time, e.g. 1500 and 1720 give 220 ms, provided
    // both stamps hit the same record.
    downloadRecord.checkEnd = System.currentTimeMillis();
  }

  @Override
  public <T> void onError(Chain<T> chain, PipelineContext context, Throwable throwable) {
    if (PatchProxy.proxy(new Object[]{chain, context, throwable}, this, changeQuickRedirect, false, 22437).isSupported) {
      return;
    }
    super.onError(chain, context, throwable);
    Pair<Uri, UpdatePackage> pair = chain.getOutputForType(FullFlagTask.class);
    ChannelInfo channelInfo = ChannelInfoStore.getById(context.id).getChannelInfo(pair.second.getChannel());
    ChannelInfo.DownloadRecord downloadRecord = channelInfo.patchDownloadRecord.get(channelInfo.patchDownloadRecord.size() - 1);
    // Keeps only the latest error text; a second failure on the same record overwrites the first.
    downloadRecord.checkErr = Log.getStackTraceString(throwable);
  }
}
