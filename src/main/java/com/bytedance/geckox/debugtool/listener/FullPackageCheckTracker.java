/*
 * Stamps the package-check phase of a full download onto the newest DownloadRecord in the
 * channel's fullDownloadRecord list. Each hook reads the (URI, UpdatePackage) pair produced as
 * DownloadEvent output and finds the channel in the ChannelInfoStore entry for the context id. It
 * then writes checkStart, checkEnd or checkErr on the last record. That record must already exist,
 * so FullDownloadTracker's onStart has to run for the channel before any hook here.
 */
package com.bytedance.geckox.debugtool.listener;

import android.net.Uri;
import android.util.Log;
import android.util.Pair;

import com.bytedance.geckox.debugtool.data.ChannelInfo;
import com.bytedance.geckox.debugtool.data.ChannelInfoStore;
import com.bytedance.geckox.task.DownloadEvent;
import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.pipeline.Chain;
import com.bytedance.pipeline.PipelineContext;
import com.bytedance.pipeline.listener.PipelineListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FullPackageCheckTracker extends PipelineListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public <T> void onStart(Chain<T> chain, PipelineContext context) {
    if (PatchProxy.proxy(new Object[]{chain, context}, this, changeQuickRedirect, false, 22430).isSupported) {
      return;
    }
    super.onStart(chain, context);
    Pair<Uri, UpdatePackage> pair = chain.getOutputForType(DownloadEvent.class);
    ChannelInfo channelInfo = ChannelInfoStore.getById(context.id).getChannelInfo(pair.second.getChannel());
    // Takes the last element, the most recently started download for this channel, rather than
    // matching by URL; an empty list gives index -1 and get throws.
    ChannelInfo.DownloadRecord downloadRecord = channelInfo.fullDownloadRecord.get(channelInfo.fullDownloadRecord.size() - 1);
    downloadRecord.checkStart = System.currentTimeMillis();
  }

  @Override
  public <T> void onProceed(Chain<T> chain, PipelineContext context) {
    if (PatchProxy.proxy(new Object[]{chain, context}, this, changeQuickRedirect, false, 22431).isSupported) {
      return;
    }
    // Only delegates; nothing is recorded while proceeding.
    super.onProceed(chain, context);
  }

  @Override
  public <T> void onEnd(Chain<T> chain, PipelineContext context) {
    if (PatchProxy.proxy(new Object[]{chain, context}, this, changeQuickRedirect, false, 22432).isSupported) {
      return;
    }
    super.onEnd(chain, context);
    Pair<Uri, UpdatePackage> pair = chain.getOutputForType(DownloadEvent.class);
    ChannelInfo channelInfo = ChannelInfoStore.getById(context.id).getChannelInfo(pair.second.getChannel());
    ChannelInfo.DownloadRecord downloadRecord = channelInfo.fullDownloadRecord.get(channelInfo.fullDownloadRecord.size() - 1);
    // Same last-record lookup as onStart, so start and end land on one record only if no new
    // record was appended in between; e.g. checkStart 5000 and checkEnd 5300 give a 300 ms check.
    downloadRecord.checkEnd = System.currentTimeMillis();
  }

  @Override
  public <T> void onError(Chain<T> chain, PipelineContext context, Throwable throwable) {
    if (PatchProxy.proxy(new Object[]{chain, context, throwable}, this, changeQuickRedirect, false, 22429).isSupported) {
      return;
    }
    super.onError(chain, context, throwable);
    Pair<Uri, UpdatePackage> pair = chain.getOutputForType(DownloadEvent.class);
    ChannelInfo channelInfo = ChannelInfoStore.getById(context.id).getChannelInfo(pair.second.getChannel());
    ChannelInfo.DownloadRecord downloadRecord = channelInfo.fullDownloadRecord.get(channelInfo.fullDownloadRecord.size() - 1);
    // Stores the whole stack trace text, overwriting any earlier check error on that record.
    downloadRecord.checkErr = Log.getStackTraceString(throwable);
  }
}
