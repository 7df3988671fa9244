/*
 * Holds a favorites reply as a list of Data entries, each with a type, effects, a collection and
 * URL prefixes. isValid requires at least one entry. Both getters read only the first entry, so
 * they depend on isValid having returned true.
 */
package com.ss.android.ugc.effectmanager.effect.model.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.effectmanager.common.model.BaseNetResponse;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FetchFavoriteListResponse extends BaseNetResponse {
  // Robust hot-patch hook
  public static ChangeQuickRedirect changeQuickRedirect;
  public List<Data> data;

  public List<Effect> getEffects() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41224);
    if (result.isSupported) {
      return (List<Effect>) result.result;
    }
    // Only data.get(0) is read; an empty list makes get(0) throw IndexOutOfBoundsException.
    return data.get(0).effects;
  }

  public List<Effect> getCollection() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41225);
    if (result.isSupported) {
      return (List<Effect>) result.result;
    }
    return data.get(0).collection;
  }

  /**
   * Each list field starts empty, so a new Data yields empty lists rather than null until the
   * fields are replaced.
   */
  public static class Data implements Serializable{
    public String type;
    public List<Effect> effects = new ArrayList<>();
    public List<Effect> collection = new ArrayList<>();
    public List<String> urlPrefix = new ArrayList<>();
  }

  public FetchFavoriteListResponse() {
    // Starting with an empty list means a fresh response fails isValid until entries are added.
    this.data = new ArrayList<>();
  }

  @Override public boolean isValid() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41227);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    return data != null && !data.isEmpty();
  }
}
