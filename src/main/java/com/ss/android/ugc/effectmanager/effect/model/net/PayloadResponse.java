/*
 * Holds a payload of URL strings and a ModelInfo; the reply is valid once payload exists, even if
 * urls or model inside it are null.
 */
package com.ss.android.ugc.effectmanager.effect.model.net;

import com.ss.android.ugc.effectmanager.common.model.BaseNetResponse;
import com.ss.android.ugc.effectmanager.effect.model.ModelInfo;

import java.util.List;

public class PayloadResponse extends BaseNetResponse {

  public ResponsePayload payload;

  @Override public boolean isValid() {
    return payload != null;
  }

  public static class ResponsePayload {
    public List<String> urls;
    public ModelInfo model;
  }

}
