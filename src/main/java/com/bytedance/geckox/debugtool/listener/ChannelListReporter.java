/*
 * Writes the per-pipeline channel debug records out through UpdateInfoWriter when the watched
 * pipeline step proceeds, or fails while proceeding. Both paths look up the ChannelInfoStore entry
 * keyed by the context id, which the tracker listeners in this package fill in. They pass its
 * channel list, together with the GeckoManager given at construction, to the writer.
 */
package com.bytedance.geckox.debugtool.listener;

import com.bytedance.geckox.GeckoManager;
import com.bytedance.geckox.debugtool.data.ChannelInfo;
import com.bytedance.geckox.debugtool.data.ChannelInfoStore;
import com.bytedance.geckox.debugtool.data.UpdateInfoWriter;
import com.bytedance.pipeline.Chain;
import com.bytedance.pipeline.PipelineContext;
import com.bytedance.pipeline.listener.PipelineListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ChannelListReporter extends PipelineListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Passed unchanged to every write; set once in the constructor.
   */
  private GeckoManager geckoManager;

  public ChannelListReporter(GeckoManager geckoManager) {
    this.geckoManager = geckoManager;
  }

  @Override
  public <T> void onProceed(Chain<T> chain, PipelineContext context) {
    // If PatchProxy reports the call as supported, the method returns at once and skips both the
    // super call and the write.
    if (PatchProxy.proxy(new Object[]{chain, context}, this, changeQuickRedirect, false, 22453).isSupported) {
      return;
    }
    super.onProceed(chain, context);
    List<ChannelInfo> channelInfos = ChannelInfoStore.getById(context.id).getChannelInfos();
    UpdateInfoWriter.writeUpdateInfo(geckoManager, channelInfos);
  }

  @Override
  public <T> void onError(Chain<T> chain, PipelineContext context, Throwable throwable) {
    if (PatchProxy.proxy(new Object[]{chain, context, throwable}, this, changeQuickRedirect, false, 22452).isSupported) {
      return;
    }
    // Only delegates to the base listener; unlike onProceedError, nothing is written on this path.
    super.onError(chain, context, throwable);
  }

  @Override
  public <T> void onProceedError(Chain<T> chain, PipelineContext context, Throwable throwable) {
    if (PatchProxy.proxy(new Object[]{chain, context, throwable}, this, changeQuickRedirect, false, 22451).isSupported) {
      return;
    }
    super.onProceedError(chain, context, throwable);
    // Same lookup and write as onProceed, so a failed proceed still gets the records collected so
    // far written out.
    List<ChannelInfo> channelInfos = ChannelInfoStore.getById(context.id).getChannelInfos();
    UpdateInfoWriter.writeUpdateInfo(geckoManager, channelInfos);
  }
}
