/*
 * Holds one shared ImagePipelineConfig in a public mutable field; the nested Holder class creates
 * the single instance on the first getInstance call.
 */
package com.bytedance.lighten.loader;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

/**
 * 持有ImagePipelineConfig对象
 */
public class ImagePipelineConfigHolder {
  // TODO: 线程安全

  public ImagePipelineConfig config;

  private ImagePipelineConfigHolder() {
  }

  private static class Holder {
    public final static ImagePipelineConfigHolder INSTANCE = new ImagePipelineConfigHolder();
  }

  public static ImagePipelineConfigHolder getInstance() {
    return Holder.INSTANCE;
  }
}
