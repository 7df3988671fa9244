/*
 * Records the timing and errors of patch downloads in the channel's patchDownloadRecord list,
 * inside the ChannelInfoStore entry for the pipeline's context id. The (URI, UpdatePackage) pair
 * comes from the chain's FullFlagTask output. onStart appends a DownloadRecord with the start time
 * and URL, and sets the channel name. onEnd and onError find that record again by URL through
 * findRecord and add the end time or the stack trace. PatchDownloadCheckTracker later stamps check
 * times on whatever record is last in the same list.
 */
package com.bytedance.geckox.debugtool.listener;

import android.net.Uri;
import android.text.TextUtils;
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
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class PatchDownloadTracker extends PipelineListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public <T> void onStart(Chain<T> chain, PipelineContext context) {
    // If PatchProxy reports the call as supported, the method returns at once, skipping the super
    // call and the record update.
    if (PatchProxy.proxy(new Object[]{chain, context}, this, changeQuickRedirect, false, 22447).isSupported) {
      return;
    }
    super.onStart(chain, context);
    Pair<Uri, UpdatePackage> pair = chain.getOutputForType(FullFlagTask.class);
    ChannelInfo channelInfo = ChannelInfoStore.getById(context.id).getChannelInfo(pair.second.getChannel());
    // One record for each started attempt; nothing here removes records, so the list grows with
    // retries.
    ChannelInfo.DownloadRecord downloadRecord = new ChannelInfo.DownloadRecord();
    downloadRecord.downloadStart = System.currentTimeMillis();
    // Stored as the URI's string form, the same form that onEnd and onError pass to findRecord, so
    // both sides must keep using toString for the match to work.
    downloadRecord.url = pair.first.toString();
    channelInfo.patchDownloadRecord.add(downloadRecord);
    channelInfo.channel = pair.second.getChannel();
  }

  @Override
  public <T> void onProceed(Chain<T> chain, PipelineContext context) {
    if (PatchProxy.proxy(new Object[]{chain, context}, this, changeQuickRedirect, false, 22449).isSupported) {
      return;
    }
    super.onProceed(chain, context);
  }

  @Override
  public <T> void onEnd(Chain<T> chain, PipelineContext context) {
    if (PatchProxy.proxy(new Object[]{chain, context}, this, changeQuickRedirect, false, 22450).isSupported) {
      return;
    }
    super.onEnd(chain, context);
    Pair<Uri, UpdatePackage> pair = chain.getOutputForType(FullFlagTask.class);
    ChannelInfo channelInfo = ChannelInfoStore.getById(context.id).getChannelInfo(pair.second.getChannel());
    // A URL match, so the end time goes to the newest attempt with this URI; if none matches, the
    // stamp is dropped.
    ChannelInfo.DownloadRecord record = findRecord(channelInfo.patchDownloadRecord, pair.first.toString());
    if (record != null) {
      // downloadEnd minus downloadStart is the download time; e.g. a start of 10000 and an end of
      // 12500 give 2500 ms.
      record.downloadEnd = System.currentTimeMillis();
    }
  }

  @Override
  public <T> void onError(Chain<T> chain, PipelineContext context, Throwable throwable) {
    if (PatchProxy.proxy(new Object[]{chain, context, throwable}, this, changeQuickRedirect, false, 22446).isSupported) {
      return;
    }
    super.onError(chain, context, throwable);
    Pair<Uri, UpdatePackage> pair = chain.getOutputForType(FullFlagTask.class);
    ChannelInfo channelInfo = ChannelInfoStore.getById(context.id).getChannelInfo(pair.second.getChannel());
    ChannelInfo.DownloadRecord record = findRecord(channelInfo.patchDownloadRecord, pair.first.toString());
    if (record != null) {
      // Stores the stack trace text on the matched record, replacing any earlier download error
      // there.
      record.downloadErr = Log.getStackTraceString(throwable);
    }
  }

  // Returns the record whose url equals the given url, or null.
  private ChannelInfo.DownloadRecord findRecord(List<ChannelInfo.DownloadRecord> list, String url) {
    // When the proxy handles the call, its result is returned in place of the search below.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{list, url}, this, changeQuickRedirect, false, 22448);
    if (result.isSupported) {
      return (ChannelInfo.DownloadRecord) result.result;
    }
    if (list == null) {
      return null;
    }
    // The last match wins. For example, if two attempts use the same URL, the end stamp goes to
    // the newest record. Records with an empty URL never match.
    for (int i = list.size() - 1; i >= 0; i--) {
      ChannelInfo.DownloadRecord record = list.get(i);
      // A null url argument matches nothing because equals(null) is false, and checking isEmpty
      // first keeps a record whose url is null from throwing.
      if (!TextUtils.isEmpty(record.url) && record.url.equals(url)) {
        return record;
      }
    }
    return null;
  }
}
