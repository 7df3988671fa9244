/*
 * Wraps a SingleModel provider reply, which is valid exactly when provider is non-null.
 */
package com.ss.android.ugc.effectmanager.effect.model.net;

import com.ss.android.ugc.effectmanager.common.model.BaseNetResponse;
import com.ss.android.ugc.effectmanager.effect.model.SingleModel;

public class ProviderResponse extends BaseNetResponse {
  public SingleModel provider;

  @Override public boolean isValid() {
    return provider != null;
  }
}
